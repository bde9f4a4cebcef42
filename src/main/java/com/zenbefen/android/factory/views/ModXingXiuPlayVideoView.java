/*
 * Plays a live room stream, a recorded video or a notice clip in one full-screen view, and lays
 * mode-specific overlay widgets over the player. Callers first call setVideoLayoutParams,
 * setPlayType and setPlayUrl, then one of startNotice or startRecord; for live rooms they call
 * startPlaying(sign, bean), which takes the URL from the bean. checkPlayUrl must accept the URL
 * before anything plays, and its result in mUrlPlayType is passed to the player. In live mode,
 * group messages arrive through mXXIMListener and drive the chat, visitor, like, gift and
 * host-status widgets. Gift sending, the keyboard watcher and onDestroy's teardown share the room
 * info, host user and player fields.
 */
package com.zenbefen.android.factory.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.bean.XXGiftBean;
import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.bean.XXPlayInfo;
import com.zenbefen.android.factory.bean.XXRoomInfo;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.dialog.XXCloseLiveDialog;
import com.zenbefen.android.factory.dialog.XXObjectInformationDialog;
import com.zenbefen.android.factory.dialog.XXSendGiftNoMoneyDialog;
import com.zenbefen.android.factory.engine.XXLiveEngine;
import com.zenbefen.android.factory.engine.XXLiveIMEngine;
import com.zenbefen.android.factory.im.XXIMGiftMessage;
import com.zenbefen.android.factory.im.XXIMListener;
import com.zenbefen.android.factory.im.XXIMMessage;
import com.zenbefen.android.factory.im.XXIMMessageNotifyType;
import com.zenbefen.android.factory.im.XXIMMessageType;
import com.zenbefen.android.factory.im.XXIMNotifyMessage;
import com.zenbefen.android.factory.im.XXIMTextMessage;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.interfaces.XXCallback;
import com.zenbefen.android.factory.interfaces.XXLivePlayerInterface;
import com.zenbefen.android.factory.listeners.OnSendGiftListener;
import com.zenbefen.android.factory.listeners.XXLivePlayListener;
import com.zenbefen.android.factory.listeners.XXRecordControListener;
import com.zenbefen.android.factory.listeners.XXTopInformationListener;
import com.zenbefen.android.factory.popupwindow.ModXXSelectReportPopupWindow;
import com.zenbefen.android.factory.popupwindow.ModXingXiuGiftWindow;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the player's event listener, the bottom bar and chat box callbacks, the report popup
 * listener, and the top-view and record-control listener, so every overlay reports back into this
 * one view.
 */
public class ModXingXiuPlayVideoView extends ModXingXiuBaseView implements XXLivePlayListener, ModXingXiuLiveBottomView.OnButtonBarListener,
        ModXingXiuChatEditBox.ChatMessageSendListener, ModXXSelectReportPopupWindow.OnSelectedListener,
        XXTopInformationListener, XXRecordControListener {

    /**
     * Replaced by a new dialog each time getCloseDialog runs.
     */
    private XXCloseLiveDialog mCloseDialog;
    protected String module_sign;
    protected Map<String, String> module_data;
    private LinearLayout mRequestLayout;
    private FrameLayout mView_play_bg;
    private FrameLayout mView_play;
    private RelativeLayout mView_live_function;
    private String errorTips;
    private String completeTips;
    /**
     * Set by onCompletion and cleared when startRecord or recordContro starts playback again;
     * recordContro uses it to choose between pause/resume and replay.
     */
    private boolean playIsEnd = false;
    /**
     * Defaults to true, so a caller that never calls setPlayType is treated as live, and
     * checkPlayUrl then accepts only rtmp or http(s) .flv URLs.
     */
    protected boolean mIsLivePlay = true;
    /**
     * Set only by checkPlayUrl: 0 rtmp live, 1 http(s) .flv live, 2 .flv video, 3 .m3u8 video, 4
     * .mp4 video. A rejected URL leaves the previous value.
     */
    private int mUrlPlayType = 0;
    protected int videoWidth = 0;
    protected int videoHeight = 0;
    /**
     * Not a measured keyboard height: the layout watcher resets it to a quarter of Variable.HEIGHT
     * and uses it as the threshold for keyboard-up.
     */
    protected int keyBoardHeight = 0;
    private ImageView mIv_view_play_bg;
    private String mPlayUrl;
    private ModXingXiuChatEditBox modXingXiuChatEditBox;
    private ModXingXiuLiveFavorView modXingXiuLiveFavorView;
    private ModXingXiuLiveTopView modXingXiuLiveTopView;
    private XXUserBean hostUserBean;
    private ModXingXiuLiveBottomView mBottomView;
    private ModXingXiuLiveChatView modXingXiuLiveChatView;
    private ModXingXiuSendGiftAnimView modXingXiuSendGiftAnimView;
    /**
     * Set to null by onDestroy after release, so every later use must check it or run only before
     * teardown.
     */
    private XXLivePlayerInterface mXXLivePlayer;
    private XXContentBean mContentLivingBean;
    private String currencyType;
    private ModXingXiuRecordControlView mControlView;
    private ModXingXiuLiveRecordTopView mRecordTopView;
    private ModXingXiuGiftWindow mGiftWindow;
    private ModXXSelectReportPopupWindow mSelectReportPopupWindow;
    private String sign;
    private RelativeLayout mView_root;
    /**
     * While true in live mode, onBuffer stops showing the loading overlay.
     */
    private boolean isHostLeave;
    private String mUserId;
    private String liveDateErrorTips;
    /**
     * Non-null only between startPlaying(sign, bean) and exitLive; exitLive clears it so leaving
     * the room happens at most once.
     */
    private XXRoomInfo mXXRoomInfo;
    private XXLiveIMEngine xxLiveIMEngine;
    /**
     * Kept as a string copy of the room id for the room_id parameter of sendGiftData.
     */
    private String roomId = "";
    /**
     * Set by showChatView and cleared by the layout watcher after one scroll, so the edit box is
     * scrolled into view only on the first keyboard-up after the chat button.
     */
    private boolean shouldAdjustKeyboard = false;

    /**
     * Only this constructor calls init(); the attribute constructors below only pass their
     * arguments through to the base view.
     */
    public ModXingXiuPlayVideoView(Context context) {
        super(context);
        init();
    }

    public ModXingXiuPlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModXingXiuPlayVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initFirst() {
        // The engine may return null, in which case init is skipped; later methods such as
        // initData and initListener call the player without a check.
        mXXLivePlayer = XXLiveEngine.registerLivePlayerEngine(mContext);
        if (mXXLivePlayer != null) {
            mXXLivePlayer.init(mContext);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.mod_xx_live_play_video_layout;
    }

    @Override
    protected void initView() {
        mView_root = root_view.findViewById(R.id.view_root);
        mView_play = root_view.findViewById(R.id.view_play);
        mView_live_function = root_view.findViewById(R.id.view_live_function);
        mView_play_bg = root_view.findViewById(R.id.view_play_bg);
        mIv_view_play_bg = root_view.findViewById(R.id.iv_view_play_bg);
        mRequestLayout = root_view.findViewById(R.id.request_layout);
        mRequestLayout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        ConfigureUtils.getLoadingGifView(mContext, mRequestLayout);
        mRequestLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The tip strings and the initial rotation are set only when the permission check passes;
        // otherwise errorTips, completeTips and liveDateErrorTips stay null.
        if (XXUtil.checkPermission(mActivity)) {
            errorTips = mContext.getResources().getString(R.string.xx_live_record_play_error);
            completeTips = mContext.getResources().getString(R.string.xx_live_record_play_complete);
            liveDateErrorTips = mContext.getResources().getString(R.string.xx_live_toast_live_data_error);
            mXXLivePlayer.setRenderRotation(0);
        }
    }

    @Override
    protected void initListener() {
        mXXLivePlayer.setLivePlayListener(this);
        // Taps on the overlay area either close the chat box or send a like, as handled in
        // onClick.
        mView_live_function.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_live_function) {
            // If the chat box is open, a tap closes it, restores the bottom bar and hides the
            // keyboard; otherwise the tap becomes a like, which does nothing in modes with no
            // favor view.
            if (modXingXiuChatEditBox != null && modXingXiuChatEditBox.getVisibility() == VISIBLE) {
                mBottomView.setVisibility(VISIBLE);
                modXingXiuChatEditBox.setVisibility(GONE);
                XXUtil.hideViewSoftkeyboard(mActivity);
            } else {
                if (modXingXiuLiveFavorView != null) {
                    modXingXiuLiveFavorView.sendLike();
                }
            }
        }
    }

    @Override
    protected void initOther() {

    }

    /**
     * width and height go straight into LayoutParams, so they are in pixels.
     */
    public void setVideoLayoutParams(String module_sign, Map<String, String> module_data, int width, int height) {
        this.module_data = module_data;
        this.module_sign = module_sign;
        videoWidth = width;
        videoHeight = height;
        mView_play.setLayoutParams(new RelativeLayout.LayoutParams(videoWidth, videoHeight));
    }


    public boolean getPlayIsEnd() {
        return playIsEnd;
    }

    /**
     * true resumes and false pauses; with no player, after onDestroy, nothing happens.
     */
    public void setPlayStatus(boolean isplay) {
        if (mXXLivePlayer != null) {
            if (isplay) {
                mXXLivePlayer.resume();// 恢复播放
            } else {
                mXXLivePlayer.vodPause();//暂停播放
            }
        }
    }

    public void setPlayType(boolean isLivePlay) {
        mIsLivePlay = isLivePlay;
    }

    public void setPlayUrl(String playUrl) {
        mPlayUrl = playUrl;
    }

    /**
     * Plays only if checkPlayUrl accepts the stored URL for the current play type; otherwise the
     * call returns with nothing added. Notice mode uses render rotation 1, while record mode uses
     * 0.
     */
    public void startNotice(String sign, boolean noticeHost, XXNoticesBean noticesBean) {
        if (checkPlayUrl(mPlayUrl)) {
            //播放预告
            this.sign = sign;
            View view = mXXLivePlayer.getPlayerView();
            mView_play.addView(view);
            mXXLivePlayer.setRenderRotation(1);
            mXXLivePlayer.playtype(mUrlPlayType);
            startPlay();
            addNoticeFunctionView(noticeHost, noticesBean);
        }
    }

    public void startRecord(String sign, XXContentBean mContentBean) {
        // Needs both an accepted URL and a content bean; the bean's user becomes hostUserBean,
        // which later gift code updates.
        if (checkPlayUrl(mPlayUrl) && mContentBean != null) {
            this.sign = sign;
            mContentLivingBean = mContentBean;
            hostUserBean = mContentBean.getUser();
            View view = mXXLivePlayer.getPlayerView();
            mView_play.addView(view);
            mXXLivePlayer.setRenderRotation(0);
            mXXLivePlayer.playtype(mUrlPlayType);
            // playIsEnd is reset after play is started so the record controls treat the new
            // playback as running.
            startPlay();
            playIsEnd = false;
            addRecordFunctionView();
        }
    }

    /**
     * Plays the URL with whatever type was last set on the player; a play error shows the
     * live-data error toast and nothing else.
     */
    private void startPlay() {
        //播放
        mXXLivePlayer.play(mPlayUrl, new XXCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception mException) {
                CustomToast.showToast(mContext, liveDateErrorTips, 0);
            }
        });
    }

    private boolean checkPlayUrl(String playUrl) {
        if (!Util.isEmpty(playUrl)) {
            if (mIsLivePlay) {
                if (playUrl.startsWith("rtmp://")) {
                    mUrlPlayType = 0;
                } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
                    mUrlPlayType = 1;
                } else {
                    return false;
                }
                return true;
            } else {
                if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
                    if (playUrl.contains(".flv")) {
                        mUrlPlayType = 2;
                    } else if (playUrl.contains(".m3u8")) {
                        mUrlPlayType = 3;
                    } else if (playUrl.toLowerCase().contains(".mp4")) {
                        mUrlPlayType = 4;
                    } else {
                        return false;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public void setPlayBg(String cover) {
        // An empty cover leaves the background layer hidden or as it was.
        if (!Util.isEmpty(cover)) {
            mView_play_bg.setVisibility(VISIBLE);
            XXUtil.showPlayBg(mActivity, mIv_view_play_bg, cover);
        }
    }

    @Override
    public void onPlay(XXPlayInfo mXXPlayInfo) {
        // Player callbacks can arrive after the hosting activity has begun finishing; each UI
        // callback here returns early in that case.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (mRequestLayout != null) {
            mRequestLayout.setVisibility(View.GONE);
        }
        if (mView_play_bg != null) {
            // The cover image is hidden 300 ms after playback starts instead of at once, keeping
            // it over the player while the first frames appear.
            Util.getHandler(mContext).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView_play_bg.setVisibility(View.GONE);
                }
            }, 300);
        }
    }

    @Override
    public void onPause(XXPlayInfo mXXPlayInfo) {
    }

    @Override
    public void onStop(XXPlayInfo mXXPlayInfo) {
    }

    @Override
    public void onBuffer(XXPlayInfo mXXPlayInfo) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // The loading overlay is shown for every buffer event except in a live room whose host has
        // left, where hostLeave shows the cover instead.
        if (!(mIsLivePlay && isHostLeave)) {
            if (mRequestLayout != null) {
                mRequestLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onUpdateProgress(XXPlayInfo mXXPlayInfo) {
        // The duration becomes the bar maximum and the position the progress, so the bar fills in
        // proportion; for example, 30000 and 7500 give a bar one quarter full.
        int duration = mXXPlayInfo.getDuration();
        int currentPosition = mXXPlayInfo.getCurrentPosition();
        if (mControlView != null) {
            mControlView.setMax(duration);
            mControlView.setProgress(currentPosition);
            mControlView.setTimeProgress(duration, currentPosition);
        }
    }

    @Override
    public void onCompletion(XXPlayInfo mXXPlayInfo) {
        CustomToast.showToast(mContext, completeTips, 0);
        if (mControlView != null) {
            mControlView.tv_control.setImageResource(R.mipmap.xx_live_player_pause);
        }
        // Marks the end before stopping, so the next control tap in recordContro restarts playback
        // from zero instead of toggling pause.
        playIsEnd = true;
        mXXLivePlayer.vodStop();
    }

    @Override
    public void onVideoSizeChange(XXPlayInfo mXXPlayInfo) {
    }

    @Override
    public void onError(XXPlayInfo mXXPlayInfo) {

        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (mRequestLayout != null) {
            mRequestLayout.setVisibility(View.GONE);
        }
        // A live error keeps the activity open and offers a dialog whose submit retries playback
        // with the current room info and whose cancel tears everything down; a video error tears
        // down at once.
        if (mIsLivePlay) {
            CustomToast.showToast(mContext, mContext.getString(R.string.xx_live_tips_live_play_error), 1);
            if (!mActivity.isFinishing()) {
                XXCloseLiveDialog dialog = getCloseDialog();
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            CustomToast.showToast(mContext, errorTips, 0);
            onDestroy();
        }
    }

    /**
     * Builds a new dialog each call; the texts and buttons are set in the show listener, so they
     * exist only once show() has run.
     */
    private XXCloseLiveDialog getCloseDialog() {
        mCloseDialog = new XXCloseLiveDialog(mContext,
                R.style.ObjectInformationActivityDialog);

        mCloseDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                String message = mContext.getResources().getString(
                        R.string.xx_live_colse_dialog_msg1);
                String tvcancel = mContext.getResources().getString(
                        R.string.xx_live_dialog_cancel1);
                String tvsubmit = mContext.getResources().getString(
                        R.string.xx_live_dialog_submit1);

                mCloseDialog.initCloseDialog(message, tvcancel, tvsubmit,
                        new XXCloseLiveDialog.DialogEventClickListener() {

                            @Override
                            public void onSubmit() {
                                // Retries through the private startPlaying, which reuses
                                // mUrlPlayType and mPlayUrl and replaces the old player view.
                                startPlaying(mXXRoomInfo);
                            }

                            @Override
                            public void onCancel() {
                                onDestroy();
                            }
                        });
            }
        });
        return mCloseDialog;
    }

    public void setIsHostLeave(boolean mIsHostLeave) {
        this.isHostLeave = mIsHostLeave;
        // Hides the loading overlay so it does not sit over the cover image while the host is
        // away.
        if (isHostLeave) {
            if (mRequestLayout != null) {
                mRequestLayout.setVisibility(View.GONE);
            }
        }
    }

    public void onResume() {
        if (mXXLivePlayer != null) {
            mXXLivePlayer.resume();// 恢复播放
        }
    }

    public void onPause() {
        if (mXXLivePlayer != null) {
            mXXLivePlayer.vodPause();//暂停播放
        }
    }

    /**
     * Teardown runs in this order: hide overlays, leave the live room, stop and release the
     * player, then finish the activity. The player is set to null so a second call skips release.
     */
    public void onDestroy() {
        if (mView_play_bg != null) {
            mView_play_bg.setVisibility(View.GONE);
        }
        if (mRequestLayout != null) {
            mRequestLayout.setVisibility(View.GONE);
        }
        // Leaving the room runs before the player is released, because exitLive calls liveStop on
        // the player only while it is still non-null.
        if (mIsLivePlay) {
            exitLive();
        }

        if (mXXLivePlayer != null) {
            mXXLivePlayer.vodEnd();//结束播放
            mXXLivePlayer.release();//释放资源
            mXXLivePlayer = null;
        }
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            // Clearing the activity makes later onDestroy calls skip finish; callbacks that check
            // mActivity for null then stop acting.
            mActivity = null;
        }
    }

    private void exitLive() {
        // Everything here depends on room info from startPlaying(sign, bean); without it, or on a
        // second call, nothing is sent. The leave request's result is ignored.
        if (mXXRoomInfo != null) {
            if (mXXLivePlayer != null) {
                //设置直播状态位离开
                mXXLivePlayer.liveStop();
            }
            XXApiUtil.getInstance(mContext).leaveLiveRoom(mXXRoomInfo.getRoomId(), new ResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onError(String errorMessage) {
                }
            });
            if (xxLiveIMEngine != null) {
                xxLiveIMEngine.exitGroup();
            }
            mXXRoomInfo = null;
        }
    }

    /**
     * Builds the room and host user info from the content bean, takes the stream URL from it, and
     * registers the IM engine before entering the room. The room id is stored both in the room
     * info and as the roomId string.
     */
    public void startPlaying(String sign, XXContentBean mContentLiveBean) {
        this.sign = sign;
        mContentLivingBean = mContentLiveBean;
        mXXRoomInfo = new XXRoomInfo();
        mXXRoomInfo.setGroupId(mContentLiveBean.getGroup_id());
        mXXRoomInfo.setRoomId(String.valueOf(mContentLiveBean.getRoom_id()));
        roomId = String.valueOf(mContentLiveBean.getRoom_id());
        hostUserBean = mContentLiveBean.getUser();

        XXUserInfo mXXUserInfo = new XXUserInfo();
        mXXUserInfo.setId(String.valueOf(mContentLiveBean.getUser().getId()));
        mXXUserInfo.setName(mContentLiveBean.getUser().getNick_name());
        mXXUserInfo.setPortrait(mContentLiveBean.getUser().getAvatar());

        mXXRoomInfo.setGroupNumber(String.valueOf(mContentLiveBean.getAudience_num()));
        mXXRoomInfo.setUserInfo(mXXUserInfo);
        mPlayUrl = mContentLiveBean.getLive_url();
        // The IM engine is created here but gets its message listener only after the first
        // successful play.
        xxLiveIMEngine = XXLiveEngine.registerLiveIMEngine(mContext, null);
        enterLive(mXXRoomInfo);
    }

    public void enterLive(XXRoomInfo mXXRoomInfo) {

        // An unaccepted URL makes the call return silently, with no room entered and no error
        // shown.
        if (checkPlayUrl(mPlayUrl)) {
            XXLiveEngine.enterLive(mContext, mXXRoomInfo, new XXCallback() {

                @Override
                public void onSuccess() {
                    // Playback starts only after entering the room succeeds; a failure hides the
                    // loading overlay and finishes the activity.
                    startPlaying(mXXRoomInfo);
                }

                @Override
                public void onError(Exception mException) {
                    if (mRequestLayout != null) {
                        mRequestLayout.setVisibility(View.GONE);
                    }

                    if (mActivity != null) {
                        mActivity.finish();
                    }
                }

            });
        }
    }

    /**
     * Shared by the first entry and by the retry button in the close dialog, so it must be safe to
     * run more than once.
     */
    private void startPlaying(XXRoomInfo mXXRoomInfo) {
        mXXLivePlayer.playtype(mUrlPlayType);
        //播放
        mXXLivePlayer.play(mPlayUrl, new XXCallback() {
            @Override
            public void onSuccess() {
                View view = mXXLivePlayer.getPlayerView();
                // Clearing the container first keeps a retry from stacking a second player view on
                // top of the first.
                mView_play.removeAllViews();
                mView_play.addView(view);
                // mBottomView is created only by addLivingFunctionView, so a null value means this
                // is the first successful play. A retry then adds neither a second set of overlays
                // nor a second IM listener.
                boolean firstPlay = mBottomView == null;
                if (firstPlay) {
                    addLivingFunctionView();
                }
                if (!TextUtils.isEmpty(mXXRoomInfo.getGroupNumber())) {

                }
                //增加监听
                if (firstPlay) {
                    xxLiveIMEngine.addListener(mXXIMListener);
                }
            }

            @Override
            public void onError(Exception mException) {
                mException.printStackTrace();
                CustomToast.showToast(mContext, " play onError", 0);
                if (mRequestLayout != null) {
                    mRequestLayout.setVisibility(View.GONE);
                }
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * noticeHost and noticesBean are used in notice mode; recordBean is used in record mode.
     */
    private void addRecordTopView(boolean noticeHost, XXContentBean recordBean, XXNoticesBean noticesBean) {
        mRecordTopView = new ModXingXiuLiveRecordTopView(mContext, sign, noticeHost, recordBean, noticesBean);
        mRecordTopView.setRecordTopViewListener(this);
        mView_live_function.addView(mRecordTopView);
    }

    private void addLiveTopView() {
        // The top view gets the host number, the host id and the room id as strings from the live
        // content bean, so that bean must be set first.
        modXingXiuLiveTopView = new ModXingXiuLiveTopView(mContext, false, String.valueOf(mContentLivingBean.getUser().getZhubo_number()),
                String.valueOf(mContentLivingBean.getUser().getId()), String.valueOf(mContentLivingBean.getRoom_id()));
        modXingXiuLiveTopView.setInformationListener(this);
        mView_live_function.addView(modXingXiuLiveTopView);
    }

    private void addFavoRightView() {
        modXingXiuLiveFavorView = new ModXingXiuLiveFavorView(mContext);
        mView_live_function.addView(modXingXiuLiveFavorView);
    }

    private void addBottomView(boolean isLive) {

        mBottomView = new ModXingXiuLiveBottomView(mContext, false, isLive);
        mBottomView.setOnButtonBarListener(this);
        // The bottom bar keeps a 12 dp bottom margin in both live and record modes.
        RelativeLayout.LayoutParams params03 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params03.setMargins(0, 0, 0, Util.dip2px(12));
        params03.addRule(12, -1);
        mBottomView.setLayoutParams(params03);
        mView_live_function.addView(mBottomView);
    }

    private void addControlView(boolean isRecord) {
        mControlView = new ModXingXiuRecordControlView(mContext);
        mControlView.setXXLivePlayer(mXXLivePlayer);
        mControlView.setXXRecordControListener(this);
        RelativeLayout.LayoutParams params02 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // In record mode the control bar sits 65 dp up, leaving room for the bottom bar below it;
        // in notice mode there is no bottom bar, so it sits 12 dp up.
        if (isRecord) {
            params02.setMargins(0, 0, 0, Util.dip2px(65));
        } else {
            params02.setMargins(0, 0, 0, Util.dip2px(12));
        }
        params02.addRule(12, -1);
        mControlView.setLayoutParams(params02);
        mView_live_function.addView(mControlView);
    }

    private void addChatView(boolean isLive) {
        modXingXiuLiveChatView = new ModXingXiuLiveChatView(mContext, Variable.MOD_XX_USER_ID);
        RelativeLayout.LayoutParams params02 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The chat list sits 55 dp up in live mode and 100 dp up in record mode, where the control
        // bar also takes space at the bottom.
        if (isLive) {
            params02.setMargins(0, 0, 0, Util.dip2px(55));
        } else {
            params02.setMargins(0, 0, 0, Util.dip2px(100));
        }
        params02.addRule(12, -1);
        modXingXiuLiveChatView.setLayoutParams(params02);
        mView_live_function.addView(modXingXiuLiveChatView);
    }

    private void addGiftSendAnimView() {
        modXingXiuSendGiftAnimView = new ModXingXiuSendGiftAnimView(mContext);
        RelativeLayout.LayoutParams params03 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params03.addRule(12, -1);
        // The gift animation area is raised 320 dp from the bottom and inset 12 dp from the left,
        // above the chat list.
        params03.setMargins(Util.dip2px(12), 0, 0, Util.dip2px(320));
        modXingXiuSendGiftAnimView.setLayoutParams(params03);
        mView_live_function.addView(modXingXiuSendGiftAnimView);
    }

    private void addChatEditBoxView() {
        // Added after the other overlays so it is drawn above them; the layout watcher decides
        // when it shows.
        modXingXiuChatEditBox = new ModXingXiuChatEditBox(mContext);
        RelativeLayout.LayoutParams params04 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params04.addRule(12, -1);
        modXingXiuChatEditBox.setLayoutParams(params04);
        modXingXiuChatEditBox.setChatMessageSendListener(this);
        mView_live_function.addView(modXingXiuChatEditBox);
    }

    /**
     * Notice mode gets only a top view and a control bar, with no chat box, bottom bar or keyboard
     * watcher.
     */
    private void addNoticeFunctionView(boolean noticeHost, XXNoticesBean noticesBean) {
        addRecordTopView(noticeHost, null, noticesBean);
        addControlView(false);
    }

    /**
     * Record mode gets everything except the favor view and the live top view; the order of
     * addView calls sets the drawing order.
     */
    private void addRecordFunctionView() {
        addRecordTopView(false, mContentLivingBean, null);
        addBottomView(false);
        addChatView(false);
        addControlView(true);
        addGiftSendAnimView();
        addChatEditBoxView();
        addKeyboardLayoutWatcher();
    }

    /**
     * Live mode gets the favor view and the live top view in place of the record top view and
     * control bar; it runs once, from the first successful play.
     */
    private void addLivingFunctionView() {
        addFavoRightView();
        addBottomView(true);
        addLiveTopView();
        addChatView(true);
        addGiftSendAnimView();
        addChatEditBoxView();
        addKeyboardLayoutWatcher();
    }

    /**
     * Both record and live modes call this once during setup; showGiftWindow removes the listener
     * while the gift window is open, and its dismiss listener adds it back.
     */
    private void addKeyboardLayoutWatcher() {
        mView_root.getViewTreeObserver().addOnGlobalLayoutListener(
                mGlobalLayoutWatcher);
    }

    private void removeKeyboardLayoutWatcher() {
        mView_root.getViewTreeObserver().removeGlobalOnLayoutListener(
                mGlobalLayoutWatcher);
    }

    /**
     * 布局发生变化的监听，被遮挡高度超过屏幕高度的1/4时视为键盘弹出
     */
    ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            final Rect rect = new Rect();
            // rect will be populated with the coordinates of the area that is
            // still visible.
            mView_root.getWindowVisibleDisplayFrame(rect);
            // heightDiff is how much of the root view lies below the visible frame. For example, a
            // 1920 px root with a visible bottom of 1120 gives 800; with Variable.HEIGHT at 1920
            // the threshold is 480, so the keyboard counts as up.
            final int heightDiff = mView_root.getRootView().getHeight()
                    - rect.bottom;
            // Only the chat box is checked, but mBottomView is created in the same setup methods,
            // so both exist whenever the watcher is attached.
            if (modXingXiuChatEditBox != null) {
                keyBoardHeight = Variable.HEIGHT / 4;
                // 判断被遮挡高度小于阈值 则说明键盘收起
                if (heightDiff > keyBoardHeight)
                // 键盘弹出，显示输入框
                {
                    modXingXiuChatEditBox.setVisibility(View.VISIBLE);
                    mBottomView.setVisibility(View.GONE);
                    if (shouldAdjustKeyboard) {
                        // Flips the flag back to false, so only the first keyboard-up after
                        // showChatView scrolls.
                        shouldAdjustKeyboard = !shouldAdjustKeyboard;
                        // 将输入框滚动到可见区域底部
                        int[] location2 = new int[2];
                        modXingXiuChatEditBox.getLocationInWindow(location2);
                        // The scroll amount is how far the box bottom lies below the visible
                        // frame: a box top of 1700 with height 120 against a visible bottom of
                        // 1120 scrolls 700 px up.
                        int srollHeight = location2[1] + modXingXiuChatEditBox.getHeight() - rect.bottom;
                        mView_root.scrollTo(0, srollHeight);
                    }
                } else {
                    modXingXiuChatEditBox.setVisibility(View.GONE);
                    mBottomView.setVisibility(View.VISIBLE);
                    // When the keyboard closes, the edit box hides, the bottom bar returns and any
                    // scroll is undone.
                    mView_root.scrollTo(0, 0);
                }
            }
        }
    };

    /**
     * Runs for each non-null IM message in live mode, and does nothing once the activity is gone
     * or finishing. It first turns the sender info into a user bean and then dispatches on message
     * type and, for notifications, on notify type.
     */
    public void onLiveNewMessage(final XXIMMessage message) {
        Log.e("onNewMessage==========>", "" + message);
        if (mActivity != null && !mActivity.isFinishing()) {
            if (message != null) {
                if (message.getContent() != null) {
                    XXUserBean userBean = new XXUserBean();
                    XXUserInfo userInfo = message.getContent().getUserInfo();
                    if (userInfo != null) {
                        // An empty id becomes 0; a non-empty id that is not an integer makes
                        // parseInt throw NumberFormatException.
                        if (Util.isEmpty(userInfo.getId())) {
                            userBean.setId(0);
                        } else {
                            userBean.setId(Integer.parseInt(userInfo.getId()));
                        }
                        if (Util.isEmpty(userInfo.getName())) {
                            userBean.setNick_name("");
                        } else {
                            userBean.setNick_name(userInfo.getName());
                        }
                        if (Util.isEmpty(userInfo.getPortrait())) {
                            userBean.setAvatar("");
                        } else {
                            userBean.setAvatar(userInfo.getPortrait());
                        }
                    }

                    XXIMMessageType type = message.getContent().getType();
                    if (type == XXIMMessageType.TEXT) {
                        modXingXiuLiveChatView.updateMessage(message);
                    } else if (type == XXIMMessageType.NOTIFY) {
                        XXIMNotifyMessage xxIMNotifyMessage = (XXIMNotifyMessage) message.getContent();
                        // Like notifications only animate hearts and add no chat line; they are
                        // skipped in modes with no favor view.
                        if (xxIMNotifyMessage.getNotifyType() == XXIMMessageNotifyType.LIKE) {
                            if (modXingXiuLiveFavorView != null) {
                                modXingXiuLiveFavorView.addHeart();
                            }
                        } else if (xxIMNotifyMessage.getNotifyType() == XXIMMessageNotifyType.ENTER_ROOM) {
                            modXingXiuLiveChatView.updateMessage(message);
                            // Enter and leave events both update the top view's visitor list;
                            // leave uses the three-argument form with false as its last value.
                            modXingXiuLiveTopView.updateVisitor(userBean, true);
                        } else if (xxIMNotifyMessage.getNotifyType() == XXIMMessageNotifyType.ROOM_FOLLOW) {
                            modXingXiuLiveChatView.updateMessage(message);
                        } else if (xxIMNotifyMessage.getNotifyType() == XXIMMessageNotifyType.ROOM_PRESENT) {
                            modXingXiuLiveChatView.updateMessage(message);
                        } else if (xxIMNotifyMessage.getNotifyType() == XXIMMessageNotifyType.LEAVE_ROOM) {
                            modXingXiuLiveTopView.updateVisitor(userBean, true, false);
                        } else if (xxIMNotifyMessage.getNotifyType() == XXIMMessageNotifyType.CLOSE_ROOM) {
                            // Closing the room opens the close page and then tears this view down;
                            // FORCE_CLOSE below tears down without opening that page.
                            closeRoom();
                        } else if (xxIMNotifyMessage.getNotifyType() == XXIMMessageNotifyType.HOST_PAUSE) {
                            modXingXiuLiveChatView.updateMessage(message);
                            //主播断开
                            hostLeave();
                        } else if (xxIMNotifyMessage.getNotifyType() == XXIMMessageNotifyType.HOST_RESUME) {
                            modXingXiuLiveChatView.updateMessage(message);
                            //主播恢复链接
                            hostResume();
                        } else if (xxIMNotifyMessage.getNotifyType() == XXIMMessageNotifyType.FORCE_CLOSE) {
                            onDestroy();
                        }
                    } else if (type == XXIMMessageType.GIFT) {
                        XXIMGiftMessage xxIMGiftMessage = (XXIMGiftMessage) message.getContent();
                        //同一个人的礼物消息 不显示
                        if (!TextUtils.equals(userBean.getId() + "", Variable.MOD_XX_USER_ID)) {
                            XXGiftBean gift = XXUtil.getGiftById(mContext, String.valueOf(xxIMGiftMessage.getGiftId()));
                            // Only gifts found in the local gift list add to the host's coin
                            // total; for example, a total of 100 and a gift value of 20 show 120.
                            if (gift != null) {
                                int hostCoin = hostUserBean.getReceive_coin();
                                hostCoin = hostCoin + xxIMGiftMessage.getGiftValue();
                                hostUserBean.setReceive_coin(hostCoin);
                                modXingXiuLiveTopView.tv_living_mycoin.setText(String.format(mContext.getResources().getString(R
                                                .string.live_title_fanscontribute),
                                        String.valueOf(hostUserBean.getReceive_coin())));
                            }
                            if (gift == null) {
                                // An unknown gift with no image is dropped entirely; one with an
                                // image is shown using a minimal bean built from the message's
                                // image and name.
                                if (TextUtils.isEmpty(xxIMGiftMessage.getGift_image())) {
                                    return;
                                }
                                gift = new XXGiftBean();
                                gift.setMini_image(xxIMGiftMessage.getGift_image());
                                gift.setName(xxIMGiftMessage.getGift_name());
                            }
                            System.out.println("--------xxIMGiftMessage.isComb()--------" + String.valueOf(xxIMGiftMessage.isComb()));
                            int combNum = 1;
                            // A combo gift uses the combo count from the message and tells the
                            // animation view about it; otherwise the count is 1.
                            if (xxIMGiftMessage.isComb()) {
                                combNum = xxIMGiftMessage.getCombNum();
                                modXingXiuSendGiftAnimView.setCombNum(userBean.getId(), gift.getId(), xxIMGiftMessage.getCombNum());
                            }
                            System.out.println("--------combNum--------" + String.valueOf(combNum));
                            modXingXiuSendGiftAnimView.addGift(false, mGiftWindow, userBean, gift, combNum);
                            // Uses the message text as the chat line, with a count of 1 and
                            // isFromMine false.
                            sendGiftMessage(userBean, xxIMGiftMessage.getMessage(), 1, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the host-away flag so buffering shows the loading overlay again, hides the cover,
     * then tells the engine to resume the live stream.
     */
    private void hostResume() {
        setIsHostLeave(false);
        if (mView_play_bg != null) {
            mView_play_bg.setVisibility(View.GONE);
        }
        XXLiveEngine.resumeLive();
    }

    /**
     * Shows the cover image over the paused stream; onBuffer checks the flag set here and stops
     * showing the loading overlay.
     */
    private void hostLeave() {
        setIsHostLeave(true);
        if (mView_play_bg != null) {
            mView_play_bg.setVisibility(View.VISIBLE);
        }
    }

    protected String getPlayUrl(String mUrl) {
        // Prefixes the given path with the client API base.
        return ModXingXiuApi.API_CLIENT + mUrl;
    }

    /**
     * Registered with the IM engine only on the first successful live play, and passes on only
     * non-null messages.
     */
    public XXIMListener mXXIMListener = new XXIMListener() {
        @Override
        public void onNewMessage(XXIMMessage mXXIMMessage) {
            if (mXXIMMessage != null) {
                onLiveNewMessage(mXXIMMessage);
            }
        }
    };

    @Override
    public void showObjectInfoDialog(XXUserBean mUserBean) {
        XXObjectInformationDialog xxObjectInformationDialog = new XXObjectInformationDialog(mContext);

        // The dialog is always marked as opened from this view; setInfoIsHost is true only when
        // the clicked user's id, as a string, equals the current user id.
        xxObjectInformationDialog.setIsHost(true);
        if (TextUtils.equals(mUserBean.getId() + "", Variable.MOD_XX_USER_ID)) {
            xxObjectInformationDialog.setInfoIsHost(true);
        } else {
            xxObjectInformationDialog.setInfoIsHost(false);
        }

        xxObjectInformationDialog.setData(mUserBean);
        xxObjectInformationDialog.show();
        xxObjectInformationDialog.setOnObjectInfoDialogListener(new XXObjectInformationDialog.OnObjectInfoDialogListener() {
            @Override
            public void onReport(XXUserBean mUserBean) {
                // The report popup is created once, with this view as its selection listener, and
                // reused on later reports.
                if (mSelectReportPopupWindow == null) {
                    mSelectReportPopupWindow = new ModXXSelectReportPopupWindow(mContext);
                    mSelectReportPopupWindow.setOnSelectedListener(ModXingXiuPlayVideoView.this);
                }
                mSelectReportPopupWindow.showPopupWindow(root_view);
            }
        });
    }

    public void closeRoom() {
        Bundle bundle = new Bundle();
        // The live content bean is passed under the key "colse_content" to the close page opened
        // through Go2Util, before teardown finishes this activity.
        bundle.putSerializable("colse_content", mContentLivingBean);
        Go2Util.startDetailActivity(mContext, sign, "ModXingXiuLiveClose", null, bundle);
        onDestroy();
    }

    @Override
    public void closeVideo() {
        onDestroy();
    }

    @Override
    public void OnButtonBar(int number) {
        // Codes 0, 1, 2, 4, 5 and 6 are handled: chat, share, gift, hide overlays, show overlays
        // and close. Any other code, 3 included, is ignored.
        switch (number) {
            case 0:
                showChatView();
                break;
            case 1:
                showShareWindow();
                break;
            case 2:
                showGiftWindow();
                break;
            case 4:
                inVisibilityScreen();
                break;
            case 5:
                visibilityScreen();
                break;
            case 6:
                onDestroy();
                break;

        }
    }

    private void showChatView() {
        // Arms the one-time scroll in the layout watcher before the keyboard is shown.
        shouldAdjustKeyboard = true;
        mBottomView.setVisibility(View.GONE);
        if (modXingXiuChatEditBox != null) {
            modXingXiuChatEditBox.setVisibility(VISIBLE);
        }
        XXUtil.showViewSoftkeyborad(mActivity);
        // Focus is requested 400 ms later, after the keyboard call, and only if the chat box still
        // exists.
        Util.getHandler(mContext).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (modXingXiuChatEditBox != null) {
                    modXingXiuChatEditBox.requestEditFocus();
                }
            }
        }, 400);
    }

    private void showShareWindow() {
        // Passes title, text, link and cover image in a Bundle to the share screen; all of them
        // come from mContentLivingBean, so it must be set.
        String url = getShareUrl();
        Bundle b = new Bundle();
        b.putString("title", getShareTitle());
        b.putString("text", getShareContent());
        b.putString("url", url);
        b.putString("imageUrl", mContentLivingBean.getCover());
        Go2Util.goToXXShare(mContext, sign, b);
    }

    public void showGiftWindow() {
        // The window and its listeners are built once; the currency type is read only at that time
        // and reused for every later send.
        if (mGiftWindow == null) {
            currencyType = XXUtil.getCurrenyType(mContext, null);
            mGiftWindow = new ModXingXiuGiftWindow(mContext);
            mGiftWindow.setOnSendGiftListener(new OnSendGiftListener() {
                @Override
                public void onSendGift(final XXGiftBean mGiftBean, final int mCount) {
                    int balance = 0;
                    // A missing balance counts as 0. The price is value times count: a gift worth
                    // 10 sent 3 times costs 30, so a balance of 25 opens the no-money dialog and
                    // no request is sent.
                    if (!Util.isEmpty(XXUtil.getCurrenyByType(currencyType))) {
                        balance = Integer.parseInt(XXUtil.getCurrenyByType(currencyType));
                    }
                    final int moneyPay = mGiftBean.getValue() * mCount;
                    if (balance < moneyPay) {
                        XXSendGiftNoMoneyDialog dialog = XXUtil.getXXSendGiftNoMoneyDialog(mContext);
                        if (dialog != null) {
                            dialog.show();
                        }
                    } else {
                        // The animation view reports whether the current user's same gift is in a
                        // combo and its count; a non-combo send goes with combo number "1".
                        boolean is_comb = modXingXiuSendGiftAnimView.isCombGift(Variable.MOD_XX_USER_ID, mGiftBean.getId());
                        if (is_comb) {
                            int comb_num = modXingXiuSendGiftAnimView.getCombNum(Variable.MOD_XX_USER_ID, mGiftBean.getId());
                            sendGiftData(mGiftBean, mCount, moneyPay, true, String.valueOf(comb_num));
                        } else {
                            sendGiftData(mGiftBean, mCount, moneyPay, false, String.valueOf(1));
                        }
                    }
                }
            });
            mGiftWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing the window restores the overlays hidden below and re-attaches the
                    // keyboard watcher removed below.
                    Util.setVisibility(mBottomView, View.VISIBLE);
                    Util.setVisibility(modXingXiuLiveChatView, View.VISIBLE);
                    if (mControlView != null) {
                        Util.setVisibility(mControlView, View.VISIBLE);
                    }
                    addKeyboardLayoutWatcher();
                }
            });
        }
        // The watcher is detached while the window is open, so layout changes it causes do not
        // toggle the chat box or the bottom bar.
        removeKeyboardLayoutWatcher();
        mGiftWindow.show(root_view);
        Util.setVisibility(mBottomView, View.GONE);
        Util.setVisibility(modXingXiuLiveChatView, View.GONE);
        if (mControlView != null) {
            Util.setVisibility(mControlView, View.GONE);
        }
    }

    private void sendGiftData(final XXGiftBean mGiftBean, final int mCount, final int moneyPay, final boolean is_comb, String comb_num) {
        HashMap<String, Object> param = new HashMap<>();
        // Live mode identifies the target by room id and recorded mode by content id; both send
        // the gift id, count, combo flag and combo number.
        if (mIsLivePlay) {
            param.put("room_id", roomId);
        } else {
            param.put("content_id", mContentLivingBean.getId());
        }
        param.put("gift_id", String.valueOf(mGiftBean.getId()));
        param.put("amount", mCount);
        param.put("is_comb", is_comb);
        param.put("comb_num", comb_num);
        XXApiUtil.getInstance(mContext).sendGift(hostUserBean.getId(), param, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The cost is taken off the local balance only when a balance string exists for
                // the currency type.
                if (!Util.isEmpty(XXUtil.getCurrenyByType(currencyType))) {
                    XXUtil.updateCostByType(currencyType, moneyPay);
                }

                // The host's coin total grows by the full price; for example, 100 plus 30 shows
                // 130 in the live top view, or in the record top view's earnings label in recorded
                // mode.
                int hostCoin = hostUserBean.getReceive_coin();
                hostCoin = hostCoin + moneyPay;
                hostUserBean.setReceive_coin(hostCoin);
                if (mIsLivePlay) {
                    modXingXiuLiveTopView.tv_living_mycoin.setText(String.format(mContext.getResources().getString(R
                                    .string.live_title_fanscontribute),
                            String.valueOf(hostUserBean.getReceive_coin())));
                } else {
                    mRecordTopView.tv_live_earnings.setText(String.format(mContext.getResources().getString(R
                                    .string.live_title_earnings),
                            String.valueOf(hostUserBean.getReceive_coin())));
                }
                XXUserBean xxUserBean = new XXUserBean();
                // The current user id must parse as an integer, or parseInt throws
                // NumberFormatException at this point.
                xxUserBean.setId(Integer.parseInt(Variable.MOD_XX_USER_ID));
                xxUserBean.setNick_name(Variable.MOD_XX_USER_NAME);
                xxUserBean.setAvatar(Variable.MOD_XX_USER_AVATAR);
                //添加显示礼物到动画显示
                modXingXiuSendGiftAnimView.addGift(true, mGiftWindow, xxUserBean, mGiftBean, mCount);
                mGiftWindow.updateBalance();
                // The chat line uses the gift name and the sent count, marked as the current
                // user's own gift.
                sendGiftMessage(xxUserBean, mGiftBean.getName(), mCount, true);
            }

            @Override
            public void onError(String errorMessage) {
                CustomToast.showToast(mContext, errorMessage, 0);
            }
        });
    }

    /**
     * 在聊天框中显示一条礼物消息
     *
     * @param xxUserBean
     * @param giftName   礼物名称
     * @param num        礼物个数
     * @param isFromMine 是否来自自己
     */
    public void sendGiftMessage(final XXUserBean xxUserBean, String giftName, int num, boolean isFromMine) {
        // Builds a room-present notification locally and shows it only in this chat list; nothing
        // is sent over IM here.
        XXIMMessage message = new XXIMMessage();
        XXIMNotifyMessage xximNotifyMessage = new XXIMNotifyMessage();
        xximNotifyMessage.setNotifyType(XXIMMessageNotifyType.ROOM_PRESENT);
        if (isFromMine) {
            // Your own gifts are shown as your user name, a colon, then the formatted gift string;
            // others' text is shown as given.
            xximNotifyMessage.setMessage(Variable.MOD_XX_USER_NAME + ":" + mContext.getString(R.string.xx_live_gift_text, giftName));
        } else {
            xximNotifyMessage.setMessage(giftName);
        }
        XXUserInfo userInfo = new XXUserInfo();
        userInfo.setId(String.valueOf(xxUserBean.getId()));
        userInfo.setName(xxUserBean.getNick_name());
        userInfo.setPortrait(xxUserBean.getAvatar());
        xximNotifyMessage.setUserInfo(userInfo);
        message.setContent(xximNotifyMessage);
        modXingXiuLiveChatView.updateMessage(message);
    }

    /**
     * Hides the overlays that exist in the current mode; the bottom bar and chat box stay as they
     * are, so the bar remains on screen to bring the overlays back with code 5.
     */
    private void inVisibilityScreen() {
        if (modXingXiuLiveTopView != null) {
            modXingXiuLiveTopView.setVisibility(View.GONE);
        }
        if (mRecordTopView != null) {
            mRecordTopView.setVisibility(View.GONE);
        }
        if (mControlView != null) {
            mControlView.setVisibility(View.GONE);
        }
        if (modXingXiuLiveFavorView != null) {
            modXingXiuLiveFavorView.setVisibility(View.GONE);
        }
        if (modXingXiuLiveChatView != null) {
            modXingXiuLiveChatView.setVisibility(View.GONE);
        }
        if (modXingXiuSendGiftAnimView != null) {
            modXingXiuSendGiftAnimView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows again each overlay that exists in the current mode; the bottom bar and chat box are
     * left unchanged.
     */
    private void visibilityScreen() {
        if (modXingXiuLiveTopView != null) {
            modXingXiuLiveTopView.setVisibility(View.VISIBLE);
        }
        if (mRecordTopView != null) {
            mRecordTopView.setVisibility(View.VISIBLE);
        }
        if (mControlView != null) {
            mControlView.setVisibility(View.VISIBLE);
        }
        if (modXingXiuLiveFavorView != null) {
            modXingXiuLiveFavorView.setVisibility(View.VISIBLE);
        }
        if (modXingXiuLiveChatView != null) {
            modXingXiuLiveChatView.setVisibility(View.VISIBLE);
        }
        if (modXingXiuSendGiftAnimView != null) {
            modXingXiuSendGiftAnimView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendMessage(final String message) {
        // Empty text is ignored. A message is always added to the local chat list first, and is
        // then sent to the group only in live mode with an IM engine; send results are ignored.
        if (!TextUtils.isEmpty(message)) {
            XXIMMessage chatMessage = new XXIMMessage();
            XXIMTextMessage xxImMessage = new XXIMTextMessage();
            xxImMessage.setContent(message);
            xxImMessage.setChat(true);
            XXUserInfo userInfo = new XXUserInfo();
            userInfo.setId(Variable.MOD_XX_USER_ID);
            userInfo.setName(Variable.MOD_XX_USER_NAME);
            userInfo.setPortrait(Variable.MOD_XX_USER_AVATAR);
            xxImMessage.setUserInfo(userInfo);
            chatMessage.setContent(xxImMessage);
            modXingXiuLiveChatView.updateMessage(chatMessage);
            if (mIsLivePlay && xxLiveIMEngine != null) {
                xxLiveIMEngine.sendGroupMessage(chatMessage, new XXCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception mException) {

                    }
                });
            }

        }
    }

    @Override
    public void OnReportSelected(View view, int position, String content) {
        // Positions 1 through 6 each just close the popup; any other position leaves it open.
        switch (position) {
            case 1:
                mSelectReportPopupWindow.dismissPopupWindow();
                break;
            case 2:
                mSelectReportPopupWindow.dismissPopupWindow();
                break;
            case 3:
                mSelectReportPopupWindow.dismissPopupWindow();
                break;
            case 4:
                mSelectReportPopupWindow.dismissPopupWindow();
                break;
            case 5:
                mSelectReportPopupWindow.dismissPopupWindow();
                break;
            case 6:
                mSelectReportPopupWindow.dismissPopupWindow();
                break;
        }
    }

    private String getShareTitle() {
        return mContentLivingBean.getTitle();
    }

    private String getShareContent() {
        // Live mode names the host in the share text; recorded mode uses a fixed string.
        String conent = "";
        if (mIsLivePlay) {
            conent = mContext.getString(R.string.live_share_content, mContentLivingBean.getUser().getNick_name());
        } else {
            conent = mContext.getString(R.string.record_live_share_content);
        }
        return conent;
    }

    private String getShareUrl() {
        String shareUrl = "";
        // The link is the live base plus room id, or the video base plus content id, followed by
        // the appid query; for example, room 42 gives SHOW_LIVE + "42?appid=" + API_KEY.
        if (mIsLivePlay) {
            shareUrl = ModXingXiuApi.SHOW_LIVE + mContentLivingBean.getRoom_id() + "?appid=" + Variable.API_KEY;
        } else {
            shareUrl = ModXingXiuApi.SHOW_VIDEO + mContentLivingBean.getId() + "?appid=" + Variable.API_KEY;
        }
        return shareUrl;
    }

    @Override
    public void recordContro() {
        // While playing or paused, a tap toggles through the control view; a true result shows the
        // play icon and false shows the pause icon.
        if (!playIsEnd) {
            if (mControlView.changePlayStatus()) {
                mControlView.tv_control.setImageResource(R.mipmap.xx_live_player_play);
            } else {
                mControlView.tv_control.setImageResource(R.mipmap.xx_live_player_pause);
            }
        } else {
            // After completion, a tap resets the flag, icon and seek bar to zero and replays the
            // same URL through startPlay, which keeps the type already set on the player.
            playIsEnd = false;
            mControlView.tv_control.setImageResource(R.mipmap.xx_live_player_play);
            mControlView.sb_control.setProgress(0);
            if (!Util.isEmpty(mPlayUrl)) {
                startPlay();
            }
        }
    }

    /**
     * Does nothing until the gift window has been opened once.
     */
    public void updateGiftBalance() {
        if (mGiftWindow != null) {
            mGiftWindow.updateBalance();
        }
    }
}
