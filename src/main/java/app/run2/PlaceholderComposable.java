package app.run2;

/**
 * Invokes one of four composables again, picked by variant. Any variant above 2 falls to the last
 * one.
 */
public final class PlaceholderComposable extends w1.i_2 implements v1.e_2 {
    public final int variant;
    public final int $$changed;

    public PlaceholderComposable(int changed, int variant) {
        super(2);
        this.variant = variant;
        this.$$changed = changed;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int variant = this.variant;
        D.r_2 composer = (D.r_2) obj;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0:
                // Each branch passes the saved flags with bit 0 set. The incoming int is ignored.
                TripScreensKt.showAppHeader(D.t_2.T(this.$$changed | 1), composer);
                return i1.k_2.a;
            case 1:
                TripScreensKt.showTripStats(D.t_2.T(this.$$changed | 1), composer);
                return i1.k_2.a;
            case 2:
                c0.c_2.k(D.t_2.T(this.$$changed | 1), composer);
                return i1.k_2.a;
            default:
                y1.a_2.h(D.t_2.T(this.$$changed | 1), composer);
                return i1.k_2.a;
        }
    }
}
