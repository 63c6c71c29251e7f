/*
 * Calls one of four parameterless screen sections, chosen by variant, passing the saved $$changed
 * flags each time. Variant 1 reads the current plan and the imperial-locale flag from
 * RunTracker.INSTANCE at invocation, so each call sees the latest values rather than ones captured
 * at construction. Any variant above 2 goes to ComposeUtils.ShowToggleSection, which takes its
 * flags before the composer.
 */
package app.run2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.run.RunTracker;
import app.ui.timer.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderComposable extends Lambda implements Function2 {
    public final int variant;
    public final int $$changed;

    public PlaceholderComposable(int changed, int variant) {
        super(2);
        this.variant = variant;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The incoming flags were read and discarded above; every branch forwards $$changed
        // instead.
        switch (variant) {
            case 0:
                TripScreensKt.showAppHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                TripScreensKt.showTripStats(RunTracker.INSTANCE.getPlan().getValue(), RunTracker.INSTANCE.isImperialLocale(), composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                VoiceSwitchKt.showVoiceSwitch(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ComposeUtils.ShowToggleSection(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
