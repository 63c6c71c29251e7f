/*
 * Calls TripScreensKt.showProgressBar again with the progress and color it captured, forwarding
 * the saved $$changed flags.
 */
package app.run2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SizedRow extends Lambda implements Function2 {
    public final long $color;
    /**
     * Captured at construction and passed on unchanged; no clamping to a range is done here.
     */
    public final float $progress;
    /**
     * Flags from the original call, reused on every invocation.
     */
    public final int $$changed;

    public SizedRow(float progress, long color, int changed) {
        super(2);
        this.$progress = progress;
        this.$color = color;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Bit 0 is set on the saved flags before showProgressBar is invoked again. The incoming
        // int is read and discarded.
        TripScreensKt.showProgressBar(this.$progress, this.$color, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
