package app.run2;

import B.b2;

import D.J0_2;
import D.r0_2;

/**
 * Both variants pick a label from the same $playing flag. Variant 0 draws a glyph string inside an
 * aligned box, and any other variant draws a resource string.
 */
public final class PlayPauseIcon extends w1.i_2 implements v1.e_2 {
    public final int variant;
    public final boolean $playing;

    public PlayPauseIcon(int variant, boolean playing) {
        super(2);
        this.variant = variant;
        this.$playing = playing;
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
                P.d_2 alignment = P.a_2.m;
                composer.Z(733328855);
                P.i_2 companion = P.i_2.b;
                h0.G_2 policy = q.o_2.c(alignment, false, composer);
                composer.Z(-1323940314);
                int compoundKey = composer.P;
                r0_2 scope = composer.p();
                j0.j_2.f.getClass();
                j0.n_2 factory = j0.i_2.b;
                L.b_2 skippableContent = h0.U_2.i(companion);
                if (!(composer.a instanceof D.d_2)) {
                    D.t_2.F();
                    throw null;
                }
                composer.c0();
                if (composer.O_3) {
                    composer.o(factory);
                } else {
                    composer.o0();
                }
                D.t_2.S(composer, policy, j0.i_2.e);
                D.t_2.S(composer, scope, j0.i_2.d);
                j0.h_2 keySetter = j0.i_2.f;
                if (composer.O_3 || !w1.h_2.a(composer.P(), compoundKey)) {
                    D.m_2.l(compoundKey, composer, compoundKey, keySetter);
                }
                D.m_2.m(0, skippableContent, new J0_2(composer), composer, 2058660585);
                // The first string is shown when $playing is true and the second when it is false.
                // Swapping the condition swaps the icons.
                b2.b(this.$playing ? "\u25b6" : "\u275a\u275a", null, V.q_2.b, c0.c_2.R(28), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                D.m_2.o(composer, false, true, false, false);
                return i1.k_2.a;
            }
            default: {
                D.r_2 composer2 = (D.r_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer2.G()) {
                    composer2.U();
                    return i1.k_2.a;
                }
                // The resource text makes the same choice: the first id when playing, the second
                // otherwise.
                b2.b(i0.d_2.y(this.$playing ? 2131361907 : 2131361909, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                return i1.k_2.a;
            }
        }
    }
}
