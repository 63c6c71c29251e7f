/*
 * Six immutable interval-timer values with value equality and a total-duration calculation.
 * prepare, work, rest and blockRest are seconds; cycles and blocks are counts. copy builds
 * variants with selected fields overridden.
 */
package app.timer;

public final class TimerSettings {
    public final int prepare;
    public final int work;
    public final int rest;
    public final int cycles;
    public final int blocks;
    public final int blockRest;

    public TimerSettings(int prepare, int work, int rest, int cycles, int blocks, int blockRest) {
        this.prepare = prepare;
        this.work = work;
        this.rest = rest;
        this.cycles = cycles;
        this.blocks = blocks;
        this.blockRest = blockRest;
    }

    /** Copies the settings; every set bit of mask keeps the current value of that field. */
    public static TimerSettings copy(TimerSettings settings, int prepare, int work, int rest, int cycles, int blocks,
            int blockRest, int mask) {
        // Mask 3 keeps prepare and work and takes the other four from the arguments; mask 0x3F
        // returns an equal copy.
        int newPrepare = (mask & 1) != 0 ? settings.prepare : prepare;
        int newWork = (mask & 2) != 0 ? settings.work : work;
        int newRest = (mask & 4) != 0 ? settings.rest : rest;
        int newCycles = (mask & 8) != 0 ? settings.cycles : cycles;
        int newBlocks = (mask & 0x10) != 0 ? settings.blocks : blocks;
        int newBlockRest = (mask & 0x20) != 0 ? settings.blockRest : blockRest;
        return new TimerSettings(newPrepare, newWork, newRest, newCycles, newBlocks, newBlockRest);
    }

    /** Total duration in seconds. */
    public int totalSeconds() {
        // There is no rest after the last cycle of a block, and block rests come only between
        // blocks. For prepare 10, work 20, rest 10, cycles 8, blocks 2, blockRest 60: 230 per
        // block, 470 with prepare, 530 with one block rest.
        int perBlock = (work + rest) * cycles - rest;
        int total = perBlock * blocks + prepare;
        // The max stops zero blocks from subtracting a block rest.
        return total + (Math.max(0, blocks - 1)) * blockRest;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimerSettings)) return false;
        TimerSettings t = (TimerSettings) o;
        return prepare == t.prepare && work == t.work && rest == t.rest
                && cycles == t.cycles && blocks == t.blocks && blockRest == t.blockRest;
    }

    @Override public int hashCode() {
        int result = Integer.hashCode(prepare);
        result = result * 31 + Integer.hashCode(work);
        result = result * 31 + Integer.hashCode(rest);
        result = result * 31 + Integer.hashCode(cycles);
        result = result * 31 + Integer.hashCode(blocks);
        return result * 31 + Integer.hashCode(blockRest);
    }

    @Override public String toString() {
        return "TimerSettings(prepare=" + prepare + ", work=" + work + ", rest=" + rest + ", cycles=" + cycles
                + ", blocks=" + blocks + ", blockRest=" + blockRest + ")";
    }
}
