/*
 * A composable slot lambda with two modes, chosen by mode. Mode 6 draws a single-line outlined
 * text field from a text and a change callback. Any other mode draws a full-width column with a
 * preset's bold white name over a smaller summary line. Both modes share the skip check first.
 * first and second change type with the mode, so the caller must pair them to match, or the casts
 * fail.
 */
package widgets;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.timer.TimerSettings;
import app.timer.WorkoutPreset;

import com.velveno.mari.R;

import graphics.StandardColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 6: the name field of the preset dialogs (text, onTextChange). Mode 7: a preset row's name
 * and summary (preset, context).
 */
public final class SlotContent extends Lambda implements Function2 {
    public final Object first;
    public final int mode;
    public final Object second;

    public SlotContent(Object first, int mode, Object second) {
        super(2);
        this.first = first;
        this.mode = mode;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // When the masked changed flags equal 2 and the composer is skipping, nothing is drawn and
        // the group ends at once, for either mode.
        if ((((Number) p1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (mode == 6) {
            // Only value, onValueChange and singleLine = true are given; the rest take defaults.
            OutlinedTextFieldKt.OutlinedTextField((String) first, (Function1) second, null, false, false, null, null, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 0, 0, 0, 0x7DFFFC);
        } else {
            // This branch runs for every mode other than 6. It needs first to be a WorkoutPreset
            // and second a Context.
            WorkoutPreset preset = (WorkoutPreset) first;
            TimerSettings s = preset.settings;
            // Minutes round up. For example, totalSeconds 241 gives (241 + 59) / 60 = 5, while
            // exactly 240 gives 4. With work 20, rest 10, cycles 8 and blocks 1, the line reads
            // "20s / 10s · 8 × 1 · " followed by the formatted minutes.
            String summary = s.work + "s / " + s.rest + "s · " + s.cycles + " × " + s.blocks + " · " + ((Context) second).getString(R.string.minutes_format, (s.totalSeconds() + 59) / 60);
            // The summary is built once per invocation, outside the content. The content lambda
            // only captures the finished string and the preset.
            Function3 content = (scope, c, changed) -> {
                TextRenderer.text(preset.name, null, StandardColors.white, TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) c, 0, 0, 131024);
                TextRenderer.text(summary, null, ColorKt.Color(2365587455L), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) c, 0, 0, 131058);
                return Unit.INSTANCE;
            };
            // The content runs inside a column that fills the width, so the two text lines stack.
            ColumnKt.Column(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, content, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
