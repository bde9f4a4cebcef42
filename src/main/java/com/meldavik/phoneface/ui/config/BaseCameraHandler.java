package com.meldavik.phoneface.ui.config;

import android.os.Handler;
import android.os.Looper;

import com.meldavik.Constants;
import com.meldavik.phoneface.model.LiveCode;
import com.meldavik.phoneface.ui.view.ICameraView;

/**
 * Stand-in for the vendor's detection loop (its face algorithm is not rebuilt): with no algorithm no face is ever
 * found, so a started check ends when Constants.TIME_OUT_DELAY_MS has passed, with ERROR_TIME_OUT_NO_FACE.
 */
public class BaseCameraHandler {
    private final ICameraView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            CameraFaceCallback callback = view.getFaceCallback();
            if (callback != null) {
                callback.onLivingError(LiveCode.ERROR_TIME_OUT_NO_FACE);
            }
        }
    };

    public BaseCameraHandler(ICameraView view) {
        this.view = view;
    }

    /** Starts the preview, then detection. */
    public void start() {
        view.getCameraManager().startPreview();
        startDetect();
    }

    public void startDetect() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, Constants.TIME_OUT_DELAY_MS);
    }

    public void stopDetect() {
        handler.removeCallbacks(timeout);
    }

    public void release() {
        stopDetect();
    }
}
