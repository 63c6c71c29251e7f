package app.run2;

import app.timer.PresetStore;

import app.timer.WorkoutPreset;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Kind 0 removes the item from the preset list, kind 1 calls store.move with -1, and any other kind
 * calls it with 1, each with the item's id.
 */
public final class PageActions extends Lambda implements Function0 {
    public final int kind;
    public final PresetStore store;
    public final WorkoutPreset item;

    public PageActions(PresetStore store, WorkoutPreset item, int kind) {
        super(0);
        this.kind = kind;
        this.store = store;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String itemId = this.item.id;
                PresetStore store = this.store;
                Intrinsics.checkNotNullParameter(itemId, "id");
                MutableStateFlow flow = store.presets;
                Iterable presets = (Iterable) flow.getValue();
                // Removal compares by id, so every preset sharing that id is dropped. If none
                // matches, remaining holds all presets, and an empty list stays empty.
                ArrayList remaining = new ArrayList<>();
                // Keep every preset except the one with this id
                for (Object preset : presets) {
                    if (!Intrinsics.areEqual(((WorkoutPreset) preset).id, itemId)) {
                        remaining.add(preset);
                    }
                }

                flow.getClass();
                // The filtered list goes to flow first, then the same list is passed to store.save.
                flow.setValue(remaining);
                store.save(remaining);
                return Unit.INSTANCE;
            }
            case 1: {
                this.store.move(-1, this.item.id);
                return Unit.INSTANCE;
            }
            default: {
                this.store.move(1, this.item.id);
                return Unit.INSTANCE;
            }
        }
    }
}
