package app.timer

import kotlinx.coroutines.delay

internal class ResumeTimeoutJob(private val owner: TimerViewModel) {
    /** After 5 s, clears the stop-armed flag once its deadline has passed and republishes the state. */
    suspend fun run() {
        delay(5_000)
        // stopArmedUntilMillis works as a wall-clock deadline here. The flag is cleared only once that
        // time has passed.
        if (owner.stopArmedState.value && System.currentTimeMillis() >= owner.stopArmedUntilMillis) {
            owner.stopArmedState.value = false
            owner.stopArmedUntilMillis = 0L
            owner.publishState()
        }
    }
}
