package app.run2;

import D.f0_2;

import background.BackgroundTask;

import java.util.ArrayList;

import app.run.RunRecord;
import app.run.RunTracker;

/**
 * Variant 0 deletes the record and clears the selection. Any other variant selects the record.
 */
public final class RemoveItemAction extends w1.i_2 implements v1.a_2 {
    public final int variant;
    public final f0_2 $stateHolder;
    public final RunRecord $item;

    public RemoveItemAction(RunRecord runRecord, f0_2 mutableState, int variant) {
        super(0);
        this.variant = variant;
        this.$item = runRecord;
        this.$stateHolder = mutableState;
    }

    @Override
    public final Object a() {
        i1.k_2 unit = i1.k_2.a;
        RunRecord record = this.$item;
        f0_2 stateHolder = this.$stateHolder;
        switch (this.variant) {

            case 0: {
                RunTracker instance = RunTracker.INSTANCE;
                String id = record.id;
                w1.h_2.e(id, "id");
                // Drop the record from the published list, then delete it in the background
                I1.J_2 records = RunTracker.records;
                Iterable value = (Iterable) records.getValue();
                ArrayList list = new ArrayList<>();
                for (Object element : value) {
                    // Matching is by id, so every record with that id is dropped, not just this
                    // instance.
                    if (!w1.h_2.a(((RunRecord) element).id, id)) {
                        list.add(element);
                    }
                }
                records.k(null, list);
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
