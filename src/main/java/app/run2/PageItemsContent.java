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
    public final Function0 onSelect;
    public final Function0 onShare;
    public final Function0 onEdit;
    public final Function0 onRemove;
    public final Function0 onMoveUp;
    public final Function0 onMoveDown;
    public final int changed;

    /**
     * onShare and the three actions arrive narrower than the Function0 fields hold them. invoke casts
     * them back to ShareAction and PageActions, so only those types may be stored.
     */
    public PageItemsContent(WorkoutPreset item, Function0 onSelect, ShareAction onShare, Function0 onEdit, PageActions onRemove, PageActions onMoveUp, PageActions onMoveDown, int changed) {
        super(2);
        this.item = item;
        this.onSelect = onSelect;
        this.onShare = onShare;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.onMoveUp = onMoveUp;
        this.onMoveDown = onMoveDown;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is unused. changed | 1 goes through updateChangedFlags, as in the other forwarding lambdas.
        ComposeUtils.ShowToolbarIcons(this.item, this.onSelect, ((ShareAction) this.onShare), this.onEdit, ((PageActions) this.onRemove), ((PageActions) this.onMoveUp), ((PageActions) this.onMoveDown), ((Composer) p0), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
