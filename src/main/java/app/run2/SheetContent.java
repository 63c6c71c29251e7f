package app.run2;

import B.b2;
import B.v0_2;
import B.v1_2;

import D.J0_2;
import D.a1_2;
import D.d1;
import D.f0_2;
import D.r0_2;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Body of the bottom sheet: a full-width column with a title, a weighted list and a button. The
 * states it is built with feed both the list and the button's click action.
 */
public final class SheetContent extends w1.i_2 implements v1.f_2 {
    public final Context $context;
    public final d1 $sheetState;
    public final f0_2 $textState;
    public final v1.c_2 $focusRequester;
    public final a1_2 $stateHolder;
    public final v1.a_2 $onItemClick;
    public final f0_2 $queryState;
    public final f0_2 $valueState;

    public SheetContent(f0_2 sheetState, D.E_2 focusRequester, v1.a_2 onItemClick, Context context, f0_2 textState, f0_2 queryState, a1_2 stateHolder, f0_2 valueState) {
        super(3);
        this.$sheetState = sheetState;
        this.$focusRequester = focusRequester;
        this.$onItemClick = onItemClick;
        this.$context = context;
        this.$textState = textState;
        this.$queryState = queryState;
        this.$stateHolder = stateHolder;
        this.$valueState = valueState;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        render((q.t_2) obj, (D.r_2) obj2, ((Number) obj3).intValue());
        return i1.k_2.a;
    }

    public final void render(q.t_2 sheetScope, D.r_2 composer, int changed) {
        w1.h_2.e(sheetScope, "$this$ModalBottomSheet");
        // With mask 81, a result of 16 means no input is flagged as changed, so the whole body may
        // be skipped.
        if ((changed & 81) == 16 && composer.G()) {
            composer.U();
            return;
        }
        P.i_2 companion = P.i_2.b;
        P.l_2 columnModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 0.0f, 0.0f, 0.0f, 24, 7);
        composer.Z(-483455358);
        h0.G_2 policy = q.s_2.a(q.i_2.c, P.a_2.q, composer);
        composer.Z(-1323940314);
        int compoundKey = composer.P;
        r0_2 scope = composer.p();
        j0.j_2.f.getClass();
        j0.n_2 factory = j0.i_2.b;
        L.b_2 skippableContent = h0.U_2.i(columnModifier);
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
        // The key is written on insertion or when the stored one differs from compoundKey, so an
        // unchanged node is not rewritten.
        if (composer.O_3 || !w1.h_2.a(composer.P(), compoundKey)) {
            D.m_2.l(compoundKey, composer, compoundKey, keySetter);
        }
        D.m_2.m(0, skippableContent, new J0_2(composer), composer, 2058660585);
        String title = i0.d_2.y(2131361899, composer);
        long color = V.q_2.c;
        float spacing = 12;
        // The bottom padding uses the same 12 as the gap under the list, so title, list and button
        // are evenly spaced.
        b2.b(title, androidx.compose.foundation.layout.a_2.j(new HorizontalAlignElement(P.a_2.r), 0.0f, 0.0f, 0.0f, spacing, 7), color, c0.c_2.R(18), null, w0.k_2.o, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
        // The weight given to the list below must stay above zero. This guard checks the same 1.0
        // literal.
        if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        f0_2 textState = this.$textState;
        i0.d_2.a(androidx.compose.foundation.layout.c_2.g(new LayoutWeightElement(c0.c_2.z(1.0F, Float.MAX_VALUE), false), 0.0F, 420, 1), null, null, false, null, null, null, false, new LazyListContent((f0_2) this.$sheetState, (D.E_2) this.$focusRequester, this.$onItemClick, this.$context, textState, this.$queryState, this.$stateHolder), composer, 0);
        i0.d_2.e(composer, androidx.compose.foundation.layout.c_2.e(companion, spacing));
        v.d_2 shape = v.e_2.a(14);
        P.l_2 buttonModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 16, 0.0f, 2);
        composer.Z(1786886899);
        // The click action is built once for this slot and then reused. It keeps the textState and
        // $valueState seen the first time, not later ones.
        Object remembered = composer.P();
        if (remembered == D.l_2.a) {
            remembered = new v0_2(textState, 5, this.$valueState);
            composer.l0(remembered);
        }
        v1.a_2 onClick = (v1.a_2) remembered;
        composer.t(false);
        v1_2.b(onClick, buttonModifier, false, shape, color, 0L, 0.0F, 0.0F, null, null, SheetComposables.buttonContent, composer, 24630, 996);
        D.m_2.o(composer, false, true, false, false);
    }
}
