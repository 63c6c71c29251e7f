package app.run2;

import app.run.RunPlan;
import app.run.RunTracker;

/**
 * Ten one-step adjustments, paired as decrement and increment. Variants 0–1 change rounds by 1,
 * 2–3 firstMinutes by 5, 4–5 secondMinutes by 5, 6–7 firstSeconds by 15, and the rest
 * secondSeconds by 15. No bound is applied here, so a value can reach zero or go below.
 */
public final class TimeAdjuster extends w1.i_2 implements v1.a_2 {
    public final int variant;
    public final RunPlan $time;

    public TimeAdjuster(int variant, RunPlan plan) {
        super(0);
        this.variant = variant;
        this.$time = plan;
    }

    @Override
    public final Object a() {
        i1.k_2 unit = i1.k_2.a;
        RunTracker instance = RunTracker.INSTANCE;
        RunPlan plan = this.$time;
        switch (this.variant) {

            case 0:
                // The last argument is the copy mask, where a set bit keeps the existing field. 31
                // = 0b011111 keeps the first five fields and takes rounds. 61, 59, 55 and 47 each
                // clear only the bit of the field being changed.
                RunTracker.updatePlan(RunPlan.copy$default(plan, null, 0, 0, 0, 0, plan.rounds - 1, 31));
                return unit;
            case 1:
                RunTracker.updatePlan(RunPlan.copy$default(plan, null, 0, 0, 0, 0, plan.rounds + 1, 31));
                return unit;
            case 2:
                RunTracker.updatePlan(RunPlan.copy$default(plan, null, plan.firstMinutes - 5, 0, 0, 0, 0, 61));
                return unit;
            case 3:
                RunTracker.updatePlan(RunPlan.copy$default(plan, null, plan.firstMinutes + 5, 0, 0, 0, 0, 61));
                return unit;
            case 4:
                RunTracker.updatePlan(RunPlan.copy$default(plan, null, 0, plan.secondMinutes - 5, 0, 0, 0, 59));
                return unit;
            case 5:
                RunTracker.updatePlan(RunPlan.copy$default(plan, null, 0, plan.secondMinutes + 5, 0, 0, 0, 59));
                return unit;
            case 6:
                RunTracker.updatePlan(RunPlan.copy$default(plan, null, 0, 0, plan.firstSeconds - 15, 0, 0, 55));
                return unit;
            case 7:
                RunTracker.updatePlan(RunPlan.copy$default(plan, null, 0, 0, plan.firstSeconds + 15, 0, 0, 55));
                return unit;
            case 8:
                RunTracker.updatePlan(RunPlan.copy$default(plan, null, 0, 0, 0, plan.secondSeconds - 15, 0, 47));
                return unit;
            default:
                RunTracker.updatePlan(RunPlan.copy$default(plan, null, 0, 0, 0, plan.secondSeconds + 15, 0, 47));
                return unit;
        }
    }
}
