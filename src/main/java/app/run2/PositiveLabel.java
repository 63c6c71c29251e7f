package app.run2;

import B.b2;

public final class PositiveLabel extends w1.i_2 implements v1.f_2 {
    public final boolean positive;

    public PositiveLabel(boolean positive) {
        super(3);
        this.positive = positive;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        q.O_2 rowScope = (q.O_2) obj;
        D.r_2 composer = (D.r_2) obj2;
        int changed = ((Number) obj3).intValue();
        w1.h_2.e(rowScope, "$this$TextButton");
        // When (changed & 81) == 16 and composer.G() holds, only composer.U() runs and no text is
        // drawn.
        if ((changed & 81) == 16 && composer.G()) {
            composer.U();
            return i1.k_2.a;
        } else {
            // positive picks the first string resource, otherwise the second. The text keeps
            // default styling.
            int labelId = this.positive ? 2131361906 : 2131361908;
            b2.b(i0.d_2.y(labelId, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            return i1.k_2.a;
        }
    }
}
