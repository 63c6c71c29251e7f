package app.timer;

/** The six timer settings, in TimerSettings order, each kept within its range. */
public enum UrlParam {
    PREPARE(0, 3600), WORK(1, 3600), REST(0, 3600), CYCLES(1, 99), BLOCKS(1, 99), BLOCK_REST(0, 3600);

    private final int min;
    private final int max;

    UrlParam(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int get(TimerSettings settings) {
        switch (this) {
            case PREPARE: return settings.prepare;
            case WORK: return settings.work;
            case REST: return settings.rest;
            case CYCLES: return settings.cycles;
            case BLOCKS: return settings.blocks;
            default: return settings.blockRest;
        }
    }

    /** A copy of settings with this setting changed to value, clamped to [min, max]. */
    public TimerSettings with(TimerSettings settings, int value) {
        int clamped = Math.max(min, Math.min(max, value));
        // copy keeps every field whose mask bit is set; this setting's bit is the ordinal.
        return TimerSettings.copy(settings, clamped, clamped, clamped, clamped, clamped, clamped, 0x3F & ~(1 << ordinal()));
    }
}
