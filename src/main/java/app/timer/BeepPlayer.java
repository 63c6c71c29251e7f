/*
 * Synthesizes short tone sequences in memory and plays them through a one-shot AudioTrack.
 * playNotes turns each Note into 16-bit mono samples at 44100 Hz, shapes each note with a linear
 * fade-in and fade-out, and puts a silent gap between notes. It writes the whole buffer to a
 * static track. The predefined lists are sequences that callers can pass in, and a TrackReleaser
 * frees the track once the last sample has played.
 */
package app.timer;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;

/*
 * Synthesized beeps via AudioTrack — generated waveform, no audio asset needed.
 */
public final class BeepPlayer {
    /**
     * Durations are multiplied by the 44100 sample rate, so this 0.20 s tone becomes 8820 samples.
     */
    public static final List<Note> tone = CollectionsKt.listOf(new Note(440, 0.20));
    public static final List<Note> chimeUp = CollectionsKt.listOf(new Note(523.25, 0.10), new Note(659.25, 0.10), new Note(783.99, 0.22));
    public static final List<Note> chimeDown = CollectionsKt.listOf(new Note(659.25, 0.16), new Note(440, 0.24));
    public static final List<Note> chimeFall = CollectionsKt.listOf(new Note(659.25, 0.14), new Note(523.25, 0.14), new Note(392, 0.30));
    public static final List<Note> fanfare = CollectionsKt.listOf(new Note(523.25, 0.10), new Note(659.25, 0.10), new Note(783.99, 0.10), new Note(1046.50, 0.34));
    /**
     * At 0.060 s the percentage limits decide the ramp lengths: attack is 0.009 s (396.9 samples)
     * instead of 0.012 s, and release is 0.021 s.
     */
    public static final List<Note> highTone = CollectionsKt.listOf(new Note(880, 0.060));

    /** Plays the notes; bit 4 of mask selects the default volume of 0.45. */
    public static void playNotes(BeepPlayer player, List notes, double volume, int mask) {
        double amplitude;
        if ((mask & 4) != 0) {
            amplitude = 0.45;
        } else {
            amplitude = volume;
        }
        // An empty list returns before the size formula below would count a gap of minus one.
        if (notes.isEmpty()) {
            return;
        }
        // 0.03 × 44100 gives 1323 samples of silence; the new array starts zeroed, so skipped
        // positions stay silent.
        int gapSamples = (int) (0.03d * 44100);
        ArrayList sampleCounts = new ArrayList(notes.size());
        Iterator noteIterator = notes.iterator();
        while (noteIterator.hasNext()) {
            sampleCounts.add(Integer.valueOf((int) (((Note) noteIterator.next()).duration * 44100)));
        }
        Iterator countIterator = sampleCounts.iterator();
        int totalSamples = 0;
        while (countIterator.hasNext()) {
            totalSamples += ((Number) countIterator.next()).intValue();
        }
        // For chimeUp this is 4410 + 4410 + 9702 + 2 × 1323 = 21168 samples.
        int size = (gapSamples * (notes.size() - 1)) + totalSamples;
        short[] samples = new short[size];
        Iterator playIterator = notes.iterator();
        int noteIndex = 0;
        int offset = 0;
        while (playIterator.hasNext()) {
            int nextIndex = noteIndex + 1;
            Note note = (Note) playIterator.next();
            int noteSamples = ((Number) sampleCounts.get(noteIndex)).intValue();
            // Attack and release are the smaller of a fixed time and a share of the note. For a
            // 0.10 s note, attack is 529.2 samples and release is 1543.5.
            double attack = Math.min(0.012d, note.duration * 0.15d) * 44100;
            double release = Math.min(0.06d, note.duration * 0.35d) * 44100;
            double releaseStart = noteSamples - release;
            for (int sampleIndex = 0; sampleIndex < noteSamples; sampleIndex++) {
                double position = sampleIndex;
                double time = position / 44100;
                double envelope;
                if (position < attack) {
                    envelope = position / attack;
                } else if (position > releaseStart) {
                    // The max keeps the fade-out from going below zero.
                    envelope = Math.max(0.0d, (noteSamples - sampleIndex) / release);
                } else {
                    envelope = 1.0d;
                }
                // The fundamental plus its third harmonic at 0.18 strength is scaled by envelope
                // and amplitude, clamped to ±1, and mapped to the signed 16-bit range.
                double angularFrequency = note.frequency * 6.283185307179586d;
                samples[offset + sampleIndex] = (short) (int) (RangesKt.coerceIn(
                        (Math.sin(angularFrequency * time) + Math.sin(angularFrequency * 3.0d * time) * 0.18d)
                                * (envelope * amplitude), -1.0d, 1.0d) * 32767);
            }
            offset += noteSamples + gapSamples;
            noteIndex = nextIndex;
        }
        final AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        final AudioFormat audioFormat = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(44100).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build();
        AudioTrack track = null;
        try {
            // MODE_STATIC needs the whole clip written before play; the buffer size is in bytes,
            // two per mono 16-bit sample.
            track = new AudioTrack(audioAttributes, audioFormat, size * 2, AudioTrack.MODE_STATIC, AudioManager.AUDIO_SESSION_ID_GENERATE);
            // A negative write result is an error code, so the track is played only after a clean
            // setup and write, and is released at once otherwise.
            if (track.getState() != AudioTrack.STATE_UNINITIALIZED && track.write(samples, 0, size) >= 0 && track.getState() == AudioTrack.STATE_INITIALIZED) {
                // Release when playback has completed (marker notification).
                track.setNotificationMarkerPosition(size);
                // The marker at the final frame lets the method return without waiting for
                // playback to finish.
                track.setPlaybackPositionUpdateListener(new TrackReleaser());
                track.play();
            } else {
                track.release();
            }
        } catch (Exception ignored) {
            // Any setup failure is swallowed after releasing the track if it exists.
            if (track != null) {
                try {
                    track.release();
                } catch (Throwable releaseError) {
                }
            }
        }
    }
}
