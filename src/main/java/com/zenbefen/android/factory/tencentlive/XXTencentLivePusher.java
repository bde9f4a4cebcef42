/*
 * Drives a Tencent TXLivePusher with a TXCloudVideoView preview behind XXLivePusherInterface. The
 * constructor only stores the context and orientation. initView, called directly or lazily by
 * getPreviewView and setPreviewView, sizes the preview view, fixes the preview dimensions and
 * configures the pusher, in that order. startPushStream starts publishing to a url kept in a
 * static field; when the push-started event reaches onPushEvent, the caller's callback gets
 * success and a connectivity receiver is registered. Push errors trigger restarts through
 * startRecord for up to 15 seconds while the network is up, after which onStreamError is reported,
 * and the receiver also restarts the push when the network comes back.
 */
package com.zenbefen.android.factory.tencentlive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zenbefen.android.factory.interfaces.XXCallback;
import com.zenbefen.android.factory.interfaces.XXLivePusherInterface;
import com.zenbefen.android.factory.util.Util;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class XXTencentLivePusher implements XXLivePusherInterface, ITXLivePushListener {
    private final static String TAG = "XXTencentLivePusher";

    protected Context mContext;
    /**
     * Preview capture size chosen by initPreviewWidthHeight; it is not set until initView runs.
     */
    protected int PREVIEW_WIDTH;
    protected int PREVIEW_HEIGHT;

    protected TXLivePusher mLivePusher;
    protected TXCloudVideoView mTXCloudVideoView;
    private TXLivePushConfig mLivePushConfig;

    private NetworkConnectChangedReceiver receiver;
    /**
     * Callback from the most recent successful start; it receives onStreamError once push errors
     * outlast the retry window.
     */
    private XXCallback xxCallback;
    /**
     * Callback of a start that is still waiting for the push-started event; it is cleared once
     * that event fires.
     */
    private XXCallback mCallback;

    /**
     * Set once startPusher has been called and cleared by stopPushStream; resumePushStream
     * restarts the push only while it is true.
     */
    protected boolean isPushStream;

    private boolean mFrontCamera = true;

    /**
     * Nothing is created here; initView must run, directly or through getPreviewView or
     * setPreviewView, before the other methods do anything.
     */
    public XXTencentLivePusher(Context context, boolean isLandScape) {
        mContext = context;
        landscape = isLandScape;
    }

    @Override
    public void initView() {
        // Order matters: initPreview and initPreviewWidthHeight read landscape and mEnableFilter,
        // and initEngine replaces any earlier pusher and config.
        initPreview();
        initPreviewWidthHeight();
        initEngine();
    }

    /**
     * 初始化摄像头功能
     */
    public void initEngine() {
        mLivePusher = new TXLivePusher(mContext);
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setTouchFocus(false);
        mLivePusher.setVideoQuality(2, false, false);
        mLivePushConfig.setHardwareAcceleration(TXLiveConstants.ENCODE_VIDEO_AUTO);//打开硬件编解码
        // The bitrate starts at 700, and auto adjust lets the pusher move it between the 400 and
        // 1000 bounds set here.
        mLivePushConfig.setAutoAdjustBitrate(true);
        mLivePushConfig.setMaxVideoBitrate(1000);
        mLivePushConfig.setMinVideoBitrate(400);
        mLivePushConfig.setVideoBitrate(700);

        // Each orientation picks its own home orientation and resolution pair; event 1103 in
        // onPushEvent falls back to the portrait resolution value.
        if (landscape) {
            mLivePushConfig.setHomeOrientation(0);
            mLivePushConfig.setVideoResolution(7);
        } else {
            mLivePushConfig.setHomeOrientation(1);
            mLivePushConfig.setVideoResolution(2);
        }
        //设置暂停时的推送内容类型
        mLivePushConfig.setPauseFlag(3);
        //单独设置美颜滤镜
        mLivePusher.setBeautyFilter(TXLiveConstants.BEAUTY_STYLE_SMOOTH, 7, 3, 0);
        //设置为镜像
        mLivePusher.setMirror(true);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setPushListener(this);
        // The flag starts true alongside mirroring, and switchCamera flips it on each call.
        mFrontCamera = true;
    }

    /**
     * 初始化预览view
     */
    private void initPreview() {
        mTXCloudVideoView = new TXCloudVideoView(mContext);
        int surfaceWidth;
        int surfaceHeight;
        // One screen width is the base for both orientations, and the integer math multiplies
        // before dividing. Example for portrait with width 1080: height is 1080*16/9 = 1920, and
        // width is 1920*9/16 = 1080 with the filter on or 1920*3/4 = 1440 with it off. Landscape
        // swaps the roles, giving width 1920 and height 1080 or 1440.
        int realScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        if (landscape) {
            surfaceWidth = realScreenWidth * 16 / 9;//横屏，以视频屏幕的高度为基准
            if (mEnableFilter) {
                surfaceHeight = surfaceWidth * 9 / 16;
            } else {
                surfaceHeight = surfaceWidth * 3 / 4;
            }
        } else {
            surfaceHeight = realScreenWidth * 16 / 9;//竖屏，以视频屏幕的宽度为基准
            if (mEnableFilter) {
                surfaceWidth = surfaceHeight * 9 / 16;
            } else {
                surfaceWidth = surfaceHeight * 3 / 4;
            }
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(surfaceWidth, surfaceHeight);
        mTXCloudVideoView.setLayoutParams(lp);
    }

    /**
     * 初始化预览宽高
     */
    private void initPreviewWidthHeight() {
        // The larger 1280x720 size is used only when the filter is on and the device runs API 18
        // or newer; otherwise the size is 640x480.
        if (mEnableFilter && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            PREVIEW_WIDTH = 1280;
            PREVIEW_HEIGHT = 720;
        } else {
            PREVIEW_WIDTH = 640;
            PREVIEW_HEIGHT = 480;
        }
    }

    /**
     * Static, so every instance shares the last url passed to startPushStream; startRecord and
     * resumePushStream read it.
     */
    protected static String pushUrl = "";
    private boolean landscape = false;

    /**
     * Field initializers run before the constructor body, so initPreview sees true unless the
     * field is changed before initView.
     */
    protected boolean mEnableFilter = true;

    /**
     * 开启推流
     *
     * @param url 推流地址
     */
    @Override
    public void startPushStream(String url, boolean isImage, String screen_mode, XXCallback cb) {
        this.isImage = isImage;
        // The url is stored even when it is empty or no pusher exists yet, so later restarts use
        // this value.
        pushUrl = url;

        // With an empty url or no pusher, nothing starts and cb is not stored.
        if (!android.text.TextUtils.isEmpty(url)) {
            if (mLivePusher != null) {
                mLivePusher.startPusher(url.trim());
                isPushStream = true;
                mCallback = cb;
            }
        }
    }

    @Override
    public void stopPushStream() {
        // Unregisters the network receiver first, so a later reconnect broadcast cannot call
        // startRecord on the released pusher.
        destory();
        if (mLivePusher != null) {
            mLivePusher.pausePusher();//推流暂停
            try {
                release();
                // isPushStream stays true if release throws, because the assignment comes after
                // it.
                isPushStream = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void destory() {
        if (receiver != null) {
            try {
                // unregisterReceiver throws for a receiver that is not registered; the exception
                // is printed and the field is still cleared.
                mContext.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiver = null;
        }
    }

    @Override
    public void pausePushStream() {
        if (mTXCloudVideoView != null)
            mTXCloudVideoView.onPause();
        if (mLivePusher != null && mLivePusher.isPushing()) {
            mLivePusher.pausePusher();//推流暂停，app退到后台时没有必要关闭推流和预览，简单暂停即可
        }
    }

    @Override
    public void resumePushStream() {
        if (mTXCloudVideoView != null)
            mTXCloudVideoView.onResume();
        if (mLivePusher != null) {
            mLivePusher.resumePusher();
            if (android.text.TextUtils.isEmpty(pushUrl))
                return;
            String type = landscape ? "landscape" : "vertical";
            // Restarts the push after a resume only if one was running, with any still-pending
            // callback, so onSuccess fires at most once per startPushStream.
            if (isPushStream)
                startPushStream(pushUrl, isImage, type, mCallback);
        }
    }

    @Override
    public void release() {
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher.stopPusher();
            // Detaching the listener stops further onPushEvent calls, so no retry or callback runs
            // after release.
            mLivePusher.setPushListener(null);
        }
    }

    @Override
    public void switchCamera() {
        if (mLivePusher != null) {
            mLivePusher.switchCamera();
            mFrontCamera = !mFrontCamera;
        }
    }

    @Override
    public void beautyFilter(int beautyLevel, int whitelevel) {
        if (mLivePusher != null)
            mLivePusher.setBeautyFilter(TXLiveConstants.BEAUTY_STYLE_SMOOTH, beautyLevel, whitelevel, 0);
    }


    /**
     * 设置画面镜像
     * @param isMirror：true-开启镜像，false-关闭镜像
     */
    @Override
    public void setMirror(boolean isMirror) {
        if (mLivePusher != null) {
            mLivePusher.setMirror(isMirror);
        }
    }

    @Override
    public boolean isFrontCamera() {
        // Reports false whenever no pusher exists, whatever the flag holds.
        return mLivePusher != null && mFrontCamera;
    }

    //设置是否开启闪光灯
    private boolean isFlashLight = false;

    @Override
    public void switchFlash() {
        if (mLivePusher != null) {
            // Flips the flag, then passes it: the first call passes true, the second
            // false.
            isFlashLight = !isFlashLight;
            mLivePusher.turnOnFlashLight(isFlashLight);
        }
    }

    /**
     * 开启/关闭静音
     * @param isMute true:静音
     */
    @Override
    public void setMute(boolean isMute) {
        if (mLivePusher != null) {
            mLivePusher.setMute(isMute);
        }
    }

    /**
     * 拍照
     */
    @Override
    public String captureCurrentFrame() {
        // Always returns null; no frame is captured.
        return null;
    }

    /**
     * Called by the onPushEvent retries and by the network receiver, not only through the
     * interface.
     */
    @Override
    public void startRecord() {
        //使用当前推流地址重新推流
        mLivePusher.startPusher(pushUrl.trim());
    }

    @Override
    public void stopRecord() {

    }

    @Override
    public View getPreviewView() {
        // Builds everything through initView on first use, so the view can be fetched before the
        // engine is set up.
        if (mTXCloudVideoView == null) {
            initView();
        }
        return mTXCloudVideoView;
    }
    @Override
    public void setPreviewView() {
        // If either object is missing, both are rebuilt, replacing any existing pusher and its
        // config.
        if (mLivePusher == null || mTXCloudVideoView == null) {
            initView();
        }
        mLivePusher.startCameraPreview(mTXCloudVideoView);
    }

    @Override
    public void stopPreview() {
        if (mLivePusher != null) {
            mLivePusher.stopPusher();
        }
    }

    @Override
    public void recoveryPreview() {
        if (mLivePusher != null) {
            mLivePusher.resumePusher();
        }
    }

    @Override
    public boolean startFilter() {
        return true;
    }

    @Override
    public void pausePreview() {
        if (mLivePusher != null) {
            mLivePusher.pausePusher();
        }
    }


    /**
     * 注册网络监听广播
     */
    protected void maybeRegisterReceiver() {
        // Registers at most once while the field is set; destory clears the field so the next
        // push-started event can register again.
        if (receiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            receiver = new NetworkConnectChangedReceiver();
            mContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * 网络变化处理
     */
    public class NetworkConnectChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                //获得ConnectivityManager对象
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                //获取当前活动网络的信息
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    // A restart happens only on a change from unavailable to available. isConnect
                    // starts true, so an available broadcast with no earlier loss does nothing,
                    // and neither do repeated available broadcasts.
                    if (!isConnect) {
                        isConnect = true;
                        startRecord();
                    }
                } else {
                    // Clearing the flag also makes onPushEvent skip retries and report the error.
                    isConnect = false;
                }
            }
        }
    }

    private boolean isConnect = true;

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        Point p = new Point();
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        display.getSize(p);

        int height;
        // Returns the longer side, so the result does not depend on orientation: 1080x1920 and
        // 1920x1080 both give 1920.
        if (p.x > p.y) {
            height = p.x;
        } else {
            height = p.y;
        }
        return height;
    }

    /**
     * Set at the first push error of a window and cleared on the push-started event; reConnectTime
     * holds the time that window began.
     */
    private boolean isError = false;
    /**
     * Kept only so it can be passed back into startPushStream on resume.
     */
    private boolean isImage = true;
    private long reConnectTime = 0;

    /**
     * 网络监听
     */
    @Override
    public void onNetStatus(Bundle status) {

    }

    /**
     * 推流事件处理
     */
    @Override
    public void onPushEvent(int event, Bundle bundle) {

        if (mTXCloudVideoView != null) {
            // Every event, including those handled below, is passed to the preview view's
            // setLogText first.
            mTXCloudVideoView.setLogText(null, bundle, event);
        }
        if (event < 0) {
            if(event==-1307){
                if(!isError){
                    isError=true;
                    reConnectTime=System.currentTimeMillis();
                }
                // Example: a first error at t=0 records the time and retries, and another at t=10
                // s retries again. One at t=16 s, or any error while isConnect is false, schedules
                // onStreamError 200 ms later instead.
                if(isConnect&&System.currentTimeMillis()-reConnectTime<15*1000){
                    startRecord();
                }else{
                    Util.getHandler(mContext).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (xxCallback != null)
                                xxCallback.onStreamError(isConnect);
                        }
                    },200l);
                }
            }else if(event==-1301||event==-1302||event==-1311){
                /**
                 * -1302 打开麦克风失败
                 -1301 打开摄像头失败
                 -1311 打开屏幕录制失败
                 */
            }else{

                // Any other negative event follows the same 15-second retry window, and when it
                // gives up it also pauses the preview view.
                if(!isError){
                    isError=true;
                    reConnectTime=System.currentTimeMillis();
                }
                if(isConnect&&System.currentTimeMillis()-reConnectTime<15*1000){
                    startRecord();
                }else{
                    Util.getHandler(mContext).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTXCloudVideoView.onPause();
                            if (xxCallback != null)
                                xxCallback.onStreamError(isConnect);
                        }
                    },200l);
                }
            }
        }
        if (event == 1103) {
            Log.d(TAG, "当前机型不支持视频硬编码");
            // Switches to the portrait resolution value, the 700 bitrate used at start and a
            // hardware acceleration setting of 0, then reapplies the config.
            mLivePushConfig.setVideoResolution(2);
            mLivePushConfig.setVideoBitrate(700);
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePusher.setConfig(mLivePushConfig);
        }
        if (event == 1002)  // 推流开始
        {

            if (mCallback != null) {
                if (mTXCloudVideoView == null) {
                    mCallback.onError(new Exception("TXCloudVideoView为null"));
                }
                // Moving the callback to xxCallback routes later stream errors to it, and clearing
                // mCallback keeps a second start event from calling onSuccess again.
                xxCallback = mCallback;
                mCallback.onSuccess();
                mCallback = null;
            }
            // Clearing isError starts a fresh 15-second retry window for the next failure.
            isError=false;
            // Registered only after a push has actually started, so reconnect restarts apply to a
            // live push.
            maybeRegisterReceiver();
        }
    }

    //美颜
    public void setBeauty(boolean setBeauty) {

    }

    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        // openRawResource fills value with the resource's own density; decoding with that as the
        // target density returns the bitmap at its stored size instead of scaled to the screen.
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }
}
