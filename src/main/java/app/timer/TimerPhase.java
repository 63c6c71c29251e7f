package app.timer;

/** Phases of an interval workout, in play order. */
public enum TimerPhase {
    READY, PREPARE, WORK, REST, BLOCK_REST, DONE
}
