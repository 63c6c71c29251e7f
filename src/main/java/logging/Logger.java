/*
 * Sends a throwable to Logcat at error level under tag "mari".
 */
package logging;

import android.util.Log;

public final class Logger {
    public static void logError(Throwable error) {
        Log.e("mari", "error", error);
    }
}
