/*
 * A SurfaceView that shows a camera preview in a fixed 3:4 frame and runs face liveness detection
 * once camera permission and a license check pass. init registers this view for surface callbacks,
 * reads the license status from FaceApi, creates the CameraManager and reads the license expiry
 * from an asset. When the surface appears, surfaceCreated calls initCamera. initCamera checks
 * permission, license and config, opens the camera, starts the preview and, if auto-detect is on,
 * creates a BaseCameraHandler. The host sets the config and callback first and forwards onResume,
 * onPause and onDestroy; without a config, initCamera logs and returns.
 */
package com.meldavik.phoneface.ui.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.meldavik.face.api.FaceApi;
import com.meldavik.phoneface.model.LiveCode;
import com.meldavik.phoneface.ui.camera.CameraManager;
import com.meldavik.phoneface.ui.config.CameraFaceCallback;
import com.meldavik.phoneface.ui.config.CameraFaceConfig;
import com.meldavik.phoneface.ui.config.BaseCameraHandler;
import com.meldavik.util.CustomUtils;
import com.meldavik.utils.Logs;

import java.io.IOException;
import java.io.InputStream;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, ICameraView {
    private static final String TAG = CameraSurfaceView.class.getSimpleName();

    private CameraFaceConfig mFaceConfig;
    private CameraFaceCallback mFaceCallback;

    private CameraManager mCameraManager;
    private BaseCameraHandler mBaseCameraHandler;
    private SurfaceHolder mSurfaceHolder;
    private Context mContext;

    private boolean isPortrait = true;

    //默认宽高比例，横屏时宽高互换
    private static final int sWidth = 480;
    private static final int sHeight = 640;
    /**
     * 活体授权状态.
     */
    private int mLicStatus = 0;

    /**
     * 显示授权验证信息.
     */
    private boolean isShowToast = false;

    /**
     * 授权到期时间.
     */
    private String mLicenseTime = "";

    /**
     * 永久授权标记.
     */
    private boolean isPermanent = false;

    /**
     * 是否直接开始活体检测.
     */
    private boolean isAutoDetect = true;

    public CameraSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * This constructor skips init, so no holder, camera manager, context or license status is set,
     * and no surface callback is registered.
     */
    public CameraSurfaceView(Context context, boolean isPortrait) {
        super(context);

        this.isPortrait = isPortrait;
    }

    /**
     * 初始化相关参数
     */
    private void init(Context context) {
        mContext = context;
        mSurfaceHolder = getHolder();
        mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering here is what later drives surfaceCreated, and through it initCamera.
        mSurfaceHolder.addCallback(this);

        // The status is kept and judged later in isLicOk, where any negative value means the
        // license failed.
        mLicStatus = FaceApi.getInstance().init(getContext().getApplicationContext());
        mCameraManager = new CameraManager(getContext().getApplicationContext(), this);

        // 判断横竖屏
        int screenOrientation = getResources().getConfiguration().orientation;
        // Overrides the field default with the current configuration; onMeasure picks its aspect
        // ratio from this flag.
        isPortrait = screenOrientation == Configuration.ORIENTATION_PORTRAIT;

        // Needs mContext, which is set at the top of init, to open the asset.
        readLicenseTime();
    }

    /**
     * 初始化Camera
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // Runtime permission checks exist only from API 23; below that the permission is granted
        // at install. A denied permission returns silently, with no callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                Logs.e(TAG, "camera未授权...");
                return;
            }
        }

        if (!isLicOk()) {
            return;
        }

        // Every camera initialization repeats this expiry notice for a time-limited license; it
        // shows only when isShowToast is set.
        if (!isPermanent) {
            showToast("测试版，到期：" + mLicenseTime);
        }

        if (getFaceConfig() == null) {
            Logs.e(TAG, "CameraFaceConfig is null!");
            return;
        }
        if (surfaceHolder == null) {
            throw new IllegalStateException("SurfaceHolder is null");
        }
        // If the camera is already open, only detection is started. startLiveDetect does nothing
        // while a handler exists.
        if (getCameraManager().isOpen()) {
            Logs.w(TAG, "Camera is opened！");
            if (isAutoDetect) {
                startLiveDetect();
            }
            return;
        }
        try {
            // The camera id comes from the config. The preview must start after the driver is
            // open.
            getCameraManager().openDriver(surfaceHolder, getFaceConfig().getCameraId());
            getCameraManager().startPreview();
            if (isAutoDetect) {
                startLiveDetect();
            }
        } catch (IOException ioe) {
            Logs.e(TAG, ioe);
        } catch (RuntimeException e) {
            Logs.e(TAG, "摄像头初始化失败", e);
            Toast.makeText(mContext, "请检查Camera权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the FaceApi status to a LiveCode and reports it to the callback; zero or positive
     * passes. Codes -20, -21 and -23 all map to ERROR_LICENSE_TIMEOUT. For -404 the callback gets
     * two errors: the storage error, then ERROR_LICENSE_NOT_EXIST. Any other negative code falls
     * into the generic branch.
     */
    private boolean isLicOk() {
        LiveCode liveCode;
        if (getLicStatus() == -2) {
            showToast("授权失败，授权文件不合法");
            liveCode = LiveCode.ERROR_LICENSE_ILLEGAL;
        } else if (getLicStatus() == -18) {
            showToast("授权失败，授权文件不存在");
            liveCode = LiveCode.ERROR_LICENSE_NOT_EXIST;
        } else if (getLicStatus() == -20) {
            showToast("授权失败，过期" + mLicenseTime);
            liveCode = LiveCode.ERROR_LICENSE_TIMEOUT;
        } else if (getLicStatus() == -21) {
            //当前系统时间小于授权文件制作时间
            showToast("授权失败，日期回调");
            liveCode = LiveCode.ERROR_LICENSE_TIMEOUT;
        } else if (getLicStatus() == -23) {
            showToast("授权失败，系统时间不正确");
            liveCode = LiveCode.ERROR_LICENSE_TIMEOUT;
        } else if (getLicStatus() == -7) {
            showToast("授权失败，包名不匹配");
            liveCode = LiveCode.ERROR_LICENSE_PACKAGE_NOT_MATCH;
        } else if (getLicStatus() == -188) {
            showToast("授权失败，授权文件不匹配");
            liveCode = LiveCode.ERROR_LICENSE_NOT_MATCH;
        } else if (getLicStatus() == -404) {
            showToast("存储控件不足");
            livingError(LiveCode.ERROR_STORAGE_NOT_AVAILABLE);
            showToast("授权失败 " + mLicStatus);
            liveCode = LiveCode.ERROR_LICENSE_NOT_EXIST;
        } else if (getLicStatus() < 0) {
            showToast("授权失败 " + mLicStatus);
            liveCode = LiveCode.ERROR_LICENSE_NOT_EXIST;
        } else {
            return true;
        }
        livingError(liveCode);
        return false;
    }

    private void livingError(LiveCode code) {
        // With no callback set, errors are dropped silently.
        if (mFaceCallback != null) {
            mFaceCallback.onLivingError(code);
        }
    }

    /**
     * 读取EyeCoolLive.lic文件时间
     */
    private void readLicenseTime() {
        try {
            InputStream inputStream = mContext.getAssets().open("MeldaVikLive.lic");

            // CustomUtils extracts the text stored under the key "LicenseTime"; if none is found,
            // mLicenseTime stays empty and isPermanent stays false.
            String timeLess = CustomUtils.getLicenseTimeString(inputStream, "LicenseTime");
            if (timeLess == null)
                return;

            String[] timeStrings = timeLess.split(" ");
            if (timeStrings == null)
                return;
            if (timeStrings.length < 2)
                return;

            // The second space-separated token is taken, so a value "A B" yields "B"; with fewer
            // than two tokens nothing is set.
            mLicenseTime = timeStrings[1].trim();
            Logs.i(TAG, "licenseTime = " + mLicenseTime);

            // Only the exact token "Permanent" marks the license permanent and suppresses the
            // expiry toast in initCamera.
            if ("Permanent".equals(mLicenseTime)) {
                isPermanent = true;
            }
        } catch (IOException e) {
            Logs.e(TAG, "[MeldaVikLive.lic] not found!");
        }
    }

    private void showToast(String str) {
        if (isShowToast) {
            final Toast toast = Toast.makeText(mContext, str, Toast.LENGTH_SHORT);
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            // Places the toast one third of the way down the screen; on a 1920-pixel-tall display,
            // that is 640 pixels from the top.
            toast.setGravity(Gravity.TOP, 0, point.y / 3);
            toast.show();
        }
    }

    @Override
    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    @Override
    public BaseCameraHandler getBaseCameraHandler() {
        return mBaseCameraHandler;
    }

    @Override
    public CameraFaceCallback getFaceCallback() {
        return mFaceCallback;
    }

    @Override
    public CameraFaceConfig getFaceConfig() {
        return mFaceConfig;
    }

    @Override
    public int getOrientation() {
        // Returns 0 once onDestroy has cleared the manager.
        return mCameraManager == null ? 0 : mCameraManager.getOrientation();
    }

    public int getLicStatus() {
        return mLicStatus;
    }

    public String getLicenseTime() {
        return mLicenseTime;
    }

    public boolean isPermanent() {
        return isPermanent;
    }

    public void onDestroy() {
        // After this, getOrientation returns 0 and no callback receives errors.
        mFaceCallback = null;
        if (mCameraManager != null) {
            mCameraManager.destroy();
            mCameraManager = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /** 重新计算显示大小 **/
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Logs.i(TAG, "获取显示区域参数");

        // 根据屏幕的横竖屏设置窗口的宽高比例
        float radio;
        // The ratio is width over height: 480/640 = 0.75 in portrait and 640/480 ≈ 1.33 in
        // landscape.
        if (isPortrait) {
            radio = (float) sWidth / sHeight;
        } else {
            radio = (float) sHeight / sWidth;
        }
        Logs.d(TAG, "获取显示区域参数 radio:" + radio);
        // 480x640, swapped in landscape, is the base size when the parent gives no exact size.
        int viewWidth = isPortrait ? sWidth : sHeight;
        int viewHeight = isPortrait ? sHeight : sWidth;

        //获取到控件传进来的大小模型与模式
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            //view的android:layout_width="wrap_content"走这里。widthSpecSize=最大宽度，
            viewWidth = Math.min(viewWidth, widthSpecSize);
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            viewHeight = Math.min(viewHeight, heightSpecSize);
        }
        Logs.i(TAG, "CSV选择宽度:" + viewWidth + "  设定高度:" + viewHeight);
        //viewWidth和viewHeight是参考值，按比例缩放其中一边
        if ((float) viewWidth / (float) viewHeight > radio) {
            viewHeight = (int) (viewWidth / radio);
        } else {
            viewWidth = (int) (viewHeight * radio);
        }

        setMeasuredDimension(viewWidth, viewHeight);
        Logs.i(TAG, "CSV设定宽度:" + widthSpecSize + "  设定高度:" + heightSpecSize);
        Logs.i(TAG, "CSV实际宽度:" + viewWidth + "  实际高度:" + viewHeight);
        Logs.i(TAG, "显示比例：" + (float) viewWidth / viewHeight);
    }

    public void onPause() {
        if (mBaseCameraHandler != null) {
            // Dropping the handler lets the next startLiveDetect create a fresh one.
            mBaseCameraHandler.stopDetect();
            mBaseCameraHandler = null;
        }
        if (mCameraManager != null) {
            mCameraManager.stopPreview();
            mCameraManager.closeDriver(); //关闭摄像头
        }
        Logs.i(TAG, "onPause..." + hasSurface);
        // Without a surface, the callback is removed; onResume adds it back so that surfaceCreated
        // can open the camera later.
        if (!hasSurface) {
            mSurfaceHolder.removeCallback(this);
        }
    }

    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. It decides whether onResume opens the
     * camera now or waits for the surface.
     */
    private boolean hasSurface;

    public void onResume() {
        Logs.i(TAG, "onResume..." + hasSurface);
        if (mBaseCameraHandler != null) {
            mBaseCameraHandler.stopDetect();
        }
        mBaseCameraHandler = null;
        // If the surface survived the pause, nothing will call surfaceCreated again, so the camera
        // is opened directly here.
        if (hasSurface) {
            initCamera(mSurfaceHolder);
        } else {
            mSurfaceHolder.addCallback(this);
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    /**
     * 设置是否自动检测.
     *
     * @param autoDetect 是否开启自动检测(默认为true)，
     */
    public void setAutoDetect(boolean autoDetect) {
        isAutoDetect = autoDetect;
    }

    public void setFaceCallback(CameraFaceCallback mFaceCallback) {
        // A null argument is ignored, so this cannot clear the callback; only onDestroy clears it.
        if (mFaceCallback != null) {
            this.mFaceCallback = mFaceCallback;
        }
    }

    public void setFaceConfig(CameraFaceConfig faceConfig) {
        mFaceConfig = faceConfig;
    }

    public void setPortrait(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    /**
     * 开启活体检测模式.
     * 设置setAutoDetect(false)后，可手动调用该方法开启活体检测
     */
    public void startLiveDetect() {
        // The null check keeps one detection handler at a time. onPause and onResume clear it so
        // that detection can restart.
        if (mBaseCameraHandler == null) {
            mBaseCameraHandler = new BaseCameraHandler(this);
            mBaseCameraHandler.startDetect();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logs.i(TAG, "surfaceCreated..." + hasSurface);
        // The hasSurface guard stops a repeated create callback from initializing the camera
        // twice.
        if (!hasSurface && holder != null) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCameraManager != null) {
            // Only the camera is closed here; the detection handler stays until onPause or
            // onResume stops it.
            mCameraManager.closeDriver();
        }
        hasSurface = false;
        Logs.i(TAG, "surfaceDestroyed..." + hasSurface);
    }
}
