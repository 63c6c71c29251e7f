/*
 * A two-argument composable lambda that draws the given icon tinted white, with the label as its
 * content description, and skips drawing when Compose reports no change.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import graphics.StandardColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import widgets.IconRenderer;

/** Content of ComposeUtils.ShowActionIcon's surface (kind 1): the icon, described by its label. */
public final class IconContent extends Lambda implements Function2 {
    public final ImageVector icon;
    public final String label;
    public final int kind;

    public IconContent(ImageVector icon, String label, int kind) {
        super(2);
        this.icon = icon;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The changed bits under mask 11 equal 2 only when Compose knows nothing changed; if
        // skipping is also allowed, the previous output stays.
        if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The label is passed as content description, so screen readers announce it for the
            // icon.
            IconRenderer.icon(icon, label, null, StandardColors.white, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
