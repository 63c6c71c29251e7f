package app.tasks;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

import app.timer.Telemetry;
import logging.Logger;

/** Background work of Telemetry; kind 2 sends the queued events and drops them once accepted. */
public final class TaskRunnable implements Runnable {
    /** The usage-data server is not part of this project: a setting points it at a server of your own. */
    private static final String ENDPOINT = System.getProperty("mari.usage.url", "http://127.0.0.1:8080/");

    public final Telemetry telemetry;
    public final int kind;
    public final JSONArray events;

    public TaskRunnable(Telemetry telemetry, int kind, JSONArray events) {
        this.telemetry = telemetry;
        this.kind = kind;
        this.events = events;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ENDPOINT).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(events.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code < 200 || code >= 300) {
                return;
            }
            // The sent events are the oldest ones; events queued meanwhile stay.
            synchronized (telemetry) {
                JSONArray queue = Telemetry.loadQueue();
                JSONArray rest = new JSONArray();
                for (int index = events.length(); index < queue.length(); index++) {
                    rest.put(queue.get(index));
                }
                Telemetry.preferences().edit().putString("queue", rest.toString()).apply();
            }
        } catch (Throwable error) {
            Logger.logError(error);
        }
    }
}
