/*
 * Supplies the content of four text buttons, picked by variant, that differ only in the
 * StateSetter selector they remember (7, 8, 13 or 16) and the StyleTokens member passed to
 * TextButton. Each invocation either skips when nothing changed or builds, once per composition
 * slot, a click action bound to the shared $valueState and hands it to ButtonKt.TextButton. Every
 * action an instance creates writes through that one state holder.
 */
package app.run2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ButtonRow extends Lambda implements Function2 {
    /**
     * Chooses the branch in invoke; any value other than 0, 1 and 2 falls to the default branch
     * with selector 16 and hintStyle.
     */
    public final int variant;
    /**
     * State holder passed unchanged into each StateSetter; the buttons drawn here never read it
     * themselves.
     */
    public final MutableState $valueState;

    public ButtonRow(MutableState valueState, int variant) {
        super(2);
        this.variant = variant;
        this.$valueState = valueState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // When (changed & 0xb) equals 2 and the composer reports skipping, the previous
                // output is kept and no button is emitted. Any other value, for example 3, where 3
                // & 0xb is 3, goes on to build the button.
                if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceableGroup(-1171212613);
                // rememberedValue returns Composer.Companion.getEmpty() only while this slot holds
                // nothing. The StateSetter is therefore created on first composition and the
                // stored instance is reused afterwards, so a later $valueState is not picked up by
                // it.
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateSetter(this.$valueState, 7);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceableGroup();
                // StyleTokens.subtitleStyle sits in TextButton's content position, so it is the
                // composable that draws the label; the other variants differ only in which
                // StyleTokens member goes here.
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StyleTokens.subtitleStyle, composer, 0x30000006, 510);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceableGroup(-1171208152);
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateSetter(this.$valueState, 8);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceableGroup();
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StyleTokens.tinyStyle, composer, 0x30000006, 510);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceableGroup(-1458900859);
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateSetter(this.$valueState, 13);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceableGroup();
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StyleTokens.bodyStyle, composer, 0x30000006, 510);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceableGroup(-723052669);
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateSetter(this.$valueState, 16);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceableGroup();
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StyleTokens.hintStyle, composer, 0x30000006, 510);
                return Unit.INSTANCE;
            }
        }
    }
}
