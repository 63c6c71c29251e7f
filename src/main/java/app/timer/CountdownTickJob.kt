package app.timer

import android.os.SystemClock
import kotlinx.coroutines.delay

internal class CountdownTickJob(private val owner: TimerViewModel) {
    /** Polls the countdown at most every 200 ms; publishes the whole seconds left and ticks on the last three. */
    suspend fun run() {
        while (true) {
            val msLeft = owner.phaseEndMillis - SystemClock.elapsedRealtime()
            // Rounds up to whole seconds. For example, 2,001 ms left reads 3 and 1 ms reads 1, so
            // 0 shows only when the phase has ended.
            val sec = if (msLeft <= 0) 0 else ((msLeft + 999) / 1000).toInt()
            if (sec != owner.remainingState.value) {
                owner.remainingState.value = sec
                // Tick with sound and a short vibration on each of the last three seconds (3, 2, 1), once per second.
                if (sec in 1..3 && sec != owner.lastTickSecond) {
                    BeepPlayer.playNotes(owner.beepPlayer, BeepPlayer.highTone, 0.32, 2)
                    owner.vibrator?.vibrate(android.os.VibrationEffect.createOneShot(8L, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
                    // Remembering the ticked second means a value that is republished does not
                    // tick twice.
                    owner.lastTickSecond = sec
                }
            }
            if (sec <= 0) {
                // Phase finished: step to the next phase, or finish after the last block.
                val settings = owner.settingsState.value
                when (owner.phaseState.value) {
                    // PREPARE leads into the first WORK with the cycle and block counters unchanged.
                    TimerPhase.PREPARE -> owner.enterPhase(TimerPhase.WORK, settings.work, true)
                    TimerPhase.WORK ->
                        when {
                            // Cycles count from 1 within each block. Moving to a new block resets
                            // them to 1.
                            owner.cycleState.value < settings.cycles ->
                                if (settings.rest > 0) owner.enterPhase(TimerPhase.REST, settings.rest, true)
                                else { owner.cycleState.value += 1; owner.enterPhase(TimerPhase.WORK, settings.work, true) }
                            owner.blockState.value < settings.blocks ->
                                if (settings.blockRest > 0) owner.enterPhase(TimerPhase.BLOCK_REST, settings.blockRest, true)
                                else { owner.blockState.value += 1; owner.cycleState.value = 1; owner.enterPhase(TimerPhase.WORK, settings.work, true) }
                            else -> owner.finishWorkout()
                        }
                    TimerPhase.REST -> { owner.cycleState.value += 1; owner.enterPhase(TimerPhase.WORK, settings.work, true) }
                    TimerPhase.BLOCK_REST -> { owner.blockState.value += 1; owner.cycleState.value = 1; owner.enterPhase(TimerPhase.WORK, settings.work, true) }
                    else -> {}
                }
                // One phase change per run of this job. The loop ends after it.
                return
            }
            // sleep until just past the next second boundary so we stay in sync with the clock
            val wait = if (msLeft <= 0) 1L else (msLeft - (sec - 1) * 1000L).coerceIn(1L, 200L)
            delay(wait)
        }
    }
}
