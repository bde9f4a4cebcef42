// Stand-in for cn.bertsir.zbar (QrCodeScanner, JitPack only; not served here).
// The live camera preview is a device: this view keeps the flash and zoom state it is given and
// shows nothing; no frame is ever scanned, so the callback is never called.
package cn.bertsir.zbar.Qr;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class CameraPreview extends FrameLayout {
    private ScanCallback callback;
    private boolean flash;
    private float zoom;
    private boolean previewing;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanCallback(ScanCallback callback) {
        this.callback = callback;
    }

    public boolean start() {
        Log.i("CameraPreview", "no camera preview in this stand-in");
        previewing = true;
        return false;
    }

    public void stop() {
        previewing = false;
    }

    public void setFlash() {
        flash = !flash;
    }

    public void setFlash(boolean on) {
        flash = on;
    }

    /** zoom is a fraction of the camera's range, 0 to 1. */
    public void setZoom(float zoom) {
        this.zoom = Math.max(0f, Math.min(1f, zoom));
    }

    public void handleZoom(boolean zoomIn) {
        setZoom(zoom + (zoomIn ? 0.1f : -0.1f));
    }
}
