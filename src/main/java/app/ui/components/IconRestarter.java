/*
 * A restart callback that calls ComposeUtils.ShowActionIcon again with the captured icon, label
 * and click handler when its recompose scope is invalidated, keeping the changed flags from the
 * first call.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.timer.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Restart lambda of ComposeUtils.ShowActionIcon (mode 1, the only one created). */
public final class IconRestarter extends Lambda implements Function2 {
    public final ImageVector icon;
    public final String label;
    public final Function0 onClick;
    public final int changed;
    public final int mode;

    public IconRestarter(ImageVector icon, String label, Function0 onClick, int changed, int mode) {
        super(2);
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The composer comes from the restart call rather than the capture, and OR-ing 1 forces
        // recomposition instead of a skip.
        ComposeUtils.ShowActionIcon(icon, label, onClick, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
