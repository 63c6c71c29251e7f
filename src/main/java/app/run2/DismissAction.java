/*
 * Click action that first sets the shared visibility state to false, then runs exactly one of two
 * callbacks chosen by the stored flag: onTrue when it is true, onFalse otherwise.
 */
package app.run2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final boolean flag;
    public final Function0 onTrue;
    public final Function0 onFalse;
    public final MutableState visible;

    public DismissAction(boolean flag, Function0 onTrue, Function0 onFalse, MutableState visible) {
        super(0);
        this.flag = flag;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        // Hiding comes before the callback, so a callback that throws still leaves the state
        // false.
        this.visible.setValue(Boolean.FALSE);
        Function0 action = (this.flag ? this.onTrue : this.onFalse);
        action.invoke();
        return Unit.INSTANCE;
    }
}
