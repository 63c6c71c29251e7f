/*
 * Composable TextButton content that draws one text label: the delete_run string when positive is
 * true and the discard_run string otherwise. HistoryMonthContent's mode 2 builds it with the same
 * flag it gives DismissAction, so the label matches the action taken.
 */
package app.run2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import widgets.TextRenderer;
import com.velveno.mari.R;

public final class PositiveLabel extends Lambda implements Function3 {
    public final boolean positive;

    public PositiveLabel(boolean positive) {
        super(3);
        this.positive = positive;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        RowScope rowScope = (RowScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Fails with an exception if the row scope is null.
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // When (changed & 81) == 16 and composer.getSkipping() holds, only skipToGroupEnd() runs and no text is
        // drawn.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            // The string is looked up through stringResource on each composition, so a
            // configuration change such as a new locale shows the new text.
            int labelId = this.positive ? R.string.delete_run : R.string.discard_run;
            TextRenderer.text(StringResources_androidKt.stringResource(labelId, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            return Unit.INSTANCE;
        }
    }
}
