package app.run2;

import D.f0_2;

import android.content.res.Configuration;

import storage.PreferenceStore;

/**
 * One callback class serves four inputs, chosen by variant. Variants 0 and 1 store a string, 2
 * stores a boolean flag that is also persisted, and anything else stores a Configuration.
 */
public final class ChangeHandler extends w1.i_2 implements v1.c_2 {
    public final int variant;
    public final f0_2 $valueState;

    public ChangeHandler(f0_2 mutableState, int variant) {
        super(1);
        this.variant = variant;
        this.$valueState = mutableState;
    }

    @Override
    public final Object n(Object obj) {
        i1.k_2 unit = i1.k_2.a;
        switch (this.variant) {
            case 0:
                updateText((String) obj);
                return unit;
            case 1:
                updateText((String) obj);
                return unit;
            case 2: {
                Boolean enabled = (Boolean) obj;
                boolean isEnabled = enabled;
                // The state is set before the preference edit, whose apply() writes
                // asynchronously.
                this.$valueState.setValue(enabled);
                PreferenceStore instance = PreferenceStore.INSTANCE;
                PreferenceStore.preferences().edit().putBoolean("enabled", isEnabled).apply();
                // Turning the feature off also drops anything still queued
                if (!isEnabled) {
                    PreferenceStore.preferences().edit().remove("queue").apply();
                }
                return unit;
            }
            default: {
                Configuration configuration = (Configuration) obj;
                // A copy is stored, so later changes to the passed Configuration cannot alter it,
                // and each update is a new object.
                this.$valueState.setValue(new Configuration(configuration));
                return unit;
            }
        }
    }

    public final void updateText(String str) {
        w1.h_2.e(str, "it");
        this.$valueState.setValue(str);
    }
}
