/*
 * A restart callback that Compose runs to call SheetTheme.showSheet again for the same content
 * once its scope is invalidated, passing on the changed flags saved at the first call.
 */
package app.run2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Restart lambda of SheetTheme.showSheet (id 1). */
public final class ThemeRestarter extends Lambda implements Function2 {
    public final Function2 content;
    public final int changed;
    public final int id;

    public ThemeRestarter(Function2 content, int changed, int id) {
        super(2);
        this.content = content;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing 1 sets the force bit so the rerun recomposes rather than skips;
        // updateChangedFlags then adjusts the other bits for a restart.
        SheetTheme.showSheet(this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
