package app.run2;

import B.b2;

import D.J0_2;
import D.r0_2;

import i1.Unit;

import v1.Function2;

import w1.Intrinsics;
import w1.Lambda;

/**
 * One class backs three text lambdas chosen by kind. Kind 0 and every value other than 1 run
 * identical code, so a change to one of those two branches must be copied to the other.
 */
public final class PageTextComposable extends Lambda implements Function2 {
    public final int kind;
    public final String text;

    public PageTextComposable(int kind, String text) {
        super(2);
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                D.r_2 composer = (D.r_2) p0;
                // The else path is skipped only when p1 masked with 0x0B equals exactly 2 and
                // composer.G() is also true. For example, p1 = 2 or 6 qualifies, but p1 = 3 does
                // not, and then G() is not consulted.
                if ((((Number) p1).intValue() & 0x0B) == 2 && composer.G()) {
                    composer.U();
                } else {
                    P.d_2 alignment = P.a_2.m;
                    composer.Z(733328855);
                    P.i_2 modifier = P.i_2.b;
                    h0.G_2 measurePolicy = q.o_2.c(alignment, false, composer);
                    composer.Z(-1323940314);
                    int compoundKeyHash = composer.P;
                    r0_2 localMap = composer.p();
                    j0.j_2.f.getClass();
                    j0.n_2 nodeFactory = j0.i_2.b;
                    L.b_2 content = h0.U_2.i(modifier);
                    // This guard runs before any node work. If it fails, D.t_2.F() is called and
                    // `throw null` raises a NullPointerException, so nothing below runs.
                    if (!(composer.a instanceof D.d_2)) {
                        D.t_2.F();
                        throw null;
                    }

                    composer.c0();
                    // Exactly one of o or o0 runs, chosen by O_3, and only after c0.
                    if (composer.O_3) {
                        composer.o(nodeFactory);
                    } else {
                        composer.o0();
                    }

                    D.t_2.S(composer, measurePolicy, j0.i_2.e);
                    D.t_2.S(composer, localMap, j0.i_2.d);
                    j0.h_2 setKeyHash = j0.i_2.f;
                    // The key hash is written when O_3 is set or when the stored value differs
                    // from compoundKeyHash, so an unchanged hash is not written again.
                    if (composer.O_3 || !Intrinsics.areEqual(composer.P(), compoundKeyHash)) {
                        D.m_2.l(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }

                    D.m_2.m(0, content, new J0_2(composer), composer, 2058660585);
                    // This is the same text call as kind 1, except that it also passes a size
                    // argument and uses 0xD80 instead of 384 as the flags.
                    b2.b(this.text, null, V.q_2.c, c0.c_2.R(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0xD80, 0, 0x1FFF2);
                    // This must stay after the text call, which is emitted inside the opened
                    // block.
                    D.m_2.o(composer, false, true, false, false);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                D.r_2 composer = (D.r_2) p0;
                if ((((Number) p1).intValue() & 0x0B) == 2 && composer.G()) {
                    composer.U();
                } else {
                    b2.b(this.text, null, V.q_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 0x1FFFA);
                }

                return Unit.INSTANCE;
            }
            default: {
                D.r_2 composer = (D.r_2) p0;
                if ((((Number) p1).intValue() & 0x0B) == 2 && composer.G()) {
                    composer.U();
                } else {
                    P.d_2 alignment = P.a_2.m;
                    composer.Z(733328855);
                    P.i_2 modifier = P.i_2.b;
                    h0.G_2 measurePolicy = q.o_2.c(alignment, false, composer);
                    composer.Z(-1323940314);
                    int compoundKeyHash = composer.P;
                    r0_2 localMap = composer.p();
                    j0.j_2.f.getClass();
                    j0.n_2 nodeFactory = j0.i_2.b;
                    L.b_2 content = h0.U_2.i(modifier);
                    if (!(composer.a instanceof D.d_2)) {
                        D.t_2.F();
                        throw null;
                    }

                    composer.c0();
                    if (composer.O_3) {
                        composer.o(nodeFactory);
                    } else {
                        composer.o0();
                    }

                    D.t_2.S(composer, measurePolicy, j0.i_2.e);
                    D.t_2.S(composer, localMap, j0.i_2.d);
                    j0.h_2 setKeyHash = j0.i_2.f;
                    if (composer.O_3 || !Intrinsics.areEqual(composer.P(), compoundKeyHash)) {
                        D.m_2.l(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }

                    D.m_2.m(0, content, new J0_2(composer), composer, 2058660585);
                    b2.b(this.text, null, V.q_2.c, c0.c_2.R(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0xD80, 0, 0x1FFF2);
                    D.m_2.o(composer, false, true, false, false);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
