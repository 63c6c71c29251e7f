/*
 * Acts on one run record from a list. Variant 0 removes it from RunTracker.historyFlow, hands its
 * id to a BackgroundTask on RunTracker.executor and clears the selection. Any other variant makes
 * the record the selected one. $selectedRun is the shared selection state that both variants
 * write.
 */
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

public final class RemoveItemAction extends Lambda implements Function0 {
    public final int variant;
    public final MutableState $selectedRun;
    public final RunRecord $item;

    public RemoveItemAction(RunRecord record, MutableState selectedRun, int variant) {
        super(0);
        this.variant = variant;
        this.$item = record;
        this.$selectedRun = selectedRun;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RunRecord record = this.$item;
        MutableState selectedRun = this.$selectedRun;
        switch (this.variant) {

            case 0: {
                String id = record.id;
                // Throws before anything changes if the record's id is null.
                Intrinsics.checkNotNullParameter(id, "id");
                // Drop the record from the published list, then delete it in the background
                MutableStateFlow records = RunTracker.historyFlow;
                Iterable history = (Iterable) records.getValue();
                ArrayList remaining = new ArrayList<>();
                for (Object element : history) {
                    // Every entry whose id equals the record's is dropped, so duplicates go too;
                    // if none match, an equal new list is still published.
                    if (!Intrinsics.areEqual(((RunRecord) element).id, id)) {
                        remaining.add(element);
                    }
                }
                records.setValue(remaining);
                BackgroundTask task = new BackgroundTask(8, id);
                RunTracker.executor.execute(task);
                // The selection is cleared last, after the published list no longer contains the
                // record.
                selectedRun.setValue(null);
                return unit;
            }
            default: {
                selectedRun.setValue(record);
                return unit;
            }
        }
    }
}
