/*
 * An immutable pitch-and-length pair: a frequency in hertz and a duration in seconds.
 */
package app.timer;

public final class Note {
    public final double frequency;
    public final double duration;
    public Note(double frequency, double duration) {
        this.frequency = frequency;
        this.duration = duration;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Note)) return false;
        Note n = (Note) o;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which is
        // consistent with Double.hashCode.
        return Double.compare(frequency, n.frequency) == 0 && Double.compare(duration, n.duration) == 0;
    }

    @Override public int hashCode() {
        return Double.hashCode(frequency) * 31 + Double.hashCode(duration);
    }

    @Override public String toString() {
        return "Note(freq=" + frequency + ", duration=" + duration + ")";
    }
}
