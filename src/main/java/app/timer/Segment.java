package app.timer;

/** One phase of the workout as laid out by TimerViewModel.buildSegments. */
public final class Segment {
    public final TimerPhase phase;
    public final int duration;
    public final int cycle;
    public final int block;

    public Segment(TimerPhase phase, int duration, int cycle, int block) {
        this.phase = phase;
        this.duration = duration;
        this.cycle = cycle;
        this.block = block;
    }
}
