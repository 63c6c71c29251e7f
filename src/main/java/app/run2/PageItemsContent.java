package app.run2;

import widgets.ShareAction;

import app.timer.WorkoutPreset;

import app.ui.timer.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class PageItemsContent extends Lambda implements Function2 {
    public final WorkoutPreset item;
    public final Function0 header;
    public final Function0 icon;
    public final Function0 onTap;
    public final Function0 actionOne;
    public final Function0 actionTwo;
    public final Function0 actionThree;
    public final int changed;

    /**
     * icon and the three actions arrive narrower than the Function0 fields hold them. invoke casts
     * them back to ShareAction and PageActions, so only those types may be stored.
     */
    public PageItemsContent(WorkoutPreset item, Function0 header, ShareAction icon, Function0 onTap, PageActions actionOne, PageActions actionTwo, PageActions actionThree, int changed) {
        super(2);
        this.item = item;
        this.header = header;
        this.icon = icon;
        this.onTap = onTap;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is unused. changed | 1 goes through updateChangedFlags, as in the other forwarding lambdas.
        ComposeUtils.ShowToolbarIcons(this.item, this.header, ((ShareAction) this.icon), this.onTap, ((PageActions) this.actionOne), ((PageActions) this.actionTwo), ((PageActions) this.actionThree), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
