/*
 * A one-argument callback that casts its argument to WorkoutPreset, passes it to the captured
 * TimerViewModel's loadPreset and returns Unit. Any other argument type fails the cast.
 */
package compose;

import app.timer.TimerViewModel;
import app.timer.WorkoutPreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The preset-select callback: loads the preset into the timer. */
public final class ActionHandler extends Lambda implements Function1 {
    public final TimerViewModel viewModel;

    public ActionHandler(TimerViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object preset) {
        viewModel.loadPreset((WorkoutPreset) preset);
        return Unit.INSTANCE;
    }
}
