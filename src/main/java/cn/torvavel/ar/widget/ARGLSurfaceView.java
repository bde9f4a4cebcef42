/*
 * A GLSurfaceView that wraps any renderer so frames can be copied back into Bitmaps after each
 * draw. A one-shot DrawBitmapCallback can be set from any thread; the next frame consumes it,
 * reads the pixels on the GL thread and delivers the bitmap on the UI thread with post. When a
 * gesture callback is set and loading is false, a frame is also read every 62 frames. While isHand
 * is true, readPixels hands each bitmap it builds to the gesture callback.
 */
package cn.torvavel.ar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import androidx.annotation.WorkerThread;

import cn.torvavel.ar.PoseHandRecognize;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ARGLSurfaceView extends GLSurfaceView {

    /**
     * Starting at 50 makes the first periodic capture happen on the 12th frame, when the compared
     * value reaches 61; after each capture the counter resets to 0.
     */
    private int frameCount = 50;

    private GestureCallBack gestureCallback;

    private boolean isHand;

    private PoseHandRecognize poseRecognizer;

    private DrawBitmapCallback drawCallback;
    private boolean loading;

    public synchronized void setDrawBitmapCallback(DrawBitmapCallback callback) {
        this.drawCallback = callback;
    }

    public void setGestureCallBack(GestureCallBack callBack) {
        this.gestureCallback = callBack;
    }

    public void setIsHand(boolean isHand) {
        this.isHand = isHand;
    }


    public void setLoading(boolean state) {
        loading = state;
    }

    public interface DrawBitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    public interface GestureCallBack {
        void onGestureBitmap(Bitmap bitmap);
    }

    public ARGLSurfaceView(Context context) {
        super(context);
    }

    public ARGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        // The caller's renderer is wrapped so that every frame passes through the wrapper's
        // onDrawFrame before any capture.
        super.setRenderer(new RendererWrapper(renderer));
        poseRecognizer = new  PoseHandRecognize();
    }

    private class RendererWrapper implements Renderer {

        Renderer renderer;

        public RendererWrapper(Renderer renderer) {
            this.renderer = renderer;
        }

        Bitmap readPixels(int x, int y, int w, int h, GL10 gl)
                throws java.lang.OutOfMemoryError {
            // glReadPixels fills bitmapBuff in GL order, and bitmapSource receives the converted
            // pixels.
            int bitmapBuff[] = new int[w * h];
            int bitmapSource[] = new int[w * h];
            IntBuffer intBuffer = IntBuffer.wrap(bitmapBuff);
            intBuffer.position(0);
            try {
                gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
                        intBuffer);
                int offset1, offset2;
                // GL rows start at the bottom, so row i is written to row h - i - 1 to turn the
                // image upright.
                for (int i = 0; i < h; i++) {
                    offset1 = i * w;
                    offset2 = (h - i - 1) * w;
                    for (int j = 0; j < w; j++) {
                        int texturePixel = bitmapBuff[offset1 + j];
                        // Swaps the channels in bits 0-7 and 16-23 and keeps alpha and green:
                        // 0xFF0000FF becomes 0xFFFF0000.
                        int blue = (texturePixel >> 16) & 0xff;
                        int red = (texturePixel << 16) & 0x00ff0000;
                        int pixel = (texturePixel & 0xff00ff00) | red | blue;
                        bitmapSource[offset2 + j] = pixel;
                    }
                }
            } catch (GLException e) {
                // On a GL error the result is null, and a pending draw callback then receives
                // null.
                return null;
            }
            Bitmap bmp = Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.RGB_565);

            // This also runs for reads requested through DrawBitmapCallback, and it runs on the GL
            // thread.
            if (isHand && gestureCallback != null) {
                gestureCallback.onGestureBitmap(bmp);
            }
            return bmp;
        }

        @WorkerThread
        @Override
        public void onDrawFrame(GL10 gl) {
            renderer.onDrawFrame(gl);
            DrawBitmapCallback callback;
            // The callback is taken and cleared under the same lock that setDrawBitmapCallback
            // uses, so each request yields exactly one capture.
            synchronized (ARGLSurfaceView.this) {
                callback = drawCallback;
                drawCallback = null;
            }
            if (callback != null) {
                Bitmap result = readPixels(0, 0, getWidth(), getHeight(), gl);
                post(() -> callback.onBitmap(result));
            }
            if (gestureCallback != null && !loading) {
                // After a reset to 0, the check passes when it compares 61, so captures repeat
                // every 62 frames; the bitmap reaches the caller only through the gesture
                // callback.
                if (frameCount++ > 60) {
                    readPixels(0, 0, getWidth(), getHeight(),  gl);
                    frameCount = 0;
                }
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            renderer.onSurfaceChanged(gl, width, height);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            renderer.onSurfaceCreated(gl, config);
        }
    }
}
