package cn.com.torvavel.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * The process's text-to-speech engine, started once on the first init.
 */
public final class TTSManager {
    private static TextToSpeech sEngine;

    private TTSManager() {
    }

    public static synchronized void init(Context context) {
        if (sEngine == null) {
            sEngine = new TextToSpeech(context.getApplicationContext(), status -> {
            });
        }
    }
}
