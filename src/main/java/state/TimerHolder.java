package state;

import java.util.Locale;

import app.timer.TimerViewModel;

/** The view model that owns the running workout (the one TimerService acts on). */
public final class TimerHolder {
    public static TimerViewModel viewModel;

    /** Formats whole seconds as m:ss, e.g. 75 gives "1:15". */
    public static String formatMillis(int seconds) {
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }
}
