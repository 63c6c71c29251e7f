/*
 * Creates a TextToSpeech engine with itself as the init listener. onInit records whether startup
 * succeeded, and speak drops text until then.
 */
package app.timer;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/** Speaks short cues through TextToSpeech once the engine has initialised. */
public final class SpeechHelper implements TextToSpeech.OnInitListener {
    public TextToSpeech tts;
    public boolean ready;

    public SpeechHelper(Context context) {
        tts = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        // Any status other than SUCCESS leaves ready false, so speak stays silent.
        ready = status == TextToSpeech.SUCCESS;
    }

    public void speak(String text, float pitch) {
        TextToSpeech engine = tts;
        if (engine == null || !ready) {
            return;
        }
        engine.setPitch(pitch);
        // QUEUE_FLUSH cuts off whatever is still being spoken, so a new cue replaces the old one.
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "mari");
    }
}
