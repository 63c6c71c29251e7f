package app.timer;

import android.media.AudioTrack;

/**
 * Releases an AudioTrack as soon as it has played out (via its marker
 * notification).
 */
public final class TrackReleaser implements AudioTrack.OnPlaybackPositionUpdateListener {
    @Override public void onMarkerReached(android.media.AudioTrack track) {
        // Errors from release are swallowed so the callback never throws.
        try { track.release(); } catch (Throwable ignored) {}
    }
    @Override public void onPeriodicNotification(android.media.AudioTrack track) {}
}
