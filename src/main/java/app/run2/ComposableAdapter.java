package app.run2;

import java.util.List;

import o.o0_2;

import i1.Unit;

import v1.Function0;
import v1.Function2;

import w1.Lambda;

/**
 * One Function2 serves four call sites. kind picks the target function, and the casts in invoke
 * rely on each constructor storing the matching types in value and extra.
 */
public final class ComposableAdapter extends Lambda implements Function2 {
    public final int kind;
    public final Object value;
    public final Object extra;
    public final boolean flags;
    public final int changed;

    public ComposableAdapter(List list, boolean flags, P.l_2 modifier, int changed) {
        super(2);
        this.kind = 1;
        this.value = list;
        this.flags = flags;
        this.extra = modifier;
        this.changed = changed;
    }

    public ComposableAdapter(boolean flags, C0.h_2 value, y.G_2 extra, int changed) {
        super(2);
        this.kind = 3;
        this.flags = flags;
        this.value = value;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * The caller's kind must match the stored types. Kind 0 needs a String value, and kind 2 needs
     * a P.l_2 value with an o0_2 in extra. Any other value reaches the default branch, which casts
     * value to C0.h_2.
     */
    public ComposableAdapter(Object value, Function0 extra, boolean flags, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        D.r_2 composer = (D.r_2) p0;
        switch (kind) {
            case 0: {
                // changed | 1 forces the lowest bit before D.t_2.T, so 6 becomes 7. Every branch
                // does the same.
                int updatedChanged = D.t_2.T(this.changed | 1);
                Function0 extra = (Function0) this.extra;
                boolean flags = this.flags;
                c0.c_2.l((String) this.value, extra, flags, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedChanged = D.t_2.T(this.changed | 1);
                P.l_2 modifier = (P.l_2) this.extra;
                ListScreen.ItemList((List) this.value, this.flags, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 2: {
                int updatedChanged = D.t_2.T(this.changed | 1);
                // extra is cast on to o0_2, so a plain Function0 of another type is not enough
                // here.
                j1.v_2.g((P.l_2) this.value, (o0_2) (Function0) this.extra, this.flags, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = D.t_2.T(this.changed | 1);
                C0.h_2 value = (C0.h_2) this.value;
                y.G_2 extra = (y.G_2) this.extra;
                i0.d_2.f(this.flags, value, extra, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
