package com.meldavik.phoneface.ui.view;

import com.meldavik.phoneface.ui.camera.CameraManager;
import com.meldavik.phoneface.ui.config.BaseCameraHandler;
import com.meldavik.phoneface.ui.config.CameraFaceCallback;
import com.meldavik.phoneface.ui.config.CameraFaceConfig;

/**
 * A camera preview view (surface or texture) that a liveness check runs on.
 */
public interface ICameraView {
    CameraManager getCameraManager();

    BaseCameraHandler getBaseCameraHandler();

    CameraFaceCallback getFaceCallback();

    CameraFaceConfig getFaceConfig();

    int getOrientation();
}
