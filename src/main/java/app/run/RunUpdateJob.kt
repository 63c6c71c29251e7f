/*
 * Drives the periodic work of an active run on RunTracker's main-thread scope, looping every 500
 * ms until stopRun or togglePause cancels it. Each RUNNING pass reads elapsed time once, publishes
 * whole seconds and pace, and collects interval and goal cues into one spoken announcement with a
 * single tone and vibration. It then refreshes the notification when it is stale and asks for a
 * throttled snapshot.
 */
package app.run

import android.os.SystemClock
import app.timer.BeepPlayer
import app.timer.Note
import app.tracking.IntervalPhase
import app.tracking.PlanType
import app.ui.timer.ComposeUtils
import com.velveno.mari.R
import com.velveno.mari.run.RunService
import kotlinx.coroutines.delay

internal class RunUpdateJob {
    /** Every 500 ms while running: updates time and pace, speaks interval and goal cues, saves a snapshot. */
    suspend fun run() {
        with(RunTracker) {
            while (true) {
                if (statusFlow.value == RunState.RUNNING) {
                    val elapsed = elapsedSeconds()
                    val sec = elapsed.toInt()
                    elapsedSecondsState.value = sec
                    // The distance unit is 1609.344 m for a mile or 1000 m for a kilometre,
                    // matching the locale used for goals.
                    paceState.value = recentPoints.getAverage(elapsed, if (isImperialLocale) 1609.344 else 1000.0)
                    // Interval phase changes are announced, chimed and vibrated here.
                    var stingTone: List<Note>? = null
                    val cues = ArrayList<String>()
                    // After the end cue, finishAnnounced skips this block for the rest of the run.
                    if (planFlow.value.kind == PlanType.INTERVALS && !finishAnnounced) {
                        val pos = ComposeUtils.positionAt(sec, planFlow.value)
                        val prev = currentIntervalState.value
                        if (pos != prev) {
                            currentIntervalState.value = pos
                            if (pos != null) {
                                // The position can change without a new phase or round; then only
                                // the state and notification update, with no cue.
                                if (prev?.phase != pos.phase || prev?.round != pos.round) {
                                    cues += app.getString(
                                        if (pos.phase == IntervalPhase.RUN) R.string.voice_run else R.string.voice_walk
                                    )
                                    stingTone = if (pos.phase == IntervalPhase.RUN) BeepPlayer.chimeUp else BeepPlayer.chimeDown
                                }
                            } else {
                                // A null position means the plan has no more phases, so the end
                                // cue plays once.
                                finishAnnounced = true
                                cues += app.getString(R.string.voice_run_done)
                                stingTone = BeepPlayer.fanfare
                            }
                            RunService.postRunNotification(app)
                        }
                    }
                    val goal = planFlow.value.timeGoalSeconds()
                    if (goal != null && !goalReachedFlow.value && sec >= goal) {
                        goalReachedFlow.value = true
                        cues += app.getString(R.string.voice_goal_reached)
                        // Later cues overwrite stingTone, so when a phase change and a goal
                        // coincide the fanfare plays and both phrases are joined into one
                        // announcement.
                        stingTone = BeepPlayer.fanfare
                    }
                    val goalMeters = planFlow.value.distanceGoalMeters(isImperialLocale)
                    if (goalMeters != null && distanceGoalReachedFlow.value == null && distanceFlow.value >= goalMeters) {
                        // Stores the fractional elapsed seconds, which later becomes the record's
                        // goalReachedSeconds.
                        distanceGoalReachedFlow.value = elapsed
                        cues += app.getString(R.string.voice_goal_reached)
                        stingTone = BeepPlayer.fanfare
                    }
                    if (cues.isNotEmpty()) {
                        announce(cues.joinToString(" "), stingTone)
                        vibratePulse()
                    }
                    // Re-posts the notification once more than 15 s have passed since the last
                    // post.
                    if (SystemClock.elapsedRealtime() - lastNotifyElapsed > 15_000L) {
                        RunService.postRunNotification(app)
                    }
                    // Unforced, so this writes at most one snapshot every 10 s.
                    saveRun(false)
                }
                // The loop sleeps whatever the status, so a non-RUNNING pass only waits.
                delay(500)
            }
        }
    }
}
