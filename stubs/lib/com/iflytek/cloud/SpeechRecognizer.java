// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, a vendor jar with a native engine; no registry
// serves it): speech recognition is a vendor service.
// The recognizer keeps its parameters, but the engine reports that it failed to start (onInit with
// ERROR_UNAVAILABLE) and every listening session ends at once in onError.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    public static final int ERROR_UNAVAILABLE = -1;
    private static SpeechRecognizer instance;
    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (instance == null) {
            instance = new SpeechRecognizer();
        }
        Log.i("SpeechRecognizer", "speech engine not available");
        if (listener != null) {
            listener.onInit(ERROR_UNAVAILABLE);
        }
        return instance;
    }

    public static synchronized SpeechRecognizer getRecognizer() {
        return instance;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        if (listener != null) {
            listener.onError(new SpeechError(ERROR_UNAVAILABLE, "语音识别服务不可用"));
        }
        return ERROR_UNAVAILABLE;
    }

    public void cancel() {
    }

    public boolean destroy() {
        synchronized (SpeechRecognizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }
}
