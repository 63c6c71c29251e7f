/*
 * Supplies the body of a LazyColumn. Each time it runs, it reads the current preset list from
 * itemsState and registers one interval covering every item, whose rows are drawn by PageListItem.
 * The callbacks, the context, the two MutableStates and the store are only carried through to
 * PageListItem.
 */
package app.run2;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import compose.ActionHandler;
import app.timer.PresetStore;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageLazyList extends Lambda implements Function1 {
    /**
     * Read once per invoke, so the interval is sized from the list at that moment.
     */
    public final State itemsState;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Context context;
    public final MutableState nameInput;
    public final MutableState editing;
    public final PresetStore store;

    public PageLazyList(State itemsState, ActionHandler onSelect, Function0 onDismiss, Context context, MutableState nameInput, MutableState editing, PresetStore store) {
        super(1);
        this.itemsState = itemsState;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.context = context;
        this.nameInput = nameInput;
        this.editing = editing;
        this.store = store;
    }

    @Override
    public final Object invoke(Object p0) {
        LazyListIntervalContent listScope = (LazyListIntervalContent) p0;
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        List items = (List) this.itemsState.getValue();
        int count = items.size();
        // Both factories capture the same list and differ only in the kind passed, 4 or 5, and
        // they go to LazyListInterval as its first two arguments.
        PresetItemKeys keyFactory = new PresetItemKeys(4, items);
        PresetItemKeys typeFactory = new PresetItemKeys(5, items);
        PageListItem pageListItem = new PageListItem(items, (ActionHandler) this.onSelect, this.onDismiss, this.context, this.nameInput, this.editing, this.store);
        // Wraps the row lambda as the four-argument item content that LazyListInterval takes,
        // where the integer is its fixed key and true asks for tracking.
        ComposableLambdaImpl itemContent = new ComposableLambdaImpl(-632812321, true, pageListItem);
        LazyListInterval interval = new LazyListInterval(keyFactory, typeFactory, (Function4) itemContent);
        // The intervals come from the scope passed in as p0, so the addition below changes that
        // scope.
        MutableIntervalList intervals = listScope.getIntervals();
        if (count < 0) {
            String message = new StringBuilder("size should be >=0, but was ").append(count).toString();
            throw new IllegalArgumentException(message);
        }

        // An empty list adds nothing and leaves the size unchanged. Otherwise the entry starts
        // at the running total; for example, size 5 and count 3 give an entry at 5, and the size
        // becomes 8.
        if (count != 0) {
            // addInterval reads the start index before it advances the total.
            intervals.addInterval(count, interval);
        }

        return Unit.INSTANCE;
    }
}
