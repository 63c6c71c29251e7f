/*
 * Holds two helpers: clamping a duration at zero, and stopping TimerService so that its
 * notification goes with it.
 */
package util;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.ServiceCompat;

import com.velveno.mari.TimerService;

public final class AppUtils {
    /** Negative durations become 0. */
    public static long clampMillis(long millis) {
        return Math.max(0L, millis);
    }

    /** Removes the workout notification and stops TimerService. */
    public static void stopTimerService(Context context) {
        TimerService service = TimerService.instance;
        // When the static instance is null, removing the foreground notification is skipped and
        // only stopService runs.
        if (service != null) {
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE);
        }
        context.stopService(new Intent(context, TimerService.class));
    }
}
