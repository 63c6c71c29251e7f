/*
 * Robolectric tests of MainActivity's presets sheet, preset sharing, the usage-data switch and the
 * voice-cues switch, driven through Compose semantics nodes with the Ui helpers. @Before calls
 * Ui.forgetApplication and resets RunTracker's static flows, because those globals outlive a
 * single test. Every activity comes from start, which records it so that @After can tear down any
 * still alive, cancel the run ticker and reset run state. Rows are found by matching a name
 * followed by "Ns / Ns".
 */
package com.velveno.mari

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.speech.tts.TextToSpeech
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import app.run.RunPlan
import app.run.RunState
import app.run.RunTracker
import app.run2.ChangeHandler
import app.timer.SpeechHelper
import app.timer.Telemetry
import app.timer.TimerPhase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The presets sheet, sharing a preset, the usage-data switch and the voice-cues switch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PresetsTest {
    /**
     * Read on each access rather than stored, since each test gets its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun s(id: Int) = app.getString(id)

    @Before fun resetGlobals() {
        Ui.forgetApplication()
        RunTracker.restored = false
        RunTracker.statusFlow.value = RunState.IDLE
        RunTracker.lastRunFlow.value = null
        RunTracker.planFlow.value = RunPlan()
    }

    private val started = ArrayList<ActivityController<MainActivity>>()

    @After fun stopRunAndActivities() {
        started.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        RunTracker.tickJob?.cancel()
        RunTracker.statusFlow.value = RunState.IDLE
        RunTracker.lastRunFlow.value = null
        Ui.settle() // lets Compose's snapshot manager take pending writes before the looper is reset
    }

    /**
     * Each controller is recorded in started, and settle runs the first composition before
     * returning.
     */
    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it; Ui.settle() }

    /** A node's texts joined, as the row shows them: "Tabata 20s / 10s · 8 × 1 · 4 min". */
    private fun text(n: SemanticsNode) = Ui.labels(n).joinToString(" ")

    /** Names of the preset rows the sheet lists, in order. */
    private fun rows(): List<String> = Ui.roots().flatMap { Ui.nodes(it) }
        .mapNotNull { Regex("^(.*) \\d+s / \\d+s").find(text(it))?.groupValues?.get(1) }

    /** Taps a preset row, or the action (content description) in that row. */
    private fun tapRow(name: String, action: String? = null) {
        val all = Ui.roots().flatMap { Ui.nodes(it) }
        // The row is the first node whose text begins with the name and a space and contains "s /
        // ". The trailing space keeps "Arm" from matching "Arms".
        val i = all.indexOfFirst { text(it).startsWith("$name ") && "s / " in text(it) }
        check(i >= 0) { "no row $name\n" + Ui.screen() }
        // With an action, the node used is the first one after the row's text that carries that
        // label. This relies on a row's buttons following its text in node order.
        var n: SemanticsNode? = if (action == null) all[i] else all.drop(i + 1).first { action in Ui.labels(it) }
        // Labels often sit on a child of the clickable node, so the loop climbs parents until one
        // has OnClick. If none does, the step fails at n!!.
        while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.settle()
    }

    /** The value a timer setting's -/+ row shows. */
    private fun setting(label: String): String {
        // Uses the last root holding a "Label -" node. The value is the next node after that minus
        // button, such as "20" for Work after Tabata loads.
        val all = Ui.nodes(Ui.roots().last { r -> Ui.nodes(r).any { "$label -" in Ui.labels(it) } })
        return Ui.labels(all[all.indexOfFirst { "$label -" in Ui.labels(it) } + 1]).first()
    }

    private fun openPresets() {
        Ui.tap(s(R.string.presets_title))
        Ui.advance(500)
    }

    /** Plays the speech engine's part: it reports ready once bound. */
    private fun engine(h: SpeechHelper) = shadowOf(h.tts).also { it.onInitListener.onInit(TextToSpeech.SUCCESS) }

    private fun voiceSwitch() = Ui.find(s(R.string.voice_cues)).config[SemanticsProperties.ToggleableState]

    @Test
    fun presetsLoadSaveRenameMoveDeleteAndPersist() {
        // The sheet opens with three built-in presets. Loading one closes the sheet, so no rows
        // remain afterwards.
        var c = start()
        openPresets()
        assertEquals(listOf("Tabata", "HIIT", "Circuit"), rows())
        tapRow("Tabata")
        assertEquals(emptyList<String>(), rows())
        Ui.find("Tabata")
        assertEquals("20", setting("Work"))
        assertEquals("8", setting("Cycle"))

        // Work goes from 20 to 25 before the save, which is why the new Legs row reads 25s / 10s.
        Ui.tap("Work +")
        openPresets()
        Ui.tap(s(R.string.save_preset))
        Ui.type(null, "Legs")
        Ui.tap(s(R.string.ok))
        assertEquals(listOf("Tabata", "HIIT", "Circuit", "Legs"), rows())
        assertTrue(Ui.roots().flatMap { Ui.nodes(it) }.any { text(it).startsWith("Legs 25s / 10s") })
        tapRow("Legs", s(R.string.edit_preset))
        Ui.type(null, "Arms")
        Ui.tap(s(R.string.ok))
        // Moving Arms up and then Tabata down turns [Tabata, HIIT, Circuit, Arms] into [Tabata,
        // HIIT, Arms, Circuit], then into [HIIT, Tabata, Arms, Circuit].
        tapRow("Arms", s(R.string.move_up))
        tapRow("Tabata", s(R.string.move_down))
        assertEquals(listOf("HIIT", "Tabata", "Arms", "Circuit"), rows())
        // A row's close action deletes that preset.
        tapRow("HIIT", s(R.string.close))
        assertEquals(listOf("Tabata", "Arms", "Circuit"), rows())

        // A fresh activity after destroy, and later a recreate, both show the edited list and Arms
        // with Work 25. The list therefore outlives the activity.
        c.pause().stop().destroy()
        c = start()
        openPresets()
        assertEquals(listOf("Tabata", "Arms", "Circuit"), rows())
        tapRow("Arms")
        assertEquals("25", setting("Work"))
        c.recreate()
        Ui.settle()
        openPresets()
        assertEquals(listOf("Tabata", "Arms", "Circuit"), rows())
    }

    @Test
    fun presetRulesBlankNamesListEndsAndLoadOnlyWhenStopped() {
        start()
        openPresets()
        // Moving the first row up or the last row down changes nothing. Blank names are refused
        // for both save and rename, so the list stays as it was.
        tapRow("Tabata", s(R.string.move_up))
        tapRow("Circuit", s(R.string.move_down))
        Ui.tap(s(R.string.save_preset))
        Ui.type(null, "   ")
        Ui.tap(s(R.string.ok))
        tapRow("HIIT", s(R.string.edit_preset))
        Ui.type(null, " ")
        Ui.tap(s(R.string.ok))
        assertEquals(listOf("Tabata", "HIIT", "Circuit"), rows())
        Ui.tap("Close sheet")

        // While a workout is under way a preset does not load.
        Ui.tap("Start")
        // With the workout running, loading Tabata leaves Work at 40.
        Ui.advance(1000)
        openPresets()
        tapRow("Tabata")
        assertEquals("40", setting("Work"))
        // At the end of the workout (DONE) it does.
        Ui.type("seek", "1230")
        // Seeking to 1230 s reaches DONE, after which Tabata loads and Work reads 20.
        Ui.find(s(R.string.phase_done_name))
        openPresets()
        tapRow("Tabata")
        assertEquals("20", setting("Work"))
    }

    @Test
    fun sharePresetSendsLinkWithItsSettings() {
        start()
        Ui.startedActivities()
        openPresets()
        // The share goes through a chooser, whose EXTRA_INTENT wraps a text/plain send carrying
        // the link.
        tapRow("Circuit", s(R.string.share_preset))
        val chooser = Ui.startedActivities().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val url = Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT))
        // Circuit's settings appear as query parameters: w 45, r 15, c 6, b 3, br 60, plus p and
        // the name.
        assertEquals(
            mapOf("p" to "10", "w" to "45", "r" to "15", "c" to "6", "b" to "3", "br" to "60", "n" to "Circuit"),
            listOf("p", "w", "r", "c", "b", "br", "n").associateWith { url.getQueryParameter(it) },
        )
    }

    @Test
    fun usageDataHiddenWithoutAppIdAndSwitchingOffDropsQueue() {
        start()
        val label = s(R.string.usage_data_label)
        // Without an app id, the label is absent on both the timer and free-run screens, and
        // nothing is queued.
        assertFalse(Ui.screen().contains(label))
        Ui.tap("Start")
        Ui.advance(2000)
        Ui.tap(s(R.string.run_mode_free))
        assertFalse(Ui.screen().contains(label))
        val prefs = Telemetry.preferences()
        assertFalse("no events queued without an app id", prefs.contains("queue"))

        // The switch's rule, as the section would call it.
        val on = mutableStateOf(true)
        // commit writes synchronously, so the queue is in place before ChangeHandler runs.
        prefs.edit().putString("queue", "[{\"type\":\"a\"}]").commit()
        // Mode 2 with true keeps the queue. With false, it clears the state, removes the queue and
        // turns Telemetry off.
        ChangeHandler(on, 2).invoke(true)
        assertTrue(prefs.contains("queue"))
        ChangeHandler(on, 2).invoke(false)
        assertFalse(on.value)
        assertFalse(prefs.contains("queue"))
        assertFalse(Telemetry.isEnabled())
    }

    @Test
    fun voiceSwitchPersistsAndSilencesTimerAndRuns() {
        val c = start()
        // Both speech engines are reported ready before anything starts, so their spoken text can
        // be checked.
        val runTts = engine(RunTracker.voiceAnnouncer!!)
        val timerTts = engine(TimerHolder.viewModel.speaker)
        Ui.tap("Start")
        Ui.advance(500)
        // With voice on by default, the timer has spoken within 500 ms of Start.
        assertTrue("voice on by default speaks", timerTts.lastSpokenText != null)
        Ui.tap(s(R.string.ctrl_reset))

        Ui.tap(s(R.string.run_mode_free))
        assertEquals(ToggleableState.On, voiceSwitch())
        Ui.tap(s(R.string.voice_cues))
        // Turning the switch off writes false under "voice" in the "mari" preferences, and a
        // recreate still shows it off.
        assertFalse(app.getSharedPreferences("mari", 0).getBoolean("voice", true))
        c.recreate()
        Ui.settle()
        assertEquals(ToggleableState.Off, voiceSwitch())

        // The timer is silent.
        Ui.tap(s(R.string.run_mode_live))
        assertEquals(ToggleableState.Off, voiceSwitch())
        // Clears the last text so that any cue spoken after Start would show up.
        timerTts.clearLastSpokenText()
        Ui.tap("Start")
        // After 11 s the timer is in WORK, and no text was spoken.
        Ui.advance(11_000)
        assertEquals(TimerPhase.WORK, TimerHolder.viewModel.phase.value)
        assertNull(timerTts.lastSpokenText)
        Ui.tap(s(R.string.ctrl_reset))

        // So is a run: an interval run's opening cue is not spoken.
        Ui.tap(s(R.string.run_mode_free))
        Ui.tap(s(R.string.plan_intervals))
        // Fine location and an enabled GPS provider let the interval run reach RUNNING, so its
        // silent opening can be checked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Ui.tap(s(R.string.start_run))
        assertEquals(RunState.RUNNING, RunTracker.status.value)
        assertNull(runTts.lastSpokenText)
    }
}
