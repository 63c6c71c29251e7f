package app.run2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.run.RunRecord;
import app.timer.WorkoutPreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Preset row actions. Id 3 selects: hands the preset (b) to the select callback (a), then closes
 * the sheet (c). Id 4 edits: puts the preset's (a) name into the name field (b) and opens the
 * rename dialog for it (c). Id 6 shares a run's (c) goal line, met at b seconds, as text from context a.
 */
public final class ClickAction extends Lambda implements Function0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int id;

    public ClickAction(Object a, Object b, Object c, int id) {
        super(0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 3:
                ((Function1) this.a).invoke(this.b);
                ((Function0) this.c).invoke();
                break;
            case 4:
                ((MutableState) this.b).setValue(((WorkoutPreset) this.a).name);
                ((MutableState) this.c).setValue(this.a);
                break;
            case 6:
                Context context = (Context) this.a;
                TripScreensKt.shareText(context, TripScreensKt.goalLine(context, (RunRecord) this.c, (Double) this.b));
                break;
        }
        return Unit.INSTANCE;
    }
}
