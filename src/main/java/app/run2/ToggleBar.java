package app.run2;

/**
 * Invokes showSegmentedSwitch again with the captured arguments unchanged and the saved flags with
 * bit 0 set.
 */
public final class ToggleBar extends w1.i_2 implements v1.e_2 {
    public final boolean $enabled;
    public final boolean $isEnabled;
    public final v1.c_2 $onToggle;
    public final int $$changed;

    public ToggleBar(boolean enabled, boolean isEnabled, v1.c_2 onToggle, int changed) {
        super(2);
        this.$enabled = enabled;
        this.$isEnabled = isEnabled;
        this.$onToggle = onToggle;
        this.$$changed = changed;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        D.r_2 composer = (D.r_2) obj;
        ((Number) obj2).intValue();
        TripScreensKt.showSegmentedSwitch(this.$enabled, this.$isEnabled, this.$onToggle, composer, D.t_2.T(this.$$changed | 1));
        return i1.k_2.a;
    }
}
