package app.run2;

import D.f0_2;

public final class DismissAction extends w1.i_2 implements v1.a_2 {
    public final boolean flag;
    public final v1.a_2 onTrue;
    public final v1.a_2 onFalse;
    public final f0_2 visible;

    public DismissAction(boolean flag, v1.a_2 onTrue, v1.a_2 onFalse, f0_2 visible) {
        super(0);
        this.flag = flag;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.visible = visible;
    }

    /**
     * visible is set to false before the chosen action runs, so that action already sees it
     * hidden. A true flag runs onTrue and a false flag runs onFalse.
     */
    @Override
    public final Object a() {
        int i = TripScreensKt.ZERO_VALUE;
        Boolean hidden = Boolean.FALSE;
        this.visible.setValue(hidden);
        v1.a_2 action = (this.flag ? this.onTrue : this.onFalse);
        action.a();
        return i1.k_2.a;
    }
}
