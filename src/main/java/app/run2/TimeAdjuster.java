/*
 * Builds a changed copy of a captured RunPlan and saves it through RunTracker.savePlan, one field
 * per variant pair. Because $plan is fixed at construction, calling the same instance twice saves
 * the same result. For example, with rounds at 4, two increments made before a new instance is
 * built both save 5.
 */
package app.run2;

import app.run.RunPlan;
import app.run.RunTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Ten one-step adjustments, paired as decrement and increment. Variants 0–1 change rounds by 1,
 * 2–3 timeGoalMinutes by 5, 4–5 distanceGoalTenths by 5, 6–7 runSeconds by 15, and the rest
 * walkSeconds by 15. No bound is applied here, so a value can reach zero or go below.
 */
public final class TimeAdjuster extends Lambda implements Function0 {
    /**
     * Values from 9 up all fall to the default branch, the walkSeconds increment.
     */
    public final int variant;
    public final RunPlan $plan;

    public TimeAdjuster(int variant, RunPlan plan) {
        super(0);
        this.variant = variant;
        this.$plan = plan;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RunPlan plan = this.$plan;
        switch (this.variant) {

            case 0:
                // The last argument is the defaults mask of copy$default: each set bit keeps that
                // field from plan, and the clear bit takes the value given. 31 is binary 011111,
                // so only bit 5, rounds, is replaced, and the zeros passed for the other fields
                // are ignored.
                RunTracker.savePlan(RunPlan.copy$default(plan, null, 0, 0, 0, 0, plan.rounds - 1, 31));
                return unit;
            case 1:
                RunTracker.savePlan(RunPlan.copy$default(plan, null, 0, 0, 0, 0, plan.rounds + 1, 31));
                return unit;
            case 2:
                // 61 is binary 111101, leaving only bit 1, timeGoalMinutes, clear; 59, 55 and 47
                // below clear bits 2, 3 and 4 in the same way.
                RunTracker.savePlan(RunPlan.copy$default(plan, null, plan.timeGoalMinutes - 5, 0, 0, 0, 0, 61));
                return unit;
            case 3:
                RunTracker.savePlan(RunPlan.copy$default(plan, null, plan.timeGoalMinutes + 5, 0, 0, 0, 0, 61));
                return unit;
            case 4:
                RunTracker.savePlan(RunPlan.copy$default(plan, null, 0, plan.distanceGoalTenths - 5, 0, 0, 0, 59));
                return unit;
            case 5:
                RunTracker.savePlan(RunPlan.copy$default(plan, null, 0, plan.distanceGoalTenths + 5, 0, 0, 0, 59));
                return unit;
            case 6:
                RunTracker.savePlan(RunPlan.copy$default(plan, null, 0, 0, plan.runSeconds - 15, 0, 0, 55));
                return unit;
            case 7:
                RunTracker.savePlan(RunPlan.copy$default(plan, null, 0, 0, plan.runSeconds + 15, 0, 0, 55));
                return unit;
            case 8:
                RunTracker.savePlan(RunPlan.copy$default(plan, null, 0, 0, 0, plan.walkSeconds - 15, 0, 47));
                return unit;
            default:
                RunTracker.savePlan(RunPlan.copy$default(plan, null, 0, 0, 0, plan.walkSeconds + 15, 0, 47));
                return unit;
        }
    }
}
