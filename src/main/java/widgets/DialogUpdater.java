/*
 * A restart lambda that re-runs ComposeUtils.ShowSettingsDialog with the arguments it captured and
 * the composer that Compose passes in. The changed flags are the captured ones with bit 0 set, and
 * they pass through updateChangedFlags before the call.
 */
package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.timer.TimerSettings;
import app.ui.timer.ComposeUtils;

import compose.ActionHandler;
import app.timer.PresetStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Restart lambda of ComposeUtils.ShowSettingsDialog. */
public final class DialogUpdater extends Lambda implements Function2 {
    public final PresetStore store;
    public final TimerSettings currentSettings;
    public final ActionHandler actionHandler;
    public final Function0 onDismiss;
    /**
     * This is the caller's changed bitmask at construction. invoke ORs in 1 on every run, so each
     * restart passes bit 0 set whatever the original value held.
     */
    public final int changed;

    public DialogUpdater(PresetStore store, TimerSettings currentSettings, ActionHandler actionHandler, Function0 onDismiss, int changed) {
        super(2);
        this.store = store;
        this.currentSettings = currentSettings;
        this.actionHandler = actionHandler;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument is ignored; only the composer is taken from the call.
        ComposeUtils.ShowSettingsDialog(store, currentSettings, actionHandler, onDismiss, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
