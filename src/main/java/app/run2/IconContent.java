package app.run2;

import B.d0_2;

import i1.Unit;

import v1.Function0;
import v1.Function2;

import w1.Lambda;

/**
 * Kind 0 passes IconSets.iconOn, and any other kind passes IconSets.iconOff. Otherwise the two
 * branches are identical and should be kept so.
 */
public final class IconContent extends Lambda implements Function2 {
    public final int kind;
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
                D.r_2 composer = (D.r_2) p0;
                // The call is skipped only when p1 & 0x0B equals 2 and composer.G() is true.
                if ((((Number) p1).intValue() & 0x0B) == 2 && composer.G()) {
                    composer.U();
                } else {
                    d0_2.g(this.content, null, false, null, null, null, null, null, null, IconSets.iconOn, composer, 0x30000000);
                }

                return Unit.INSTANCE;
            }
            default: {
                D.r_2 composer = (D.r_2) p0;
                if ((((Number) p1).intValue() & 0x0B) == 2 && composer.G()) {
                    composer.U();
                } else {
                    d0_2.g(this.content, null, false, null, null, null, null, null, null, IconSets.iconOff, composer, 0x30000000);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
