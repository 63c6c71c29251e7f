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
 * Preset row actions. Id 3 selects: hands the preset (second) to the select callback (first),
 * then closes the sheet (third). Id 4 edits: puts the preset's (first) name into the name field
 * (second) and opens the rename dialog for it (third). Id 6 shares a run's (third) goal line, met
 * after the given seconds (second), as text from the context (first).
 */
public final class ClickAction extends Lambda implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int id;

    public ClickAction(Object first, Object second, Object third, int id) {
        super(0);
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 3:
                ((Function1) this.first).invoke(this.second);
                ((Function0) this.third).invoke();
                break;
            case 4:
                ((MutableState) this.second).setValue(((WorkoutPreset) this.first).name);
                ((MutableState) this.third).setValue(this.first);
                break;
            case 6:
                Context context = (Context) this.first;
                TripScreensKt.shareText(context, TripScreensKt.goalLine(context, (RunRecord) this.third, (Double) this.second));
                break;
        }
        return Unit.INSTANCE;
    }
}
