/*
 * A finished workout's name, totals, interval and work/rest counts and settings, stamped with the
 * wall-clock time of construction. name and settings may be null; equals, hashCode and toString
 * handle that.
 */
package app.timer;

import java.util.Objects;

public final class WorkoutSummary {
    public final String name;
    public final int totalSeconds;
    public final int intervals;
    public final int work;
    public final int rest;
    public final long finishedAt;
    public final TimerSettings settings;

    public WorkoutSummary(String name, int totalSeconds, int intervals, int work, int rest, TimerSettings settings) {
        // Taken from the system clock in epoch milliseconds when the object is built, never passed
        // in.
        this.finishedAt = System.currentTimeMillis();
        this.name = name;
        this.totalSeconds = totalSeconds;
        this.intervals = intervals;
        this.work = work;
        this.rest = rest;
        this.settings = settings;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkoutSummary)) return false;
        WorkoutSummary s = (WorkoutSummary) o;
        // finishedAt takes part in equality, so identical content built in different milliseconds
        // is not equal.
        return Objects.equals(name, s.name)
                && totalSeconds == s.totalSeconds
                && intervals == s.intervals
                && work == s.work
                && rest == s.rest
                && finishedAt == s.finishedAt
                && Objects.equals(settings, s.settings);
    }

    @Override public int hashCode() {
        int result = name == null ? 0 : name.hashCode();
        result = result * 31 + Integer.hashCode(totalSeconds);
        result = result * 31 + Integer.hashCode(intervals);
        result = result * 31 + Integer.hashCode(work);
        result = result * 31 + Integer.hashCode(rest);
        // Long.hashCode folds the timestamp's upper and lower 32 bits together.
        result = result * 31 + Long.hashCode(finishedAt);
        return result * 31 + (settings != null ? settings.hashCode() : 0);
    }

    @Override public String toString() {
        return "WorkoutSummary(name=" + name + ", totalSeconds=" + totalSeconds + ", intervals=" + intervals
                + ", work=" + work + ", rest=" + rest + ", finishedAt=" + finishedAt + ", settings=" + settings + ")";
    }
}
