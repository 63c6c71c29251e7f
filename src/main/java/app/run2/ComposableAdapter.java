/*
 * Wraps one of four composable calls as a two-argument lambda, so the call can run again later
 * with the arguments captured when it was built. Each constructor stores its arguments in the
 * shared value, extra and flags slots together with a kind. invoke casts those slots back
 * according to kind, then calls showTextButton, showRouteMap, SelectionHandleIcon or
 * TextFieldSelectionHandle with the given Composer.
 */
package app.run2;

import java.util.List;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ComposableAdapter extends Lambda implements Function2 {
    /**
     * Chooses the branch in invoke, and the meaning of value, extra and flags depends on it.
     */
    public final int kind;
    public final Object value;
    public final Object extra;
    public final boolean flags;
    /**
     * Changed flags of the original call, passed again on every invoke after bit 0 is set.
     */
    public final int changed;

    /**
     * Always produces kind 1, so invoke casts value to List and extra to Modifier for
     * showRouteMap.
     */
    public ComposableAdapter(List route, boolean live, Modifier modifier, int changed) {
        super(2);
        this.kind = 1;
        this.value = route;
        this.flags = live;
        this.extra = modifier;
        this.changed = changed;
    }

    /**
     * Sets kind 3, which has no case of its own and so lands in the default branch of invoke.
     */
    public ComposableAdapter(boolean flags, ResolvedTextDirection value, TextFieldSelectionManager extra, int changed) {
        super(2);
        this.kind = 3;
        this.flags = flags;
        this.value = value;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * The caller's kind must match the stored types. Kind 0 needs a String value, and kind 2 needs
     * a Modifier value with a Function0<Boolean> in extra. Any other value reaches the default branch,
     * which casts value to ResolvedTextDirection.
     */
    public ComposableAdapter(Object value, Function0 extra, boolean flags, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only p0 is used, as the Composer, and p1 is ignored.
        int kind = this.kind;
        Composer composer = (Composer) p0;
        switch (kind) {
            case 0: {
                // changed | 1 forces the lowest bit before updateChangedFlags, so 6 becomes 7. Every branch
                // does the same.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 extra = (Function0) this.extra;
                boolean flags = this.flags;
                TripScreensKt.showTextButton((String) this.value, extra, flags, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.extra;
                TripScreensKt.showRouteMap((List) this.value, this.flags, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 2: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AndroidSelectionHandles_androidKt.SelectionHandleIcon((Modifier) this.value, (Function0) this.extra, this.flags, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Reached by kind 3 and by any kind other than 0, 1 or 2, and a value that is not a
            // ResolvedTextDirection fails the cast here with a ClassCastException.
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ResolvedTextDirection value = (ResolvedTextDirection) this.value;
                TextFieldSelectionManager extra = (TextFieldSelectionManager) this.extra;
                // flags goes first here, while in the other branches it follows value and extra.
                TextFieldSelectionManagerKt.TextFieldSelectionHandle(this.flags, value, extra, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
