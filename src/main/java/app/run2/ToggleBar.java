/*
 * Calls TripScreensKt.showSegmentedSwitch again with the checked state, enabled state and toggle
 * callback captured at construction. It ignores the changed int given to invoke and forwards the
 * saved flags instead.
 */
package app.run2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ToggleBar extends Lambda implements Function2 {
    public final boolean $checked;
    public final boolean $enabled;
    /**
     * Passed through untouched; this class never calls it.
     */
    public final Function1 $onToggle;
    public final int $$changed;

    public ToggleBar(boolean checked, boolean enabled, Function1 onToggle, int changed) {
        super(2);
        this.$checked = checked;
        this.$enabled = enabled;
        this.$onToggle = onToggle;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        TripScreensKt.showSegmentedSwitch(this.$checked, this.$enabled, this.$onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
