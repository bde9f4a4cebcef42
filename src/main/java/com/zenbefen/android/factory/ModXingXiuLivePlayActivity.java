/*
 * Full-screen player that reads a "live_type" string from the launch bundle and picks one of three
 * modes: live stream, recorded replay or notice preview. Each mode checks that its serializable
 * bean is present, then builds a ModXingXiuPlayVideoView, sets its play type and cover background,
 * adds it to the root frame and starts it with that mode's start call. The player view holds the
 * playback; back, goBack and onDestroy each release it through its onDestroy when it exists. A
 * recharge result is forwarded to it so it can refresh the gift balance.
 */
package com.zenbefen.android.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.views.ModXingXiuPlayVideoView;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.xxlivebase.R;

/**
 * 直播播放，录播播放，预告播放
 *     - 录播 live_record 传参类型：(Serializable)XXContentBean
 *     - 直播 live 传参类型：(Serializable)XXContentBean
 *     - 预告 live_notice 传参类型：(boolean)是否为主播本人预告   (Serializable)XXNoticesBean
 */

public class ModXingXiuLivePlayActivity extends BaseSimpleActivity {

    /**
     * Request code matched in onActivityResult; a result carrying it makes the player view refresh
     * the gift balance after a recharge.
     */
    private final static int REQCODE_BALANCE_RECHARGE = 0x1025;

    /**
     * Created in initData only for one of the three handled live_type values, so it can stay null;
     * every lifecycle hook checks it before use.
     */
    private ModXingXiuPlayVideoView mPlayVideoView;

    //     - 录播 live_record 传参类型：(Serializable)XXContentBean
    //     - 直播 live 传参类型：(Serializable)XXContentBean
    private String liveType;
    private String sign;

    private XXContentBean mContentBean = null;
    /**
     * Stream address taken from the bean: the replay video for live_record and the cover video for
     * live_notice; the live branch never sets it.
     */
    private String mPlayUrl;
    private int mUrlPlayType = 0;   //流地址的类型

    //     - 预告 live_notice 传参类型：(boolean)是否为主播本人预告   (Serializable)XXNoticesBean
    private boolean noticeHost;


    private XXNoticesBean mNoticesBean;

    protected Context mContext;

    @Override
    protected void left2Right() {

    }

    @Override
    protected void right2Left() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before initView looks up root_view, which initData then adds
        // the player into.
        setContentView(R.layout.mod_xx_live_play_activity_layout);

        mContext = this;

        // tintManager may be absent, so the transparent status-bar tint is applied only when it
        // exists.
        if (tintManager != null) {
            tintManager.setStatusBarTintColor(mContext.getResources().getColor(R.color.transparent));
        }

        // The order matters: initView must find the root frame before initData adds the player
        // view to it.
        initToolbar();
        initView();
        initData();
        initListener();
        initOther();
    }

    private void initToolbar() {
        actionBar.setVisibility(View.GONE);
    }

    private FrameLayout mRoot_view;

    private boolean playIsEnd;

    /**
     * 初始化View
     */
    private void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mRoot_view = (FrameLayout) findViewById(R.id.root_view);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // With no launch extras there is nothing to play, so the screen closes at once.
        if (bundle == null) {
            finish();
            return;
        }
        liveType = bundle.getString("live_type");

        // A live_type other than "live", "live_record" or "live_notice" matches no branch, and no
        // player view is created.
        if (TextUtils.equals(liveType, "live") ) {
            //  - 直播 live 传参类型：(Serializable)XXContentBean

            mContentBean = (XXContentBean) bundle.getSerializable("live_content");
            if (mContentBean == null) {
                CustomToast.showToast(this, R.string.xx_live_toast_live_data_error, 0);
                finish();
                return;
            }

            mPlayVideoView = new ModXingXiuPlayVideoView(mContext);
            // true marks a live stream; the replay and notice branches both pass false.
            mPlayVideoView.setPlayType(true);
            mPlayVideoView.setPlayBg(mContentBean.getCover());
            mRoot_view.addView(mPlayVideoView);

            // Live mode hands the whole content bean to the view and sets no play URL on it.
            mPlayVideoView.startPlaying(sign, mContentBean);

        } else if (TextUtils.equals(liveType, "live_record")) {
            //  - 录播 live_record 传参类型：(Serializable)XXContentBean
            mContentBean = (XXContentBean) bundle.getSerializable("live_content");
            if (mContentBean == null) {
                CustomToast.showToast(this, R.string.xx_live_toast_live_data_error, 0);
                finish();
                return;
            }

            mPlayVideoView = new ModXingXiuPlayVideoView(mContext);
            mPlayVideoView.setPlayType(false);
            mPlayVideoView.setPlayBg(mContentBean.getCover());
            // getVideo() may return null and throw here; any exception is treated as bad data,
            // shown as a toast before the screen closes.
            try {
                mPlayUrl = mContentBean.getVideo().getPlayVideo();
            } catch (Exception e) {
                CustomToast.showToast(ModXingXiuLivePlayActivity.this, R.string.xx_live_toast_live_data_error, 0);
                finish();
                return;
            }

            mPlayVideoView.setPlayUrl(mPlayUrl);

            mRoot_view.addView(mPlayVideoView);
            mPlayVideoView.startRecord(sign, mContentBean);
            playIsEnd = false;
        } else if (TextUtils.equals(liveType, "live_notice")) {
            //  - 预告 live_notice 传参类型：(boolean)是否为主播本人预告   (Serializable)XXNoticesBean
            noticeHost = bundle.getBoolean("notice_host", false);
            mNoticesBean = (XXNoticesBean) bundle.getSerializable("notice_content");

            if (mNoticesBean == null) {
                CustomToast.showToast(this, R.string.xx_live_toast_live_data_error, 0);
                finish();
                return;
            }
            mPlayVideoView = new ModXingXiuPlayVideoView(mContext);
            mPlayVideoView.setPlayType(false);
            mPlayVideoView.setPlayBg(mNoticesBean.getCover());
            try {
                mPlayUrl = mNoticesBean.getCover_video();
            } catch (Exception e) {
                CustomToast.showToast(ModXingXiuLivePlayActivity.this, R.string.xx_live_toast_live_data_error, 0);
                finish();
            }

            mPlayVideoView.setPlayUrl(mPlayUrl);

            mRoot_view.addView(mPlayVideoView);
            // The host flag from the bundle goes to the view together with the notice bean.
            mPlayVideoView.startNotice(sign,noticeHost, mNoticesBean);
            playIsEnd = false;
        }
    }

    /**
     * 事件init
     */
    private void initListener() {
    }

    /**
     * 其他初始化
     */
    private void initOther() {
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onDestroy() {
        // The player view may never have been created if initData finished early, hence the null
        // check.
        if (mPlayVideoView != null) {
            mPlayVideoView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only the player view is released; super is not called, so the default back handling,
        // which finishes the activity, does not run here.
        if (mPlayVideoView != null) {
            mPlayVideoView.onDestroy();
        }
    }

    @Override
    public void goBack() {
        // Same release as back press, for the base class's goBack hook.
        if (mPlayVideoView != null) {
            mPlayVideoView.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recharge request code is handled; any other code is ignored after the super
        // call.
        switch (requestCode) {
            case REQCODE_BALANCE_RECHARGE: //礼物充值之后返回
                if (mPlayVideoView != null) {
                    mPlayVideoView.updateGiftBalance();
                }
                break;
        }
    }



}
