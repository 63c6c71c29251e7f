package app.run2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Four variants of one button that differ only in the StateSetter code (7, 8, 13, 16), the text
 * style and the group key.
 */
public final class ButtonRow extends Lambda implements Function2 {
    public final int variant;
    public final MutableState $valueState;

    public ButtonRow(MutableState mutableState, int variant) {
        super(2);
        this.variant = variant;
        this.$valueState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // With mask 0xb, a result of 2 means no input is flagged as changed, so the body
                // may be skipped.
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceableGroup(-1171212613);
                // The setter is created only when the slot is empty, so it keeps the first
                // $valueState. A different state object passed later is not picked up.
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateSetter(this.$valueState, 7);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceableGroup();
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StyleTokens.subtitleStyle, composer, 0x30000006, 510);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Each branch has its own group key, so the remembered setters of different
                // variants never share a slot.
                composer2.startReplaceableGroup(-1171208152);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateSetter(this.$valueState, 8);
                    composer2.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer2.endReplaceableGroup();
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StyleTokens.tinyStyle, composer2, 0x30000006, 510);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer3.startReplaceableGroup(-1458900859);
                Object remembered = composer3.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateSetter(this.$valueState, 13);
                    composer3.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer3.endReplaceableGroup();
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StyleTokens.bodyStyle, composer3, 0x30000006, 510);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer4.startReplaceableGroup(-723052669);
                Object remembered = composer4.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateSetter(this.$valueState, 16);
                    composer4.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer4.endReplaceableGroup();
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StyleTokens.hintStyle, composer4, 0x30000006, 510);
                return Unit.INSTANCE;
            }
        }
    }
}
