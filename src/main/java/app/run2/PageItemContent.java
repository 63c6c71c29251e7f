/*
 * Replays a ShowAlertMessage call as a two-argument composable lambda, holding the title, text and
 * three callbacks captured when it was built.
 */
package app.run2;

import app.ui.timer.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class PageItemContent extends Lambda implements Function2 {
    public final String title;
    public final String text;
    /**
     * Receives the edited text, and it and the two callbacks are forwarded unchanged.
     */
    public final Function1 onTextChange;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * Changed flags of the original call, reused on every invoke.
     */
    public final int changed;

    public PageItemContent(String title, String text, Function1 onTextChange, Function0 onConfirm, Function0 onDismiss, int changed) {
        super(2);
        this.title = title;
        this.text = text;
        this.onTextChange = onTextChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    /**
     * Only p0 is read, as the Composer, and p1 is ignored with no skip test, so ShowAlertMessage
     * runs on each call.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        // The captured changed has bit 0 forced on before updateChangedFlags, so 0 becomes 1.
        ComposeUtils.ShowAlertMessage(this.title, this.text, this.onTextChange, this.onConfirm, this.onDismiss, ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
