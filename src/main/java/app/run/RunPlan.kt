package app.run

import app.tracking.PlanType

/** The run plan: goals for a FREE run, run/walk seconds and rounds for INTERVALS. Zero means no goal. */
data class RunPlan(
    @JvmField val kind: PlanType = PlanType.FREE,
    @JvmField val timeGoalMinutes: Int = 0,
    @JvmField val distanceGoalTenths: Int = 0,
    @JvmField val runSeconds: Int = 60,
    @JvmField val walkSeconds: Int = 60,
    @JvmField val rounds: Int = 8,
) {
    fun timeGoalSeconds(): Int? = if (kind == PlanType.FREE && timeGoalMinutes > 0) timeGoalMinutes * 60 else null

    // Tenths of a mile (160.9344 m) or of a kilometre (100 m).
    fun distanceGoalMeters(imperial: Boolean): Double? =
        if (kind == PlanType.FREE && distanceGoalTenths > 0) distanceGoalTenths * (if (imperial) 160.9344 else 100.0) else null

    fun clamped() = copy(
        timeGoalMinutes = timeGoalMinutes.coerceIn(0, 600),
        distanceGoalTenths = distanceGoalTenths.coerceIn(0, 1000),
        runSeconds = runSeconds.coerceIn(15, 3600),
        walkSeconds = walkSeconds.coerceIn(0, 3600),
        rounds = rounds.coerceIn(1, 99),
    )

    companion object {
        /** The data-class copy as Java calls it: a set bit of mask keeps that field (bit 0 kind ... bit 5 rounds). */
        @JvmStatic
        fun `copy$default`(
            plan: RunPlan, kind: PlanType?, timeGoalMinutes: Int, distanceGoalTenths: Int,
            runSeconds: Int, walkSeconds: Int, rounds: Int, mask: Int,
        ) = RunPlan(
            if (mask and 1 != 0) plan.kind else kind!!,
            if (mask and 2 != 0) plan.timeGoalMinutes else timeGoalMinutes,
            if (mask and 4 != 0) plan.distanceGoalTenths else distanceGoalTenths,
            if (mask and 8 != 0) plan.runSeconds else runSeconds,
            if (mask and 16 != 0) plan.walkSeconds else walkSeconds,
            if (mask and 32 != 0) plan.rounds else rounds,
        )
    }
}
