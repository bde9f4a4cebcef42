package com.meldavik.phoneface.ui.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.meldavik.phoneface.ui.view.ICameraView;

import java.io.IOException;

/**
 * Opens one camera for a liveness view, shows its preview on the view's surface and closes it again.
 */
@SuppressWarnings("deprecation")
public class CameraManager {
    private final Context context;
    private final ICameraView view;
    private Camera camera;
    private int orientation;
    private boolean previewing;

    public CameraManager(Context context, ICameraView view) {
        this.context = context;
        this.view = view;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder, int cameraId) throws IOException {
        open(cameraId).setPreviewDisplay(holder);
    }

    public synchronized void openDriver(SurfaceTexture texture, int cameraId) throws IOException {
        open(cameraId).setPreviewTexture(texture);
    }

    private Camera open(int cameraId) {
        if (camera == null) {
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                    : rotation == Surface.ROTATION_270 ? 270 : 0;
            orientation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - (info.orientation + degrees) % 360) % 360
                    : (info.orientation - degrees + 360) % 360;
            camera.setDisplayOrientation(orientation);
        }
        return camera;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void destroy() {
        closeDriver();
    }

    /** Display orientation of the open camera's preview, in degrees. */
    public int getOrientation() {
        return orientation;
    }
}
