package app.run2;

import androidx.compose.runtime.MutableState;

import background.BackgroundTask;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.run.RunRecord;
import app.run.RunTracker;

/**
 * Variant 0 deletes the record and clears the selection. Any other variant selects the record.
 */
public final class RemoveItemAction extends Lambda implements Function0 {
    public final int variant;
    public final MutableState $stateHolder;
    public final RunRecord $item;

    public RemoveItemAction(RunRecord runRecord, MutableState mutableState, int variant) {
        super(0);
        this.variant = variant;
        this.$item = runRecord;
        this.$stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RunRecord record = this.$item;
        MutableState stateHolder = this.$stateHolder;
        switch (this.variant) {

            case 0: {
                RunTracker instance = RunTracker.INSTANCE;
                String id = record.id;
                Intrinsics.checkNotNullParameter(id, "id");
                // Drop the record from the published list, then delete it in the background
                MutableStateFlow records = RunTracker.historyFlow;
                Iterable value = (Iterable) records.getValue();
                ArrayList list = new ArrayList<>();
                for (Object element : value) {
                    // Matching is by id, so every record with that id is dropped, not just this
                    // instance.
                    if (!Intrinsics.areEqual(((RunRecord) element).id, id)) {
                        list.add(element);
                    }
                }
                records.setValue(list);
                BackgroundTask task = new BackgroundTask(8, id);
                RunTracker.executor.execute(task);
                int zero = TripScreensKt.ZERO_VALUE;
                // The selection is cleared after the delete is queued, so nothing keeps pointing
                // at the removed record.
                stateHolder.setValue(null);
                return unit;
            }
            default: {
                int zero = TripScreensKt.ZERO_VALUE;
                stateHolder.setValue(record);
                return unit;
            }
        }
    }
}
