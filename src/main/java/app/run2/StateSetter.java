package app.run2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Closes what the state shows: modes 4 (preset being edited) and 9 (selected run) clear it to
 * null, every other mode (3, 7, 8, 13, 16: dialog flags) sets it to false.
 */
public final class StateSetter extends Lambda implements Function0 {
    public final MutableState state;
    public final int mode;

    public StateSetter(MutableState state, int mode) {
        super(0);
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        state.setValue(mode == 4 || mode == 9 ? null : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
