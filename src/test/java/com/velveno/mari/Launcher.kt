/*
 * A Robolectric test that drives MainActivity from a text script and prints what the screen shows
 * after each step. run reads the script, starts the activity and reports the speech engines ready.
 * It then dispatches each step on its first word, flushes the UI and calls show. show prints the
 * screen, notifications, any wake lock, started activities, and only the speech added since its
 * previous call, tracked through heard.
 */
package com.velveno.mari

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import app.run.RunTracker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import state.TimerHolder
import java.io.File

/**
 * Starts MainActivity and follows a script (system property "script" or env SCRIPT: a file, or
 * steps separated by ';' or new lines), printing the screen after each step. Steps:
 * tap LABEL | type TEXT | type LABEL=TEXT | wait SECONDS | grant PERMISSION | deny PERMISSION |
 * gps on|off | fix LAT LON [ACCURACY] | result [URI|FILE|cancel] | notify ACTION-TITLE|open | restart |
 * app PACKAGE ACTION [TYPE] (installs an app whose one activity takes ACTION and MIME type TYPE)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp", instrumentedPackages = ["app.timer", "com.velveno.mari.TimerService"])
class Launcher {
    @Test
    fun run() {
        // The system property wins over the environment. With neither set, the script is empty and
        // only the start screen prints.
        val src = System.getProperty("script") ?: System.getenv("SCRIPT") ?: ""
        // A non-blank value naming an existing file is read as the script. Anything else is taken
        // as the script text itself.
        val text = if (src.isNotBlank() && File(src).isFile) File(src).readText() else src
        val app = RuntimeEnvironment.getApplication()
        val lm = app.getSystemService(LocationManager::class.java)
        // setup takes the activity through create, start and resume before any step runs.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Robolectric never reports the speech engines ready: the launcher does, and prints what they say.
        voices = listOfNotNull(TimerHolder.viewModel?.speaker, RunTracker.voiceAnnouncer)
            .map { shadowOf(it.tts).apply { onInitListener.onInit(TextToSpeech.SUCCESS) } }
        // Flushes before the first show so the initial composition is on screen.
        Ui.flush()
        show("start")
        // Splits on both ';' and newlines. Blank pieces and those starting with '#' are dropped,
        // so a script can carry comment lines.
        for (step in text.split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            // For "wait 1.5", cmd is "wait" and arg is "1.5". A step without a space gets an empty
            // arg.
            val cmd = step.substringBefore(' ')
            val arg = step.substringAfter(' ', "").trim()
            val activity = controller.get()
            when (cmd) {
                "tap" -> Ui.tap(arg)
                "type" -> if ('=' in arg) Ui.type(arg.substringBefore('='), arg.substringAfter('=')) else Ui.type(null, arg)
                "wait" -> Ui.advance((arg.toDouble() * 1000).toLong())
                "grant", "deny" -> Ui.permission(activity, if ('.' in arg) arg else "android.permission.$arg", cmd == "grant")
                "gps" -> shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, arg == "on")
                "fix" -> shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    // "fix 48.1 11.5" gives latitude 48.1, longitude 11.5 and accuracy 5. A third
                    // number replaces the accuracy. Fewer than two numbers throws.
                    val a = arg.split(' ').filter { it.isNotEmpty() }.map { it.toDouble() }
                    latitude = a[0]; longitude = a[1]; accuracy = a.getOrElse(2) { 5.0 }.toFloat()
                    // Both the wall clock and the elapsed-realtime clock are stamped with the
                    // current time.
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
                "result" -> {
                    // The step fails unless the activity has launched something for a result.
                    val r = shadowOf(activity).nextStartedActivityForResult ?: error("no activity waits for a result")
                    // An empty arg or "cancel" gives no data. A path to an existing file goes
                    // through Ui.picked, and anything else is parsed as a URI. Only "cancel" sends
                    // RESULT_CANCELED, so an empty arg returns OK with null data.
                    val data = if (arg.isEmpty() || arg == "cancel") null
                        else Intent().setData(if (File(arg).isFile) Ui.picked(File(arg)) else Uri.parse(arg))
                    shadowOf(activity).receiveResult(r.intent, if (arg == "cancel") Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
                }
                "notify" -> Ui.pressNotification(arg)
                "restart" -> controller.recreate()
                "app" -> {
                    val a = arg.split(' ').filter { it.isNotEmpty() }
                    val pm = shadowOf(app.packageManager)
                    val main = ComponentName(a[0], a[0] + ".Main")
                    pm.installPackage(PackageInfo().apply { packageName = a[0] })
                    pm.addActivityIfNotPresent(main)
                    pm.addIntentFilterForActivity(main, IntentFilter(a[1]).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // Without a third word, the filter matches the action with no data type.
                        a.getOrNull(2)?.let { addDataType(it) }
                    })
                }
                else -> error("unknown step: $step")
            }
            Ui.flush()
            show(step)
        }
    }

    /**
     * The shadows of the engines readied in run. They stay empty if no speaker existed at start.
     */
    private var voices = emptyList<ShadowTextToSpeech>()
    /**
     * The count of spoken lines already printed. show prints only those after it.
     */
    private var heard = 0

    private fun show(step: String) {
        println("=== $step\n" + Ui.screen())
        Ui.notifications().forEach { println("notification: " + Ui.describe(it)) }
        if (Ui.wakeLockHeld()) println("wake lock held")
        Ui.startedActivities().forEach { println("started: " + Ui.describe(it)) }
        // The lists are joined engine by engine, not by time. The drop by heard relies on each
        // list only growing.
        val said = voices.flatMap { it.spokenTextList }
        said.drop(heard).forEach { println("spoken: $it") }
        heard = said.size
    }
}
