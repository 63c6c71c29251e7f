/*
 * Holds the arguments of one showActivityDetails call so that call can be repeated later with the
 * same label, value, color and two callbacks. invoke takes a composer and a changed int, ignores
 * that int and passes flags derived from the stored changedFlags instead.
 */
package app.run2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SectionWrapper extends Lambda implements Function2 {
    public final String label;
    public final String value;
    /**
     * A packed color value kept as a long and passed on unchanged.
     */
    public final long color;
    public final Function0 onDecrease;
    public final Function0 onIncrease;
    public final int changedFlags;

    public SectionWrapper(String label, String value, long color, Function0 onDecrease, Function0 onIncrease, int changedFlags) {
        super(2);
        this.label = label;
        this.value = value;
        this.color = color;
        this.onDecrease = onDecrease;
        this.onIncrease = onIncrease;
        this.changedFlags = changedFlags;
    }

    /**
     * Runs showActivityDetails (label, value, color, -, +) again with the stored arguments. changedFlags gets bit 0 set before
     * updateChangedFlags, and the incoming int is not passed on.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int unusedChanged = ((Number) changedObject).intValue();
        // For example, a stored changedFlags of 0 becomes 1 before updateChangedFlags sees it, so
        // bit 0 is set in every value it receives.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TripScreensKt.showActivityDetails(this.label, this.value, this.color, this.onDecrease, this.onIncrease, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
