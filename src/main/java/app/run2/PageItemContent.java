package app.run2;

import app.ui.timer.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Forwards the captured arguments to ComposeUtils.ShowAlertMessage. p1 is ignored.
 */
public final class PageItemContent extends Lambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 onSelect;
    public final Function0 header;
    public final Function0 footer;
    public final int changed;

    public PageItemContent(String title, String subtitle, Function1 onSelect, Function0 header, Function0 footer, int changed) {
        super(2);
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.header = header;
        this.footer = footer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The captured changed has bit 0 forced on before updateChangedFlags, so 0 becomes 1.
        ComposeUtils.ShowAlertMessage(this.title, this.subtitle, this.onSelect, this.header, this.footer, ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
