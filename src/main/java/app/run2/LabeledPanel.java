/*
 * Re-invokes one of two composables with arguments captured at construction: variant 0 calls
 * TripScreensKt.showActionButton and variant 1 calls BoxWithConstraints. The changed int passed to
 * invoke is read but not used. Instead, the saved $$changed, OR-ed with 1 and passed through
 * updateChangedFlags, is sent each time.
 */
package app.run2;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Two shapes share these fields. Variant 0 puts a String in $content and a click action in
 * $onClick. Variant 1 puts an alignment and a content block there instead. The casts in invoke rely on
 * variant matching the constructor used.
 */
public final class LabeledPanel extends Lambda implements Function2 {
    public final int variant;
    public final Object $content;
    /** Variant 0: whether the button is the primary one; variant 1: propagateMinConstraints. */
    public final boolean $flag;
    public final Function $onClick;
    public final Modifier $modifier;
    /**
     * Flags saved from the caller; both variants forward these, never the value passed to invoke.
     */
    public final int $$changed;

    public LabeledPanel(String text, boolean primary, Modifier modifier, Function0 onClick, int changed) {
        super(2);
        this.variant = 0;
        this.$content = text;
        this.$flag = primary;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                TripScreensKt.showActionButton((String) this.$content, this.$flag, this.$modifier, (Function0) this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // Here $onClick holds the content block, not a click action, and $content holds
                // the alignment.
                BoxWithConstraintsKt.BoxWithConstraints(this.$modifier, (Alignment) this.$content, this.$flag, (Function3) this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            }
        }
    }

    public LabeledPanel(Modifier modifier, Alignment alignment, boolean propagateMinConstraints, Function3 content, int changed) {
        super(2);
        this.variant = 1;
        this.$modifier = modifier;
        this.$content = alignment;
        this.$flag = propagateMinConstraints;
        this.$onClick = content;
        this.$$changed = changed;
    }
}
