package app.run

import app.tracking.PlanType

/** A finished (or snapshotted) run. goalReachedSeconds is the elapsed time at which the distance goal was met. */
class RunRecord(
    @JvmField val id: String,
    @JvmField val startedAtMillis: Long,
    @JvmField val endedAt: Long,
    @JvmField val durationSeconds: Int,
    @JvmField val distanceMeters: Double,
    @JvmField val plan: RunPlan,
    @JvmField val routePoints: List<RoutePoint>,
    @JvmField val usesMiles: Boolean,
    @JvmField val splits: List<SplitMetrics>,
    @JvmField val rating: Int?,
    @JvmField val trackingEstimated: Boolean,
    @JvmField val goalReachedSeconds: Double? = null,
) {
    /** Seconds per mile or kilometre, in the record's unit; null without distance. */
    fun averagePace(): Int? =
        if (distanceMeters > 0.0) (durationSeconds / (distanceMeters / if (usesMiles) 1609.344 else 1000.0)).toInt() else null

    /** True when every interval was run, or when the plan's goals were set and all met. */
    val completed: Boolean
        get() {
            if (plan.kind == PlanType.INTERVALS) return durationSeconds >= (plan.runSeconds + plan.walkSeconds) * plan.rounds
            val time = plan.timeGoalSeconds()
            val meters = plan.distanceGoalMeters(usesMiles)
            return (time != null || meters != null) && (time == null || durationSeconds >= time) &&
                (meters == null || distanceMeters >= meters)
        }
}
