package app.run

import app.tracking.IntervalPhase

/** Where an interval run stands: the phase, its round of total, its span in run seconds, and what follows. */
data class IntervalPosition(
    val phase: IntervalPhase,
    val round: Int,
    val total: Int,
    val startSecond: Int,
    val endSecond: Int,
    val nextPhase: IntervalPhase?,
    val nextDuration: Int?,
) {
    fun remainingSeconds(elapsed: Int) = endSecond - elapsed
}
