/*
 * Runs an interval workout timer made of an optional prepare phase, then work and rest phases
 * repeated in cycles, grouped into blocks with block rests between them. All shown state is held
 * in pairs of a mutable flow written here and a read-only StateFlow wrapper exposed to readers.
 * User actions (togglePlayPause, seekTo, adjustSetting, loadPreset, resetTimer) change that state,
 * and enterPhase starts each phase with a chime, optional speech and a fresh countdown job through
 * startTimer. Phase deadlines are kept in elapsedRealtime milliseconds, and after each change
 * publishState pushes the current values to the foreground TimerService. TimerHolder.viewModel
 * marks the instance that owns that service; finishWorkout, resetTimer and onCleared release it.
 */
package app.timer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import state.TimerHolder;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveno.mari.TimerService;

import logging.Logger;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import util.AppUtils;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.velveno.mari.R;

public final class TimerViewModel extends AndroidViewModel {

    /**
     * Settings store read at construction and written by saveSettings; the voice switch is read
     * from a separate preferences file named "mari".
     */
    public final SharedPreferences prefs;
    public final MutableStateFlow<TimerSettings> settingsState;
    public final StateFlow settings;
    public final MutableStateFlow<TimerPhase> phaseState;
    public final StateFlow phase;
    public final MutableStateFlow<Integer> remainingState;
    public final StateFlow remaining;
    public final MutableStateFlow phaseDurationState;
    public final StateFlow phaseDuration;
    public final MutableStateFlow<Integer> cycleState;
    public final StateFlow cycle;
    public final MutableStateFlow<Integer> blockState;
    public final StateFlow block;
    public final MutableStateFlow runningState;
    public final StateFlow running;
    public final MutableStateFlow presetNameState;
    public final StateFlow presetName;
    /**
     * Set by the first stop press in TimerService's notification and cleared here or by
     * ResumeTimeoutJob; its value is copied into each published snapshot.
     */
    public final MutableStateFlow<Boolean> stopArmedState;
    /**
     * Countdown coroutine for the current phase; every restart cancels the previous job first, so
     * at most one ticks at a time.
     */
    public Job timerJob;
    /**
     * Deadline of the current phase on the elapsedRealtime clock, so wall-clock changes do not
     * shift it.
     */
    public long phaseEndMillis;
    /**
     * Wall-clock time until which an armed stop waits for its second press; 0 when not armed.
     */
    public long stopArmedUntilMillis;
    public final BeepPlayer beepPlayer;
    public final SpeechHelper speaker;
    /**
     * Null when the device offers no vibrator service; every use checks for null.
     */
    public final Vibrator vibrator;
    /**
     * Last countdown second that ticked, so a republished second does not tick twice; enterPhase
     * stores the phase length here and seekTo resets it to -1.
     */
    public int lastTickSecond;
    /**
     * Milliseconds left when the timer was paused, or -1 when there is no pause to resume exactly.
     */
    public long pausedRemainingMillis;

    public TimerViewModel(Application app) {
        super(app);
        Integer zero = 0;
        prefs = app.getSharedPreferences("mari_settings", Context.MODE_PRIVATE);
        // Missing keys fall back to 10 s prepare, 40 s work, 20 s rest, 4 cycles, 5 blocks and 30
        // s block rest.
        settingsState = StateFlowKt.MutableStateFlow(new TimerSettings(prefs.getInt("prepare", 10), prefs.getInt("work", 40), prefs.getInt("rest", 20), prefs.getInt("cycles", 4), prefs.getInt("blocks", 5), prefs.getInt("blockRest", 30)));
        settings = FlowKt.asStateFlow(settingsState);
        phaseState = StateFlowKt.MutableStateFlow(TimerPhase.READY);
        phase = FlowKt.asStateFlow(phaseState);
        remainingState = StateFlowKt.MutableStateFlow(zero);
        remaining = FlowKt.asStateFlow(remainingState);
        phaseDurationState = StateFlowKt.MutableStateFlow(zero);
        phaseDuration = FlowKt.asStateFlow(phaseDurationState);
        cycleState = StateFlowKt.MutableStateFlow(zero);
        cycle = FlowKt.asStateFlow(cycleState);
        blockState = StateFlowKt.MutableStateFlow(zero);
        block = FlowKt.asStateFlow(blockState);
        Boolean falseBool = Boolean.FALSE;
        runningState = StateFlowKt.MutableStateFlow(falseBool);
        running = FlowKt.asStateFlow(runningState);
        presetNameState = StateFlowKt.MutableStateFlow(null);
        presetName = FlowKt.asStateFlow(presetNameState);
        stopArmedState = StateFlowKt.MutableStateFlow(falseBool);
        beepPlayer = new BeepPlayer();
        speaker = new SpeechHelper(app);
        Vibrator deviceVibrator;
        // From API level 31 the vibrator is taken from VibratorManager; older releases use the
        // plain vibrator service, and either path yields null if the service has the wrong type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Object managerService = app.getSystemService("vibrator_manager");
            Vibrator defaultVibrator;
            if (managerService instanceof VibratorManager) {
                VibratorManager vibratorManager = (VibratorManager) managerService;
                defaultVibrator = vibratorManager.getDefaultVibrator();
            } else {
                defaultVibrator = null;
            }
            deviceVibrator = defaultVibrator;
        } else {
            Object vibratorService = app.getSystemService("vibrator");
            Vibrator legacyVibrator;
            if (vibratorService instanceof Vibrator) {
                Vibrator vibrator = (Vibrator) vibratorService;
                legacyVibrator = vibrator;
            } else {
                legacyVibrator = null;
            }
            deviceVibrator = legacyVibrator;
        }
        vibrator = deviceVibrator;
        lastTickSecond = -1;
        pausedRemainingMillis = -1;
    }

    // Returns (index of the segment holding the target second, start second of that segment)
    public static final Pair locateSegment(int targetAbsSeconds, ArrayList segs) {
        int idx = 0;
        int start = 0;
        while (idx < segs.size() - 1 && ((Segment) segs.get(idx)).duration + start <= targetAbsSeconds) {
            start += ((Segment) segs.get(idx)).duration;
            idx++;
        }
        return new Pair(Integer.valueOf(idx), Integer.valueOf(start));
    }

    /**
     * Bit 2 of mask drops anchorMillis and bit 4 drops durationMillis, so callers pass 4
     * (enterPhase), 6 (seekTo) or 2 (resume) instead of nulls. Sets the new deadline, marks the
     * timer running and launches a CountdownTickJob in the view model scope.
     */
    public static void startTimer(TimerViewModel timerViewModel, int seconds, Long anchorMillis, Long durationMillis, int mask) {
        if ((mask & 2) != 0) {
            anchorMillis = null;
        }
        if ((mask & 4) != 0) {
            durationMillis = null;
        }
        // The previous countdown must stop before a new deadline is set, otherwise two jobs would
        // advance the same state.
        Job previousJob = timerViewModel.timerJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        long now = SystemClock.elapsedRealtime();
        // If the anchor (the previous phase end) is between 0 and 1000 ms in the past, the new
        // phase starts from it instead of now, so per-phase delays do not accumulate. Example:
        // anchor 10,000, now 10,300, seconds 20 gives an end of 30,000 rather than 30,300.
        if (anchorMillis != null) {
            long delta = now - anchorMillis;
            if (0 <= delta && delta < 1001) {
                now = anchorMillis;
            }
        }
        // An exact millisecond duration, used when resuming a pause, takes priority over whole
        // seconds.
        timerViewModel.phaseEndMillis = now + (durationMillis != null ? durationMillis : seconds * 1000L);
        Boolean isRunning = Boolean.TRUE;
        timerViewModel.runningState.setValue(isRunning);
        timerViewModel.timerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(timerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CountdownTickJob(timerViewModel).run(continuation));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Stops the countdown and releases speech; errors from shutting speech down are swallowed
        // so clearing always finishes.
        Job launchedJob = this.timerJob;
        if (launchedJob != null) {
            launchedJob.cancel(null);
        }
        SpeechHelper speechHelper = this.speaker;
        try {
            TextToSpeech textToSpeech = speechHelper.tts;
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
        } catch (Throwable error) {
            // shutdown failures are ignored
        }
        speechHelper.tts = null;
        speechHelper.ready = false;
        // Only the instance that owns the running workout stops the service, so clearing a
        // different instance leaves it alone.
        if (TimerHolder.viewModel == this) {
            TimerHolder.viewModel = null;
            AppUtils.stopTimerService(getApplication());
        }
    }

    /**
     * Publishes the phase with its full length as both duration and remaining, plays the chime for
     * that phase, speaks its name when voice is enabled (default on), then restarts the countdown.
     * With keepAnchor the old phaseEndMillis is passed as anchor so back-to-back phases keep exact
     * spacing.
     */
    public final void enterPhase(TimerPhase timerPhase, int seconds, boolean keepAnchor) {
        Integer boxedSeconds = seconds;
        this.phaseState.setValue(timerPhase);
        Integer durationValue = Integer.valueOf(boxedSeconds);
        this.phaseDurationState.setValue(durationValue);
        Integer remainingValue = Integer.valueOf(boxedSeconds);
        this.remainingState.setValue(remainingValue);
        this.lastTickSecond = boxedSeconds;
        switch (timerPhase) {
            case WORK:
                List workChime = BeepPlayer.chimeUp;
                BeepPlayer.playNotes(this.beepPlayer, workChime, 0.0, 6);
                break;
            case REST:
                List restChime = BeepPlayer.chimeDown;
                BeepPlayer.playNotes(this.beepPlayer, restChime, 0.0, 6);
                break;
            case BLOCK_REST:
                List blockRestChime = BeepPlayer.chimeFall;
                BeepPlayer.playNotes(this.beepPlayer, blockRestChime, 0.0, 6);
                break;
            case PREPARE:
                List prepareTone = BeepPlayer.tone;
                BeepPlayer.playNotes(this.beepPlayer, prepareTone, 0.0, 6);
                break;
        }
        SharedPreferences voicePrefs = getApplication().getSharedPreferences("mari", Context.MODE_PRIVATE);
        if (voicePrefs.getBoolean("voice", true)) {
            String voiceText = null;
            String phaseText = null;
            switch (timerPhase) {
                case WORK:
                    phaseText = getApplication().getString(R.string.voice_work);
                    break;
                case REST:
                    phaseText = getApplication().getString(R.string.voice_rest);
                    break;
                case BLOCK_REST:
                    phaseText = getApplication().getString(R.string.voice_block_rest);
                    break;
                case PREPARE:
                    phaseText = getApplication().getString(R.string.voice_prepare);
                    break;
            }
            voiceText = phaseText;
            if (voiceText != null) {
                // Block rests are spoken at a slightly lower pitch than the other phases.
                float voicePitch = timerPhase == TimerPhase.BLOCK_REST ? 0.95f : 1.0f;
                this.speaker.speak(voiceText, voicePitch);
            }
        }
        startTimer(this, seconds, keepAnchor ? Long.valueOf(this.phaseEndMillis) : null, null, 4);
        publishState();
    }

    /**
     * Shifts one setting by delta and saves it, but only while the timer is stopped; the preset
     * name is cleared because the settings no longer match a named preset.
     */
    public final void adjustSetting(UrlParam urlParam, int delta) {
        MutableStateFlow settingsFlow = this.settingsState;
        int newVal = urlParam.get((TimerSettings) settingsFlow.getValue()) + delta;
        if (!((Boolean) this.runningState.getValue()).booleanValue()) {
            TimerSettings copied = urlParam.with((TimerSettings) settingsFlow.getValue(), newVal);
            settingsFlow.setValue(copied);
            saveSettings(copied);
            this.presetNameState.setValue(null);
        }
    }

    /**
     * Returns the seconds elapsed since the workout began: the durations of all segments before
     * the first one matching the current phase, cycle and block, plus the time already spent in
     * the current phase. Returns null when no segment matches. Example with PREPARE 10, WORK 40,
     * REST 20 and current REST with duration 20 and 5 remaining: index 2, earlier sum 50, result
     * 15 + 50 = 65.
     */
    public final Integer elapsedWorkoutSeconds(ArrayList flatSegments) {
        Iterator it = flatSegments.iterator();
        int index = 0;
        while (true) {
            boolean matches = false;
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            Object next = it.next();
            Segment segment = (Segment) next;
            if (segment.phase == ((TimerPhase) this.phaseState.getValue())) {
                int currentCycle = ((Number) this.cycleState.getValue()).intValue();
                if (segment.cycle == currentCycle) {
                    int currentBlock = ((Number) this.blockState.getValue()).intValue();
                    if (segment.block == currentBlock) {
                        matches = true;
                    }
                }
            }
            if (matches) {
                break;
            }
            index++;
        }
        if (index < 0) {
            return null;
        }
        // Takes the first index segments, with index 0 giving an empty list; only their durations
        // are summed below.
        Iterable taken = flatSegments;
        int takeCount = index;
        if (takeCount < 0) {
            throw new IllegalArgumentException("Requested element count " + takeCount + " is less than zero.");
        }
        if (takeCount == 0) {
            taken = CollectionsKt.emptyList();
        } else {
            if (takeCount >= flatSegments.size()) {
                taken = CollectionsKt.toList(flatSegments);
            } else if (takeCount == 1) {
                taken = CollectionsKt.listOf(CollectionsKt.first(flatSegments));
            } else {
                ArrayList firstSegments = new ArrayList(takeCount);
                int added = 0;
                for (Object item : flatSegments) {
                    firstSegments.add(item);
                    added++;
                    if (added == takeCount) {
                        break;
                    }
                }
                switch (firstSegments.size()) {
                    case 0:
                        taken = CollectionsKt.emptyList();
                        break;
                    case 1:
                        taken = CollectionsKt.listOf(firstSegments.get(0));
                        break;
                    default:
                        taken = firstSegments;
                        break;
                }
            }
        }
        Iterator takenIterator = taken.iterator();
        int earlierSeconds = 0;
        while (takenIterator.hasNext()) {
            int duration = ((Segment) takenIterator.next()).duration;
            earlierSeconds += duration;
        }
        // phaseDuration − remaining is the part of the current phase already done.
        return Integer.valueOf((((Number) this.phaseDurationState.getValue()).intValue() - ((Number) this.remainingState.getValue()).intValue()) + earlierSeconds);
    }

    /**
     * Records completion, stops the countdown and the service, then shows DONE with zero time.
     * Cycle and block are left as they were, unlike resetTimer. Plays the fanfare, speaks when
     * voice is on and gives an 80 ms vibration.
     */
    public final void finishWorkout() {
        Telemetry telemetry = Telemetry.instance;
        String kind = Telemetry.resolveType((String) this.presetNameState.getValue());
        Pair kindPair = new Pair("Preset.kind", kind);
        Map properties = MapsKt.mapOf(kindPair, new Pair("Timer.minutes", Telemetry.durationBucket(((TimerSettings) this.settingsState.getValue()).totalSeconds())));
        telemetry.track("Timer.completed", properties);
        Job launchedJob = this.timerJob;
        if (launchedJob != null) {
            launchedJob.cancel(null);
        }
        this.timerJob = null;
        Boolean falseBool = Boolean.FALSE;
        this.stopArmedState.setValue(falseBool);
        this.stopArmedUntilMillis = 0L;
        AppUtils.stopTimerService(getApplication());
        TimerHolder.viewModel = null;
        this.runningState.setValue(falseBool);
        TimerPhase timerPhase = TimerPhase.DONE;
        this.phaseState.setValue(timerPhase);
        Integer zero = 0;
        this.remainingState.setValue(zero);
        this.phaseDurationState.setValue(zero);
        List fanfare = BeepPlayer.fanfare;
        BeepPlayer.playNotes(this.beepPlayer, fanfare, 0.0, 6);
        SharedPreferences voicePrefs = getApplication().getSharedPreferences("mari", Context.MODE_PRIVATE);
        if (voicePrefs.getBoolean("voice", true)) {
            SpeechHelper speechHelper = this.speaker;
            String doneText = getApplication().getString(R.string.voice_workout_done);
            Intrinsics.checkNotNullExpressionValue(doneText, "getString(...)");
            speechHelper.speak(doneText, 1.0f);
        }
        Vibrator vibrator = this.vibrator;
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createOneShot(80L, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    public final void loadPreset(WorkoutPreset workoutPreset) {
        Intrinsics.checkNotNullParameter(workoutPreset, "preset");
        // Presets apply only when no workout is under way (READY or DONE).
        if (((TimerPhase) this.phaseState.getValue()) == TimerPhase.READY || ((TimerPhase) this.phaseState.getValue()) == TimerPhase.DONE) {
            MutableStateFlow settingsFlow = this.settingsState;
            settingsFlow.setValue(workoutPreset.settings);
            saveSettings(workoutPreset.settings);
            this.presetNameState.setValue(workoutPreset.name);
            Telemetry telemetry = Telemetry.instance;
            String kind = Telemetry.resolveType(workoutPreset.name);
            Pair kindPair = new Pair("Preset.kind", kind);
            Map properties = MapsKt.mapOf(kindPair);
            telemetry.track("Preset.loaded", properties);
        }
    }

    /**
     * Builds a snapshot and hands it to the service, only while a workout is under way. If the
     * service instance exists, its notification is replaced and its wake lock updated in place;
     * otherwise the service is started in the foreground with the same values as intent extras.
     */
    public final void publishState() {
        TimerPhase phaseVal = (TimerPhase) this.phaseState.getValue();
        if (phaseVal != TimerPhase.READY && phaseVal != TimerPhase.DONE) {
            Context context = getApplication();
            String phaseRaw = ((TimerPhase) this.phaseState.getValue()).name();
            int remaining = ((Number) this.remainingState.getValue()).intValue();
            long now = System.currentTimeMillis();
            // Converts the elapsedRealtime deadline to wall-clock time. Example: deadline 50,000
            // and elapsed 45,000 with wall time T gives T + 5,000.
            long phaseEndWallMs = this.phaseEndMillis - SystemClock.elapsedRealtime() + now;
            Object currentPhase = this.phaseState.getValue();
            int workoutRemaining = 0;
            // Simulates the phase order from the current state, adding each upcoming phase length
            // to the seconds left in this one. Example with 40/20/4 cycles/5 blocks in REST of
            // cycle 3, block 5 with 5 s left: +40 for work of cycle 4; cycle 4 of the last block
            // then ends, giving 45. The loop is capped at 10,000 steps.
            if (currentPhase != TimerPhase.READY && currentPhase != TimerPhase.DONE) {
                // Walk the phases still ahead to total the workout time left
                TimerSettings cfg = (TimerSettings) this.settingsState.getValue();
                int phaseRemaining = ((Number) this.remainingState.getValue()).intValue();
                TimerPhase simPhase = (TimerPhase) this.phaseState.getValue();
                int simCycle = ((Number) this.cycleState.getValue()).intValue();
                int simBlock = ((Number) this.blockState.getValue()).intValue();
                workoutRemaining = phaseRemaining;
                simulate:
                for (int step = 0; step < 10000; step++) {
                    switch (simPhase) {
                        case READY:
                        case DONE:
                            break simulate;
                        case PREPARE:
                            workoutRemaining += cfg.work;
                            simPhase = TimerPhase.WORK;
                            break;
                        // No rest follows the last cycle of a block, and no block rest follows the
                        // last block, matching buildSegments. A zero rest or block rest moves
                        // straight to the next work phase while staying in WORK.
                        case WORK:
                            if (simCycle < cfg.cycles) {
                                if (cfg.rest > 0) {
                                    workoutRemaining += cfg.rest;
                                    simPhase = TimerPhase.REST;
                                } else {
                                    simCycle++;
                                    workoutRemaining += cfg.work;
                                }
                            } else if (simBlock >= cfg.blocks) {
                                break simulate;
                            } else if (cfg.blockRest > 0) {
                                workoutRemaining += cfg.blockRest;
                                simPhase = TimerPhase.BLOCK_REST;
                            } else {
                                simBlock++;
                                workoutRemaining += cfg.work;
                                simCycle = 1;
                            }
                            break;
                        case REST:
                            simCycle++;
                            workoutRemaining += cfg.work;
                            simPhase = TimerPhase.WORK;
                            break;
                        case BLOCK_REST:
                            simBlock++;
                            workoutRemaining += cfg.work;
                            simCycle = 1;
                            simPhase = TimerPhase.WORK;
                            break;
                    }
                }
            }
            int cycle = ((Number) this.cycleState.getValue()).intValue();
            int totalCycles = ((TimerSettings) this.settingsState.getValue()).cycles;
            int block = ((Number) this.blockState.getValue()).intValue();
            int totalBlocks = ((TimerSettings) this.settingsState.getValue()).blocks;
            boolean isRunning = ((Boolean) this.runningState.getValue()).booleanValue();
            boolean stopArmed = ((Boolean) this.stopArmedState.getValue()).booleanValue();
            String presetName = (String) this.presetNameState.getValue();
            TimerSnapshot timerSnapshot = new TimerSnapshot(phaseRaw, remaining, phaseEndWallMs, workoutRemaining, cycle, totalCycles, block, totalBlocks, isRunning, stopArmed, presetName);
            TimerService service = TimerService.instance;
            // Notification id 1001 is reused so each publish replaces the previous notification; a
            // failure is logged and the wake lock is still updated.
            if (service != null) {
                try {
                    NotificationManager notificationManager = service.getSystemService(NotificationManager.class);
                    Notification builtNotification = service.buildNotification(timerSnapshot);
                    notificationManager.notify(1001, builtNotification);
                } catch (Throwable error) {
                    Logger.logError(error);
                }
                service.updateWakeLock(timerSnapshot);
                return;
            }
            Intent intent = new Intent(context, TimerService.class);
            intent.putExtra("phaseRaw", phaseRaw);
            intent.putExtra("remaining", remaining);
            intent.putExtra("phaseEndMillis", phaseEndWallMs);
            intent.putExtra("workoutRemaining", workoutRemaining);
            intent.putExtra("cycle", cycle);
            intent.putExtra("totalCycles", totalCycles);
            intent.putExtra("block", block);
            intent.putExtra("totalBlocks", totalBlocks);
            intent.putExtra("isRunning", isRunning);
            intent.putExtra("stopArmed", stopArmed);
            intent.putExtra("workoutName", presetName);
            try {
                context.startForegroundService(intent);
                return;
            } catch (Throwable error) {
                Logger.logError(error);
                return;
            }
        }
    }

    /**
     * Telemetry counts a cancellation only when a workout was actually under way. Then it stops
     * the countdown and speech, releases the service and returns every counter to zero with phase
     * READY.
     */
    public final void resetTimer() {
        if (((TimerPhase) this.phaseState.getValue()) != TimerPhase.READY && ((TimerPhase) this.phaseState.getValue()) != TimerPhase.DONE) {
            Telemetry telemetry = Telemetry.instance;
            String kind = Telemetry.resolveType((String) this.presetNameState.getValue());
            Map properties = MapsKt.mapOf(new Pair("Preset.kind", kind));
            telemetry.track("Timer.cancelled", properties);
        }
        Job launchedJob = this.timerJob;
        if (launchedJob != null) {
            launchedJob.cancel(null);
        }
        this.timerJob = null;
        TextToSpeech textToSpeech = this.speaker.tts;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        Boolean falseBool = Boolean.FALSE;
        this.stopArmedState.setValue(falseBool);
        this.stopArmedUntilMillis = 0L;
        AppUtils.stopTimerService(getApplication());
        TimerHolder.viewModel = null;
        TimerPhase timerPhase = TimerPhase.READY;
        this.phaseState.setValue(timerPhase);
        Integer zero = 0;
        this.remainingState.setValue(zero);
        this.phaseDurationState.setValue(zero);
        this.cycleState.setValue(zero);
        this.blockState.setValue(zero);
        this.runningState.setValue(falseBool);
    }

    /**
     * Writes under the same keys the constructor reads; apply saves in the background.
     */
    public final void saveSettings(TimerSettings timerSettings) {
        this.prefs.edit().putInt("prepare", timerSettings.prepare).putInt("work", timerSettings.work).putInt("rest", timerSettings.rest).putInt("cycles", timerSettings.cycles).putInt("blocks", timerSettings.blocks).putInt("blockRest", timerSettings.blockRest).apply();
    }

    /**
     * Jumps to an absolute second of the workout given by the segment list. A target at or past
     * the total ends the workout, and negative targets become 0. Remaining time is at least 1 s,
     * so a seek never lands on a zero countdown. Example: segment starting at 50 lasting 20,
     * target 55, gives 20 − 5 = 15 s remaining.
     */
    public final void seekTo(int targetSec, ArrayList segments) {
        int totalSec = 0;
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            Segment segment = (Segment) it.next();
            totalSec += segment.duration;
        }
        if (targetSec >= totalSec) {
            finishWorkout();
            return;
        }
        int clampedSec = targetSec < 0 ? 0 : targetSec;
        Pair locationPair = locateSegment(clampedSec, segments);
        int segIdx = ((Number) locationPair.getFirst()).intValue();
        int segStart = ((Number) locationPair.getSecond()).intValue();
        Segment targetSegment = (Segment) segments.get(segIdx);
        boolean wasRunning = ((Boolean) this.runningState.getValue()).booleanValue();
        this.phaseState.setValue(targetSegment.phase);
        this.cycleState.setValue(targetSegment.cycle);
        this.blockState.setValue(targetSegment.block);
        this.phaseDurationState.setValue(targetSegment.duration);
        int newRemaining = Math.max(1, targetSegment.duration - (clampedSec - segStart));
        this.remainingState.setValue(newRemaining);
        // The last ticked second is forgotten after a jump.
        this.lastTickSecond = -1;
        // A running timer restarts from now with the new remaining seconds; a paused one only gets
        // its deadline moved.
        if (wasRunning) {
            startTimer(this, ((Number) this.remainingState.getValue()).intValue(), null, null, 6);
        } else {
            long now = SystemClock.elapsedRealtime();
            this.phaseEndMillis = now + (((Number) this.remainingState.getValue()).longValue() * 1000);
        }
        Vibrator vibrator = this.vibrator;
        if (vibrator != null) {
            // A short 8 ms tick confirms the seek.
            vibrator.vibrate(VibrationEffect.createOneShot(8L, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        publishState();
    }

    /**
     * Lists the workout as segments in play order; blocks and cycles are treated as at least 1.
     * With the defaults 10/40/20/4/5/30 this gives 1 prepare, 20 work, 15 rest and 4 block rests:
     * 40 segments, 1230 s.
     */
    public final ArrayList buildSegments() {
        TimerSettings cfg = (TimerSettings) this.settingsState.getValue();
        ArrayList segments = new ArrayList();
        if (cfg.prepare > 0) {
            int prepare = cfg.prepare;
            segments.add(new Segment(TimerPhase.PREPARE, prepare, 1, 1));
        }
        int blocks = cfg.blocks;
        int blockCount = Math.max(1, blocks);
        for (int block = 1; block <= blockCount; block++) {
            int cycles = cfg.cycles;
            int cycleCount = Math.max(1, cycles);
            for (int cycle = 1; cycle <= cycleCount; cycle++) {
                segments.add(new Segment(TimerPhase.WORK, cfg.work, cycle, block));
                // no rest after the last cycle of a block
                if (cycle != cycles && cfg.rest > 0) {
                    segments.add(new Segment(TimerPhase.REST, cfg.rest, cycle, block));
                }
            }
            if (block < blocks && cfg.blockRest > 0) {
                // The block rest is tagged with the last cycle number of its block.
                segments.add(new Segment(TimerPhase.BLOCK_REST, cfg.blockRest, cycles, block));
            }
        }
        return segments;
    }

    /**
     * Three cases: running pauses, a paused phase with time left resumes, and READY or DONE starts
     * a new workout.
     */
    public final void togglePlayPause() {
        boolean isRunningNow = ((Boolean) this.runningState.getValue()).booleanValue();
        boolean resumeExact = true;
        if (isRunningNow) {
            Job launchedJob = this.timerJob;
            if (launchedJob != null) {
                launchedJob.cancel(null);
            }
            this.timerJob = null;
            // The exact milliseconds left are stored so resuming can continue mid-second.
            this.pausedRemainingMillis = AppUtils.clampMillis(this.phaseEndMillis - SystemClock.elapsedRealtime());
            Boolean falseBool = Boolean.FALSE;
            this.runningState.setValue(falseBool);
            TextToSpeech textToSpeech = this.speaker.tts;
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
            publishState();
            return;
        }
        if (((TimerPhase) this.phaseState.getValue()) != TimerPhase.READY && ((TimerPhase) this.phaseState.getValue()) != TimerPhase.DONE) {
            if (((Number) this.remainingState.getValue()).intValue() > 0) {
                TimerHolder.viewModel = this;
                long pausedMillis = this.pausedRemainingMillis;
                Long pausedValue = Long.valueOf(pausedMillis);
                // The stored pause time is reused only if it falls in ((remaining − 1)·1000,
                // remaining·1000]. Example: remaining 7 accepts 6001 to 7000, so 6450 resumes with
                // 6450 ms. The -1 default, or a value left from before a seek, fails the check and
                // resumes from whole seconds.
                long minExactPause = (((Number) this.remainingState.getValue()).intValue() - 1) * 1000L + 1L;
                // resume from the exact paused time only if it still lies within the shown second
                if (pausedMillis > ((Number) this.remainingState.getValue()).longValue() * 1000 || minExactPause > pausedMillis) {
                    resumeExact = false;
                }
                // The pause time is consumed once so it is not reused by a later resume.
                this.pausedRemainingMillis = -1L;
                startTimer(this, ((Number) this.remainingState.getValue()).intValue(), null, resumeExact ? pausedValue : null, 2);
                publishState();
                return;
            }
            return;
        }
        TimerSettings captured = (TimerSettings) this.settingsState.getValue();
        // A workout starts only with positive work, cycles and blocks; otherwise nothing happens.
        // Block and cycle are set to 1 before enterPhase so later lookups match the first
        // segments.
        if (captured.work > 0 && captured.cycles > 0 && captured.blocks > 0) {
            Telemetry telemetry = Telemetry.instance;
            String kind = Telemetry.resolveType((String) this.presetNameState.getValue());
            Pair kindPair = new Pair("Preset.kind", kind);
            Pair minutesPair = new Pair("Timer.minutes", Telemetry.durationBucket(captured.totalSeconds()));
            String blocksKind = captured.blocks > 1 ? "multi" : "single";
            Map properties = MapsKt.mapOf(kindPair, minutesPair, new Pair("Timer.blocks", blocksKind));
            telemetry.track("Timer.started", properties);
            TimerHolder.viewModel = this;
            Boolean falseBool = Boolean.FALSE;
            this.stopArmedState.setValue(falseBool);
            this.blockState.setValue(1);
            this.cycleState.setValue(1);
            if (captured.prepare > 0) {
                enterPhase(TimerPhase.PREPARE, captured.prepare, false);
            } else {
                enterPhase(TimerPhase.WORK, captured.work, false);
            }
        }
    }
}
