/*
 * Keeps the workout presets in a MutableStateFlow seeded from preferences and hands out a
 * read-only view as state. move, add and rename copy the current list, change the copy and pass it
 * to update, which publishes it and writes it back as a JSON array. Loading falls back to the
 * built-in routines when nothing is stored or the stored JSON cannot be read.
 */
package app.timer;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.screens.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The preset store: the presets as a flow, kept as JSON under "presets" in the settings
 * preferences. Starts from the default routines until the list is first saved.
 */
public final class PresetStore {
    public final SharedPreferences prefs;
    public final MutableStateFlow presets;
    /**
     * Read-only view for collectors; writes go through this class.
     */
    public final StateFlow state;

    public PresetStore(Context context) {
        prefs = context.getSharedPreferences("mari_settings", Context.MODE_PRIVATE);
        // load runs inside the constructor, so prefs has to be assigned before it.
        presets = StateFlowKt.MutableStateFlow(load());
        state = FlowKt.asStateFlow(presets);
    }

    private List<WorkoutPreset> load() {
        String stored = prefs.getString("presets", null);
        if (stored == null) {
            return ScreenUtils.defaultRoutines();
        }
        List<WorkoutPreset> loaded = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // Every key is required; a missing key or wrong type throws, and then the whole
                // stored list is replaced by the defaults, not only that entry.
                loaded.add(new WorkoutPreset(entry.getString("id"), entry.getString("name"), new TimerSettings(entry.getInt("prepare"), entry.getInt("work"), entry.getInt("rest"), entry.getInt("cycles"), entry.getInt("blocks"), entry.getInt("blockRest"))));
            }
        } catch (Exception e) {
            return ScreenUtils.defaultRoutines();
        }
        return loaded;
    }

    /** Persists the list. */
    public void save(List list) {
        // Each preset becomes an object with id, name and the six timing fields, the same keys
        // load reads back.
        JSONArray array = new JSONArray();
        try {
            for (Object item : list) {
                WorkoutPreset preset = (WorkoutPreset) item;
                TimerSettings cfg = preset.settings;
                array.put(new JSONObject().put("id", preset.id).put("name", preset.name).put("prepare", cfg.prepare).put("work", cfg.work).put("rest", cfg.rest).put("cycles", cfg.cycles).put("blocks", cfg.blocks).put("blockRest", cfg.blockRest));
            }
        } catch (Exception e) {
            // JSONObject.put declares a checked JSONException, rethrown here unchecked.
            throw new RuntimeException(e);
        }
        // apply writes in the background, so this returns before the data reaches disk.
        prefs.edit().putString("presets", array.toString()).apply();
    }

    private void update(List<WorkoutPreset> list) {
        // The flow is set before saving, so collectors see the new list even while the write is
        // pending.
        presets.setValue(list);
        save(list);
    }

    /** Moves the preset with this id by delta places (-1 up, 1 down); nothing at the ends. */
    public void move(int delta, String id) {
        // Working on a new ArrayList leaves the list held by the flow untouched, and a changed
        // list is a new value the flow emits.
        List<WorkoutPreset> list = new ArrayList<>((List<WorkoutPreset>) presets.getValue());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(id)) {
                // Example: with three presets and the id at index 0, delta -1 gives target -1, so
                // nothing changes or saves; delta 1 swaps indexes 0 and 1.
                int target = i + delta;
                if (target >= 0 && target < list.size()) {
                    Collections.swap(list, i, target);
                    update(list);
                }
                // Returns after the first match, so only one preset with that id moves.
                return;
            }
        }
    }

    /** Saves settings as a new preset at the end of the list. */
    public void add(TimerSettings settings, String name) {
        List<WorkoutPreset> list = new ArrayList<>((List<WorkoutPreset>) presets.getValue());
        list.add(new WorkoutPreset(settings, name));
        update(list);
    }

    /**
     * Replaces every preset with a matching id by a copy keeping its id and settings but using the
     * new name; the list is saved even when no id matches.
     */
    public void rename(String id, String name) {
        List<WorkoutPreset> list = new ArrayList<>((List<WorkoutPreset>) presets.getValue());
        for (int i = 0; i < list.size(); i++) {
            WorkoutPreset preset = list.get(i);
            if (preset.id.equals(id)) {
                list.set(i, new WorkoutPreset(preset.id, name, preset.settings));
            }
        }
        update(list);
    }
}
