/*
 * Runs a foreground service that keeps a workout timer's notification on screen, holds a partial
 * wake lock while the timer runs, and turns notification button presses back into timer commands.
 * A start intent carrying ACTION_STOP or ACTION_TOGGLE acts on the shared TimerHolder.viewModel
 * and returns. Any other intent is read by ComposeUtils.snapshotFromIntent into a snapshot.
 * buildNotification turns that snapshot into a channel, texts and two actions, and
 * buildWithModernApi copies the result onto a Notification.Builder. The static instance field
 * points at this service only while a timer view model exists, and without one the service posts a
 * notification and stops itself at once.
 */
package com.velveno.mari;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.lifecycle.ViewModelKt;

import state.TimerHolder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import app.timer.ResumeTimeoutJob;
import app.timer.TimerPhase;
import app.timer.TimerSnapshot;
import app.timer.TimerViewModel;

import kotlin.ResultKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.ui.timer.ComposeUtils;

public final class TimerService extends Service {

    /**
     * Channel id used both when creating the channel in buildNotification and when building the
     * notification, so the two must match.
     */
    public static final String CH_WORKOUT = "mari.workout.lockscreen";
    /**
     * Sent back to this service by the notification's play/pause button; the stop button sends
     * ACTION_STOP, and each arrives as an intent action in onStartCommand.
     */
    public static final String ACTION_TOGGLE = "com.example.mari.TOGGLE";
    public static final String ACTION_STOP = "com.example.mari.STOP";

    /**
     * Created lazily by updateWakeLock and kept for reuse after release; null until the first
     * running snapshot arrives.
     */
    public PowerManager.WakeLock wakeLock;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips both action cases and ends in the shutdown path with
        // TimerSnapshot.IDLE.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // An action that matches neither case falls through to the snapshot handling below,
            // like an intent with no action.
            switch (action) {
                // Stop works in two steps, and only in phases other than READY and DONE. The first
                // press arms it until now + 5000 ms, kept in stopArmedUntilMillis. A second press
                // before that deadline resets the timer. For example, a press at t=0 arms it, a
                // press at t=3000 resets, and a press at t=6000 arms it again.
                case ACTION_STOP: {
                    TimerViewModel vm = TimerHolder.viewModel;
                    if (vm != null) {
                        TimerPhase phase = (TimerPhase) vm.phaseState.getValue();
                        if (phase != TimerPhase.READY && phase != TimerPhase.DONE) {
                            // A second stop while still armed resets the timer; otherwise arm it for 5 s
                            if (((Boolean) vm.stopArmedState.getValue()).booleanValue() && System.currentTimeMillis() < vm.stopArmedUntilMillis) {
                                vm.resetTimer();
                            } else {
                                vm.stopArmedState.setValue(true);
                                vm.stopArmedUntilMillis = System.currentTimeMillis() + 5000L;
                                vm.publishState();
                                // The job runs in viewModelScope, so it is cancelled when the view
                                // model is cleared rather than when this service stops.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResumeTimeoutJob(vm).run(continuation));
                            }
                        }
                    }
                    return START_NOT_STICKY;
                }
                // Pause and resume are ignored before the timer has started (READY) and after it
                // has finished (DONE), the same guard the stop case uses.
                case ACTION_TOGGLE: {
                    TimerViewModel vm = TimerHolder.viewModel;
                    if (vm != null) {
                        TimerPhase phase = (TimerPhase) vm.phaseState.getValue();
                        if (phase != TimerPhase.READY && phase != TimerPhase.DONE) {
                            vm.togglePlayPause();
                        }
                    }
                    return START_NOT_STICKY;
                }
            }
        }
        // Both a non-null intent and a live view model are needed; with either missing the service
        // does not stay in the foreground.
        if (intent != null && TimerHolder.viewModel != null) {
            TimerSnapshot snapshot = ComposeUtils.snapshotFromIntent(intent);
            // The fixed id 1001 makes every later call replace the same notification instead of
            // adding a new one.
            startForeground(1001, buildNotification(snapshot));
            instance = this;
            // Runs after startForeground so the lock follows the newest snapshot, whether it is
            // running or paused.
            updateWakeLock(snapshot);
            return START_NOT_STICKY;
        }
        // No timer is active: satisfy the foreground contract, then shut down
        try {
            TimerSnapshot snapshot = intent != null ? ComposeUtils.snapshotFromIntent(intent) : TimerSnapshot.IDLE;
            startForeground(1001, buildNotification(snapshot));
        } catch (Throwable t) {
            // The exception becomes a failure value that nothing reads, so a failed
            // startForeground still continues to the stop calls below.
            ResultKt.createFailure(t);
        }
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older service
        // cannot wipe out a newer one.
        if (instance == this) {
            instance = null;
        }
        releaseWakeLock();
        super.onDestroy();
    }

    /**
     * Releases when the snapshot is paused or stopped; otherwise reacquires with a fresh timeout,
     * so each update pushes the automatic release further out.
     */
    public final void updateWakeLock(TimerSnapshot snapshot) {
        if (!snapshot.isRunning) {
            releaseWakeLock();
            return;
        }
        PowerManager.WakeLock lock = this.wakeLock;
        if (lock == null) {
            lock = getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Mariabs:workout");
            // Non-reference-counted, so repeated acquire calls do not stack and one release frees
            // the lock however many updates came before.
            lock.setReferenceCounted(false);
            this.wakeLock = lock;
        }
        // Covers the rest of the workout plus ten minutes
        long timeoutMs = (snapshot.workoutRemaining * 1000L) + 600000L;
        try {
            lock.acquire(timeoutMs);
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
    }

    /**
     * Checks isHeld first because the timed acquire may already have expired; the lock object is
     * kept for the next acquire.
     */
    public final void releaseWakeLock() {
        PowerManager.WakeLock lock = this.wakeLock;
        if (lock != null && lock.isHeld()) {
            try {
                lock.release();
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        }
    }

    public final Notification buildNotification(TimerSnapshot snapshot) {
        String minutesLeft;
        NotificationManager nm = getSystemService(NotificationManager.class);
        try {
            // Runs on every build and ignores any error, so the "mari.workout" channel is gone and
            // only CH_WORKOUT is left.
            nm.deleteNotificationChannel("mari.workout");
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
        // Created only when missing; once a channel exists the app cannot change its sound,
        // vibration or importance, so these settings apply from its first creation.
        if (nm.getNotificationChannel(CH_WORKOUT) == null) {
            NotificationChannel ch = new NotificationChannel(
                    CH_WORKOUT, getString(R.string.workout_channel),
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            ch.setDescription(getString(R.string.workout_channel_desc));
            ch.setShowBadge(false);
            ch.setSound(null, null);
            ch.enableVibration(false);
            ch.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            nm.createNotificationChannel(ch);
        }

        Intent openIntent = new Intent(this, MainActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 separates this PendingIntent from the service ones (1 and 2);
        // FLAG_IMMUTABLE meets the mutability flag requirement of Android 12 and later.
        PendingIntent contentPi = PendingIntent.getActivity(this, 0, openIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String workoutName = snapshot.workoutName;
        String title;
        if (workoutName != null) {
            Locale locale = Locale.getDefault();
            // Upper-cased with the default locale, so locale-specific case rules apply to the
            // workout name.
            title = workoutName.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(title, "toUpperCase(...)");
        } else {
            title = getString(R.string.workout_fallback);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        }

        String phase;
        // A paused snapshot always shows the paused label, whatever phase it is in; unknown phase
        // names while running fall to the loading label.
        if (!snapshot.isRunning) {
            phase = getString(R.string.phase_paused);
            Intrinsics.checkNotNullExpressionValue(phase, "getString(...)");
        } else {
            switch (snapshot.phase) {
                case "PREPARE":
                    phase = getString(R.string.phase_prepare);
                    Intrinsics.checkNotNullExpressionValue(phase, "getString(...)");
                    break;
                case "WORK":
                    phase = getString(R.string.phase_work);
                    Intrinsics.checkNotNullExpressionValue(phase, "getString(...)");
                    break;
                case "BLOCK_REST":
                    phase = getString(R.string.phase_block_rest);
                    Intrinsics.checkNotNullExpressionValue(phase, "getString(...)");
                    break;
                case "REST":
                    phase = getString(R.string.phase_rest);
                    Intrinsics.checkNotNullExpressionValue(phase, "getString(...)");
                    break;
                case "DONE":
                    phase = getString(R.string.phase_done_name);
                    Intrinsics.checkNotNullExpressionValue(phase, "getString(...)");
                    break;
                default:
                    phase = getString(R.string.phase_loading);
                    Intrinsics.checkNotNullExpressionValue(phase, "getString(...)");
                    break;
            }
        }

        // Rounds up: 61 s gives ceil(1.02) = 2 and is shown, while 60 s gives 1 and 0 s gives 0,
        // both left out.
        int workoutMin = (int) Math.ceil(snapshot.workoutRemaining / 60.0);
        if (workoutMin > 1) {
            minutesLeft = getString(R.string.notification_min_left, workoutMin);
        } else {
            minutesLeft = null;
        }

        String cyclesLabel = getString(R.string.cycles);
        String ofLabel = getString(R.string.of_label);
        // filterNotNull drops the minutes part when it is null, so the text is "phase  ·  cycles
        // ·  minutes" or just "phase  ·  cycles"; limit -1 means nothing is cut.
        String text = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{
                phase,
                cyclesLabel + " " + snapshot.cycle + "/" + snapshot.totalCycles + " " + "·" + " " + ofLabel + " " + snapshot.block + "/" + snapshot.totalBlocks,
                minutesLeft
        }), "  ·  ", "", "", -1, "...", null);

        boolean running = snapshot.isRunning;
        long target = snapshot.phaseEndMillis;
        CharSequence subText;
        Bundle extras;
        boolean isCountdown;
        long when = 0;
        // While a phase is running the notification counts down to its end instead of showing the remaining time
        if (running && target > System.currentTimeMillis()) {
            when = target;
            subText = null;
            isCountdown = true;
            extras = new Bundle();
            extras.putBoolean("android.chronometerCountDown", true);
        } else {
            isCountdown = false;
            extras = null;
            String remainingText = TimerHolder.formatMillis(snapshot.remaining);
            subText = ComposeUtils.truncateString(remainingText);
        }

        CharSequence contentTitle = ComposeUtils.truncateString(title);
        CharSequence contentText = ComposeUtils.truncateString(text);

        Notification notification = new Notification();
        // With no countdown target the timestamp falls back to now; buildWithModernApi only shows
        // it when the chronometer is on.
        notification.when = when != 0L ? when : System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        int iconRes = R.drawable.ic_timer;
        notification.icon = iconRes;

        // These flags are read back in buildWithModernApi through setOngoing and setOnlyAlertOnce;
        // ongoing keeps the user from swiping it away, and only-alert-once keeps frequent updates
        // under id 1001 from alerting again.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;

        Bundle extrasCopy = extras;
        // The label shows the action a press will take: Pause while running, Play otherwise.
        String playText = getString(running ? R.string.pause : R.string.play);
        Intent playIntent = new Intent(this, TimerService.class).setAction(ACTION_TOGGLE);
        Intrinsics.checkNotNullExpressionValue(playIntent, "setAction(...)");
        PendingIntent playPi = PendingIntent.getService(this, 1, playIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkNotNullExpressionValue(playPi, "getService(...)");
        // Shows the reset label once stop is armed, matching the second-press reset in
        // onStartCommand.
        String stopText = getString(snapshot.stopArmed ? R.string.ctrl_reset : R.string.stop);
        Intent stopIntent = new Intent(this, TimerService.class).setAction(ACTION_STOP);
        Intrinsics.checkNotNullExpressionValue(stopIntent, "setAction(...)");
        PendingIntent stopPi = PendingIntent.getService(this, 2, stopIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkNotNullExpressionValue(stopPi, "getService(...)");

        ArrayList<NotificationCompat.Action> builderActions = new ArrayList<>();
        NotificationCompat.Action playAction = new NotificationCompat.Action(0, playText, playPi);
        builderActions.add(playAction);
        NotificationCompat.Action stopAction = new NotificationCompat.Action(0, stopText, stopPi);
        builderActions.add(stopAction);
        // These three collections start empty and nothing adds to them before they are passed on.
        ArrayList<Object> wearActions = new ArrayList<>();
        ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();
        ArrayList<String> people = new ArrayList<>();
        Bundle builderExtras = new Bundle();

        // The plain Notification carries when, icon, flags and defaults into the builder; only the
        // returned notification is posted.
        Notification rebuilt = buildWithModernApi(
                this,
                notification,
                contentTitle,
                contentText,
                subText,
                contentPi,
                builderActions,
                wearActions,
                invisibleActions,
                people,
                builderExtras,
                extrasCopy,
                isCountdown
        );

        Intrinsics.checkNotNullExpressionValue(rebuilt, "build(...)");
        return rebuilt;
    }

    private final Notification buildWithModernApi(
            Service service,
            Notification legacy,
            CharSequence contentTitle,
            CharSequence contentText,
            CharSequence subText,
            PendingIntent contentIntent,
            ArrayList<NotificationCompat.Action> legacyActions,
            ArrayList<Object> deferredWearableActions,
            ArrayList<NotificationCompat.Action> invisibleActions,
            ArrayList<String> people,
            Bundle builderExtras,
            Bundle extrasCopy,
            boolean useChronometer
    ) {
        // The two-argument builder ties the notification to CH_WORKOUT, so the channel's silent,
        // public settings govern it.
        Notification.Builder builder = new Notification.Builder(service, CH_WORKOUT);
        builder.setWhen(legacy.when);
        builder.setSmallIcon(legacy.icon, legacy.iconLevel);
        builder.setContent(legacy.contentView);
        builder.setTicker(legacy.tickerText, null);
        builder.setVibrate(legacy.vibrate);
        int ledArgb = legacy.ledARGB;
        int ledOnMs = legacy.ledOnMS;
        int ledOffMs = legacy.ledOffMS;
        builder.setLights(ledArgb, ledOnMs, ledOffMs);
        builder.setOngoing((legacy.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        builder.setOnlyAlertOnce((legacy.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        builder.setAutoCancel((legacy.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        builder.setDefaults(legacy.defaults);
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setContentInfo(null);
        builder.setContentIntent(contentIntent);
        PendingIntent deleteIntent = legacy.deleteIntent;
        builder.setDeleteIntent(deleteIntent);
        builder.setFullScreenIntent(null, (legacy.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        int notificationNumber = 0;
        builder.setNumber(notificationNumber);
        builder.setProgress(0, 0, false);
        builder.setLargeIcon((Icon) null);
        CharSequence subTextCopy = subText;
        // Together with the "android.chronometerCountDown" extra set by buildNotification, the
        // chronometer counts down to when instead of up from it.
        boolean showChronometer = useChronometer;
        builder.setSubText(subTextCopy);
        builder.setUsesChronometer(showChronometer);
        int priority = Notification.PRIORITY_DEFAULT;
        builder.setPriority(priority);

        // Converts each compat action into a platform action; the icon is null when the action has
        // no IconCompat.
        Iterator<NotificationCompat.Action> actionIterator = legacyActions.iterator();
        while (actionIterator.hasNext()) {
            NotificationCompat.Action action = actionIterator.next();
            if (action.getIconCompat() == null) {
                action.getClass();
            }
            IconCompat iconCompat = action.getIconCompat();
            Icon icon = iconCompat != null ? iconCompat.toIcon(null) : null;
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(icon, action.title, action.actionIntent);
            // Works on a copy so the keys added below do not change the compat action's own extras
            // bundle.
            Bundle extraCopy = action.getExtras() != null ? new Bundle(action.getExtras()) : new Bundle();
            boolean allowGeneratedReplies = action.getAllowGeneratedReplies();
            extraCopy.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
            int sdkInt = Build.VERSION.SDK_INT;
            actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies);
            int semanticAction = 0;
            extraCopy.putInt("android.support.action.semanticAction", semanticAction);
            actionBuilder.setSemanticAction(semanticAction);
            // setContextual exists only from Android 10 and setAuthenticationRequired only from
            // Android 12, hence the version guards.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                actionBuilder.setContextual(false);
            }
            if (sdkInt >= Build.VERSION_CODES.S) {
                actionBuilder.setAuthenticationRequired(false);
            }
            boolean showsUserInterface = action.getShowsUserInterface();
            extraCopy.putBoolean("android.support.action.showsUserInterface", showsUserInterface);
            actionBuilder.addExtras(extraCopy);
            Notification.Action builtAction = actionBuilder.build();
            builder.addAction(builtAction);
        }

        if (extrasCopy != null) {
            builderExtras.putAll(extrasCopy);
        }

        // The timestamp is shown only in countdown mode, where it drives the chronometer.
        builder.setShowWhen(useChronometer);
        builder.setLocalOnly(false);
        builder.setGroup(null);
        builder.setSortKey(null);
        builder.setGroupSummary(false);
        builder.setCategory("workout");
        builder.setColor(Notification.COLOR_DEFAULT);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setPublicVersion(null);
        builder.setSound(legacy.sound, legacy.audioAttributes);
        if (!people.isEmpty()) {
            for (String person : people) {
                builder.addPerson(person);
            }
        }

        // Actions meant only for car displays go into the car extension bundle
        if (invisibleActions.size() > 0) {
            if (extrasCopy == null) {
                extrasCopy = new Bundle();
            }
            Bundle carExtensions = extrasCopy.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            // The same actions bundle is stored both in the extras and in a separate copy in
            // builderExtras.
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle actionsBundle = new Bundle();
            // Each action is stored under its list index as a string key, "0", "1" and so on, with
            // its icon resource id, title, intent and flags.
            for (int index = 0; index < invisibleActions.size(); index++) {
                String key = Integer.toString(index);
                NotificationCompat.Action action = invisibleActions.get(index);
                Bundle actionBundle = new Bundle();
                if (action.getIconCompat() == null) {
                    action.getClass();
                }
                IconCompat iconCompat = action.getIconCompat();
                int actionIcon;
                if (iconCompat != null) {
                    actionIcon = iconCompat.getResId();
                } else {
                    actionIcon = 0;
                }
                actionBundle.putInt("icon", actionIcon);
                actionBundle.putCharSequence("title", action.title);
                actionBundle.putParcelable("actionIntent", action.actionIntent);
                Bundle actionExtras = action.getExtras() != null ? new Bundle(action.getExtras()) : new Bundle();
                actionExtras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
                actionBundle.putBundle("extras", actionExtras);
                actionBundle.putParcelableArray("remoteInputs", null);
                actionBundle.putBoolean("showsUserInterface", action.getShowsUserInterface());
                actionBundle.putInt("semanticAction", 0);
                actionsBundle.putBundle(key, actionBundle);
            }
            carExtensions.putBundle("invisible_actions", actionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle);
            if (extrasCopy == null) {
                extrasCopy = new Bundle();
            }
            extrasCopy.putBundle("android.car.EXTENSIONS", carExtensions);
            builderExtras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }

        builder.setExtras(extrasCopy);
        builder.setRemoteInputHistory((CharSequence[]) null);
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
        builder.setSettingsText(null);
        builder.setShortcutId(null);
        builder.setTimeoutAfter(0L);
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
        // CH_WORKOUT is a non-empty constant, so this block always runs and clears sound,
        // defaults, lights and vibration on the builder.
        boolean hasChannelId = !TextUtils.isEmpty(CH_WORKOUT);
        if (hasChannelId) {
            builder.setSound(null)
                    .setDefaults(0)
                    .setLights(0, 0, 0)
                    .setVibrate(null);
        }

        Iterator wearActionIterator = deferredWearableActions.iterator();
        if (wearActionIterator.hasNext()) {
            Object wearAction = wearActionIterator.next();
            throw null;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.Q) {
            // Only called on Android 10 and later, the level where this builder method exists.
            builder.setAllowSystemGeneratedContextualActions(true);
            builder.setBubbleMetadata(null);
        }
        if (sdkInt >= Build.VERSION_CODES.S) {
            // On Android 12 and later this shows the foreground notification at once instead of
            // letting the system delay it.
            builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
        }

        // Keep the notification silent: no sound or vibration defaults
        builder.setVibrate(null);
        builder.setSound(null);
        // Also clears the sound and vibrate bits on the plain notification so setDefaults cannot
        // add them back.
        legacy.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setDefaults(legacy.defaults);

        // TextUtils.isEmpty(null) is true, so the notification is always put in the "silent"
        // group.
        if (TextUtils.isEmpty(null)) {
            builder.setGroup("silent");
        }

        // Overrides the GROUP_ALERT_ALL set earlier; with SUMMARY only a group summary may alert,
        // so this non-summary notification stays silent.
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);

        Notification built = builder.build();
        Intrinsics.checkNotNullExpressionValue(built, "build(...)");
        return built;
    }

    /**
     * Set in onStartCommand when a timer view model is present and cleared in onDestroy; null
     * whenever no started service is active.
     */
    public static TimerService instance = null;
}
