package com.velveno.mari

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.run.RunTracker
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowPowerManager
import java.time.Duration

/** Reads and drives the app under Robolectric: Compose screens of every window, notifications, services. */
object Ui {
    private val app get() = RuntimeEnvironment.getApplication()
    private val services = LinkedHashMap<String, ServiceController<Service>>()
    private var startId = 0

    /** Compose roots of all windows, the topmost window last. */
    fun roots(): List<RootForTest> {
        val f = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        fun find(v: View): List<RootForTest> =
            if (v is RootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { find(v.getChildAt(it)) } else emptyList()
        return (f.get(WindowManagerGlobal.getInstance()) as List<*>).toList().flatMap { find(it as View) }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(root: RootForTest): List<SemanticsNode> = root.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(true) }

    /** The node's texts, content descriptions and field text. */
    fun labels(n: SemanticsNode): List<String> = with(n.config) {
        (getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            listOfNotNull(getOrNull(SemanticsProperties.EditableText)?.text)
    }.map { it.replace('\u2212', '-') }

    fun describe(n: SemanticsNode): String? = with(n.config) {
        val flags = listOfNotNull(
            getOrNull(SemanticsProperties.ContentDescription)?.let { "desc=$it" },
            getOrNull(SemanticsProperties.EditableText)?.let { "field=\"$it\"" },
            getOrNull(SemanticsProperties.ToggleableState)?.let { "$it" },
            getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { "value=${it.current} of ${it.range}" },
            if (contains(SemanticsActions.OnClick)) "click" else null,
            if (contains(SemanticsProperties.Disabled)) "disabled" else null,
        )
        val text = getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        if (text == null && flags.all { it == "click" }) null else "\"${text ?: ""}\" " + flags.joinToString(" ")
    }

    /** What every window shows, one node a line (a minus sign shown as '-'). */
    fun screen(): String = roots().withIndex().joinToString("\n") { (i, r) ->
        "-- window $i\n" + nodes(r).mapNotNull { describe(it) }.joinToString("\n") { "  $it" }
    }.replace('\u2212', '-')

    /** The nodes showing this label (exact matches first, then a part), topmost window first; fails when none does. */
    fun findAll(label: String): List<SemanticsNode> {
        val all = roots().reversed().flatMap { nodes(it) }
        val (exact, rest) = all.partition { n -> labels(n).any { it == label } }
        return (exact + rest.filter { n -> labels(n).any { it.contains(label, true) } }).ifEmpty { error("nothing shows \"$label\"\n" + screen()) }
    }

    fun find(label: String): SemanticsNode = findAll(label).first()

    /** Clicks the first node showing label that is clickable itself or through an ancestor. */
    fun tap(label: String) {
        val n = findAll(label).firstNotNullOfOrNull { node ->
            generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) }
        } ?: error("\"$label\" is not clickable")
        n.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types into the field labelled so (or the first field when label is null), or sets a slider's value. */
    fun type(label: String?, text: String) {
        val n = if (label != null) find(label) else roots().reversed().flatMap { nodes(it) }
            .first { it.config.contains(SemanticsActions.SetText) }
        if (n.config.contains(SemanticsActions.SetProgress)) n.config[SemanticsActions.SetProgress].action!!.invoke(text.toFloat())
        else n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Runs the main looper for ms of app time, starting and stopping services on the way. */
    fun advance(ms: Long) {
        var left = ms
        do {
            val step = minOf(left, 100L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
            runServices()
        } while (left > 0)
    }

    fun settle() = repeat(5) { advance(16) }

    /** Waits for the run history's queued background writes and reloads, then settles. */
    fun flush() {
        RunTracker.executor.submit {}.get()
        settle()
    }

    /** Plays Android's part for services: started intents reach onStartCommand, stops destroy them. */
    @Suppress("UNCHECKED_CAST")
    fun runServices() {
        val sa = shadowOf(app)
        while (true) {
            val stopped = sa.nextStoppedService ?: break
            services.remove(stopped.component!!.className)?.destroy()
        }
        while (true) {
            val i = sa.nextStartedService ?: break
            val c = services.getOrPut(i.component!!.className) {
                Robolectric.buildService(Class.forName(i.component!!.className) as Class<Service>, i).create()
            }
            c.withIntent(i).startCommand(0, ++startId)
            if (shadowOf(c.get()).isStoppedBySelf) services.remove(i.component!!.className)?.destroy()
        }
    }

    fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    fun describe(n: Notification): String = with(n.extras) {
        listOfNotNull(
            getCharSequence(Notification.EXTRA_TITLE), getCharSequence(Notification.EXTRA_TEXT), getCharSequence(Notification.EXTRA_SUB_TEXT),
            if (getBoolean(Notification.EXTRA_SHOW_CHRONOMETER)) "countdown ${(n.`when` - org.robolectric.shadows.ShadowSystem.currentTimeMillis() + 999) / 1000}s" else null,
        ).joinToString(" | ") + " actions=" + n.actions?.map { it.title }.orEmpty()
    }

    /** Fires a posted notification's action by title, or its content intent for "open". */
    fun pressNotification(title: String) {
        val n = notifications()
        val pi = if (title == "open") n.first().contentIntent
        else n.flatMap { it.actions?.toList() ?: emptyList() }.first { it.title.toString() == title }.actionIntent
        pi.send()
        settle()
    }

    /** Grants or denies a permission and answers a pending request for it the way Android does. */
    fun permission(activity: Activity, name: String, grant: Boolean) {
        if (grant) shadowOf(app).grantPermissions(name) else shadowOf(app).denyPermissions(name)
        val r = shadowOf(activity).peekNextStartedActivityForResult()
        if (r != null && r.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
            shadowOf(activity).nextStartedActivityForResult
            val names = r.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            shadowOf(activity).receiveResult(r.intent, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", names.map { app.checkSelfPermission(it) }.toIntArray()))
        }
        settle()
    }

    fun wakeLockHeld() = ShadowPowerManager.getLatestWakeLock()?.isHeld == true

    /** Started activities (share sheets, settings screens...) since the last call. */
    fun startedActivities(): List<Intent> = generateSequence<Intent> { shadowOf(app).nextStartedActivity }.toList()

    fun describe(i: Intent): String {
        val inner = i.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        val extras = i.extras?.keySet()?.filter { it != Intent.EXTRA_INTENT }?.joinToString { "$it=${i.extras!!.get(it)}" }
        return "${i.action} ${i.component?.className ?: ""} ${i.data ?: ""} ${i.type ?: ""} {$extras}" + (inner?.let { " -> " + describe(it) } ?: "")
    }

    /** A picked file as a content Uri whose stream the content resolver serves (what the photo picker returns). */
    fun picked(file: java.io.File): android.net.Uri = android.net.Uri.parse("content://picker/" + file.name).also {
        shadowOf(app.contentResolver).registerInputStream(it, file.inputStream())
    }

    /** Lifecycle keeps the first test's Application in a static factory; a new test's view model must get its own. */
    fun forgetApplication() =
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}
