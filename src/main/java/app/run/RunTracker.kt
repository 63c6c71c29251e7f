/*
 * Keeps one process-wide run session. startRun resets every counter and flow, starts GPS, the
 * foreground RunService and a RunUpdateJob tick. togglePause switches between RUNNING and PAUSED,
 * and stopRun turns the session into a final RunRecord written to history. Elapsed time is
 * accumulatedMillis plus the live stretch since resumedAtElapsedRealtime, so a pause just stops
 * adding to it. The flows are shared state that the UI reads and that the run methods and tick job
 * update on the main dispatcher, while disk writes queue on a single-thread executor so snapshots
 * land in order. app and store must be assigned before restore, startRun or any other method that
 * reads them.
 */
package app.run

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import app.data.PaceWindow
import app.data.RunStore
import app.timer.BeepPlayer
import app.timer.Note
import app.timer.SpeechHelper
import app.timer.Telemetry
import app.tracking.IntervalPhase
import app.tracking.PlanType
import app.ui.timer.ComposeUtils
import com.velveno.mari.R
import com.velveno.mari.run.RunService
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Process-scope run session. Holds all run state and exposes [StateFlow]s for the UI.
 */
internal object RunTracker {
    /**
     * Wall-clock start in milliseconds, copied into each record as startedAtMillis and never used
     * for timing.
     */
    var startTime = 0L
    /**
     * Running time banked from earlier RUNNING stretches; elapsedSeconds adds the live stretch on
     * top of it.
     */
    var accumulatedMillis = 0L
    /**
     * Monotonic start of the current RUNNING stretch; null while paused or stopped, which is how
     * elapsedSeconds and accumulateElapsed tell whether time is still passing.
     */
    var resumedAtElapsedRealtime: Long? = null
    /**
     * The active tick coroutine; it is cancelled before a new one is launched, so only one loop
     * runs at a time.
     */
    var tickJob: Job? = null
    var paused = false
    /**
     * Set once an interval plan's end cue has played, so the tick stops checking interval
     * positions for the rest of the run.
     */
    var finishAnnounced = false
    /**
     * Elapsed-realtime of the last snapshot, used by saveRun's 10 s throttle.
     */
    var lastSaveElapsed = 0L

    // Elapsed-realtime of the last notification post; the tick re-posts it after 15 s.
    var lastNotifyElapsed = 0L

    /**
     * Kept so the listener can be unregistered before a replacement is added or when the run
     * stops.
     */
    var locationListener: LocationTracker? = null
    /**
     * Makes restore a one-shot per process.
     */
    var restored = false

    /**
     * Must be set before any method that reads preferences, strings or system services.
     */
    lateinit var app: Context
    lateinit var store: RunStore
    var voiceAnnouncer: SpeechHelper? = null

    /**
     * Main dispatcher so flow updates and tick work share the UI thread; SupervisorJob keeps one
     * failed child from cancelling the scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Single-threaded writer for run snapshots and history reloads.
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    val beepPlayer: BeepPlayer = BeepPlayer()

    /**
     * Stored clamped: both savePlan and restore pass the plan through clamped() first.
     */
    val planFlow = MutableStateFlow(RunPlan())
    val plan: StateFlow<RunPlan> = planFlow.asStateFlow()

    val statusFlow = MutableStateFlow(RunState.IDLE)
    val status: StateFlow<RunState> = statusFlow.asStateFlow()

    // Whole elapsed seconds, so screens recompose about once a second.
    val elapsedSecondsState = MutableStateFlow(0)
    val elapsed: StateFlow<Int> = elapsedSecondsState.asStateFlow()

    val distanceFlow = MutableStateFlow(0.0)
    val distance: StateFlow<Double> = distanceFlow.asStateFlow()

    // Recent pace in seconds per mile or kilometre; null while unknown.
    val paceState = MutableStateFlow(null as Int?)
    val pace: StateFlow<Int?> = paceState.asStateFlow()

    val routeFlow = MutableStateFlow(emptyList<RoutePoint>())
    val route: StateFlow<List<RoutePoint>> = routeFlow.asStateFlow()

    // True while GPS fixes arrive; set by LocationTracker.
    val gpsSignalFlow = MutableStateFlow(false)
    val hasGpsSignal: StateFlow<Boolean> = gpsSignalFlow.asStateFlow()

    val splitsFlow = MutableStateFlow(emptyList<SplitMetrics>())
    val splits: StateFlow<List<SplitMetrics>> = splitsFlow.asStateFlow()

    // Interval phase currently shown, so a cue is spoken only on a real phase/round change.
    val currentIntervalState = MutableStateFlow(null as IntervalPosition?)
    val intervalFlow: StateFlow<IntervalPosition?> = currentIntervalState.asStateFlow()

    val announcedFlow = MutableStateFlow(false)
    val announced: StateFlow<Boolean> = announcedFlow.asStateFlow()

    // True while running without GPS. Set by [startRun].
    val gpsDisabledFlow = MutableStateFlow(false)
    val gpsDisabled: StateFlow<Boolean> = gpsDisabledFlow.asStateFlow()

    val ratingFlow = MutableStateFlow(null as Int?)
    val rating: StateFlow<Int?> = ratingFlow.asStateFlow()

    // True once the time goal has been reached, so its cue plays only once per run.
    val goalReachedFlow = MutableStateFlow(false)
    val goalReached: StateFlow<Boolean> = goalReachedFlow.asStateFlow()

    // Elapsed seconds at which the distance goal was reached, so its cue plays only once per run.
    val distanceGoalReachedFlow = MutableStateFlow(null as Double?)
    val distanceGoalReached: StateFlow<Double?> = distanceGoalReachedFlow.asStateFlow()

    // Last finished run; a new run cannot start while it is set.
    val lastRunFlow = MutableStateFlow(null as RunRecord?)
    val lastRun: StateFlow<RunRecord?> = lastRunFlow.asStateFlow()

    // All persisted runs.
    @JvmField
    val historyFlow = MutableStateFlow(emptyList<RunRecord>())
    val history: StateFlow<List<RunRecord>> = historyFlow.asStateFlow()

    /**
     * Replaced with a fresh instance on each start; its distanceMeters becomes the record's
     * distance.
     */
    var distanceTracker = DistanceTracker()

    /**
     * Samples the tick averages into pace; cleared on start and on pause.
     */
    val recentPoints = PaceWindow(15)

    // Full route of the run in progress.
    val routePoints = ArrayList<RoutePoint>()

    /**
     * Example: 60_000 ms banked and resumed 2_500 ms ago gives 62.5; while paused it returns only
     * the banked time.
     */
    fun elapsedSeconds(): Double {
        val resumedAt = resumedAtElapsedRealtime
        val running = if (resumedAt != null) SystemClock.elapsedRealtime() - resumedAt else 0L
        return (accumulatedMillis + running) / 1000.0
    }

    /**
     * Banks the live stretch and ends it; a second call adds nothing because
     * resumedAtElapsedRealtime is then null. Example: 30_000 banked plus 4_700 live gives 34_700
     * and publishes 34.
     */
    fun accumulateElapsed() {
        resumedAtElapsedRealtime?.let { accumulatedMillis += SystemClock.elapsedRealtime() - it }
        resumedAtElapsedRealtime = null
        elapsedSecondsState.value = (accumulatedMillis / 1000L).toInt()
    }

    // Phone-vibration pulse for run cues.
    fun vibratePulse() {
        // Returns silently when there is no vibrator; any exception from vibrate is swallowed by
        // runCatching.
        val vibrator = ContextCompat.getSystemService(app, Vibrator::class.java) ?: return
        runCatching {
            vibrator.vibrate(VibrationEffect.createOneShot(120, 180))
        }
    }

    /**
     * Miles are used only when the default locale's country is one of these three codes.
     */
    val isImperialLocale: Boolean
        get() = Locale.getDefault().country in listOf("US", "LR", "MM")

    /**
     * PAUSED counts as active, so stopRun and saveRun still work during a pause.
     */
    val isActive: Boolean
        get() = statusFlow.value != RunState.IDLE

    // Reads the persisted run history and publishes it; a failed read keeps the current list.
    fun loadHistory() {
        runCatching { store.readHistory() }.onSuccess { historyFlow.value = it }
    }

    // Once per process, after app and store are set: reads the saved plan, moves a snapshot left by
    // an interrupted run into the history, and loads the history.
    fun restore() {
        if (restored) return
        restored = true
        // Plan JSON lives under the "plan" key in the "mari.run" preferences, the same place
        // savePlan writes it.
        app.getSharedPreferences("mari.run", Context.MODE_PRIVATE).getString("plan", null)?.let {
            planFlow.value = RunStore.planFromJson(JSONObject(it)).clamped()
        }
        executor.execute {
            // Runs on the executor, off the main thread; the snapshot is cleared only after a
            // successful write, otherwise it stays for the next launch.
            store.readCurrent()?.let { if (RunStore.writeRecord(store.historyDir, it)) store.clearCurrent() }
            loadHistory()
        }
    }

    // Builds the run record from the current session state.
    fun createRunRecord(endedAt: Long) = RunRecord(
        id = UUID.randomUUID().toString(),
        startedAtMillis = startTime,
        endedAt = endedAt,
        durationSeconds = elapsedSeconds().toInt(),
        distanceMeters = distanceTracker.distanceMeters,
        plan = planFlow.value,
        routePoints = routePoints.toList(),
        usesMiles = isImperialLocale,
        splits = splitsFlow.value,
        rating = ratingFlow.value,
        trackingEstimated = false,
        goalReachedSeconds = distanceGoalReachedFlow.value,
    )

    // Plays the given notes and, when voice is enabled, speaks the phrase.
    fun announce(text: String, arpeggio: List<Note>?) {
        // Voice defaults to on when the preference has never been written.
        val voice = app.getSharedPreferences("mari", Context.MODE_PRIVATE).getBoolean("voice", true)
        // Failures while playing notes are ignored so the spoken phrase still follows.
        arpeggio?.let { runCatching { BeepPlayer.playNotes(beepPlayer, it, 0.0, 6) } }
        if (voice) voiceAnnouncer?.speak(text, 1.0f)
    }

    @JvmStatic
    fun startRun(gps: Boolean) {
        // Refuses while a run is active or while a finished record is still held in lastRunFlow.
        if (isActive || lastRunFlow.value != null) return
        // Persists the chosen plan first, so a restarted process restores the plan this run used.
        savePlan(planFlow.value)
        // Resets every per-run value so nothing from the previous session leaks into splits, pace,
        // route or goal cues.
        distanceTracker = DistanceTracker()
        recentPoints.samples.clear()
        routePoints.clear()
        splitsFlow.value = emptyList()
        distanceFlow.value = 0.0
        paceState.value = null
        routeFlow.value = emptyList()
        gpsSignalFlow.value = false
        distanceGoalReachedFlow.value = null
        elapsedSecondsState.value = 0
        accumulatedMillis = 0L
        finishAnnounced = false
        ratingFlow.value = null
        goalReachedFlow.value = false
        announcedFlow.value = false
        gpsDisabledFlow.value = !gps
        paused = false
        startTime = System.currentTimeMillis()
        // Timing uses the monotonic clock, so wall-clock changes during a run don't alter its
        // duration.
        resumedAtElapsedRealtime = SystemClock.elapsedRealtime()
        statusFlow.value = RunState.RUNNING
        currentIntervalState.value =
            if (planFlow.value.kind == PlanType.INTERVALS) ComposeUtils.positionAt(0, planFlow.value) else null
        if (gps) {
            // One fix per second while running; a pause drops this to every 10 s.
            requestLocationUpdates(1000L)
        }
        val intent = Intent(app, RunService::class.java).putExtra("gps", gps)
        // If the foreground service fails to start, the error is swallowed and the run continues
        // in-process.
        runCatching { ContextCompat.startForegroundService(app, intent) }
        tickJob?.cancel()
        tickJob = scope.launch { RunUpdateJob().run() }
        // The first phase is spoken here because the tick only speaks when the position differs
        // from this stored one.
        val interval = currentIntervalState.value
        if (interval != null) {
            val phase = interval.phase
            val text = app.getString(if (phase == IntervalPhase.RUN) R.string.voice_run else R.string.voice_walk)
            announce(text, if (phase == IntervalPhase.RUN) BeepPlayer.chimeUp else BeepPlayer.chimeDown)
            vibratePulse()
        }
        // Forced snapshot so an interrupted run can be recovered from its first second.
        saveRun(true)
        val chosen = planFlow.value
        // Example: a plan with both goals gives "time+distance", one goal gives just that name,
        // and none becomes "none".
        val goals = listOfNotNull(
            if (chosen.timeGoalSeconds() != null) "time" else null,
            if (chosen.distanceGoalMeters(isImperialLocale) != null) "distance" else null,
        ).joinToString("+")
        val goal = if (goals.isEmpty()) "none" else goals
        Telemetry.instance.track(
            "Run.started",
            mapOf(
                "Run.kind" to chosen.kind.name.lowercase(),
                "Run.goal" to goal,
                "Run.gps" to if (gps) "yes" else "no",
            )
        )
    }

    // Replaces any active GPS listener with a new one at the given interval.
    fun requestLocationUpdates(intervalMs: Long) {
        // "location" and "gps" are the string values of Context.LOCATION_SERVICE and
        // LocationManager.GPS_PROVIDER.
        val manager = app.getSystemService("location") as LocationManager
        locationListener?.let { runCatching { manager.removeUpdates(it) } }
        val listener = LocationTracker()
        locationListener = listener
        // Minimum distance 0 means fixes are limited only by the interval; the main looper
        // delivers them on the thread that owns the flows, and a SecurityException or other
        // failure leaves the run without fixes.
        runCatching { manager.requestLocationUpdates("gps", intervalMs, 0.0f, listener, Looper.getMainLooper()) }
    }

    fun stopRun() {
        if (!isActive) return
        // Banks time first so the record's duration ends at this moment.
        accumulateElapsed()
        tickJob?.cancel()
        val manager = app.getSystemService("location") as LocationManager
        locationListener?.let { runCatching { manager.removeUpdates(it) } }
        locationListener = null
        announcedFlow.value = false
        val record = createRunRecord(System.currentTimeMillis())
        statusFlow.value = RunState.IDLE
        currentIntervalState.value = null
        RunService.releaseWakeLock()
        app.stopService(Intent(app, RunService::class.java))
        app.getSystemService(NotificationManager::class.java)?.cancel(4242)
        // The history write runs on the calling thread; on failure the final record is saved as
        // the current snapshot instead, so the next restore moves it into history.
        if (RunStore.writeRecord(store.historyDir, record)) {
            executor.execute { store.clearCurrent(); loadHistory() }
        } else {
            executor.execute { store.saveCurrent(record) }
        }
        // Holding the record here blocks startRun until lastRunFlow is set back to null.
        lastRunFlow.value = record
    }

    @JvmStatic
    fun savePlan(newPlan: RunPlan) {
        val clamped = newPlan.clamped()
        planFlow.value = clamped
        // apply() writes the preferences asynchronously.
        app.getSharedPreferences("mari.run", Context.MODE_PRIVATE).edit()
            .putString("plan", RunStore.planToJson(clamped).toString()).apply()
    }

    // Writes a snapshot of the active run; unforced saves happen at most every 10 s.
    fun saveRun(force: Boolean) {
        if (!isActive) return
        val now = SystemClock.elapsedRealtime()
        // Example: a last save at 100_000 with now at 105_000 is skipped, and at 110_000 it
        // writes; forced saves ignore the gap.
        if (!force && now - lastSaveElapsed < 10_000L) return
        lastSaveElapsed = now
        val record = createRunRecord(System.currentTimeMillis())
        executor.execute { store.saveCurrent(record) }
    }

    fun togglePause() {
        // In IDLE neither branch runs, so the call does nothing.
        if (statusFlow.value == RunState.RUNNING) {
            accumulateElapsed()
            statusFlow.value = RunState.PAUSED
            tickJob?.cancel()
            // Clears the tracker's last point and the pace samples so fixes from before the pause
            // aren't combined with fixes after it.
            distanceTracker.lastPoint = null
            recentPoints.samples.clear()
            paceState.value = null
            paused = true
            if (!gpsDisabledFlow.value) {
                // GPS keeps running at a slower rate during a pause rather than being removed.
                requestLocationUpdates(10_000L)
            }
            announce(app.getString(R.string.voice_paused), null)
            RunService.postRunNotification(app)
            saveRun(true)
        } else if (statusFlow.value == RunState.PAUSED) {
            // Starts a new stretch; the time before the pause is already in accumulatedMillis.
            resumedAtElapsedRealtime = SystemClock.elapsedRealtime()
            statusFlow.value = RunState.RUNNING
            if (!gpsDisabledFlow.value) {
                requestLocationUpdates(1000L)
            }
            tickJob?.cancel()
            // The pause cancelled the tick, so a fresh loop is launched.
            tickJob = scope.launch { RunUpdateJob().run() }
            announce(app.getString(R.string.voice_resumed), null)
            RunService.postRunNotification(app)
            saveRun(true)
        }
    }
}
