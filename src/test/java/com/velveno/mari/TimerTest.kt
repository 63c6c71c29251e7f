/*
 * Robolectric tests that check the interval timer from what the user sees. Each test seeds up to
 * six settings into shared preferences, builds MainActivity, then taps labels, seeks, or presses
 * notification actions through Ui while advancing the main looper's clock. Results are read back
 * from the Compose text of every window, the posted notification, the shadow speech engine and
 * vibrator, and the latest wake lock. Static holders are cleared before each test, and any running
 * timer is reset after it.
 */
package com.velveno.mari

import android.content.Intent
import android.os.SystemClock
import android.os.VibratorManager
import android.speech.tts.TextToSpeech
import androidx.lifecycle.ViewModelProvider
import app.run.RunTracker
import app.timer.TimerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import state.TimerHolder

/**
 * The interval timer and the app's start, driven through MainActivity's screen and notification.
 * The timer's wall-clock reads (stop arming, notification countdown) are instrumented so they follow app time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.timer", "com.velveno.mari.TimerService"])
class TimerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun s(id: Int) = app.getString(id)

    /**
     * Static fields keep their values between tests run in one JVM, so each is put back to null or
     * false before the activity is built.
     */
    @Before fun clean() {
        Ui.forgetApplication()
        TimerHolder.viewModel = null; TimerService.instance = null; RunTracker.restored = false
    }
    /**
     * The view model is null when a test never built one; the 100 ms advance lets Ui.runServices
     * act on any service stop the reset leads to.
     */
    @After fun stopService() { TimerHolder.viewModel?.resetTimer(); Ui.advance(100) }

    /** Saves the six settings (prepare, work, rest, cycles, blocks, block rest) where the app reads them, then starts it. */
    private fun start(vararg v: Int): ActivityController<MainActivity> {
        // Values pair with keys in order and zip drops the rest, so start() with no arguments
        // writes nothing; commit writes synchronously, before the activity reads the values.
        val e = app.getSharedPreferences("mari_settings", 0).edit()
        listOf("prepare", "work", "rest", "cycles", "blocks", "blockRest").zip(v.toList()).forEach { (k, x) -> e.putInt(k, x) }
        e.commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { Ui.settle() }
    }

    private fun texts() = Ui.roots().flatMap { Ui.nodes(it) }.map { Ui.labels(it) }

    /** Phase, time left and the cycle/block line of the timer screen. */
    private fun status(): List<String> {
        val t = texts().map { it.joinToString(" ") }
        // The '/' skips the 'Cycle -' and 'Cycle +' buttons, which also start with 'Cycle '. Phase
        // and time are the two nodes just before this line. With no match, i is -1 and subList
        // throws.
        val i = t.indexOfFirst { it.startsWith("Cycle ") && "/" in it }
        return t.subList(i - 2, i + 1)
    }

    /** The value shown in a -/+ settings row. */
    private fun value(row: String) = texts().let { t -> t[t.indexOfFirst { "$row +" in it } - 1].single() }

    /** Runs app time in quarter seconds, listing each phase with its cycle/block line as it appears. */
    private fun run(seconds: Int, seen: MutableList<String> = mutableListOf(), onStep: () -> Unit = {}): List<String> {
        // Entries are added only when phase or cycle line differs from the last one. A pre-filled
        // first entry therefore keeps the starting phase from being listed twice, while a phase
        // that recurs later is listed again.
        repeat(seconds * 4) {
            Ui.advance(250); onStep()
            val (p, _, c) = status()
            if (seen.lastOrNull() != "$p $c") seen += "$p $c"
        }
        return seen
    }

    /**
     * t is an absolute elapsedRealtime value and must not be behind the current time.
     */
    private fun advanceTo(t: Long) = Ui.advance(t - SystemClock.elapsedRealtime())
    private fun notification() = Ui.describe(Ui.notifications().single())

    @Test fun workoutRunsThroughItsPhasesWithVoiceAndEnds() {
        val c = start(2, 3, 2, 2, 2, 2) // 2 + (3 + 2 + 3) + 2 + (3 + 2 + 3) = 20 s
        val tts = shadowOf(ViewModelProvider(c.get())[TimerViewModel::class.java].speaker.tts)
        // This reports a successful engine start through the listener the speaker registered, so
        // the spoken lines can be checked.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        val vibrator = shadowOf(app.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        assertEquals(listOf("Ready", "0:00", "Cycle 0/2 · Block 0/2"), status())
        Ui.tap(s(R.string.desc_play))
        assertEquals(listOf("Prepare", "0:02", "Cycle 1/2 · Block 1/2"), status())
        val buzz = mutableSetOf<Long>()
        // 22 s covers the 20 s workout with room for Done to appear; the vibrator's last duration
        // is sampled every quarter second.
        val seen = run(22, mutableListOf("Prepare Cycle 1/2 · Block 1/2")) { buzz += vibrator.milliseconds }
        // After a block's last cycle comes Block rest instead of Rest; after the last block's last
        // cycle comes Done with no rest.
        assertEquals(listOf("Prepare Cycle 1/2 · Block 1/2", "Work Cycle 1/2 · Block 1/2", "Rest Cycle 1/2 · Block 1/2",
            "Work Cycle 2/2 · Block 1/2", "Block rest Cycle 2/2 · Block 1/2", "Work Cycle 1/2 · Block 2/2",
            "Rest Cycle 1/2 · Block 2/2", "Work Cycle 2/2 · Block 2/2", "Done Cycle 2/2 · Block 2/2"), seen)
        assertEquals(listOf("Get ready", "Work", "Rest", "Work", "Block rest", "Work", "Rest", "Work", "Workout complete"), tts.spokenTextList)
        // Because this is a set, neither the order nor the count of buzzes is checked.
        assertEquals(setOf(0L, 8L, 80L), buzz) // ticks on the last seconds, the long buzz at the end
        // This reads elapsed over remaining: all 20 s gone, none left.
        assertTrue(listOf("0:20 / -0:00") in texts())
        assertTrue(Ui.notifications().isEmpty())
        assertFalse(Ui.wakeLockHeld())
    }

    @Test fun pauseKeepsTheExactMillisecondsLeft() {
        start(5, 5, 5, 1, 1, 0)
        val t0 = SystemClock.elapsedRealtime()
        Ui.tap(s(R.string.desc_play)) // PREPARE ends at t0 + 5000
        advanceTo(t0 + 1300)
        Ui.tap(s(R.string.desc_pause)) // 3700 ms left
        Ui.advance(10_000)
        // 3700 ms left shows as 0:04, so the display rounds up to whole seconds, and the 10 s
        // spent paused did not count.
        assertEquals(listOf("Prepare", "0:04"), status().take(2))
        val t1 = SystemClock.elapsedRealtime()
        Ui.tap(s(R.string.desc_play))
        advanceTo(t1 + 3650)
        assertEquals(listOf("Prepare", "0:01"), status().take(2))
        advanceTo(t1 + 3750)
        // Prepare ends between 3650 and 3750 ms after resuming, so exactly 3700 ms survived the
        // pause. Work then shows 4950 ms as 0:05.
        assertEquals(listOf("Work", "0:05"), status().take(2))
    }

    @Test fun resetReturnsToReady() {
        start(2, 3, 2, 2, 2, 2)
        Ui.tap(s(R.string.desc_play))
        Ui.advance(3000)
        assertEquals("Work", status()[0])
        Ui.tap("Reset")
        Ui.advance(5000)
        assertEquals(listOf("Ready", "0:00", "Cycle 0/2 · Block 0/2"), status())
        // find throws unless the play button is back.
        Ui.find(s(R.string.desc_play))
        assertTrue(Ui.notifications().isEmpty())
        assertFalse(Ui.wakeLockHeld())
    }

    @Test fun notificationShowsTheWorkoutAndItsButtonsActOnTheTimer() {
        start() // defaults 10/40/20 x4 x5, 30: 1230 s
        Ui.tap(s(R.string.desc_play))
        // The defaults total 10 + 5 × (4 × 40 + 3 × 20) + 4 × 30 = 1230 s, which is 20.5 min,
        // shown as 21. The countdown is Prepare's 10 s, rounded up by Ui.describe.
        assertEquals("Workout | Prepare  ·  Cycle 1/4 · Block 1/5  ·  21 min left | countdown 10s actions=[Pause, Stop]", notification())
        assertTrue(Ui.wakeLockHeld())
        Ui.pressNotification("Pause")
        assertTrue(notification().startsWith("Workout | Paused  ·  Cycle 1/4 · Block 1/5"))
        assertTrue(notification().endsWith("actions=[Play, Stop]"))
        // Pausing swaps Pause for Play and releases the wake lock.
        assertFalse(Ui.wakeLockHeld())
        val frozen = status()
        Ui.advance(3000)
        assertEquals(frozen, status())
        Ui.pressNotification("Play")
        assertTrue(Ui.wakeLockHeld())
        Ui.pressNotification("Stop") // arms: the button offers reset for 5 s
        assertTrue(notification().endsWith("actions=[Pause, Reset]"))
        Ui.advance(5000)
        // Left unanswered for 5 s, the armed Stop reverts, while the timer keeps running inside
        // the 10 s Prepare.
        assertTrue(notification().endsWith("actions=[Pause, Stop]"))
        assertEquals("Prepare", status()[0])
        Ui.pressNotification("Stop")
        // Reset, pressed while armed, returns to Ready, removes the notification and frees the
        // wake lock.
        Ui.pressNotification("Reset")
        assertEquals("Ready", status()[0])
        assertTrue(Ui.notifications().isEmpty())
        assertFalse(Ui.wakeLockHeld())
    }

    @Test fun settingsChangeOnlyWhileStoppedAndPersist() {
        var c = start()
        // Work goes from 40 to 45, Cycle from 4 to 3, and Prepare from 10 to 5 to 0.
        Ui.tap("Work +"); Ui.tap("Cycle -"); Ui.tap("Prepare -"); Ui.tap("Prepare -")
        assertEquals(listOf("45", "3", "0"), listOf(value("Work"), value("Cycle"), value("Prepare")))
        Ui.tap(s(R.string.desc_play))
        // With Prepare at 0, the run opens on Work.
        assertEquals(listOf("Work", "0:45", "Cycle 1/3 · Block 1/5"), status())
        Ui.tap("Work +"); Ui.tap("Rest -")
        // Taps while running leave the values unchanged.
        assertEquals(listOf("45", "20"), listOf(value("Work"), value("Rest")))
        Ui.tap("Reset")
        c.recreate(); Ui.settle()
        assertEquals(listOf("45", "3", "0"), listOf(value("Work"), value("Cycle"), value("Prepare")))
        c.pause().stop().destroy()
        // start() writes nothing here, so the new activity shows what the taps saved, plus the
        // untouched defaults.
        c = start()
        assertEquals(listOf("0", "45", "20", "3", "5", "30"), listOf("Prepare", "Work", "Rest", "Cycle", "Block", "Block rest").map { value(it) })
        c.pause().stop().destroy()
    }

    @Test fun seekLandsInTheRightSegment() {
        start() // PREPARE 0-10, WORK 10-50, REST 50-70 ... BLOCK_REST 230-260 ... 1230
        Ui.type("seek", "55")
        // 55 s falls in REST 50-70, leaving 15 s; 1230 - 55 = 1175 s, shown as 19:35.
        assertEquals(listOf("Rest", "0:15", "Cycle 1/4 · Block 1/5"), status())
        assertTrue(listOf("0:55 / -19:35") in texts())
        Ui.type("seek", "235")
        // 235 s falls in BLOCK_REST 230-260, leaving 25 s, still counted as cycle 4/4 of block 1;
        // 1230 - 235 = 995 s, shown as 16:35.
        assertEquals(listOf("Block rest", "0:25", "Cycle 4/4 · Block 1/5"), status())
        assertTrue(listOf("3:55 / -16:35") in texts())
        Ui.tap(s(R.string.desc_play)) // starts from the point sought
        Ui.advance(1000)
        assertEquals(listOf("Block rest", "0:24"), status().take(2))
        Ui.type("seek", "1230")
        // Seeking to the total of 1230 s ends the workout.
        assertEquals("Done", status()[0])
    }

    @Test fun startsOnTheTimerSwitchesModesAndTheNotificationOpensTheApp() {
        start()
        assertEquals("Ready", status()[0])
        Ui.tap(s(R.string.run_mode_free))
        Ui.find(s(R.string.start_run))
        // Free mode shows the run start button and none of the timer's settings rows.
        assertTrue(texts().none { "Cycle -" in it })
        Ui.tap(s(R.string.run_mode_live))
        assertEquals("Ready", status()[0])
        Ui.tap(s(R.string.desc_play))
        // This drains the activities started so far, so the next call holds only the one the
        // notification opens.
        Ui.startedActivities()
        Ui.pressNotification("open")
        val open = Ui.startedActivities().single()
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        // SINGLE_TOP lets an activity already on top receive the intent instead of a new copy
        // being stacked.
        assertTrue(open.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
    }

    @Test fun ruleEdges_noPrepareNoBlockRestWithOneBlockAndSettingsClamp() {
        start(0, 2, 1, 2, 1, 3600)
        // Each tap is at a bound, so Prepare stays 0, Block stays 1 and Block rest stays 3600.
        Ui.tap("Prepare -"); Ui.tap("Block -"); Ui.tap("Block rest +")
        assertEquals(listOf("0", "1", "3600"), listOf(value("Prepare"), value("Block"), value("Block rest")))
        Ui.tap(s(R.string.desc_play))
        assertEquals(listOf("Work", "0:02", "Cycle 1/2 · Block 1/1"), status())
        // 2 + 1 + 2 = 5 s, with no block rest after the single block, so 7 s reaches Done.
        assertEquals(listOf("Work Cycle 1/2 · Block 1/1", "Rest Cycle 1/2 · Block 1/1", "Work Cycle 2/2 · Block 1/1", "Done Cycle 2/2 · Block 1/1"),
            run(7, mutableListOf("Work Cycle 1/2 · Block 1/1")))
        // After Done the settings change again: Work goes from 2 to 1, and the second Cycle tap
        // leaves it at 1.
        Ui.tap("Work -"); Ui.tap("Cycle -"); Ui.tap("Cycle -")
        assertEquals(listOf("1", "1"), listOf(value("Work"), value("Cycle")))
    }
}
