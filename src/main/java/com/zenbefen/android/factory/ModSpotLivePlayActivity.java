/*
 * Plays a spot's broadcast full screen. onCreate sets the layout, hides the toolbar and creates a
 * live engine; initData then checks camera and microphone permission and, once both are granted,
 * reads sign, moduleSignForApi and id from the intent's "extra" bundle and fetches the spot
 * detail. The first spot in the response picks the mode: time_status 1 hands the root layout to a
 * LiveHelper, and 2 picks a replay URL, shows a blurred cover and a control dialog, and plays it
 * through the engine, whose callbacks arrive here as SpotLivePlayListener. onDestroy releases the
 * helper, the engine and the dialog and clears the shared API key.
 */
package com.zenbefen.android.factory;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.DBDetailBean;
import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.bean.SpotLiveInfo;
import com.zenbefen.android.factory.bean.SpotLivePath;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.SpotCallback;
import com.zenbefen.android.factory.tencentlive.SpotLivePlayListener;
import com.zenbefen.android.factory.tencentlive.SpotLivePlayer;
import com.zenbefen.android.factory.tencentlive.SpotPlayInfo;
import com.zenbefen.android.factory.tencentlive.SpotTencentLiveEngine;
import com.zenbefen.android.factory.tencentlive.dialog.SpotTXLivePlayerDialog;
import com.zenbefen.android.factory.tencentlive.helper.LiveHelper;
import com.zenbefen.android.factory.tencentlive.manager.SpotLiveDemoShareManager;
import com.zenbefen.android.factory.ui.views.blur.FastBlurUtil;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.SpotJsonUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.util.ui.ThemeUtil;
import com.zenbefen.android.factory.variable.Variable;

import java.util.ArrayList;

/**   
 * @Description:播放界面
 */
public class ModSpotLivePlayActivity extends BaseSimpleActivity implements SeekBar.OnSeekBarChangeListener, SpotLivePlayListener {

    /**
     * Reports whether the current replay has reached its end: set by onCompletion and reset to
     * false each time a replay is set up.
     */
    public boolean getPlayIsEnd() {
        return playIsEnd;
    }

    private boolean playIsEnd = false;

    /**live engine class name*/
    private static final String MODULE_LIVE = "com.zenbefen.android.factory.tencentlive.SpotTencentLiveEngine";
    /**rootLayout*/
    private RelativeLayout mView_root;
    /**playLayout*/
    private FrameLayout mView_play;
    /**playBg*/
    private FrameLayout mView_play_bg;
    /** mIv_view_play_bg */
    private ImageView mIv_view_play_bg;
    /**requestLayout*/
    private LinearLayout mRequestLayout;

    /**Dialog*/
    private SpotTXLivePlayerDialog xxLivePlayerDialog;
    /**
     * Set to this activity in onCreate; used for resources, toasts and engine registration.
     */
    protected Context mContext;

    /**
     * True only for the live branch (time_status 1). It gates forwarding of onResume, onPause and
     * onActivityResult to mLiveHelper, so replay mode never reaches the helper.
     */
    protected boolean mIsLivePlay;
    private LiveHelper mLiveHelper;  //直播控制器
    private SpotBean spotBean;

    /**sign*/
    private String sign, moduleSignForApi, topic_id;
    /**intent*/
    private Intent intent;
    
    /**live service*/
    private SpotTencentLiveEngine mXXLiveEngine;

    /** String type 播放出错、完成和数据错误的提示 */
    private String completeTips, errorTips,liveDateErrorTips;

    /**
     * Order matters: the content view must exist before initView looks up views, and mView_play
     * must be found before the detail response adds the player view to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spot_tencent_live_play_activity_layout);
        mContext = this;
        // tintManager comes from the base activity and may be null, so the transparent status bar
        // is applied only when it exists.
        if (tintManager != null) {
            tintManager.setStatusBarTintColor(mContext.getResources().getColor(R.color.transparent));
        }
        initToolbar();
        initView();
        initData();
        initListener();
        initOther();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    private void initToolbar() {
        actionBar.setVisibility(View.GONE);
    }

    private void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The player engine is registered with the context before the engine instance below is
        // created; if registration returns null, init is skipped.
        SpotLivePlayer mLivePlayer = SpotTencentLiveEngine.registerLivePlayerEngine(mContext);
        if (null != mLivePlayer) {
            mLivePlayer.init(this);
        }
        mXXLiveEngine = new SpotTencentLiveEngine();
        mView_root = (RelativeLayout) findViewById(R.id.view_root);
        mView_play = (FrameLayout) findViewById(R.id.view_play);
        
    }

    @Override
    protected void onUserLeaveHint() {
        // Pausing here stops replay audio when the user leaves with Home or a similar action;
        // setPlayStatus(false) does nothing while mXXLiveEngine is null.
        setPlayStatus(false);
        super.onUserLeaveHint();
    }

    /**
     * 读取模块自定义 appid.
     */
    private void initConfig() {
        if (!TextUtils.isEmpty(moduleSignForApi)) {
            String customAppid = ConfigureUtils.getMultiValue(ConfigureUtils.getModuleData(moduleSignForApi), "attrs/custom_appid", "");
            if (!TextUtils.isEmpty(customAppid)) {
                Variable.MODULE_API_KEY = customAppid;
            }
        }
    }

    private void initData() {
            // Data loads only when camera and audio are already granted. If the request dialog is
            // shown instead, nothing is fetched in this pass; onRequestPermissionsResult loads it
            // once both are granted.
            if (checkPermission()) {
                intent = getIntent();
                Bundle bundle = intent.getBundleExtra("extra");
                // A missing bundle gives empty strings; a bundle without a key still yields null
                // from getString.
                sign = bundle != null ? bundle.getString("sign") : "";
                moduleSignForApi = bundle != null ? bundle.getString("moduleSignForApi") : "";
                topic_id = bundle != null ? bundle.getString("id") : "";

                // module_data and api_data are inherited fields; api_data is null when no module
                // data exists for the sign.
                module_data = ConfigureUtils.getModuleData(sign);
                api_data = (module_data != null) ? ConfigureUtils.toMap(module_data.get("api")) : null;
                getDetailData();
                SpotLiveDemoShareManager.getInstance().init();
        }
    }

    private String mPlayUrl;

    private void getDetailData() {
        // The id is appended with "&", so the configured detail URL is joined as if it already
        // carries a query string.
        String url = ConfigureUtils.getUrl(api_data, "tuwenol_detail") + "&id=" + topic_id;
        mDataRequestUtil.request(url , new DataRequestUtil.SuccessResponseListener() {

            @Override
            public void successResponse(String str) {
                // Invalid data shows a toast and is neither saved nor parsed.
                if(!ValidateHelper.isValidData(mActivity, str, false)) {
                    Toast.makeText(mActivity, R.string.xx_live_toast_live_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The raw response is cached under its request URL before parsing, so an empty
                // spot list is still stored.
                Util.save(fdb, DBDetailBean.class, str, url);
                ArrayList<SpotBean> spotBeanList = SpotJsonUtil.getSpotDetailList(str);
                if(spotBeanList == null || spotBeanList.size() == 0) {
                    Toast.makeText(mActivity, R.string.xx_live_toast_live_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first spot in the list is played; any others are ignored.
                spotBean = spotBeanList.get(0);
                if (spotBean.getTime_status() == 1) {// 走直播
                    mIsLivePlay = true;
                    // Live mode leaves the replay views, the dialog and the engine listener unset;
                    // the helper drives its own UI on mView_root.
                    mLiveHelper = new LiveHelper(ModSpotLivePlayActivity.this, mView_root, spotBean, sign, false);
                } else if (spotBean.getTime_status() == 2) { // 走点播(回看)
                    // URL priority: HLS, then FLV from play_stream; playUrl only when play_stream
                    // is absent; otherwise url. An exception, such as an empty info list, shows a
                    // toast and leaves mPlayUrl unchanged.
                    try {
                        SpotLivePath playStream = spotBean.getSpot_live_infos().get(0).getPlay_stream();
                        if (playStream != null && !Util.isEmpty(playStream.getHls())) {
                            mPlayUrl = playStream.getHls();
                        } else if (playStream != null && !Util.isEmpty(playStream.getFlv())) {
                            mPlayUrl = playStream.getFlv();
                        } else if (playStream == null && !Util.isEmpty(spotBean.getSpot_live_infos().get(0).getPlayUrl())) {
                            mPlayUrl = spotBean.getSpot_live_infos().get(0).getPlayUrl();
                        } else {
                            mPlayUrl = spotBean.getSpot_live_infos().get(0).getUrl();
                        }
                    } catch (Exception e) {
                        Toast.makeText(mActivity, R.string.xx_live_toast_live_data_error, Toast.LENGTH_SHORT).show();
                    }
                    // An empty URL only shows a toast; setup continues, and startPlay later skips
                    // playback because checkPlayUrl fails.
                    if(Util.isEmpty(mPlayUrl)){
                        Toast.makeText(mActivity, R.string.xx_live_toast_live_data_error, Toast.LENGTH_SHORT).show();
                    }
                    // These views are looked up only on this branch; onPlay, onBuffer and onError
                    // touch them, so those callbacks depend on the replay setup having run.
                    mView_play_bg = (FrameLayout) findViewById(R.id.view_play_bg);
                    mIv_view_play_bg = (ImageView) findViewById(R.id.iv_view_play_bg);
                    mRequestLayout = (LinearLayout) findViewById(R.id.request_layout);
                    mRequestLayout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                    // The loading animation lives inside mRequestLayout, which stays hidden until
                    // onBuffer shows it.
                    ConfigureUtils.getLoadingGifView(mContext, mRequestLayout);
                    mRequestLayout.setVisibility(View.GONE);
                    showPlayBg(spotBean);
                    // The dialog holds the playback controls; its tv_control icon is changed by
                    // control() and onCompletion.
                    xxLivePlayerDialog = new SpotTXLivePlayerDialog(ModSpotLivePlayActivity.this, ModSpotLivePlayActivity.this, spotBean);
                    xxLivePlayerDialog.show();
                    xxLivePlayerDialog.startRecord();
                    mIsLivePlay = false;
                    View mPlayView = mXXLiveEngine.getPlayerView();
                    // The player view is attached and the listener set before setPlayInfo starts
                    // playback, so the first callbacks find both in place.
                    mView_play.addView(mPlayView);
                    mXXLiveEngine.setLivePlayListener(ModSpotLivePlayActivity.this);
                    setPlayInfo();
                    playIsEnd = false;
                } else {
                    Toast.makeText(mActivity, "\u64ad\u653e\u6e90\u9519\u8bef,\u8bf7\u8054\u7cfb\u5de5\u4f5c\u4eba\u5458!", Toast.LENGTH_SHORT).show();
                }
            }
        }, new DataRequestUtil.ErrorResponseListener() {

            @Override
            public void errorResponse(String error) {
                Toast.makeText(mActivity, R.string.xx_live_toast_live_data_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Initialize listener.
     */
    private void initListener() {
        
    }

    /**
     * Do other operations.
     */
    private void initOther() {
        
    }
    
    /**
     * The tip strings are loaded before startPlay because the engine callbacks and the play error
     * callback show them.
     */
    public void setPlayInfo() {
        errorTips = getString(R.string.xx_live_record_play_error);
        completeTips = getString(R.string.xx_live_record_play_complete);
        liveDateErrorTips = getString(R.string.xx_live_toast_live_data_error);
        startPlay();
    }

    /**
     * Default type 3; checkPlayUrl overwrites it before each play according to the URL's
     * extension.
     */
    private int mUrlPlayType = 3;

    /**
     * checkPlayUrl must run first because it sets mUrlPlayType, which playtype receives before
     * play.
     */
    public void startPlay() {
        if(checkPlayUrl()) {
            mXXLiveEngine.playtype(mUrlPlayType);
            mXXLiveEngine.play(mPlayUrl, new SpotCallback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Toast.makeText(mContext, liveDateErrorTips, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private boolean checkPlayUrl() {
        boolean isPlayUrlOk = false;
        if(!Util.isEmpty(mPlayUrl) && (mPlayUrl.startsWith("http://") || mPlayUrl.startsWith("https://"))) {
            if(mPlayUrl.toLowerCase().contains(".flv")) {
                mUrlPlayType = 2;
            } else if(mPlayUrl.toLowerCase().contains(".m3u8")) {
                mUrlPlayType = 3;
            } else if(mPlayUrl.toLowerCase().contains(".mp4")) {
                mUrlPlayType = 4;
            } else {
                return isPlayUrlOk;
            }
            isPlayUrlOk = true;
        }
        return isPlayUrlOk;
    }

    /**
     * Shows the default anchor image at once, then replaces it with a blurred copy of the spot's
     * index picture when that has a URL; a failed load keeps the default.
     */
    private void showPlayBg(SpotBean liveRecordBean) {
        mView_play_bg.setVisibility(View.VISIBLE);
        ThemeUtil.setImageResource(mContext, mIv_view_play_bg,R.drawable.spot_host_icon_anchor_375);
        if (liveRecordBean.getIndexPic() != null && !Util.isEmpty(liveRecordBean.getIndexPic().getUrl())) {
            ImageLoaderUtil.loadingImg(mContext, liveRecordBean.getIndexPic().getUrl(), new ImageLoaderUtil.LoadingImageListener() {

                @Override
                public <T> void onResourceReady(T resource) {
                    // The cast assumes the loader delivers a Bitmap for this request.
                    final Bitmap bitmap = (Bitmap) resource;
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            // Blurring runs on a new background thread, and only the final
                            // setImageBitmap is posted back to the UI thread.
                            final Bitmap blurBitmap = FastBlurUtil.toBlur(bitmap, 2);
                            mActivity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    mIv_view_play_bg.setImageBitmap(blurBitmap);
                                }
                            });
                        }
                    }).start();
                }

                @Override
                public void onLoadFailed() {

                }
            });
        }
    }

    private static final int CODE_FOR_OPEN_CAMERA = 100;
    /**
     * Has a side effect: when permission is missing it opens the system request and returns false,
     * and the outcome arrives in onRequestPermissionsResult. Below API 23 permissions are granted
     * at install, so it returns true.
     */
    private boolean checkPermission() {
        boolean permissionGranted = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果 API level 是大于等于 23(Android 6.0) 时 判断是否具有权限
            if ((checkSelfPermission(Manifest.permission.CAMERA) | checkSelfPermission(Manifest.permission.RECORD_AUDIO)) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, CODE_FOR_OPEN_CAMERA);
            } else {
                permissionGranted = true;
            }
        } else {
            permissionGranted = true;
        }
        return permissionGranted;
    }

    /**
     * Toggle playback and update the control icon.
     */
    public void control() {
        // Requires the replay dialog, since tv_control is changed on both paths; the icon is
        // switched to match the new state.
        if (mXXLiveEngine.isPlaying()) {
            mXXLiveEngine.vodPause();
            xxLivePlayerDialog.tv_control.setImageResource(R.drawable.spot_tx_live_player_pause);
        } else {
            mXXLiveEngine.resume();
            xxLivePlayerDialog.tv_control.setImageResource(R.drawable.spot_tx_live_player_play);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsLivePlay && mLiveHelper != null) {
            mLiveHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mIsLivePlay && mLiveHelper != null) {
            mLiveHelper.onPause();
        }
    }

    @Override
    public void onPlay(SpotPlayInfo spotPlayInfo) {
        // Playback started: hide the cover and the loading view.
        mView_play_bg.setVisibility(View.GONE);
        mRequestLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPause(SpotPlayInfo spotPlayInfo) {

    }

    @Override
    public void onStop(SpotPlayInfo spotPlayInfo) {

    }

    @Override
    public void onBuffer(SpotPlayInfo spotPlayInfo) {
        // Shows the loading view while the engine buffers; onPlay or onError hides it again.
        mRequestLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpdateProgress(SpotPlayInfo spotPlayInfo) {
        // Duration and position go unchanged into the seek bar's max and progress, so the progress
        // read in onStopTrackingTouch is in the same units that seekTo receives.
        int duration = spotPlayInfo.getDuration();
        int postion = spotPlayInfo.getCurrentPosition();

        xxLivePlayerDialog.setMax(duration);
        xxLivePlayerDialog.setProgress(postion);
        xxLivePlayerDialog.setTimeProgress(duration, postion);
    }

    @Override
    public void onCompletion(SpotPlayInfo spotPlayInfo) {
        // Marks the end for getPlayIsEnd and stops the stream, so a later resume depends on how
        // the engine handles a stopped replay.
        Toast.makeText(mContext, completeTips, Toast.LENGTH_SHORT).show();
        xxLivePlayerDialog.tv_control.setImageResource(R.drawable.spot_tx_live_player_pause);
        playIsEnd = true;
        mXXLiveEngine.vodStop();
    }

    @Override
    public void onVideoSizeChange(SpotPlayInfo spotPlayInfo) {

    }

    @Override
    public void onError(SpotPlayInfo spotPlayInfo) {
        // On error the cover is shown again in place of the player.
        mView_play_bg.setVisibility(View.VISIBLE);
        mRequestLayout.setVisibility(View.GONE);
        Toast.makeText(mContext, errorTips, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are null in live mode or before data loads, hence each null check.
        if (mView_play_bg != null) {
            mView_play_bg.setVisibility(View.GONE);
        }
        if (mRequestLayout != null) {
            mRequestLayout.setVisibility(View.GONE);
        }
        if (mLiveHelper != null) {
            mLiveHelper.onDestroy();
        }
        if (null != mXXLiveEngine) {
            mXXLiveEngine.vodEnd();
            mXXLiveEngine.release();
        }
        if (null != xxLivePlayerDialog) {
            xxLivePlayerDialog.dismiss();
        }
        // MODULE_API_KEY is a shared static value, cleared here so a custom app id does not
        // outlive this screen.
        Variable.MODULE_API_KEY = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers an empty result array, which is ignored here.
        if (requestCode == CODE_FOR_OPEN_CAMERA && grantResults.length > 0) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                // The permission check inside initData now passes, so the intent is read and the
                // detail fetched.
                initData();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mIsLivePlay && mLiveHelper != null) {
            mLiveHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks once the user releases the thumb, not on every progress change.
        if(mXXLiveEngine != null) {
            mXXLiveEngine.seekTo(seekBar.getProgress());
        }
    }

    /**
     * True resumes and false pauses; nothing happens before the engine exists.
     */
    public void setPlayStatus (boolean isplay) {
        if(mXXLiveEngine != null) {
            if(isplay) {
                mXXLiveEngine.resume();
            } else {
                mXXLiveEngine.vodPause();
            }
        }
    }

    /**
     * Toggles playback and returns true only when it resumed; a null engine returns false.
     */
    public boolean changePlayStatus () {
        boolean isPlay = false;
        if(mXXLiveEngine != null) {
            if(mXXLiveEngine.isPlaying()) {
                mXXLiveEngine.vodPause();
            } else {
                mXXLiveEngine.resume();
                isPlay = true;
            }
        }
        return isPlay;
    }
}
