/*
 * Runs as a foreground service while a run is active. Each start command posts the run
 * notification, records when it was posted and, when none is stored, takes a partial wake lock
 * that is not reference-counted; onDestroy releases it. The companion keeps the lock so it can be
 * released without a service instance, and postRunNotification lets other code refresh the
 * notification during a run. buildNotification creates the low-importance channel on first use and
 * builds the text from RunTracker's elapsed time, distance and current interval.
 */
package com.velveno.mari.run

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import app.run.RunFormat
import app.run.RunState
import app.run.RunTracker
import app.tracking.IntervalPhase
import com.velveno.mari.R

/** Foreground service of an active run: the ongoing run notification (id 4242) and a partial wake lock. */
class RunService : Service() {
    /**
     * Binding returns null; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = buildNotification(this)
        // The location service type is passed only when the intent asks for GPS and the API level
        // is 29 or higher, where that startForeground overload exists.
        if (intent?.getBooleanExtra("gps", false) == true && Build.VERSION.SDK_INT >= 29) {
            startForeground(4242, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(4242, notification)
        }
        RunTracker.lastNotifyElapsed = SystemClock.elapsedRealtime()
        // A later start command keeps the stored lock instead of taking another; with reference
        // counting off, one release frees it however often acquire ran.
        if (wakeLock == null) {
            wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Mari:run")
                .apply { setReferenceCounted(false); acquire() }
        }
        // START_NOT_STICKY: if the system kills the process, the service is not restarted with a
        // null intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        releaseWakeLock()
        super.onDestroy()
    }

    companion object {
        /**
         * Kept in the companion so it outlives a single service instance and can be released from
         * elsewhere.
         */
        var wakeLock: PowerManager.WakeLock? = null

        @JvmStatic
        fun releaseWakeLock() {
            // Releases only a lock that is still held, then clears the field so the next start
            // command takes a new one.
            wakeLock?.let { if (it.isHeld) it.release() }
            wakeLock = null
        }

        /** Re-posts the run notification with the current elapsed time, distance and interval. */
        @JvmStatic
        fun postRunNotification(context: Context) {
            // Does nothing once the run is no longer active, so a late refresh does not post it
            // again.
            if (!RunTracker.isActive) return
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(4242, buildNotification(context))
            RunTracker.lastNotifyElapsed = SystemClock.elapsedRealtime()
        }

        fun buildNotification(context: Context): Notification {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when it is not already registered.
            if (nm.getNotificationChannel("mari.run") == null) {
                nm.createNotificationChannel(
                    NotificationChannel("mari.run", context.getString(R.string.run_mode_live), NotificationManager.IMPORTANCE_LOW)
                )
            }
            // Opens MainActivity by class name; CLEAR_TOP with SINGLE_TOP brings an existing
            // instance forward instead of stacking a new one.
            val open = Intent().setClassName(context, "com.velveno.mari.MainActivity")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val miles = RunTracker.isImperialLocale
            val elapsed = RunTracker.elapsed.value
            // Duration and distance are joined by a middle dot, with mi or km chosen by the same
            // locale flag passed to formatDistance.
            var text = RunFormat.formatDuration(elapsed) + " \u00b7 " +
                RunFormat.formatDistance(RunTracker.distance.value, miles) + (if (miles) " mi" else " km")
            val interval = RunTracker.intervalFlow.value
            if (interval != null) {
                val phase = context.getString(if (interval.phase == IntervalPhase.RUN) R.string.phase_run else R.string.phase_walk)
                // The interval's remaining time is worked out from the same elapsed value, so both
                // times agree.
                text += " \u00b7 " + phase + " " + interval.round + "/" + interval.total + " " +
                    RunFormat.formatDuration(interval.remainingSeconds(elapsed))
            }
            // PAUSED gets its own title; every other status uses the live-run title.
            val title = context.getString(if (RunTracker.status.value == RunState.PAUSED) R.string.status_paused else R.string.run_mode_live)
            // setOnlyAlertOnce keeps re-posts silent; FLAG_IMMUTABLE is required for
            // PendingIntents from API 31, and FLAG_UPDATE_CURRENT refreshes the stored intent.
            return Notification.Builder(context, "mari.run")
                .setSmallIcon(R.drawable.ic_timer)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(context, 1, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                .build()
        }
    }
}
