package app.ui.components;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.velveno.mari.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import widgets.TextRenderer;

/** A dialog button: mode 0 the confirm button (OK), mode 1 the dismiss button (Cancel). */
public final class ButtonSlot extends Lambda implements Function2 {
    public final Function0 onClick;
    public final int mode;

    public ButtonSlot(Function0 onClick, int mode) {
        super(2);
        this.onClick = onClick;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        if ((((Number) p1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        int label = mode == 0 ? R.string.ok : R.string.cancel;
        Function3 content = (scope, c, changed) -> {
            TextRenderer.text(StringResources_androidKt.stringResource(label, (Composer) c, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        };
        // Everything but onClick and content takes its default.
        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, content, composer, 0, 510);
        return Unit.INSTANCE;
    }
}
