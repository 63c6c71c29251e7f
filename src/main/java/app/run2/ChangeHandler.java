/*
 * Turns a changed value from a UI callback into a state write. Variants 0 and 1 store text,
 * variant 2 stores a Boolean and mirrors it into the Telemetry preferences, and any other variant
 * stores a copy of a Configuration. Apart from those preferences, the single $valueState is the
 * only thing written.
 */
package app.run2;

import android.content.res.Configuration;

import app.timer.Telemetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

public final class ChangeHandler extends Lambda implements Function1 {
    public final int variant;
    public final MutableState $valueState;

    public ChangeHandler(MutableState valueState, int variant) {
        super(1);
        this.variant = variant;
        this.$valueState = valueState;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                updateText((String) value);
                return unit;
            case 1:
                updateText((String) value);
                return unit;
            case 2: {
                Boolean enabled = (Boolean) value;
                boolean isEnabled = enabled;
                this.$valueState.setValue(enabled);
                Telemetry instance = Telemetry.instance;
                // The preference is written after the state and with apply, so the UI sees the new
                // value without waiting for the flag to be persisted.
                Telemetry.preferences().edit().putBoolean("enabled", isEnabled).apply();
                // Turning the feature off also drops anything still queued
                if (!isEnabled) {
                    Telemetry.preferences().edit().remove("queue").apply();
                }
                return unit;
            }
            default: {
                Configuration configuration = (Configuration) value;
                // A fresh Configuration is built from the incoming one, so later changes to the
                // caller's instance do not alter the stored value.
                this.$valueState.setValue(new Configuration(configuration));
                return unit;
            }
        }
    }

    public final void updateText(String text) {
        // Throws if text is null, before the state is written.
        Intrinsics.checkNotNullParameter(text, "it");
        this.$valueState.setValue(text);
    }
}
