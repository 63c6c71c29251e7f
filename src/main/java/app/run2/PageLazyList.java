package app.run2;

import D.a1_2;
import D.d1;
import D.f0_2;

import android.content.Context;

import java.util.List;

import i1.Unit;

import v1.Function0;
import v1.Function1;

import w1.Intrinsics;
import w1.Lambda;

/**
 * Adds all current presets to the LazyColumn scope as a single interval.
 */
public final class PageLazyList extends Lambda implements Function1 {
    public final d1 itemsState;
    public final Function1 onSelect;
    public final Function0 onRefresh;
    public final Context context;
    public final f0_2 iconA;
    public final f0_2 iconB;
    public final a1_2 state;

    public PageLazyList(f0_2 itemsState, D.E_2 onSelect, Function0 onRefresh, Context context, f0_2 iconA, f0_2 iconB, a1_2 state) {
        super(1);
        this.itemsState = itemsState;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.context = context;
        this.iconA = iconA;
        this.iconB = iconB;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        r.f_2 listScope = (r.f_2) p0;
        Intrinsics.e(listScope, "$this$LazyColumn");
        // itemsState is read once. Keys, types and rows all use this same list.
        List items = (List) this.itemsState.getValue();
        int count = items.size();
        G0.g_2 keyFactory = new G0.g_2(4, items);
        G0.g_2 typeFactory = new G0.g_2(5, items);
        PageListItem pageListItem = new PageListItem(items, (D.E_2) this.onSelect, this.onRefresh, this.context, this.iconA, this.iconB, this.state);
        L.b_2 itemContent = new L.b_2(-632812321, pageListItem, true);
        r.e_2 interval = new r.e_2(keyFactory, typeFactory, itemContent);
        F.a_2 intervals = listScope.a;
        // A negative count throws IllegalArgumentException with the count appended to the message.
        if (count < 0) {
            String message = D.m_2.e(count, "size should be >=0, but was ").toString();
            throw new IllegalArgumentException(message);
        }

        // An empty list adds nothing and leaves intervals.a unchanged. Otherwise the entry starts
        // at the running total; for example, a = 5 and count = 3 give an entry at 5, and a becomes
        // 8.
        if (count != 0) {
            int startIndex = intervals.a;
            s.f_2 entry = new s.f_2(startIndex, count, interval);
            // The total is advanced only after startIndex has been read.
            intervals.a += count;
            ((F.h_2) intervals.b).b(entry);
        }

        return Unit.INSTANCE;
    }
}
