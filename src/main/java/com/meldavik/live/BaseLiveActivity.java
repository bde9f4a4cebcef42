/*
 * Base activity for a camera face-liveness screen. It obtains permissions, parses an XML parameter
 * string from the launching intent into a CameraFaceConfig, and works out screen and preview
 * sizes. It ends by passing a numeric code to setResult and finishing. Startup has two stages:
 * onCreate(Bundle) checks storage and camera permissions and only then calls the no-argument
 * onCreate(), which runs initParameters, calculateScreenSize, setRootLayout, calculatePreviewSize,
 * checkPermissions and initializeView in that order. Subclasses must supply setRootLayout and may
 * override the empty hooks; mSuccess is shared by the permission callback and onResume, and a
 * repeat resume cancels the screen.
 */
package com.meldavik.live;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import com.meldavik.Constants;
import com.meldavik.phoneface.ui.config.CameraFaceCallback;
import com.meldavik.phoneface.ui.config.CameraFaceConfig;
import com.meldavik.phoneface.ui.view.CameraSurfaceView;
import com.meldavik.util.MediaUtil;
import com.meldavik.util.ScreenTools;
import com.meldavik.utils.CommonUtil;
import com.meldavik.utils.Logs;
import com.xsb.xsb_permissions.PermissionsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseLiveActivity extends Activity implements CameraFaceCallback {
    // 返回码
    public static final int RESULT_CODE_TIMEOUT_NO_FACE = 1001;    // 用户超时未检测到人脸
    public static final int RESULT_CODE_TIMEOUT_NO_ACTION = 1002;    // 用户超过时间未完成任务
    public static final int RESULT_CODE_OVER_MOTION = 1003;    // 操作幅度太大
    public static final int RESULT_CODE_CANCEL = 1009;    // 取消
    public static final int RESULT_CODE_HACK = 1004;    // 疑似挟持/攻击
    public static final int RESULT_CODE_NO_PERMISSION = 1010;    // 没有授予摄像头权限，请手动授予
    public static final int RESULT_CODE_LICENSE_TIMEOUT = 1005;    // licence过期
    public static final int RESULT_CODE_LICENSE_NOT_EXIST = 1006;    // license不存在
    public static final int RESULT_CODE_LICENSE_PACKAGE_NOT_MATCH = 1007;    // license包名不匹配
    public static final int RESULT_CODE_LICENSE_NOT_MATCH = 1008;    // license签名不匹配
    public static final int RESULT_CODE_DO_OTHER_ACTION = 1011;
    public static final int RESULT_CODE_LICENSE_ILLEGAL = 1012;    // license非法

    // 返回值
    public static final String EXTRA_PARAM = ".param";  // 参数
    /**
     * Extra keys are prefixed with the simple class name, giving e.g.
     * "BaseLiveActivity.result_path"; EXTRA_PARAM, by contrast, is just ".param".
     */
    public static final String RESULT_PATH = BaseLiveActivity.class.getSimpleName() + ".result_path";
    public static final String RESULT_LIVE_IMAGE_PATH = BaseLiveActivity.class.getSimpleName()
            + ".result_live_image_path";  // 活体图像路径
    private static final String TAG = BaseLiveActivity.class.getSimpleName();
    protected String mParams;
    protected CameraFaceConfig mFaceConfig; // 配置
    /**
     * Only the camera is requested through privateCheckPermissions, with code 136;
     * onCreate(Bundle) asks for storage and camera together under code 0.
     */
    private final String[] PERMISSIONS = {"android.permission.CAMERA"};
    private final int PERMISSION_REQUEST_CODE = 136;                    // 摄像头权限请求码
    protected PermissionCallback mPermissionCallback;

    /**
     * The default is under the external storage root; initParameters replaces both paths with ones
     * under getExternalCacheDir. Both end with a separator so file names can be appended directly.
     */
    protected String MeldaVikLivePath = Environment.getExternalStorageDirectory().getPath() + File.separator
            + "MeldaVik_Face_Live"
            + File.separator;                // SD卡根目录路径
    protected String MeldaVikLiveImgPath = MeldaVikLivePath + "face_imgs" + File.separator;         // 图片目录路径

    /**
     * Filled by calculateScreenSize; they stay 0 until onCreate() has run.
     */
    protected int mScreenWidth = 0;             // 设备分辨率（屏幕）
    protected int mScreenHeight = 0;            // 设备分辨率（屏幕）
    protected int mPreviewWidth = 0;
    protected int mPreviewHeight = 0;

    protected boolean isVoiceOn = true;   // 声音播报

    /**
     * 0 means the next onResume is treated as the first since permissions were confirmed, 1 that
     * the camera has been resumed once, and 2 that the screen is finishing with
     * RESULT_CODE_CANCEL.
     */
    protected int mSuccess = 0;                  // 重复调用控制

    protected CameraSurfaceView mCameraView;     // 显示控件

    protected void calculateScreenSize() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthWithStatusBar = outMetrics.widthPixels;
        int heightWithStatusBar = outMetrics.heightPixels;

        // The rotation decides which side counts as width: at 0 and 180 the shorter side, at 90
        // and 270 the longer. E.g. metrics of 1080 x 2340 at ROTATION_90 give mScreenWidth 2340
        // and mScreenHeight 1080.
        int rotation = getScreenRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                mScreenWidth = Math.min(widthWithStatusBar, heightWithStatusBar);
                mScreenHeight = Math.max(widthWithStatusBar, heightWithStatusBar);
                break;
            case Surface.ROTATION_90:
                mScreenWidth = Math.max(widthWithStatusBar, heightWithStatusBar);
                mScreenHeight = Math.min(widthWithStatusBar, heightWithStatusBar);
                break;
            case Surface.ROTATION_180:
                mScreenWidth = Math.min(widthWithStatusBar, heightWithStatusBar);
                mScreenHeight = Math.max(widthWithStatusBar, heightWithStatusBar);
                break;
            case Surface.ROTATION_270:
                mScreenWidth = Math.max(widthWithStatusBar, heightWithStatusBar);
                mScreenHeight = Math.min(widthWithStatusBar, heightWithStatusBar);
                break;
        }

        // The preview is always portrait, with the shorter side as width, so the example above
        // still gives a preview of 1080 by 2340.
        if (mScreenWidth > mScreenHeight) {
            mPreviewWidth = mScreenHeight;
            mPreviewHeight = mScreenWidth;
        }
        else {
            mPreviewWidth = mScreenWidth;
            mPreviewHeight = mScreenHeight;
        }
    }

    protected void calculatePreviewSize() {
    }

    protected interface PermissionCallback {
        void onCall(boolean isOk);
    }

    protected void checkPermissions() {
        privateCheckPermissions(new PermissionCallback() {
            @Override
            public void onCall(boolean isOk) {
                if (!isOk) {
                    Logs.i(TAG, "用户未授权...");
                    setResultCode(RESULT_CODE_NO_PERMISSION);
                } else {
                    Logs.d(TAG, "用户授予了权限...");
                    // Resetting to 0 makes the next onResume count as a first resume. The
                    // permission prompt sends the activity to the background and back, and without
                    // this reset that return would take the mSuccess == 1 branch and cancel.
                    mSuccess = 0;
                }
            }
        });
    }

    protected int getActionIndex(int actionID) {
        // A linear search that returns the first position whose entry equals actionID, or -1 when
        // none does; it needs mFaceConfig, which is set in initParameters.
        for (int i = 0; i < mFaceConfig.getCheckActionList().size(); i++) {
            if (mFaceConfig.getCheckActionList().get(i) == actionID)
                return i;
        }
        return -1;
    }

    protected int getScreenRotation() {
        return getWindowManager().getDefaultDisplay().getRotation();
    }

    protected Integer[] getSequences() {
        // Returns an empty array rather than null before initParameters has set mFaceConfig, so
        // callers can iterate without a null check.
        if (mFaceConfig != null) {
            return mFaceConfig.getCheckActionList().toArray(new Integer[mFaceConfig.getCheckActionList().size
                    ()]);
        }
        return new Integer[0];
    }

    protected void initParameters() {
        mParams = getIntent().getStringExtra(EXTRA_PARAM);

        MeldaVikLivePath = getExternalCacheDir().getAbsolutePath() + File.separator + "MeldaVik_Face_Live"
                + File.separator;                // 缓存目录路径
        MeldaVikLiveImgPath = MeldaVikLivePath + "face_imgs" + File.separator;         // 图片目录路径

        // 解析XML配置
        CameraFaceConfig faceConfig = new CameraFaceConfig();

        // When parsing fails, the freshly built CameraFaceConfig is kept anyway, so the screen
        // runs on whatever defaults its constructor leaves.
        if (!CommonUtil.parseParamsXml(mParams, faceConfig)) {
            Logs.e(TAG, "msg:" + CommonUtil.sMessage);
            Logs.w(TAG, "启用默认参数...");
        }
        mFaceConfig = faceConfig;

        // Converts seconds to milliseconds in long arithmetic, e.g. a timeout of 30 gives 30000.
        // It writes a shared static, so every reader of Constants.TIME_OUT_DELAY_MS sees it.
        Constants.TIME_OUT_DELAY_MS = mFaceConfig.getTimeoutS() * 1000L;    // 活体超时时间

        // 启用语音播报
        isVoiceOn = mFaceConfig.isAudio();

        //hack
        faceConfig.setHackDetect(true);
    }

    protected void initializeView() {
    }

    @Override
    public void onBackPressed() {
        // super is not called; the back key instead ends the screen through setResultCode with
        // RESULT_CODE_CANCEL.
        setResultCode(RESULT_CODE_CANCEL);
    }

    @Override
    public void onLiving(int iHandleCode) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 页面长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenTools.setStatusBarColor(this, R.color.colorWhite);
        ScreenTools.setAndroidNativeLightStatusBar(this, true);
        // Full brightness: setLight maps 255 to a screenBrightness of 1.0.
        setLight(this, 255);

        // Below Android 6.0, permissions are granted at install time, so onCreate() runs at once.
        // From 6.0 on, any missing storage or camera permission is requested under code 0, and
        // onCreate() waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needCheckList = null;
            if (PermissionsUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                needCheckList = new ArrayList<>();
                needCheckList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (PermissionsUtils.checkPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (needCheckList == null) {
                    needCheckList = new ArrayList<>();
                }
                needCheckList.add(Manifest.permission.CAMERA);
            }

            if (needCheckList == null) {
                onCreate();
            } else {
                PermissionsUtils.requestPermissions(
                        this,
                        getString(R.string.permissions_camera_external_explain),
                        0,
                        needCheckList.toArray(new String[needCheckList.size()]));
            }
        } else {
            onCreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mCameraView) {
            mCameraView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCameraView != null)
            mCameraView.onPause();
        // releaseResource runs on every pause, not only on destroy, so media held through
        // MediaUtil is freed whenever the screen leaves the foreground.
        releaseResource();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logs.i(TAG, "onRequestPermissionsResult...");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.allGranted(this, requestCode, permissions, grantResults);

        // Request code 136 comes from privateCheckPermissions. A single denial makes the callback
        // receive false.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean isOk = true;
            for (int i = 0; i < permissions.length; i++) {
                Logs.d(TAG, String.format("%s获得<%s>权限.", grantResults[i] == PackageManager.PERMISSION_GRANTED ? "已" : "未", permissions[i]));
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    isOk = false;
            }
            if (mPermissionCallback != null) {
                mPermissionCallback.onCall(isOk);
            }
        }
        // Code 0 answers the combined storage and camera request from onCreate(Bundle). A result
        // other than 0 (PERMISSION_GRANTED) ends the screen with RESULT_CODE_NO_PERMISSION;
        // otherwise startup continues with onCreate().
        if (requestCode == 0) {//申请多个权限
            boolean isFlag = true;
            for (int grantResult : grantResults) {
                Logs.i(TAG, "grantResult: " + grantResult);
                if (grantResult != 0) {
                    isFlag = false;
                    break;
                }
            }

            if (isFlag) {
                onCreate();
            } else {
                setResultCode(RESULT_CODE_NO_PERMISSION);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logs.i(TAG, "onResume...");
        // mCameraView is assigned by subclasses; while it is null, only the counter advances.
        if (mSuccess == 0) {
            if(mCameraView != null){
                mCameraView.onResume();
                // A non-permanent license shows its expiry time in a long toast on each first
                // resume.
                if (!mCameraView.isPermanent()) {
                    Toast.makeText(getApplicationContext(), "测试版，到期：" + mCameraView.getLicenseTime(), Toast
                            .LENGTH_LONG)
                            .show();
                }
            }
            mSuccess = 1;
        } else if (mSuccess == 1) {
            mSuccess = 2;
            Logs.d("onResume => finish.");
            setResultCode(RESULT_CODE_CANCEL);
        }
    }

    protected void privateCheckPermissions(PermissionCallback pcb) {
        // The callback is stored only when a request is actually made. When the camera is already
        // granted, or below Android 6.0, pcb is called at once with true, so checkPermissions'
        // callback runs before onCreate() reaches initializeView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !privateIsGranted(
                PERMISSIONS)) { /* 摄像头授权判断 */
            if (privateShouldShowRequestPermissionRationale(PERMISSIONS)) {
                //这里可以写个对话框之类的项向用户解释为什么要申请权限，并在对话框的确认键后续再次申请权限
            }
            Logs.d(TAG, "请求权限");
            mPermissionCallback = pcb;
            PermissionsUtils.requestPermissions(
                    BaseLiveActivity.this,
                    getString(R.string.permissions_camera_explain),
                    PERMISSION_REQUEST_CODE, PERMISSIONS);
        } else {
            pcb.onCall(true);
        }
    }

    protected void releaseResource() {
        MediaUtil.getInstance().release();
    }

    protected void setLight(Activity activity, int light) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps 0..255 onto screenBrightness's 0..1 range, e.g. 255 gives 1.0 and 128 about 0.502.
        float brightness = Float.valueOf(light) * (1f / 255f);
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }

    protected void setResultCode(int nfiResult) {
        // The custom code reaches the caller as resultCode in onActivityResult, and finish closes
        // the screen straight away.
        setResult(nfiResult);
        finish();
    }

    protected abstract void setRootLayout();

    /**
     * 除去Android6.0+判断以外，只在此方法中修改代码
     */
    public void onCreate() {
        // Subclass versions of setRootLayout and calculatePreviewSize can read mFaceConfig and the
        // screen and preview sizes, which are already computed by this point.
        initParameters();
        calculateScreenSize();
        setRootLayout();
        calculatePreviewSize();
        checkPermissions();
        initializeView();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean privateIsGranted(String[] permissionArray) {
        // Returns false on the first permission that is not granted; a null or empty array counts
        // as all granted.
        if (permissionArray != null) {
            for (String permission : permissionArray) {
                if (PermissionsUtils.checkPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean privateShouldShowRequestPermissionRationale(String[] permissionArray) {
        // Returns false as soon as shouldShowRequestPermissionRationale reports true for any
        // permission, and true otherwise, including for null input.
        if (permissionArray != null) {
            for (String permission : permissionArray) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    return false;
                }
            }
        }

        return true;
    }
}
