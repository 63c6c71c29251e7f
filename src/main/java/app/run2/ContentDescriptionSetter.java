/*
 * Sets an accessibility content description on a Compose semantics receiver from a string
 * resource, with the text picked by mode. Mode 0 uses the start_run string, and every other mode
 * uses run_history. The context supplies the string each time invoke runs, so the label follows
 * the current resources and locale.
 */
package app.run2;

import android.content.Context;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.velveno.mari.R;

public final class ContentDescriptionSetter extends Lambda implements Function1 {
    public final int mode;
    public final Context context;

    public ContentDescriptionSetter(Context context, int mode) {
        super(1);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiverObject) {
        Unit result;
        // Only 0 is matched, so any other mode, negative or not, falls through to the run history
        // label.
        switch (this.mode) {
            case 0:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverObject;
                // Fails with an exception if the receiver is null, before any resource is read.
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                String startRunLabel = this.context.getString(R.string.start_run);
                Intrinsics.checkNotNullExpressionValue(startRunLabel, "getString(...)");
                SemanticsPropertiesKt.setContentDescription(receiver, startRunLabel);
                result = Unit.INSTANCE;
                return result;
            default:
                SemanticsPropertyReceiver historyReceiver = (SemanticsPropertyReceiver) receiverObject;
                Intrinsics.checkNotNullParameter(historyReceiver, "$this$semantics");
                String historyLabel = this.context.getString(R.string.run_history);
                Intrinsics.checkNotNullExpressionValue(historyLabel, "getString(...)");
                SemanticsPropertiesKt.setContentDescription(historyReceiver, historyLabel);
                return Unit.INSTANCE;
        }
    }
}
