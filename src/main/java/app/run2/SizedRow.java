package app.run2;

public final class SizedRow extends w1.i_2 implements v1.e_2 {
    public final long $color;
    public final float $width;
    public final int $$changed;

    public SizedRow(float width, long color, int changed) {
        super(2);
        this.$width = width;
        this.$color = color;
        this.$$changed = changed;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        D.r_2 composer = (D.r_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the saved flags before drawProgressBar is invoked again. The incoming
        // int is read and discarded.
        TripScreensKt.drawProgressBar(this.$width, this.$color, composer, D.t_2.T(this.$$changed | 1));
        return i1.k_2.a;
    }
}
