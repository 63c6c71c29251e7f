/*
 * Holds one moment of timer state, built by TimerViewModel.publishState for the TimerService
 * notification and wake lock; when the service is not yet running, the same values travel as
 * intent extras under matching keys. Instances never change after construction, and equality and
 * hashing cover every field.
 */
package app.timer;

import hash.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TimerSnapshot {

    /**
     * Placeholder for a stopped timer: phase READY, all counts zero, not running and no workout
     * name.
     */
    public static final TimerSnapshot IDLE = new TimerSnapshot("READY", 0, 0, 0, 0, 0, 0, 0, false, false, null);
    /**
     * Phase enum name as text, such as "WORK" or "READY".
     */
    public final String phase;
    public final int remaining;
    /**
     * Phase deadline in wall-clock milliseconds, already converted from elapsedRealtime by the
     * caller.
     */
    public final long phaseEndMillis;
    /**
     * Seconds left in the whole workout, including the current phase.
     */
    public final int workoutRemaining;
    public final int cycle;
    public final int totalCycles;
    public final int block;
    public final int totalBlocks;
    public final boolean isRunning;
    public final boolean stopArmed;
    /**
     * Preset name, or null when the settings did not come from a preset.
     */
    public final String workoutName;

    public TimerSnapshot(String phaseRaw, int remaining, long phaseEndMillis, int workoutRemaining, int cycle, int totalCycles, int block, int totalBlocks, boolean isRunning, boolean stopArmed, String workoutName) {
        Intrinsics.checkNotNullParameter(phaseRaw, "phaseRaw");
        this.phase = phaseRaw;
        this.remaining = remaining;
        this.phaseEndMillis = phaseEndMillis;
        this.workoutRemaining = workoutRemaining;
        this.cycle = cycle;
        this.totalCycles = totalCycles;
        this.block = block;
        this.totalBlocks = totalBlocks;
        this.isRunning = isRunning;
        this.stopArmed = stopArmed;
        this.workoutName = workoutName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerSnapshot)) {
            return false;
        }
        TimerSnapshot snapshot = (TimerSnapshot) other;
        String otherPhase = snapshot.phase;
        if (!Intrinsics.areEqual(this.phase, otherPhase)) {
            return false;
        }
        if (this.remaining != snapshot.remaining) {
            return false;
        }
        if (this.phaseEndMillis != snapshot.phaseEndMillis) {
            return false;
        }
        if (this.workoutRemaining != snapshot.workoutRemaining) {
            return false;
        }
        if (this.cycle != snapshot.cycle) {
            return false;
        }
        if (this.totalCycles != snapshot.totalCycles) {
            return false;
        }
        if (this.block != snapshot.block) {
            return false;
        }
        if (this.totalBlocks != snapshot.totalBlocks) {
            return false;
        }
        if (this.isRunning != snapshot.isRunning) {
            return false;
        }
        if (this.stopArmed != snapshot.stopArmed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workoutName, snapshot.workoutName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int throughRemaining = HashUtils.mixInt(this.remaining, this.phase.hashCode() * 31, 31);
        int throughPhaseEnd = HashUtils.mixLong(this.phaseEndMillis, throughRemaining, 31);
        int throughStopArmed = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixInt(this.totalBlocks, HashUtils.mixInt(this.block, HashUtils.mixInt(this.totalCycles, HashUtils.mixInt(this.cycle, HashUtils.mixInt(this.workoutRemaining, throughPhaseEnd, 31), 31), 31), 31), 31), 31, this.isRunning), 31, this.stopArmed);
        String name = this.workoutName;
        int result = throughStopArmed + (name == null ? 0 : name.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        String phaseRaw = this.phase;
        int remaining = this.remaining;
        long phaseEndMillis = this.phaseEndMillis;
        int workoutRemaining = this.workoutRemaining;
        int cycle = this.cycle;
        int totalCycles = this.totalCycles;
        int block = this.block;
        int totalBlocks = this.totalBlocks;
        boolean isRunning = this.isRunning;
        boolean stopArmed = this.stopArmed;
        String workoutName = this.workoutName;
        StringBuilder sb = new StringBuilder();
        sb.append("Snapshot(phaseRaw=");
        sb.append(phaseRaw);
        sb.append(", remaining=");
        sb.append(remaining);
        sb.append(", phaseEndMillis=");
        sb.append(phaseEndMillis);
        sb.append(", workoutRemaining=");
        sb.append(workoutRemaining);
        sb.append(", cycle=");
        sb.append(cycle);
        sb.append(", totalCycles=");
        sb.append(totalCycles);
        sb.append(", block=");
        sb.append(block);
        sb.append(", totalBlocks=");
        sb.append(totalBlocks);
        sb.append(", isRunning=");
        sb.append(isRunning);
        sb.append(", stopArmed=");
        sb.append(stopArmed);
        sb.append(", workoutName=");
        sb.append(workoutName);
        sb.append(")");
        return sb.toString();
    }
}
