/*
 * Shows the camera preview in a TextureView whose measured size keeps a 480:640 aspect, or 640:480
 * in landscape, and starts face detection once a preview surface exists. Construction creates the
 * device manager, initializes the face library and reads the license status and expiry. Both
 * onSurfaceTextureAvailable and onResume lead to initCamera, which checks camera permission,
 * license, config and open state before opening the driver and, if auto detection is on, starting
 * a BaseCameraHandler. onPause hands handler release and driver closing to a background thread,
 * and initCamera and onDestroy join that thread before touching the manager again. A
 * CameraFaceConfig must be set before the surface appears or the page resumes, or the camera is
 * not opened.
 */
package com.meldavik.phoneface.ui.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.Toast;

import com.meldavik.face.api.FaceApi;
import com.meldavik.phoneface.model.LiveCode;
import com.meldavik.phoneface.ui.camera.CameraManager;
import com.meldavik.phoneface.ui.config.BaseCameraHandler;
import com.meldavik.phoneface.ui.config.CameraFaceCallback;
import com.meldavik.phoneface.ui.config.CameraFaceConfig;
import com.meldavik.util.CustomUtils;
import com.meldavik.utils.Logs;

import java.io.IOException;
import java.io.InputStream;

public class CameraTextureView extends TextureView implements TextureView.SurfaceTextureListener, ICameraView {
    private static final String TAG = CameraTextureView.class.getSimpleName();
    //相机图片宽度
    private static final int sWidth = 480;
    //相机图片高度
    private static final int sHeight = 640;
    //底层相机设备管理类
    private CameraManager mCameraManager;
    //是否竖屏
    private boolean isPortrait = true;
    // 相机初始化判断
    private boolean hasSurface;
    // 是否支持镜像
    private boolean isMirror;
    //相机的程序处理回调
    private CameraFaceCallback mFaceCallback;
    //相机配置信息
    private CameraFaceConfig mFaceConfig;
    //相机逻辑处理类
    private BaseCameraHandler mBaseCameraHandler;
    // 授权状态码
    private int mLicStatus = 0;
    // 是否提示toast
    private boolean isShowToast = false;
    // 授权文件过期日期
    private String mLicenseTime = "";
    // 是否是永久授权
    private boolean isPermanent = false;
    // 是否自动开启人脸检测算法
    private boolean isAutoDetect = true;



    /**
     * The context passed in, used for the permission check, assets and gated toasts; the manager
     * and face library get the application context instead.
     */
    private Context mContext;


    /**
     * Last surface delivered by onSurfaceTextureAvailable; onResume reuses it to reopen the camera
     * while hasSurface is still true.
     */
    private SurfaceTexture mSurfaceTexture;

    /**
     * Set by onPause to the thread doing the release; waitForRelease joins it and clears the
     * reference.
     */
    private Thread mReleaseThread;


    /**
     * All three constructors go through init, so every inflation path gets the manager, listener
     * and license state.
     */
    public CameraTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraTextureView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {

        mContext = context;
        //初始化底层相机设备管理类
        mCameraManager = new CameraManager(getContext().getApplicationContext(), this);
        // The starting orientation comes from the current configuration; setPortrait can override
        // it before the next measure.
        int mOrientation = getResources().getConfiguration().orientation;
        isPortrait = mOrientation == Configuration.ORIENTATION_PORTRAIT;
        setSurfaceTextureListener(this);
        FaceApi.getInstance().init(getContext().getApplicationContext());
        // The status is read once here, after the library is initialized, and is what isLicOk
        // checks on every camera start.
        mLicStatus = FaceApi.getInstance().getLicStatus();
        readLicenseTime();

    }

    /**
     * Blocks the caller until the pending release from onPause has finished, so the driver is
     * closed before being reopened or destroyed. If the wait is interrupted, the interrupt flag is
     * restored and the reference is cleared anyway.
     */
    private void waitForRelease() {
        Thread t = mReleaseThread;
        if (t != null) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mReleaseThread = null;
        }
    }

    private void initCamera(SurfaceTexture surfaceTexture) {
        // Waiting first means a quick pause and resume cannot open the driver while the previous
        // close is still running.
        waitForRelease();

        // 在android app申请摄像头权限--为了适配6.0以上的版本
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&mContext.checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // On Android 6.0 and later, missing camera permission only logs and returns; the
            // callback is not told.
            Logs.e(TAG, "camera未授权...");
            return;
        }
        // 判断算法授权状态
        if (!isLicOk()) {
            // isLicOk has already shown the toast and reported the LiveCode, so nothing more is
            // done here.
            return;
        }
        // A time-limited license only shows its expiry date; startup continues.
        if (!isPermanent) {
            showToast("测试版，到期：" + mLicenseTime);
        }

        // The config supplies the camera id, so without it the camera stays closed.
        if (mFaceConfig == null) {
            Logs.e(TAG, "CameraFaceConfig is null!");
            return;
        }

        if (surfaceTexture == null) {
            throw new IllegalStateException("surfaceTexture is null");
        }
        // Both the surface callback and onResume can reach this point, and this check keeps the
        // driver from being opened twice.
        if (mCameraManager.isOpen()) {
            Logs.w(TAG, "Camera is opened！");
            return;
        }
        try {
            Logs.i(TAG, "initCamera...");
            //初始化相机设备
            mCameraManager.openDriver(surfaceTexture, mFaceConfig.getCameraId());

            // 自动启动检测
            if (isAutoDetect) {
                //开始识别人脸
                startLiveDetect();
            }

        } catch (IOException ioe) {
            Logs.e(TAG, ioe);
        } catch (RuntimeException e) {
            // This toast is shown directly and ignores the isShowToast setting.
            Logs.e(TAG, "摄像头初始化失败", e);
            Toast.makeText(getContext().getApplicationContext(), "请检查Camera权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断license状态
     *
     * @return
     */
    private boolean isLicOk() {

        //授权文件合法性判断
        if (getLicStatus() == -2) {
            // Each known negative status gets its own message and LiveCode; -20, -21 and -23 all
            // report ERROR_LICENSE_TIMEOUT.
            showToast("授权失败，授权文件不合法");
            livingError(LiveCode.ERROR_LICENSE_ILLEGAL);
            return false;
        } else if (getLicStatus() == -18) {
            showToast("授权失败，授权文件不存在");
            livingError(LiveCode.ERROR_LICENSE_NOT_EXIST);
            return false;
        } else if (getLicStatus() == -188) {
            showToast("授权失败，授权文件不匹配");
            livingError(LiveCode.ERROR_LICENSE_NOT_MATCH);
            return false;
        } else if (getLicStatus() == -20) {
            showToast("授权失败，过期" + mLicenseTime);
            livingError(LiveCode.ERROR_LICENSE_TIMEOUT);
            return false;
        } else if (getLicStatus() == -21) {
            showToast("授权失败，日期回调");
            livingError(LiveCode.ERROR_LICENSE_TIMEOUT);
            return false;
        } else if (getLicStatus() == -23) {
            showToast("授权失败，系统时间不正确");
            livingError(LiveCode.ERROR_LICENSE_TIMEOUT);
            return false;
        } else if (getLicStatus() == -7) {
            showToast("授权失败，包名不匹配");
            livingError(LiveCode.ERROR_LICENSE_PACKAGE_NOT_MATCH);
            return false;
        } else if (getLicStatus() < 0) {
            // Any other negative status gets a generic message with the raw code, for example -5
            // gives "授权失败 -5" and ERROR_LICENSE_NOT_EXIST; zero or above passes.
            showToast("授权失败 " + mLicStatus);
            livingError(LiveCode.ERROR_LICENSE_NOT_EXIST);
            return false;
        }

        return true;
    }

    /**
     * Errors are dropped once onDestroy has cleared the callback.
     */
    private void livingError(LiveCode code) {
        if (mFaceCallback != null) {
            mFaceCallback.onLivingError(code);
        }
    }

    /**
     * 读取license授权时间
     */
    private void readLicenseTime() {
        // The expiry is the second space-separated token of the license's LicenseTime value; if
        // that token is "Permanent", isPermanent is set. A missing value or a single token leaves
        // mLicenseTime empty.
        try {
            //license文件
            InputStream is = mContext.getAssets().open("MeldaVikLive.lic");
            //获取时间
            String str = CustomUtils.getLicenseTimeString(is, "LicenseTime");
            if (str == null) return;
            String[] list = str.split(" ");
            if (list == null) return;
            if (list.length < 2) return;
            mLicenseTime = list[1];
            Logs.i(TAG, "licenseTime = " + mLicenseTime);
            if ("Permanent".equals(mLicenseTime)) {
                isPermanent = true;
            }

        } catch (IOException e) {
            // A missing or unreadable asset leaves the time empty and isPermanent false, so
            // initCamera shows the expiry toast with an empty date.
            e.printStackTrace();
        }
    }

    /**
     * All messages here are off by default because isShowToast starts false.
     */
    private void showToast(String msg) {
        if (isShowToast) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public BaseCameraHandler getBaseCameraHandler() {
        return mBaseCameraHandler;
    }

    @Override
    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    @Override
    public CameraFaceCallback getFaceCallback() {
        return mFaceCallback;
    }

    @Override
    public CameraFaceConfig getFaceConfig() {
        return mFaceConfig;
    }

    // 获取license申请状态
    public int getLicStatus() {
        return mLicStatus;
    }

    // 获取license申请授权时间
    public String getLicenseTime() {
        return mLicenseTime;
    }

    @Override
    public int getOrientation() {
        // Returns 0 once onDestroy has nulled the manager.
        return mCameraManager == null ? 0 : mCameraManager.getOrientation();
    }


    @Override
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    /**
     * 页面destroy时调用
     */
    public void onDestroy() {
        mFaceCallback = null;
        // Joining before destroy keeps the manager from being torn down while closeDriver is still
        // running on it.
        waitForRelease();
        if (mCameraManager != null) {
            mCameraManager.destroy();
            mCameraManager = null;
        }
    }

    /**
     * WRAP_CONTENT,MATCH_PARENT
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Picks a size at the camera aspect that covers the available area, overflowing it in one
        // dimension. Example, portrait with EXACTLY 1080x1920: 1080/1920 = 0.5625 is below 0.75,
        // so width becomes 1920 * 0.75 = 1440 and height stays 1920.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Logs.i(TAG, "获取显示区域参数");
        int layout_width = sWidth;
        int layout_height = sHeight;
        if (!isPortrait) {
            layout_width = sHeight;
            layout_height = sWidth;
        }
        float radio = layout_width * 1.0f / layout_height;
        Logs.d(TAG,"获取显示区域参数 radio:"+radio);
        // 计算实际显示区域
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        int realWidth = layout_width;
        int realHeight = layout_height;
        // With UNSPECIFIED the 480 or 640 default stays.
        if (wMode == MeasureSpec.EXACTLY) {
            // 宽度为具体值或MATCH_PARENT
            realWidth = wSize;
        } else if (wMode == MeasureSpec.AT_MOST) {
            // 宽度为WRAP_CONTENT
            realWidth = Math.min(layout_width, wSize);
        }

        if (hMode == MeasureSpec.EXACTLY) {
            // 高度为具体值或MATCH_PARENT
            realHeight = hSize;
        } else if (hMode == MeasureSpec.AT_MOST) {
            // 高度为WRAP_CONTENT
            realHeight = Math.min(layout_height, hSize);
        }
        // 根据实际宽高与摄像头比例一致的原则，取实际显示区域的最大尺寸
        Logs.i(TAG, "CSV选择宽度:" + realWidth+"  设定高度:" + realHeight);

        // With AT_MOST 1000x1000 in portrait, the sides are 480 and 640, the ratio equals 0.75,
        // and the else branch keeps width 480.
        if (realWidth / (realHeight * 1.0f) > radio) {
            realHeight = (int) (realWidth / radio);
        } else {
            realWidth = (int) (realHeight * radio);
        }
        setMeasuredDimension(realWidth,
                realHeight);
        Logs.i(TAG, "CSV设定宽度:" + wSize+"  设定高度:" + hSize);
        Logs.i(TAG, "CSV实际宽度:" + realWidth+"  实际高度:" + realHeight);
        Logs.i(TAG,"显示比例："+(realWidth/(float)realHeight));

        // 水平镜像
        if (isMirror) {
            // Flips x around half the measured width; a transform is only set while isMirror is
            // true.
            Matrix matrix = new Matrix();

            matrix.setScale(-1, 1, realWidth / 2, 0);
            setTransform(matrix);
        }
    }


    /**
     * onPause时调用的代码，释放resume时候创建的资源
     */
    public void onPause() {
        // The handler and manager are copied to locals for the release thread. Nulling the handler
        // field lets startLiveDetect create a new one on the next open, while the manager field is
        // kept for reopening.
        final BaseCameraHandler handler = mBaseCameraHandler;
        mBaseCameraHandler = null;
        final CameraManager manager = mCameraManager;
        mReleaseThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.release();
                }
                //摄像头管理器释放资源
                if (manager != null) {
                    manager.closeDriver();
                }
            }
        });
        // Returns without waiting; initCamera and onDestroy join this thread.
        mReleaseThread.start();
        Logs.i(TAG, "onPause..." + hasSurface);
    }

    public void onResume() {
        Logs.i(TAG, "onResume..." + hasSurface);
        // If the surface is not available yet, onSurfaceTextureAvailable opens the camera when it
        // arrives.
        if (hasSurface) {
            initCamera(mSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurfaceTexture = surface;
        hasSurface = true;
        initCamera(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        hasSurface = false;
        // Returning true lets the system release the SurfaceTexture; closing the camera is left to
        // onPause.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * 手动设置为人脸检测算法是否自动启用(默认为自动检测),必须在相机启动之前设置
     *
     * @param autoDetect true:自动(默认)；false:手动
     */
    public void setAutoDetect(boolean autoDetect) {
        // Read only in initCamera, so it takes effect at the next camera open.
        isAutoDetect = autoDetect;
    }

    /**
     * 设置相机信息监听器，为空时忽略
     *
     * @param faceCallback
     */
    public void setFaceCallback(CameraFaceCallback faceCallback) {
        // Null is ignored, so this cannot detach the callback; only onDestroy clears it.
        if (faceCallback != null)
            mFaceCallback = faceCallback;
    }

    /**
     * 设置相机配置信息
     *
     * @param config
     */
    public void setFaceConfig(CameraFaceConfig config) {

        mFaceConfig = config;

    }

    /**
     * 设置镜像处理
     *
     * @param mirror
     */
    public void setMirror(boolean mirror) {
        isMirror = mirror;
    }

    /**
     * 设置是否竖屏
     *
     * @param flag
     */
    public void setPortrait(boolean flag) {
        // Read only in onMeasure, so a change shows at the next measure pass.
        isPortrait = flag;
    }


    // 是否显示提示信息
    public void setShowToast(boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    /**
     * 启动人脸检测
     */
    public void startLiveDetect() {
        // A handler is created only when none exists, so repeated calls start detection once per
        // open; onPause clears it.
        if (mBaseCameraHandler == null) {
            mBaseCameraHandler = new BaseCameraHandler(this);
            mBaseCameraHandler.start();
        }

    }

}
