/*
 * Drives MainActivity under Robolectric in a US English setup, so distances show in miles, and
 * checks the run screens as a user sees them: plan editing, the start checks, a live interval run,
 * pause, stop with save or discard, history and sharing. Each test finds Compose semantics nodes
 * by their labels, clicks them and reads the visible text in order, while the location manager's
 * shadow supplies GPS fixes and provider state. RunTracker is one shared object, so freshProcess
 * returns it to its declared state before and after every test, and open() must run before any
 * screen helper because it creates the controller.
 */
package com.velveno.mari

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.data.RunStore
import app.run.RunPlan
import app.run.RunRecord
import app.run.RunState
import app.run.RunTracker
import app.run.SplitMetrics
import app.tracking.PlanType
import com.velveno.mari.run.RunService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.io.File
import java.util.Collections

/** Runs through MainActivity's run screens, as a user drives them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class RunTest {
    /**
     * Both are getters read on each use, so every test gets the application Robolectric set up for
     * it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val lm get() = app.getSystemService(LocationManager::class.java)
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * freshProcess runs before open(), so MainActivity restores RunTracker from a clean,
     * unrestored state.
     */
    @Before fun clean() {
        Ui.forgetApplication()
        TimerHolder.viewModel = null
        freshProcess()
    }

    /**
     * An active run is stopped through RunTracker before the reset, so the real stop path runs
     * instead of only clearing fields.
     */
    @After fun stop() {
        if (RunTracker.isActive) RunTracker.stopRun()
        freshProcess()
        Ui.flush() // Compose takes the writes before the looper is reset: a pending one would stall later tests
        Ui.advance(100)
    }

    /** What a new process has: RunTracker's session as declared, before MainActivity restores it. */
    private fun freshProcess() = with(RunTracker) {
        // The tick job is cancelled first so no pending tick writes into the flows after they are
        // reset.
        tickJob?.cancel()
        restored = false
        planFlow.value = RunPlan()
        statusFlow.value = RunState.IDLE
        lastRunFlow.value = null
        historyFlow.value = emptyList()
        currentIntervalState.value = null
        locationListener = null
        lastSaveElapsed = 0L
        lastNotifyElapsed = 0L
        // Clearing the service's wake lock reference keeps a lock from one test out of the next.
        RunService.wakeLock = null
    }

    /** Starts the app and switches the mode to the run screens. */
    private fun open() {
        // setup() takes the activity through create, start and resume, so its content exists
        // before the first click.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Ui.flush()
        click("Free")
    }

    /**
     * Each node becomes one string of its labels joined by spaces, and the list keeps node order,
     * which shows, value and after all depend on.
     */
    private fun texts() = Ui.roots().flatMap { Ui.nodes(it) }.map { Ui.labels(it).joinToString(" ") }

    /** Clicks the first enabled clickable node showing exactly label, topmost window first. */
    private fun click(label: String) {
        // Roots are reversed so a dialog above the main window wins over a button with the same
        // label underneath, and disabled nodes are skipped; when nothing matches, the error
        // carries the screen dump.
        val n = Ui.roots().reversed().flatMap { Ui.nodes(it) }.firstOrNull {
            label in Ui.labels(it) && it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Disabled)
        } ?: error("no button \"$label\"\n" + Ui.screen())
        n.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.settle()
    }

    /**
     * Matches only when the labels sit next to each other in exactly this order, so
     * assertShows("Run", "0:15") checks a label and its value together.
     */
    private fun shows(vararg seq: String) = Collections.indexOfSubList(texts(), seq.toList()) >= 0
    private fun assertShows(vararg seq: String) = assertTrue("${seq.toList()}\n" + Ui.screen(), shows(*seq))

    /** The value of a -/+ row. */
    private fun value(row: String) = texts().let { t -> t[t.indexOfFirst { it.endsWith("$row -") } + 1] }

    /**
     * Returns the text right after the first node labelled exactly label, which is how readouts
     * such as Time and Pace are read.
     */
    private fun after(label: String) = texts().let { t -> t[t.indexOf(label) + 1] }

    /**
     * Turns the GPS provider on or off in the location manager's shadow, which decides whether
     * Start run can begin a run.
     */
    private fun gps(on: Boolean) = shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    /**
     * Clicks Start run, then answers the location permission request with grant.
     */
    private fun tapStart(grant: Boolean) {
        click("Start run")
        Ui.permission(controller.get(), ACCESS_FINE_LOCATION, grant)
    }

    /** A GPS fix `meters` north of the equator. */
    private fun fix(meters: Double) = shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        // 110574 m is about one degree of latitude, so the fix lies meters north on the equator,
        // with 5 m accuracy and both timestamps taken from the current clocks.
        latitude = meters / 110574.0; longitude = 0.0; accuracy = 5f
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })

    /**
     * commit() writes synchronously, so the plan is in the "mari.run" preferences before open()
     * reads it; the JSON is the plan part of a record.
     */
    private fun savePlan(plan: RunPlan) = app.getSharedPreferences("mari.run", 0).edit()
        .putString("plan", RunStore.toJson(record("p", 0, 0.0, 0L, plan)).getJSONObject("plan").toString()).commit()

    /**
     * Records built here always use miles, matching the en-rUS screens.
     */
    private fun record(id: String, seconds: Int, meters: Double, started: Long, plan: RunPlan = RunPlan(), splits: List<SplitMetrics> = emptyList()) =
        RunRecord(id, started, started + seconds * 1000L, seconds, meters, plan, emptyList(), true, splits, null, false, null)

    /**
     * The folder the history screen lists, checked below for the file count after save, discard
     * and delete.
     */
    private val historyDir get() = File(app.filesDir, "runs")

    @Test
    fun planStepsStayInRangeAndPersistAcrossRestart() {
        open()
        assertShows("Plan  |  No goal")
        // With no goal set, lowering keeps the time goal Off; two raises reach 10 min, so one step
        // is 5 minutes, and one distance step is 0.5 mi.
        click("Time goal -")
        assertEquals("Off", value("Time goal"))
        click("Time goal +"); click("Time goal +")
        assertEquals("10 min", value("Time goal"))
        click("Distance goal +")
        assertEquals("0.5 mi", value("Distance goal"))
        assertShows("Plan  |  Goal: 0.5 mi · 10 min")
        click("Intervals")
        // Four lowerings bring run time to its 0:15 floor, one raise gives a 1:15 walk, and eight
        // lowerings leave one repeat.
        repeat(4) { click("Run time -") }
        click("Walk time +")
        repeat(8) { click("Repeats -") }
        assertEquals(listOf("0:15", "1:15", "1"), listOf(value("Run time"), value("Walk time"), value("Repeats")))
        assertShows("Plan  |  1 × 0:15 run / 1:15 walk")

        // A new process reads the saved plan back.
        controller.pause().stop().destroy()
        freshProcess()
        open()
        assertEquals(listOf("0:15", "1:15", "1"), listOf(value("Run time"), value("Walk time"), value("Repeats")))
        click("Free")
        assertEquals(listOf("10 min", "0.5 mi"), listOf(value("Time goal"), value("Distance goal")))
    }

    @Test
    fun startNeedsLocationPermissionAndGps() {
        open()
        gps(true)
        click("Start run")
        // Without the permission, Start run opens the system request; denying it shows the GPS is
        // off dialog and starts no run.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(controller.get()).peekNextStartedActivityForResult()?.intent?.action)
        Ui.permission(controller.get(), ACCESS_FINE_LOCATION, false)
        assertShows("GPS is off")
        assertFalse(RunTracker.isActive)
        click("OK")

        // With permission granted but the GPS provider off, no run starts and the dialog offers
        // the location settings screen.
        gps(false)
        tapStart(true)
        assertFalse(RunTracker.isActive)
        Ui.startedActivities()
        click("Location settings")
        assertEquals(listOf("android.settings.LOCATION_SOURCE_SETTINGS"), Ui.startedActivities().map { it.action })
        assertFalse(shows("GPS is off"))

        // Permission plus an enabled provider starts the run.
        gps(true)
        tapStart(true)
        assertTrue(RunTracker.isActive)
        assertShows("Stop run")
    }

    @Test
    fun liveIntervalRunShowsTimeDistancePaceAndCues() {
        // Two rounds of 15 s run and 15 s walk, saved before open() so the screen starts with this
        // plan.
        savePlan(RunPlan(PlanType.INTERVALS, runSeconds = 15, walkSeconds = 15, rounds = 2))
        open()
        val tts = shadowOf(RunTracker.voiceAnnouncer!!.tts)
        // The text-to-speech engine is reported ready so the voice cues are spoken and
        // lastSpokenText can be checked.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        gps(true)
        tapStart(true)
        // Before any fix the screen shows No GPS, then the current phase with 15 s left, the round
        // counter and the next phase, in this order.
        assertShows("Intervals", "No GPS", "Run", "0:15", "Round 1/2", "Next", "Walk", "0:15")
        assertEquals("Run", tts.lastSpokenText)
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Starting the run posts notification 4242 and takes a wake lock.
        assertNotNull(nm.getNotification(4242))
        assertTrue(Ui.wakeLockHeld())
        Ui.flush()
        // RunStore over filesDir reads the current-run snapshot written at start; clearing it lets
        // the later check prove a new snapshot was saved during the run.
        val store = RunStore(app.filesDir)
        assertNotNull(store.readCurrent())
        store.clearCurrent()

        // A fix a second, 5 m apart: 60 m in 12 s.
        for (s in 0..12) { fix(5.0 * s); Ui.advance(if (s < 12) 1000 else 500) }
        assertShows("Intervals", "GPS", "Run", "0:03", "Round 1/2")
        assertEquals(listOf("0.04", "0:12"), listOf(after("MI"), after("Time")))
        // The m:ss pace text is turned into seconds, and the range leaves slack around the exact
        // value.
        val pace = after("Pace").split(':').let { it[0].toInt() * 60 + it[1].toInt() }
        assertTrue("pace $pace", pace in 315..345) // 1609.344 m / 5 m/s = 322 s a mile
        Ui.flush()
        // The snapshot written during the run already holds at least 10 s.
        assertTrue(store.readCurrent()!!.durationSeconds >= 10)

        // 4 s more reaches 16.5 s, inside the walk from 15 to 30 s, which leaves 13.5 s shown as
        // 0:14, with a 0:15 run next; the spoken cue and the notification text switch to the walk.
        Ui.advance(4000)
        assertShows("Walk", "0:14", "Round 1/2", "Next", "Run", "0:15")
        assertEquals("Walk", tts.lastSpokenText)
        assertTrue(Ui.describe(nm.getNotification(4242)), Ui.describe(nm.getNotification(4242)).contains("Walk 1/2"))
    }

    @Test
    fun pauseKeepsElapsedTimeWithoutThePause() {
        open()
        gps(true)
        tapStart(true)
        // Time counts only while running: 5 s before the pause, none during the 20 s pause, and 3
        // s after resume make 0:08.
        Ui.advance(5000)
        assertEquals("0:05", after("Time"))
        click("Pause")
        Ui.advance(20_000)
        assertShows("Paused")
        assertEquals("0:05", after("Time"))
        click("Resume")
        Ui.advance(3000)
        assertEquals("0:08", after("Time"))
    }

    @Test
    fun stopAsksThenSaveKeepsAndDiscardDrops() {
        open()
        gps(true)
        tapStart(true)
        Ui.advance(3000)
        // Stop asks for confirmation; Cancel keeps the run going, so the 3 s before and 2 s after
        // add up to 0:05.
        click("Stop run")
        click("Cancel")
        Ui.advance(2000)
        assertTrue(RunTracker.isActive)
        assertEquals("0:05", after("Time"))
        click("Stop run")
        // Confirming stops the run and shows the summary with the same time, and the notification
        // and wake lock are gone before Save is chosen.
        click("OK")
        assertShows("Run finished")
        assertEquals("0:05", after("Time"))
        assertNull(Ui.notifications().firstOrNull())
        assertFalse(Ui.wakeLockHeld())
        click("Save")
        Ui.flush()
        assertShows("Start run")
        // Save writes one file into the runs folder and one entry into the history flow.
        assertEquals(1, historyDir.list()!!.size)
        assertEquals(1, RunTracker.history.value.size)

        tapStart(true)
        Ui.advance(2000)
        click("Stop run")
        click("OK")
        // Discard also asks first; confirming it leaves the folder and the history at one run.
        click("Discard")
        assertShows("Cancel")
        click("Discard")
        Ui.flush()
        assertShows("Start run")
        assertEquals(1, historyDir.list()!!.size)
        assertEquals(1, RunTracker.history.value.size)
    }

    @Test
    fun historyTotalsDetailsDeleteAndShareText() {
        val now = System.currentTimeMillis()
        // Two runs from the last two minutes count toward this month, 2 mi in 1200 s and 1 mi in
        // 540 s, while the third started 400 days ago.
        RunStore.writeRecord(historyDir, record("a", 1200, 3218.688, now - 120_000, splits = listOf(SplitMetrics("1", 590, 590), SplitMetrics("2", 610, 610))))
        RunStore.writeRecord(historyDir, record("b", 540, 1609.344, now - 60_000))
        RunStore.writeRecord(historyDir, record("c", 3000, 8046.72, now - 400L * 86_400_000))
        open()
        click("Run history")
        val month = java.text.SimpleDateFormat("LLLL", java.util.Locale.US).format(java.util.Date()).uppercase()
        // The month header, uppercased, totals 3.00 mi over 2 runs in 1740 s, shown as 29:00, and
        // each of the 3 rows carries a › mark.
        assertShows(month, "3.00", "Runs", "2", "Time", "29:00")
        assertEquals(3, texts().count { "›" in it })

        // The 5.00 row opens the old run, and Share sends its distance with its 3000 s as 50:00
        // through a chooser.
        Ui.tap("5.00")
        click("Share")
        val share = Ui.startedActivities().single()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("5.00 mi · 50:00", share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Delete asks first; the second Delete removes c.json, and the history flow keeps b then
        // a, newest first.
        click("Delete")
        assertShows("Cancel")
        click("Delete")
        Ui.flush()
        assertEquals(2, texts().count { "›" in it })
        assertFalse(File(historyDir, "c.json").exists())
        assertEquals(listOf("b", "a"), RunTracker.history.value.map { it.id })
        // Run a covers 2 mi in 1200 s, or 600 s per mile shown as 10:00 /mi, and its first split
        // shows 590 s as 9:50 for both pace and time.
        Ui.tap("2.00")
        assertShows("2.00", "MI")
        assertShows("Time", "20:00", "Avg pace", "10:00", "/mi")
        assertShows("1", "9:50", "9:50")
    }

    @Test
    fun shareRunImageFromAPickedPhoto() {
        // The record has the default plan, so it has no goal line to share.
        RunStore.writeRecord(historyDir, record("a", 1200, 3218.688, System.currentTimeMillis()))
        open()
        click("Run history")
        // Tapping the › row opens the only run, and Share run image waits for the photo picker,
        // which pick() answers.
        Ui.tap("›")
        click("Share run image")
        pick()
        assertShows("Share run image", "Choose photo", "Share")
        // No Instagram story option appears while no app handles that intent.
        assertFalse(shows("Instagram story"))
        assertFalse(shows("Share goal")) // the goal was not met
        click("Share")
        val share = Ui.startedActivities().first() // the newest first
        val send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Share sends a PNG through a chooser, with a content URI from the app's file provider.
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, "image/png"), listOf(share.action, send.action, send.type))
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.velveno.mari.fileprovider", uri.authority)
        // The photo was decoded downscaled to cover 1080 x 1920.
        val shared = BitmapFactory.decodeFile(File(app.cacheDir, "shared/run.png").path)
        assertEquals(listOf(1080, 1920), listOf(shared.width, shared.height))

        // A package with an activity accepting ADD_TO_STORY for PNG images makes the Instagram
        // story option appear, and choosing it launches that action aimed at the package.
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.instagram.android" })
        val story = ComponentName("com.instagram.android", "com.instagram.Story")
        pm.addActivityIfNotPresent(story)
        pm.addIntentFilterForActivity(story, IntentFilter("com.instagram.share.ADD_TO_STORY").apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/png") })
        click("Choose photo")
        pick()
        click("Instagram story")
        val started = Ui.startedActivities().first()
        assertEquals(listOf("com.instagram.share.ADD_TO_STORY", "com.instagram.android", "image/png"), listOf(started.action, started.`package`, started.type))
    }

    @Test
    fun shareImageSheetSharesTheMetGoalLine() {
        val t = System.currentTimeMillis()
        // A goal of 15 tenths is 1.5 mi because the record uses miles, and 545.6 s shows as 9:05
        // with the fraction dropped.
        RunStore.writeRecord(historyDir, RunRecord("g", t, t + 1200_000, 1200, 3218.688, RunPlan(distanceGoalTenths = 15), emptyList(), true, emptyList(), null, false, 545.6))
        open()
        click("Run history")
        Ui.tap("›")
        assertShows("\u2713 1.5 mi reached in 9:05")
        click("Share run image")
        pick()
        // Share goal sends the goal line as plain text rather than an image.
        click("Share goal")
        val send = Ui.startedActivities().first().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "\u2713 1.5 mi reached in 9:05"), listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    /** Answers the photo picker with a 1440 x 2560 PNG. */
    private fun pick() {
        // The photo is written as a real 1440 × 2560 PNG in the cache so the sheet has an image to
        // decode.
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(1440, 2560, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val r = shadowOf(controller.get()).nextStartedActivityForResult
        // The pending activity-for-result must be the system photo picker, and answering it with
        // RESULT_OK and the photo's URI completes the pick.
        assertEquals("android.provider.action.PICK_IMAGES", r.intent.action)
        shadowOf(controller.get()).receiveResult(r.intent, Activity.RESULT_OK, Intent().setData(Ui.picked(photo)))
        Ui.settle()
    }
}
