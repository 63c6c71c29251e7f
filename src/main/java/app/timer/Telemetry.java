/*
 * Queues usage events as a JSON array in private shared preferences and hands batches to one
 * background thread. track builds an event with identity and device fields, appends it, trims the
 * queue and calls flush once enough events wait. flush loads the queue under the instance lock and
 * submits it in a TaskRunnable. Both return early unless appContext is set, the enabled flag is
 * not false and appId is non-empty. appContext must be assigned before preferences, installId or
 * loadQueue run.
 */
package app.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import app.tasks.TaskRunnable;
import app.ui.screens.ScreenUtils;

/**
 * Anonymous usage events, queued locally in shared preferences.
 *
 *   - clientUser: a stable per-install ID, SHA-256-hashed
 *   - sessionID: a random UUID generated once per process
 *   - tracking is a no-op while no app ID is configured
 */
public final class Telemetry {
    public static final Telemetry instance = new Telemetry();
    public static Context appContext;

    public static final String sessionId = UUID.randomUUID().toString();
    /**
     * A single worker thread, so batches run in submission order.
     */
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor();

    /** Hands the queued events to the background executor. */
    public void flush() {
        if (!isEnabled() || appId().length() == 0) {
            return;
        }
        JSONArray queue;
        synchronized (this) {
            queue = loadQueue();
        }
        if (queue.length() == 0) {
            return;
        }
        // The runnable gets this instance, the constant 2 and the loaded array; the stored queue
        // is not cleared here.
        executor.execute(new TaskRunnable(this, 2, queue));
    }

    public static boolean isEnabled() {
        // Tracking defaults to on; only a stored false turns it off.
        return appContext != null && preferences().getBoolean("enabled", true);
    }

    /**
     * Synchronized so concurrent calls can't lose events in the load-append-save sequence.
     */
    public synchronized void track(String type, Map<String, String> payload) {
        try {
            if (!isEnabled() || appId().length() == 0) {
                return;
            }
            JSONObject payloadJson = new JSONObject();
            for (Map.Entry<String, String> entry : payload.entrySet()) {
                payloadJson.put(entry.getKey(), entry.getValue());
            }
            String version;
            try {
                Context context = appContext;
                version = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Throwable e) {
                // A failed package lookup becomes "?" instead of dropping the event.
                version = null;
            }
            payloadJson.put("App.version", version != null ? version : "?");
            payloadJson.put("App.platform", "Android");
            payloadJson.put("App.language", Locale.getDefault().getLanguage());
            payloadJson.put("App.osVersion", String.valueOf(Build.VERSION.SDK_INT));

            JSONObject event = new JSONObject()
                    .put("appID", appId())
                    .put("clientUser", installId())
                    .put("sessionID", sessionId)
                    .put("type", type)
                    .put("isTestMode", false)
                    .put("receivedAt", Instant.now().toString())
                    .put("payload", payloadJson);

            JSONArray queue = loadQueue();
            queue.put(event);
            if (queue.length() > 300) {
                // Keep only the most recent 300 events.
                List<Object> tail = new ArrayList<>();
                // With 301 events this copies indices 1 to 300, dropping the oldest.
                for (int index = queue.length() - 300; index < queue.length(); index++) {
                    tail.add(queue.get(index));
                }
                queue = new JSONArray(tail);
            }
            preferences().edit().putString("queue", queue.toString()).apply();
            if (queue.length() >= 15) {
                // The lock is already held here; Java monitors are reentrant, so flush does not
                // block.
                flush();
            }
        } catch (Throwable error) {
            // installId and the org.json calls throw checked exceptions, which are rethrown
            // unchecked.
            throw sneakyThrow(error);
        }
    }

    // --- Identity: per-install UUID -> SHA-256 hex -----

    public static String installId() throws NoSuchAlgorithmException, IOException {
        SharedPreferences prefs = preferences();
        String stored = prefs.getString("installID", null);
        // The raw UUID is created once and stored; callers get only its prefixed SHA-256 hash,
        // which stays stable for the install.
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            prefs.edit().putString("installID", stored).apply();
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(("intervalapp-usage-" + stored).getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        for (byte b : hash) {
            // Two lowercase hex digits per byte give a 64-character result.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    /** No app ID is configured, so tracking and flushing stay disabled. */
    private String appId() {
        return "";
    }

    public static SharedPreferences preferences() {
        return appContext.getSharedPreferences("intervalapp.usage", Context.MODE_PRIVATE);
    }

    public static JSONArray loadQueue() {
        try {
            // A missing key reads as an empty array, and unparsable JSON also yields an empty
            // array.
            return new JSONArray(preferences().getString("queue", "[]"));
        } catch (Throwable e) {
            return new JSONArray();
        }
    }

    /**
     * Reduces raw elapsed seconds to coarse minute ranges.
     */
    public static String durationBucket(int totalSeconds) {
        // Integer division truncates, so 899 s is 14 minutes ("5-15") and 900 s is 15 ("15-30").
        int minutes = totalSeconds / 60;
        if (minutes >= 0 && minutes < 5) return "<5";
        if (minutes >= 5 && minutes < 15) return "5-15";
        if (minutes >= 15 && minutes < 30) return "15-30";
        if (minutes >= 30 && minutes < 60) return "30-60";
        return "60+";
    }

    /**
     * Reports the name of a built-in default routine as is, collapses any other
     * workout name to "custom", and a missing name to "none".
     */
    public static String resolveType(String workoutName) {
        if (workoutName == null || workoutName.length() == 0) return "none";
        List<WorkoutPreset> defaults = ScreenUtils.defaultRoutines();
        if (!defaults.isEmpty()) {
            for (WorkoutPreset preset : defaults) {
                // Exact, case-sensitive name match.
                if (Objects.equals(preset.name, workoutName)) return workoutName;
            }
        }
        return "custom";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
