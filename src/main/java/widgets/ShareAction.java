package widgets;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import app.timer.ShareUrl;
import app.timer.WorkoutPreset;

import com.velveno.mari.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 4 shares the preset (second) as a link through a chooser started from the context (first);
 * mode 5 opens the add dialog (second) with an empty name (first).
 */
public final class ShareAction extends Lambda implements Function0 {
    public final Object first;
    public final int mode;
    public final Object second;

    public ShareAction(Object first, int mode, Object second) {
        super(0);
        this.first = first;
        this.mode = mode;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        if (mode == 4) {
            Context context = (Context) first;
            WorkoutPreset preset = (WorkoutPreset) second;
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, ShareUrl.buildShareUrl(preset.settings, preset.name));
            context.startActivity(Intent.createChooser(send, context.getString(R.string.share_preset)));
        } else {
            ((MutableState) first).setValue("");
            ((MutableState) second).setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
