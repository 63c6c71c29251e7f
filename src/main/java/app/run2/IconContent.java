/*
 * Draws a TextButton whose click handler is the captured content function, showing IconSets.iconOn
 * for kind 0 and IconSets.iconOff for any other kind.
 */
package app.run2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class IconContent extends Lambda implements Function2 {
    public final int kind;
    /**
     * Passed as the button's onClick, not as its body, and the body comes from IconSets.
     */
    public final Function0 content;

    public IconContent(Function0 content, int kind) {
        super(2);
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                // The call is skipped only when p1 & 0x0B equals 2 and composer.getSkipping() is true.
                if ((((Number) p1).intValue() & 0x0B) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only onClick and the content slot are given, and the other arguments stay
                    // null or false.
                    ButtonKt.TextButton(this.content, null, false, null, null, null, null, null, null, IconSets.iconOn, composer, 0x30000000, 510);
                }

                return Unit.INSTANCE;
            }
            // Any kind but 0 comes here, and the same skip test runs before the off icon is drawn.
            default: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 0x0B) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonKt.TextButton(this.content, null, false, null, null, null, null, null, null, IconSets.iconOff, composer, 0x30000000, 510);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
