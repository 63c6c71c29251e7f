/*
 * Supplies the built-in workout routines, Tabata, HIIT and Circuit, built once as a read-only
 * list.
 */
package app.ui.screens;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.timer.TimerSettings;
import app.timer.WorkoutPreset;

public final class ScreenUtils {
    /** Built-in routines; their fixed ids keep them equal across starts. */
    private static final List<WorkoutPreset> DEFAULT_ROUTINES = CollectionsKt.listOf(
            new WorkoutPreset("default-tabata", "Tabata", new TimerSettings(10, 20, 10, 8, 1, 0)),
            new WorkoutPreset("default-hiit", "HIIT", new TimerSettings(10, 40, 20, 4, 5, 30)),
            new WorkoutPreset("default-circuit", "Circuit", new TimerSettings(10, 45, 15, 6, 3, 60)));

    /**
     * Returns the same shared list on each call; callers that change presets must copy it first,
     * as PresetStore does.
     */
    public static List<WorkoutPreset> defaultRoutines() {
        return DEFAULT_ROUTINES;
    }
}
