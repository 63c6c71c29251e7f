package app.run2;

public final class SectionWrapper extends w1.i_2 implements v1.e_2 {
    public final String title;
    public final String subtitle;
    public final long elapsedMs;
    public final v1.a_2 onFirst;
    public final v1.a_2 onSecond;
    public final int changedFlags;

    public SectionWrapper(String title, String subtitle, long elapsedMs, v1.a_2 onFirst, v1.a_2 onSecond, int changedFlags) {
        super(2);
        this.title = title;
        this.subtitle = subtitle;
        this.elapsedMs = elapsedMs;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changedFlags = changedFlags;
    }

    /**
     * Runs showAdjustRow again with the stored arguments. changedFlags gets bit 0 set before
     * D.t_2.T, and the incoming int is not passed on.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        D.r_2 composer = (D.r_2) obj;
        int intValue = ((Number) obj2).intValue();
        int updatedFlags = D.t_2.T(this.changedFlags | 1);
        TripScreensKt.showAdjustRow(this.title, this.subtitle, this.elapsedMs, this.onFirst, this.onSecond, composer, updatedFlags);
        return i1.k_2.a;
    }
}
