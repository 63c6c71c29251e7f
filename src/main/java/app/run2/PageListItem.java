package app.run2;

import B.E0_2;
import B.v0_2;

import D.a0_2;
import D.a1_2;
import D.f0_2;

import android.content.Context;

import java.util.List;

import app.timer.WorkoutPreset;

import app.ui.timer.ComposeUtils;

import i1.Unit;

import v1.Function0;
import v1.Function1;
import v1.Function4;

import w1.Lambda;

/**
 * Row content for the lazy list. p1 is the row index into items.
 */
public final class PageListItem extends Lambda implements Function4 {
    public final List items;
    public final Function1 onSelect;
    public final Function0 onRefresh;
    public final Context context;
    public final f0_2 iconA;
    public final f0_2 iconB;
    public final a1_2 state;

    public PageListItem(List items, D.E_2 onSelect, Function0 onRefresh, Context context, f0_2 iconA, f0_2 iconB, a1_2 state) {
        super(4);
        this.items = items;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.context = context;
        this.iconA = iconA;
        this.iconB = iconB;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        r.b_2 itemScope = (r.b_2) p0;
        int index = ((Number) p1).intValue();
        D.r_2 composer = (D.r_2) p2;
        int changed = ((Number) p3).intValue();
        int dirty;
        // When changed has none of the 0x0E bits, 4 or 2 is added depending on
        // composer.g(itemScope). Otherwise changed is used as is.
        if ((changed & 0x0E) == 0) {
            dirty = (composer.g(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // The 0x70 bits get 0x20 or 16 from composer.e(index) in the same way. The early return
        // needs (dirty & 0x2DB) == 146 (0x92) and composer.G() true; for example, dirty 0x92
        // qualifies.
        if ((((changed & 0x70) == 0 ? dirty | (composer.e(index) ? 0x20 : 16) : dirty) & 0x2DB) == 146 && composer.G()) {
            composer.U();
            return Unit.INSTANCE;
        }

        // index must lie within items, or List.get throws IndexOutOfBoundsException.
        WorkoutPreset trip = (WorkoutPreset) this.items.get(index);
        composer.Z(341514167);
        composer.Z(-2067191280);
        boolean z = composer.g(this.onSelect) | composer.g(trip) | composer.g(this.onRefresh);
        Object object0 = composer.P();
        a0_2 empty = D.l_2.a;
        // A new E0_2 is built when any of onSelect, trip or onRefresh differs per composer.g, or
        // when only the empty marker is stored. Otherwise the stored callback is reused.
        if (z || object0 == empty) {
            object0 = new E0_2(this.onSelect, trip, this.onRefresh, 3);
            composer.l0(object0);
        }

        Function0 onShowToolbar = (Function0) object0;
        composer.t(false);
        // shareAction is created anew on every call, unlike the two stored callbacks.
        v0_2 shareAction = new v0_2(this.context, 4, trip);
        composer.Z(-2067185730);
        boolean z1 = composer.g(trip);
        Object object1 = composer.P();
        // Only trip is checked here. A change in iconA or iconB alone keeps the earlier callback.
        if (z1 || object1 == empty) {
            object1 = new E0_2(trip, this.iconA, this.iconB, 4);
            composer.l0(object1);
        }

        Function0 onTap = (Function0) object1;
        composer.t(false);
        a1_2 state = this.state;
        // The three PageActions share state and trip: kind 0 removes the preset, and kinds 1 and 2
        // pass -1 and +1 to state.k.
        ComposeUtils.ShowToolbarIcons(trip, onShowToolbar, shareAction, onTap, new PageActions(state, trip, 0), new PageActions(state, trip, 1), new PageActions(state, trip, 2), composer, 0);
        q.o_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(P.i_2.b, 1.0f), 1), SheetTheme.colorSwatch4, V.A_2.a_3), composer, 6);
        composer.t(false);
        return Unit.INSTANCE;
    }
}
