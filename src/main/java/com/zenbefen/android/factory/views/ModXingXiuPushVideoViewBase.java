/*
 * Abstract host-side live broadcast view that inflates the push layout, places the pusher's camera
 * preview in the push container and starts a live session through XXLiveEngine. When the start
 * succeeds, it stores the returned room id, lets the subclass add its controls, subscribes to room
 * IM messages and starts the filter. Closing stops the pusher, asks the API to close the room,
 * opens the live-end screen when the reply parses, finishes the activity and detaches from IM.
 * Subclasses supply the pusher in xxLivePusher, the function view and the handling of each IM
 * message.
 */
package com.zenbefen.android.factory.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.bean.XXLiveCloseDataBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.dialog.XXCloseLiveDialog;
import com.zenbefen.android.factory.engine.XXLiveEngine;
import com.zenbefen.android.factory.engine.XXLiveIMEngine;
import com.zenbefen.android.factory.im.XXIMListener;
import com.zenbefen.android.factory.im.XXIMMessage;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.interfaces.XXCallback;
import com.zenbefen.android.factory.interfaces.XXLivePusherInterface;
import com.zenbefen.android.factory.progress.ProgressHold;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXUtil;

public abstract class ModXingXiuPushVideoViewBase extends ModXingXiuBaseView {

    /**
     * Holds the string result of a successful startLive; it stays null until then and is used by
     * closeLive and getShareUrl.
     */
    protected String room_id;
    /**
     * Starts true, so the first beauty toggle in a subclass turns the filter off.
     */
    protected boolean isBeauty = true;
    //镜像
    protected boolean isMirror = false;
    //静音
    protected boolean isMute = false;

    protected RelativeLayout mView_root;
    protected ViewGroup mView_push;
    protected RelativeLayout mView_live_function;
    protected View view_loading;
    protected LinearLayout mRequestLayout;

    /**
     * Exit-confirmation dialog, created lazily and reused by subclasses; streamCloseDialog below
     * is rebuilt on each stream error instead.
     */
    public XXCloseLiveDialog closeDialog;
    private XXCloseLiveDialog streamCloseDialog;

    protected String sign, title, cover;
    protected ModXXLiveLoading mLoading;
    /**
     * Set by subclasses. closeLive stops it and nulls it, so a second close skips stopPushStream.
     */
    protected XXLivePusherInterface xxLivePusher;
    /**
     * Assigned in startLive; null before that, which is why closeLive checks it.
     */
    protected XXLiveIMEngine xxLiveIMEngine;
    protected int keyBoardHeight = 0;
    protected boolean shouldAdjustKeyboard = false;


    public ModXingXiuPushVideoViewBase(Context context) {
        super(context);
        init();
    }

    public ModXingXiuPushVideoViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ModXingXiuPushVideoViewBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * sign is passed on to the live-end screen, cover goes to XXLiveEngine.startLive, and title is
     * what getShareTitle returns. startLive takes its own title argument and does not read this
     * field.
     */
    public void setPushVideoView(String sign, String title, String cover) {
        this.sign = sign;
        this.title = title;
        this.cover = cover;
    }

    @Override
    protected int setContentView() {
        return R.layout.mod_xx_live_push_layout;
    }

    @Override
    protected void initView() {
        mView_root = (RelativeLayout) root_view.findViewById(R.id.view_root);
        mView_push = (ViewGroup) root_view.findViewById(R.id.view_push);
        mView_live_function = (RelativeLayout) root_view.findViewById(R.id.view_live_function);
        view_loading = root_view.findViewById(R.id.view_loading);

        // Built on the application context and hidden straight away, so the loading view shows
        // only when showLoading is called.
        mLoading = new ModXXLiveLoading(mContext.getApplicationContext(), view_loading);
        mLoading.dismiss();

        mRequestLayout = (LinearLayout) root_view.findViewById(R.id.request_layout);
        // The request layout gets a transparent background and a loading animation, and stays
        // hidden until something makes it visible.
        mRequestLayout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        ConfigureUtils.getLoadingGifView(mContext, mRequestLayout);
        mRequestLayout.setVisibility(View.GONE);
        // A preview is added only if xxLivePusher is already set when initView runs.
        addLiveView();
    }

    /**
     * Moves the pusher's preview view into mView_push, centred, keeping its existing width and
     * height or else filling the container.
     */
    public void addLiveView() {
        View view = null;
        if (xxLivePusher != null) {
            view = xxLivePusher.getPreviewView();
        }
        if (view != null) {
            // A View can have only one parent, and addView throws if the preview is still attached
            // elsewhere, so it is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout.LayoutParams lps;
            if (view.getLayoutParams() != null) {
                // Copies the width and height from the view's current params into FrameLayout
                // params, because gravity is only honoured by FrameLayout params.
                lps = new FrameLayout.LayoutParams(view.getLayoutParams());
            } else {
                lps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            lps.gravity = Gravity.CENTER;
            view.setLayoutParams(lps);
            mView_push.addView(view);
        }
    }

    @Override
    protected void initData() {
        if (!XXUtil.checkPermission(mActivity)) {
        }
    }

    @Override
    protected void initOther() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows loading, registers the IM engine for the current user taken from the Variable globals,
     * and then starts the stream. Everything after that happens in the callback.
     */
    public void startLive(String title, String roomId, String pushUrl, boolean isImage, String screen_mode) {
        showLoading();

        XXUserInfo xxUserInfo = new XXUserInfo();
        xxUserInfo.setId(Variable.MOD_XX_USER_ID);
        xxUserInfo.setName(Variable.MOD_XX_USER_NAME);
        xxUserInfo.setPortrait(Variable.MOD_XX_USER_AVATAR);
        xxUserInfo.setToken(Variable.MOD_XX_IM_TOKEN);
        xxLiveIMEngine = XXLiveEngine.registerLiveIMEngine(mContext, xxUserInfo);

        XXLiveEngine.startLive(mContext, title, cover, roomId, pushUrl, isImage, screen_mode, new XXCallback<String>() {
            @Override
            public void onSuccess() {
                Log.e("startLive", "=====================onSuccess==================");
                hideLoading();
                // The callback's result is the room id that closeLive and the share URL rely on.
                // It must be set before addFunctionView, because subclasses pass room_id into
                // their views.
                room_id = getResult();
                addFunctionView();
                if (xxLiveIMEngine != null) {
                    xxLiveIMEngine.addListener(mXXIMListener);
                }
                XXLiveEngine.startFilter();
            }

            @Override
            public void onError(Exception ext) {
                hideLoading();
                Toast.makeText(mContext, "开启直播失败", Toast.LENGTH_SHORT).show();
                if (mContext instanceof Activity) {
                    mActivity.finish();
                }
            }

            @Override
            public void onStreamError(boolean isReconnect) {
                if (isReconnect) {
                    showCloseDialog();
                } else {
                    if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                        ProgressHold.showLoading((Activity) mContext, "网络连接中断,正在重连...");
                    }
                }
            }
        });


    }

    protected abstract void addFunctionView();

    /**
     * Shared listener instance, so closeLive can remove the same object that startLive added. Null
     * messages are dropped before reaching the subclass.
     */
    public XXIMListener mXXIMListener = new XXIMListener() {
        @Override
        public void onNewMessage(XXIMMessage msg) {
            if (msg == null) {
                return;
            }
            onLiveNewMessage(msg);
        }
    };

    protected abstract void onLiveNewMessage(XXIMMessage msg);

    public void onDestroy() {
        closeLive();
    }

    /**
     * Teardown order: stop the local stream, request the room close asynchronously, then detach
     * from IM at once without waiting for the request.
     */
    public void closeLive() {
        if (xxLivePusher != null) {
            xxLivePusher.stopPushStream();
            xxLivePusher = null;
        }
        XXApiUtil.getInstance(mContext).closeRoom(room_id, new ResultCallback<String>() {
            @Override
            public void onSuccess(String string) {
                // When the reply parses, the end screen gets a content bean built from the current
                // user's globals under the key "colse_content". The activity is finished in either
                // case.
                XXLiveCloseDataBean dataBean = JsonUtil.getJsonBean(string, XXLiveCloseDataBean.class);
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    XXContentBean contentBean = new XXContentBean();

                    XXUserBean user_bean = new XXUserBean();
                    user_bean.setUsername(Variable.MOD_XX_USER_NAME);
                    user_bean.setSex(Variable.MOD_XX_USER_SEX);
                    user_bean.setAvatar(Variable.MOD_XX_USER_AVATAR);

                    contentBean.setUser(user_bean);
                    bundle.putSerializable("colse_content", contentBean);

                    Go2Util.startDetailActivity(mContext, sign, "ModXingXiuLiveEnd", null, bundle);
                }
                // The isFinishing guard avoids calling finish twice when the activity is already
                // closing.
                if (!mActivity.isFinishing()) {
                    mActivity.finish();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mActivity.isFinishing()) {
                    mActivity.finish();
                }
            }
        });

        // Runs right after the close request is sent, so IM messages stop arriving even while the
        // request is still pending.
        if (xxLiveIMEngine != null) {
            xxLiveIMEngine.removeIMListener(mXXIMListener);
            xxLiveIMEngine.closeGroup();
        }
    }

    protected abstract void controlKeyboardLayout();

    public void showCloseDialog() {
        if (!mActivity.isFinishing()) {
            // A new dialog is built on every call; the one shown before is dismissed first. The
            // closeDialog field (the exit dialog) is not set here.
            if (streamCloseDialog != null) {
                streamCloseDialog.dismiss();
            }
            streamCloseDialog = getCloseDialogType2(mContext);
            if (streamCloseDialog != null) {
                streamCloseDialog.show();
            }
        }
    }

    public void showLoading() {
        if (mLoading != null) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    /**
     * 主播退出确认弹出框
     */
    public XXCloseLiveDialog getCloseDialog(Context mContext) {

        final XXCloseLiveDialog mCloseDialog = new XXCloseLiveDialog(mContext, R.style.ObjectInformationActivityDialog);

        mCloseDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                String message = mContext.getString(R.string.xx_live_dialog_host_exit);
                String tvcancel = mContext.getResources().getString(R.string.xx_live_dialog_cancel);
                String tvsubmit = mContext.getResources().getString(R.string.xx_live_dialog_submit);
                mCloseDialog.initCloseDialog(message, tvcancel, tvsubmit, new XXCloseLiveDialog.DialogEventClickListener() {

                    @Override
                    public void onSubmit() {

                        onDestroy();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        return mCloseDialog;
    }

    /**
     * Same construction as getCloseDialog, but with the stream-error message. Used only by
     * showCloseDialog.
     */
    private XXCloseLiveDialog getCloseDialogType2(Context mContext) {
        final XXCloseLiveDialog mCloseDialog = new XXCloseLiveDialog(mContext, R.style.ObjectInformationActivityDialog);

        mCloseDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                String message = mContext.getString(R.string.xx_live_dialog_onerror);
                String tvcancel = mContext.getResources().getString(R.string.xx_live_dialog_cancel);
                String tvsubmit = mContext.getResources().getString(R.string.xx_live_dialog_submit);
                mCloseDialog.initCloseDialog(message, tvcancel, tvsubmit, new XXCloseLiveDialog.DialogEventClickListener() {

                    @Override
                    public void onSubmit() {

                        onDestroy();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        return mCloseDialog;
    }

    protected String getShareTitle() {
        return title;
    }

    protected String getShareContent(String nickName) {
        // Formats live_share_content with the current user's name from Variable.
        return mContext.getString(R.string.live_share_content, Variable.MOD_XX_USER_NAME);
    }

    protected String getShareUrl() {
        // Example: with room_id "123" the result is SHOW_LIVE + "123?appid=" + API_KEY. Before a
        // successful start, room_id is null and the string contains "null".
        return ModXingXiuApi.SHOW_LIVE + room_id + "?appid=" + Variable.API_KEY;
    }

    protected void onResume() {
        // Forwards the host's resume and stop lifecycle to the engine so it can react to
        // foreground and background changes.
        XXLiveEngine.didEnterForeground();
    }

    protected void onStop() {
        XXLiveEngine.didEnterBackground();
    }
}
