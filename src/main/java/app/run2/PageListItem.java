package app.run2;

import widgets.ShareAction;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;

import compose.ActionHandler;
import app.timer.PresetStore;

import android.content.Context;

import java.util.List;

import app.timer.WorkoutPreset;

import app.ui.timer.ComposeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;
import modifiers.Dimensions;
import modifiers.FoundationModifiers;

/**
 * Row content for the lazy list. p1 is the row index into items.
 */
public final class PageListItem extends Lambda implements Function4 {
    public final List items;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Context context;
    public final MutableState nameInput;
    public final MutableState editing;
    public final PresetStore store;

    public PageListItem(List items, ActionHandler onSelect, Function0 onDismiss, Context context, MutableState nameInput, MutableState editing, PresetStore store) {
        super(4);
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.context = context;
        this.nameInput = nameInput;
        this.editing = editing;
        this.store = store;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LazyItemScope itemScope = (LazyItemScope) p0;
        int index = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        int dirty;
        // When changed has none of the 0x0E bits, 4 or 2 is added depending on
        // composer.changed(itemScope). Otherwise changed is used as is.
        if ((changed & 0x0E) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // The 0x70 bits get 0x20 or 16 from composer.changed(index) in the same way. The early return
        // needs (dirty & 0x2DB) == 146 (0x92) and composer.getSkipping() true; for example, dirty 0x92
        // qualifies.
        if ((((changed & 0x70) == 0 ? dirty | (composer.changed(index) ? 0x20 : 16) : dirty) & 0x2DB) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // index must lie within items, or List.get throws IndexOutOfBoundsException.
        WorkoutPreset preset = (WorkoutPreset) this.items.get(index);
        composer.startReplaceableGroup(341514167);
        composer.startReplaceableGroup(-2067191280);
        boolean selectInputsChanged = composer.changed(this.onSelect) | composer.changed(preset) | composer.changed(this.onDismiss);
        Object rememberedSelect = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // A new ClickAction is built when any of onSelect, preset or onDismiss differs per composer.changed, or
        // when only the empty marker is stored. Otherwise the stored callback is reused.
        if (selectInputsChanged || rememberedSelect == empty) {
            rememberedSelect = new ClickAction(this.onSelect, preset, this.onDismiss, 3);
            composer.updateRememberedValue(rememberedSelect);
        }

        Function0 onSelectPreset = (Function0) rememberedSelect;
        composer.endReplaceableGroup();
        // shareAction is created anew on every call, unlike the two stored callbacks.
        ShareAction shareAction = new ShareAction(this.context, 4, preset);
        composer.startReplaceableGroup(-2067185730);
        boolean presetChanged = composer.changed(preset);
        Object rememberedEdit = composer.rememberedValue();
        // Only preset is checked here. A change in nameInput or editing alone keeps the earlier callback.
        if (presetChanged || rememberedEdit == empty) {
            rememberedEdit = new ClickAction(preset, this.nameInput, this.editing, 4);
            composer.updateRememberedValue(rememberedEdit);
        }

        Function0 onEdit = (Function0) rememberedEdit;
        composer.endReplaceableGroup();
        PresetStore store = this.store;
        // The three PageActions share store and preset: kind 0 removes the preset, and kinds 1 and 2
        // pass -1 and +1 to store.move.
        ComposeUtils.ShowToolbarIcons(preset, onSelectPreset, shareAction, onEdit, new PageActions(store, preset, 0), new PageActions(store, preset, 1), new PageActions(store, preset, 2), composer, 0);
        BoxKt.Box(FoundationModifiers.background(Dimensions.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 1), SheetTheme.colorGold, RectangleShapeKt.getRectangleShape()), composer, 6);
        composer.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
