/*
 * Drives a TXLivePusher that captures the camera and pushes a stream. initView creates the preview
 * TXCloudVideoView, picks the preview size, then builds the pusher with a fixed config and
 * registers this object as the push listener; setPreviewView attaches the camera to the view and
 * startPushStream starts pushing to a URL kept in a static field. onPushEvent handles SDK events:
 * on the success code it calls the pending callback's onSuccess, keeps that callback for later
 * stream errors and registers a connectivity receiver; on error codes it restarts via startRecord
 * for up to 15 seconds, then reports onStreamError. The receiver calls startRecord when the
 * network returns after a loss.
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
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SpotTencentLivePusher implements SpotLivePusher, ITXLivePushListener {

    private static final String TAG = "SpotTencentLivePusher";
    protected Context mContext;
    protected TXLivePusher mLivePusher;
    protected TXCloudVideoView mTXCloudVideoView;
    private SpotCallback xxCallback;
    /**
     * Starts true; the receiver sets it false when no network is available and back to true when
     * one returns. It also gates retries in onPushEvent and is the argument of onStreamError.
     */
    private boolean isConnect = true;
    private NetworkConnectChangedReceiver receiver;

    private boolean isFlashLight=false;
    /**
     * Set true by initEngine and flipped by each switchCamera call, so it follows calls made here
     * rather than a queried camera state.
     */
    private boolean mFrontCamera;
    protected boolean isPushStream;
    protected int PREVIEW_WIDTH;
    protected int PREVIEW_HEIGHT;
    /**
     * When true, initPreview uses the 9:16 ratio and initPreviewWidthHeight may choose 1280x720;
     * when false they use 3:4 and 640x480.
     */
    protected boolean mEnableFilter=true;
    private boolean isImage=true;
    /**
     * Static, so every instance shares it and the last startPushStream call wins; startRecord and
     * resumePushStream read it back.
     */
    protected   static String pushUrl="";
    /**
     * Holds the callback from startPushStream until the success event moves it into xxCallback and
     * clears it.
     */
    private SpotCallback mCallback;
    /**
     * isError marks a failure in progress and reConnectTime records when it began, the start of
     * the 15-second retry window; the success event clears isError.
     */
    private boolean isError = false;
    private long reConnectTime = 0;
    private TXLivePushConfig mLivePushConfig;
    /**
     * Private and never set true in this class, so initPreview and resumePushStream always take
     * the portrait branch.
     */
    private boolean landscape=false;


    @Override
    public void initView(Context context) {
        this.mContext=context;
        // Must come before initEngine, which sets hardware acceleration next to the view created here.
        initPreview();
        initPreviewWidthHeight();
        initEngine();
    }

    public void initEngine() {
        mLivePusher = new TXLivePusher(mContext);
        mFrontCamera = true;
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setTouchFocus(true);
        mLivePusher.setVideoQuality(2, false, false);

        mLivePushConfig.setHardwareAcceleration(TXLiveConstants.ENCODE_VIDEO_AUTO);//打开硬件编解码
        mLivePushConfig.setVideoResolution(2);
        // Bitrate adapts between 400 and 1000, starting at 700, in the SDK's bitrate units.
        mLivePushConfig.setAutoAdjustBitrate(true);
        mLivePushConfig.setAutoAdjustStrategy(0);
        mLivePushConfig.setMaxVideoBitrate(1000);
        mLivePushConfig.setMinVideoBitrate(400);
        mLivePushConfig.setVideoBitrate(700);

        mLivePusher.setBeautyFilter(TXLiveConstants.BEAUTY_STYLE_SMOOTH, 7, 3, 0);
        mLivePusher.setMirror(true);
        // setConfig comes after every config setter so the pusher receives the finished settings.
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setPushListener(this);

    }
    private void initPreview() {
        mTXCloudVideoView = new TXCloudVideoView(mContext);
        // Portrait trace: screen width 1080 gives height 1080*16/9 = 1920, then width 1920*9/16 =
        // 1080 with the filter, or 1920*3/4 = 1440 without; integer division truncates.
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int surfaceWidth;
        int surfaceHeight;
        if (landscape) {
             surfaceWidth = screenWidth * 16 / 9;
            if (mEnableFilter) {
                surfaceHeight = surfaceWidth * 9 / 16;
            } else {
                surfaceHeight = surfaceWidth * 3 / 4;
            }
        }else{
             surfaceHeight = screenWidth * 16 / 9;
            if (mEnableFilter) {
                surfaceWidth = surfaceHeight * 9 / 16;
            } else {
                surfaceWidth = surfaceHeight * 3 / 4;
            }
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(surfaceWidth, surfaceHeight);
        mTXCloudVideoView.setLayoutParams(lp);
    }

    private void initPreviewWidthHeight() {
        // 1280x720 needs both the filter flag and API level 18 or higher; otherwise 640x480.
        if (mEnableFilter && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            PREVIEW_WIDTH = 1280;
            PREVIEW_HEIGHT = 720;
        } else {
            PREVIEW_WIDTH = 640;
            PREVIEW_HEIGHT = 480;
        }
    }

    @Override
    public void startPushStream(String url, boolean isImage, String screen_mode, SpotCallback callback) {
        // isImage and pushUrl are overwritten even when the URL is empty or the pusher is missing;
        // in that case nothing starts, isPushStream stays as it was and the callback is not
        // stored.
        this.isImage=isImage;
        pushUrl=url;
        if(!TextUtils.isEmpty(url)&&mLivePusher!=null){
            // The URL is stored as given and trimmed only when used, here and in startRecord.
            mLivePusher.startPusher(url.trim());
            isPushStream=true;
            mCallback=callback;
        }
    }

    @Override
    public void stopPushStream() {
        // Unregistering first means a later connectivity broadcast can no longer call startRecord
        // on the pusher being torn down.
        destory();
        if(mLivePusher!=null){
            mLivePusher.pausePusher();
            try {
                // release stops preview and pushing and detaches the listener, but mLivePusher
                // stays non-null; isPushStream is cleared only if release does not throw.
                release();
                isPushStream =false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Once receiver is null, repeat calls do nothing; an unregister failure is printed and the
     * field is still cleared.
     */
    public void destory(){
        if(receiver!=null){
            try {
                mContext.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiver=null;
        }
    }

    @Override
    public void pausePushStream() {
        // Pausing happens only while the pusher reports it is pushing.
        if(mLivePusher!=null&&mLivePusher.isPushing()){
            mLivePusher.pausePusher();
        }
    }
    @Override
    public void resumePushStream() {
        if(mLivePusher!=null){
            mLivePusher.resumePusher();
            // Restarts pushing with any still-pending callback, so onSuccess fires at most once per
            // startPushStream. The callback held in xxCallback still gets stream errors.
            if(!TextUtils.isEmpty(pushUrl)&&isPushStream){
                String screen_mode="";
                if (landscape){
                    screen_mode="landscape";
                }else{
                    screen_mode="vertical";
                }
                startPushStream(pushUrl, isImage, screen_mode, mCallback);
            }
        }
    }
    @Override
    public void release() {
        if(mLivePusher!=null){
            mLivePusher.stopCameraPreview(true);
            mLivePusher.stopPusher();
            mLivePusher.setPushListener(null);
        }
    }

    @Override
    public void switchCamera() {
        if(mLivePusher!=null){
            mLivePusher.switchCamera();
            mFrontCamera = !mFrontCamera;
        }
    }

    @Override
    public void beautyFilter(int beautyLevel, int whitenessLevel) {
        if(mLivePusher!=null){
            mLivePusher.setBeautyFilter(TXLiveConstants.BEAUTY_STYLE_SMOOTH, beautyLevel, whitenessLevel, 0);
        }
    }

    @Override
    public void setMirror(boolean isMirror) {
        if(mLivePusher!=null){
            mLivePusher.setMirror(isMirror);
        }
    }

    @Override
    public boolean isFrontCamera() {
        if(mLivePusher!=null&&mFrontCamera){
            return true;
        }
        return false;
    }

    @Override
    public void switchFlash() {
        if(mLivePusher!=null){
            // The flag starts false, so the first call turns the light on and each later call
            // toggles it.
            isFlashLight=!isFlashLight;
            mLivePusher.turnOnFlashLight(isFlashLight);
        }
    }

    @Override
    public void setMute(boolean isMute) {
        if(mLivePusher!=null){
            mLivePusher.setMute(isMute);
        }
    }

    @Override
    public String captureCurrentFrame() {
        return null;
    }

    @Override
    public void startRecord() {
        // Requires initView to have run. It pushes the stored URL, trimmed as on the first start,
        // and is called by error retries and the connectivity receiver.
        mLivePusher.startPusher(pushUrl.trim());
    }

    @Override
    public void stopRecord() {

    }

    @Override
    public View getPreviewView() {
        // A missing view triggers the full initView, which also rebuilds the pusher engine.
        if (mTXCloudVideoView==null){
            initView(mContext);
        }
        return mTXCloudVideoView;
    }

    @Override
    public void setPreviewView(Context context) {
        // If either object is missing, both the view and the pusher are rebuilt with the given
        // context, which replaces mContext.
        if (mLivePusher==null||mTXCloudVideoView==null){
            initView(context);
        }
        mLivePusher.startCameraPreview(mTXCloudVideoView);
    }

    @Override
    public void stopPreview() {
        if(mLivePusher!=null){
            mLivePusher.stopPusher();
        }
    }

    @Override
    public void recoveryPreview() {

        if(mLivePusher!=null){
            mLivePusher.resumePusher();
        }
    }

    @Override
    public boolean startFilter() {
        return true;
    }

    @Override
    public void pausePreview() {
        if(mLivePusher!=null){
            mLivePusher.pausePusher();
        }
    }

    @Override
    public void setHomeOrientation(int orientation) {
        if(mLivePushConfig!=null&&mLivePusher!=null){
            mLivePushConfig.setHomeOrientation(orientation);
            mLivePusher.setConfig(mLivePushConfig);
        }
    }

    @Override
    public void setHostRenderRotation(int rotation) {
        if(mLivePusher!=null){
            mLivePusher.setRenderRotation(rotation);
        }
    }
    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * Registers the network change receiver once.
     */
    protected void maybeRegisterReceiver(){
        // The null check keeps repeated success events from registering a second receiver.
        if(receiver==null){
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            receiver = new NetworkConnectChangedReceiver();
            mContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * Tracks connectivity and restarts pushing when the network comes back.
     */
    public class NetworkConnectChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The filter registers only this action, so other intents never reach this code.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    // Pushing restarts only on a change from no network to network; repeated
                    // broadcasts while already connected do nothing.
                    if (!SpotTencentLivePusher.this.isConnect) {
                        SpotTencentLivePusher.this.isConnect = true;
                        startRecord();
                    }
                } else {
                    SpotTencentLivePusher.this.isConnect = false;
                }
            }
        }
    }
    public static int getScreenHeight(Context context)
    {
        Point p = new Point();
        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        d.getSize(p);
        // Returns the longer side of the display whatever the orientation, for example 2340 for a
        // 1080x2340 display.
        return p.x>p.y?p.x:p.y;
    }
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        // The resource's own density is read and used as the target density, so the bitmap is
        // decoded without density scaling.
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }

    public void setBeauty(boolean setBeauty) {

    }
    @Override
    public void onPushEvent(int event, Bundle param) {
        // Every event and its bundle go to the view's log overlay before any handling.
        if (mTXCloudVideoView !=null){
            mTXCloudVideoView.setLogText(null, param, event);
        }

        if (event < 0) {
            // Trace for -1307: an error at t=0 records the time and calls startRecord; errors
            // while connected within 15000 ms retry again; an error at t=16000, or any while
            // offline, posts onStreamError 200 ms later.
            if(event == -1307){
                if(!isError){
                    isError =true;
                    reConnectTime =System.currentTimeMillis();
                }
                // keep retrying for 15 seconds, then report the error
                if(isConnect&&System.currentTimeMillis()- reConnectTime <15*1000){
                    startRecord();
                }else{
                    // new Handler() binds to the looper of the thread delivering the event, so the
                    // report runs on that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(xxCallback !=null) xxCallback.onStreamError(isConnect);
                        }
                    },200);
                }
            }else if(event != -1301 && event != -1302 && event != -1311){
                if(!isError){
                    isError =true;
                    reConnectTime =System.currentTimeMillis();
                }
                // keep retrying for 15 seconds, then report the error
                if(isConnect&&System.currentTimeMillis()- reConnectTime <15*1000){
                    startRecord();
                }else{
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTXCloudVideoView.onPause();
                            if(xxCallback !=null) xxCallback.onStreamError(isConnect);
                        }
                    },200);
                }
            }
        }
        if(event == 1103){
            Log.d(TAG, "当前机型不支持视频硬编码");
            // Resolution and bitrate are set to the same values as in initEngine, hardware
            // acceleration is set to 0, and the config is applied again.
            mLivePushConfig.setVideoResolution(2);
            mLivePushConfig.setVideoBitrate(700);
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePusher.setConfig(mLivePushConfig);
        }
        if(event == 1002){
            if(mCallback != null) {
                if(mTXCloudVideoView == null){
                    mCallback.onError(new Exception("TXCloudVideoView为null"));
                }
                // xxCallback keeps the callback for onStreamError after mCallback is cleared, so a
                // later resume passes null and no second onSuccess follows.
                this.xxCallback = mCallback;
                mCallback.onSuccess();
                mCallback = null;
            }
            // Clearing isError makes the next failure open a fresh 15-second window.
            isError =false;
            maybeRegisterReceiver();
        }
    }
}
