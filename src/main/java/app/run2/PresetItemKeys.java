package app.run2;

import app.timer.WorkoutPreset;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The presets list's items() lambdas by row index: id 4 the key (the preset's id), id 5 the content type (none). */
public final class PresetItemKeys extends Lambda implements Function1 {
    public final int id;
    public final List items;

    public PresetItemKeys(int id, List items) {
        super(1);
        this.id = id;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        if (this.id == 4) {
            return ((WorkoutPreset) this.items.get(((Number) index).intValue())).id;
        }
        return null;
    }
}
