// Stands in for iflytek's SpeechSynthesizer (com.iflytek.cloud): no speech engine here; it records what it is asked to say
// and reports the text as spoken.
package com.iflytek.cloud;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SpeechSynthesizer {

    private static final List<String> SPOKEN = new ArrayList<>();

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(0);
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        synchronized (SPOKEN) {
            SPOKEN.add(text);
        }
        if (listener != null) {
            listener.onSpeakBegin();
            listener.onSpeakProgress(100, 0, text == null ? 0 : text.length());
            listener.onCompleted(null);
        }
        return 0;
    }

    /** Every text spoken so far, oldest first. */
    public static List<String> getSpokenTexts() {
        synchronized (SPOKEN) {
            return new ArrayList<>(SPOKEN);
        }
    }
}
