package app.run2;

/**
 * Two shapes share these fields. Variant 0 puts a String in $content and a click action in
 * $onClick. Variant 1 puts an alignment and a content block there instead. The casts in j rely on
 * variant matching the constructor used.
 */
public final class LabeledPanel extends w1.i_2 implements v1.e_2 {
    public final int variant;
    public final Object $content;
    public final boolean $enabled;
    public final i1.b_2 $onClick;
    public final P.l_2 $modifier;
    public final int $$changed;

    public LabeledPanel(String text, boolean enabled, P.l_2 modifier, v1.a_2 onClick, int changed) {
        super(2);
        this.variant = 0;
        this.$content = text;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                D.r_2 composer = (D.r_2) obj;
                ((Number) obj2).intValue();
                TripScreensKt.showTextButton((String) this.$content, this.$enabled, this.$modifier, (v1.a_2) this.$onClick, composer, D.t_2.T(this.$$changed | 1));
                return i1.k_2.a;
            }
            default: {
                D.r_2 composer = (D.r_2) obj;
                ((Number) obj2).intValue();
                j1.v_2.a(this.$modifier, (P.d_2) this.$content, this.$enabled, (L.b_2) this.$onClick, composer, D.t_2.T(this.$$changed | 1));
                return i1.k_2.a;
            }
        }
    }

    public LabeledPanel(P.l_2 modifier, P.d_2 alignment, boolean enabled, L.b_2 content, int changed) {
        super(2);
        this.variant = 1;
        this.$modifier = modifier;
        this.$content = alignment;
        this.$enabled = enabled;
        this.$onClick = content;
        this.$$changed = changed;
    }
}
