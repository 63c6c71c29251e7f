/*
 * A single composable lambda, created once under a fixed key and not tracked, that draws the
 * sheet's drag handle as a padded Spacer with a fixed width and height, a fixed ARGB background
 * and rounded corners.
 */
package app.ui.components;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import shapes.RoundedShapes;
import modifiers.Paddings;
import modifiers.Dimensions;
import modifiers.FoundationModifiers;

/** The presets sheet's drag handle: a small rounded bar. */
public final class SheetLambdas extends Lambda implements Function2 {
    /**
     * false marks it untracked, which fits content that captures nothing and never changes.
     */
    public static final Function2 content = ComposableLambdaKt.composableLambdaInstance(-1370390380, false, new SheetLambdas());

    public SheetLambdas() {
        super(2);
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Padding comes first in the chain, so it adds space outside the sized bar instead of
            // shrinking it.
            Modifier bar = Dimensions.height(Dimensions.width(Paddings.padding(Modifier.Companion, 0, 10, 0), 36), 4);
            // The background is drawn in the rounded shape, so the bar shows rounded corners while
            // the Spacer keeps its full size.
            SpacerKt.Spacer(FoundationModifiers.background(bar, ColorKt.Color(2365587455L), RoundedShapes.rounded(2)), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
