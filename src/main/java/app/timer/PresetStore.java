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
    public final StateFlow state;

    public PresetStore(Context context) {
        prefs = context.getSharedPreferences("mari_settings", 0);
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
                JSONObject o = array.getJSONObject(i);
                loaded.add(new WorkoutPreset(o.getString("id"), o.getString("name"), new TimerSettings(o.getInt("prepare"), o.getInt("work"), o.getInt("rest"), o.getInt("cycles"), o.getInt("blocks"), o.getInt("blockRest"))));
            }
        } catch (Exception e) {
            return ScreenUtils.defaultRoutines();
        }
        return loaded;
    }

    /** Persists the list. */
    public void save(List list) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : list) {
                WorkoutPreset p = (WorkoutPreset) item;
                TimerSettings s = p.settings;
                array.put(new JSONObject().put("id", p.id).put("name", p.name).put("prepare", s.prepare).put("work", s.work).put("rest", s.rest).put("cycles", s.cycles).put("blocks", s.blocks).put("blockRest", s.blockRest));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        prefs.edit().putString("presets", array.toString()).apply();
    }

    private void update(List<WorkoutPreset> list) {
        presets.setValue(list);
        save(list);
    }

    /** Moves the preset with this id by delta places (-1 up, 1 down); nothing at the ends. */
    public void move(int delta, String id) {
        List<WorkoutPreset> list = new ArrayList<>((List<WorkoutPreset>) presets.getValue());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(id)) {
                int target = i + delta;
                if (target >= 0 && target < list.size()) {
                    Collections.swap(list, i, target);
                    update(list);
                }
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

    public void rename(String id, String name) {
        List<WorkoutPreset> list = new ArrayList<>((List<WorkoutPreset>) presets.getValue());
        for (int i = 0; i < list.size(); i++) {
            WorkoutPreset p = list.get(i);
            if (p.id.equals(id)) {
                list.set(i, new WorkoutPreset(p.id, name, p.settings));
            }
        }
        update(list);
    }
}
