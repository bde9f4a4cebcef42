package com.meldavik.phoneface.ui.config;

import com.meldavik.phoneface.model.LiveCode;
import com.meldavik.phoneface.model.result.Result;

import java.util.List;

/**
 * Events of a liveness check, given to the screen that shows the camera.
 */
public interface CameraFaceCallback {
    /** The current prompt or state code (1 blink, 2 mouth, 3 shake, 4 nod, 9-13 position hints, 21 face the camera). */
    void onLiving(int state);

    void onLivingError(LiveCode liveCode);

    void onProgress(int progress, int max);

    void onResult(Result result, List<byte[]> images);

    /** A face image was taken. */
    void onTake();
}
