package app.run2;

import B.d0_2;

import D.f0_2;

/**
 * Four variants of one button that differ only in the StateSetter code (7, 8, 13, 16), the text
 * style and the group key.
 */
public final class ButtonRow extends w1.i_2 implements v1.e_2 {
    public final int variant;
    public final f0_2 $valueState;

    public ButtonRow(f0_2 mutableState, int variant) {
        super(2);
        this.variant = variant;
        this.$valueState = mutableState;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                D.r_2 composer = (D.r_2) obj;
                // With mask 0xb, a result of 2 means no input is flagged as changed, so the body
                // may be skipped.
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.G()) {
                    composer.U();
                    return i1.k_2.a;
                }
                composer.Z(-1171212613);
                // The setter is created only when the slot is empty, so it keeps the first
                // $valueState. A different state object passed later is not picked up.
                Object remembered = composer.P();
                if (remembered == D.l_2.a) {
                    remembered = new StateSetter(this.$valueState, 7);
                    composer.l0(remembered);
                }
                v1.a_2 onClick = (v1.a_2) remembered;
                composer.t(false);
                d0_2.g(onClick, null, false, null, null, null, null, null, null, StyleTokens.subtitleStyle, composer, 0x30000006);
                return i1.k_2.a;
            }
            case 1: {
                D.r_2 composer2 = (D.r_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer2.G()) {
                    composer2.U();
                    return i1.k_2.a;
                }
                // Each branch has its own group key, so the remembered setters of different
                // variants never share a slot.
                composer2.Z(-1171208152);
                Object remembered = composer2.P();
                if (remembered == D.l_2.a) {
                    remembered = new StateSetter(this.$valueState, 8);
                    composer2.l0(remembered);
                }
                v1.a_2 onClick = (v1.a_2) remembered;
                composer2.t(false);
                d0_2.g(onClick, null, false, null, null, null, null, null, null, StyleTokens.tinyStyle, composer2, 0x30000006);
                return i1.k_2.a;
            }
            case 2: {
                D.r_2 composer3 = (D.r_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer3.G()) {
                    composer3.U();
                    return i1.k_2.a;
                }
                composer3.Z(-1458900859);
                Object remembered = composer3.P();
                if (remembered == D.l_2.a) {
                    remembered = new StateSetter(this.$valueState, 13);
                    composer3.l0(remembered);
                }
                v1.a_2 onClick = (v1.a_2) remembered;
                composer3.t(false);
                d0_2.g(onClick, null, false, null, null, null, null, null, null, StyleTokens.bodyStyle, composer3, 0x30000006);
                return i1.k_2.a;
            }
            default: {
                D.r_2 composer4 = (D.r_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer4.G()) {
                    composer4.U();
                    return i1.k_2.a;
                }
                composer4.Z(-723052669);
                Object remembered = composer4.P();
                if (remembered == D.l_2.a) {
                    remembered = new StateSetter(this.$valueState, 16);
                    composer4.l0(remembered);
                }
                v1.a_2 onClick = (v1.a_2) remembered;
                composer4.t(false);
                d0_2.g(onClick, null, false, null, null, null, null, null, null, StyleTokens.hintStyle, composer4, 0x30000006);
                return i1.k_2.a;
            }
        }
    }
}
