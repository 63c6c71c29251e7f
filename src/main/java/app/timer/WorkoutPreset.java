/*
 * A named timer configuration with a string id; equality and hashing cover id, name and settings.
 */
package app.timer;

import java.util.UUID;

public final class WorkoutPreset {
    public final String id;
    public final String name;
    public final TimerSettings settings;

    public WorkoutPreset(String id, String name, TimerSettings settings) {
        this.id = id;
        this.name = name;
        this.settings = settings;
    }

    /** Creates a preset with a fresh random id. */
    public WorkoutPreset(TimerSettings settings, String name) {
        // The random id keeps this preset distinct from others with the same name and settings.
        this(UUID.randomUUID().toString(), name, settings);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkoutPreset)) return false;
        WorkoutPreset p = (WorkoutPreset) o;
        // id, name and settings must be non-null here, since methods are called on them.
        return id.equals(p.id) && name.equals(p.name) && settings.equals(p.settings);
    }

    @Override public int hashCode() {
        return (id.hashCode() * 31 + name.hashCode()) * 31 + settings.hashCode();
    }

    @Override public String toString() {
        return "WorkoutPreset(id=" + id + ", name=" + name + ", settings=" + settings + ")";
    }
}
