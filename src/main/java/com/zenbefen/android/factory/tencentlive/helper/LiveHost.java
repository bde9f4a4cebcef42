/*
 * Runs the broadcaster side of a live room. It places the engine's camera preview on screen,
 * chooses a push stream from the room data and starts pushing through a pusher engine. Once
 * pushing succeeds, it sends a heartbeat through the live engine every 10 seconds on a Timer
 * thread. The heartbeat stops on pause and restarts on resume, but only after a successful start.
 * Leaving goes through one of two confirmation dialogs or through closeRoom, and each path ends in
 * onDestroy, which dismisses the pusher dialog and finishes the activity. While isAppRedirection
 * is set, pause is skipped, and the next resume only clears the flag.
 */
package com.zenbefen.android.factory.tencentlive.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.bean.SpotLiveInfo;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.SpotCallback;
import com.zenbefen.android.factory.tencentlive.SpotLiveEngine;
import com.zenbefen.android.factory.tencentlive.SpotLivePusher;
import com.zenbefen.android.factory.tencentlive.SpotTencentLiveEngine;
import com.zenbefen.android.factory.tencentlive.dialog.SpotCloseLiveDialog;
import com.zenbefen.android.factory.tencentlive.progress.ProgressHold;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LiveHost extends LivePerson {

    private static final String TAG = "LiveHost";
    private Activity mActivity;
    protected SpotCloseLiveDialog mCloseDialog2;
    protected SendBeatHeartTask mSendBeatHeartTask;
    /**
     * Time between heartbeats in milliseconds: 10 * 1000 = 10,000 ms, so one beat every 10 seconds
     * after an immediate first one.
     */
    protected static final long HEART_BEAT_PERIOD = 10 * 1000;
    protected Timer mTimer;

    protected String sign;
    /**
     * Only the push success callback sets this true, and the push error callback sets it false.
     * onResume restarts the heartbeat only while it is true.
     */
    protected boolean isStartLive;
    protected SpotCloseLiveDialog mCloseDialog;

    public LiveHost(Activity context, View view_root, SpotBean contentLiveBean, String sign, boolean startLive) {
        super(context, view_root, sign, startLive);
        mActivity = context;
        mContentLiveBean = contentLiveBean;
        this.sign = sign;
        // hostId is the current user's id, so this role always reports the signed-in user as host.
        hostId = Variable.SETTING_USER_ID;
    }

    @Override
    protected void initLiveView() {
        view_preview = (ViewGroup) view_root.findViewById(R.id.view_preview);
        // Style "1" rotates the host preview: home orientation 0 and render rotation 270 degrees.
        // Any other style, including an empty one, leaves the engine settings unchanged.
        if (!Util.isEmpty(mContentLiveBean.getStyle()) && mContentLiveBean.getStyle().equals("1")) {
            if (mXXLiveEngine != null) {
                mXXLiveEngine.setHomeOrientation(0);
            }
            if (mXXLiveEngine != null) {
                mXXLiveEngine.setHostRenderRotation(270);
            }
        }
        // mXXLiveEngine was created in the LivePerson constructor, so here it is the
        // SpotTencentLiveEngine built there.
        addLiveView(mXXLiveEngine);
    }

    public void addLiveView(SpotLiveEngine mXXLiveEngine) {
        this.mXXLiveEngine = mXXLiveEngine;
        View view = null;
        if (mXXLiveEngine != null) {
            view = mXXLiveEngine.getPreviewView();
        }
        if (view != null) {
            // A view can have only one parent, so the preview is detached first. Otherwise addView
            // would throw IllegalStateException when the view is already attached elsewhere.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            FrameLayout.LayoutParams lps;
            // Existing layout params are copied so their size is kept. Without any, the preview
            // fills the container. In both cases it is centered.
            if (view.getLayoutParams() != null) {
                lps = new FrameLayout.LayoutParams(view.getLayoutParams());
            } else {
                lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
            }
            lps.gravity = Gravity.CENTER;
            view.setLayoutParams(lps);
            view_preview.addView(view);
        }
    }

    @Override
    protected void initLiveListener() {
    }

    @Override
    public boolean isHost() {
        return true;
    }

    protected void onPause() {
        // During an app redirection the engine is not told it went to the background, and the
        // heartbeat keeps running.
        if (!isAppRedirection) {
            super.onPause();
            stopSendHeartBeat();
        }
    }

    protected void onResume() {
        if (!isAppRedirection) {
            super.onResume();
            if (isStartLive) {
                startSendHeartBeat();
                getRoomStatus();
            }
        } else {
            // The redirection ends here. This resume is skipped and the flag is cleared, so the
            // next pause/resume pair runs normally.
            isAppRedirection = false;
        }
    }

    protected void onDestroy() {
        super.onDestroy();

        if (mXXLivePusherDialog != null) {
            mXXLivePusherDialog.dismiss();
        }
        // Finishes the activity unless it is already finishing, so a close from a dialog or from
        // closeRoom also leaves the screen.
        if (!mContext.isFinishing()) {
            mContext.finish();
        }
    }

    @Override
    protected void start() {
        if (mContentLiveBean != null) {
            String push_stream = null;
            String name = null;
            ArrayList<SpotLiveInfo> spot_live_infos = mContentLiveBean.getSpot_live_infos();
            // Prefers the entry whose anchor_id equals the current user id. It falls back to the
            // first entry when none matches or the match has an empty push_stream. Example:
            // entries A (anchor 5) and B (anchor 7) with user id 7 push to B's stream; with user
            // id 9 they push to A's.
            if (spot_live_infos != null && spot_live_infos.size() > 0) {
                for (int i = 0; i < spot_live_infos.size(); i++) {
                    String anchor_id = mContentLiveBean.getSpot_live_infos().get(i).getAnchor_id();
                    if (!Util.isEmpty(anchor_id) && TextUtils.equals(anchor_id, Variable.SETTING_USER_ID)) {
                        push_stream = mContentLiveBean.getSpot_live_infos().get(i).getPush_stream();
                        name = mContentLiveBean.getSpot_live_infos().get(i).getName();
                        break;
                    }
                }
                if (Util.isEmpty(push_stream)) {
                    push_stream = mContentLiveBean.getSpot_live_infos().get(0).getPush_stream();
                    name = mContentLiveBean.getSpot_live_infos().get(0).getName();
                }
                // When no entry yields a stream, no push is attempted.
                if (!Util.isEmpty(push_stream)) {
                    startLive(name, push_stream, true, null);
                }
            }
        }
    }

    public void startLive(final String title, String push_url, boolean isImage, final String screen_mode) {
        // If no pusher engine is returned, the method does nothing and shows the user no message.
        SpotLivePusher mXXHostLivePusher = SpotTencentLiveEngine.registerLivePusherEngine(mContext);
        if (mXXHostLivePusher != null) {

            if (Util.isEmpty(push_url)) {
                Toast.makeText(mContext, "获取推流地址失败，请重新打开", Toast.LENGTH_SHORT).show();
                return;
            }
            mXXLivePusherDialog.startLive(mContentLiveBean);

            mXXHostLivePusher.startPushStream(push_url, isImage, screen_mode, new SpotCallback() {

                @Override
                public void onSuccess() {
                    Toast.makeText(mContext, "startPushStream " + " onSuccess", Toast.LENGTH_SHORT);
                    // Success is the only place live state is turned on. The heartbeat starts, the
                    // name of the chosen stream entry is stored as the bean's title, the loading
                    // view is hidden and the engine's filter starts.
                    isStartLive = true;
                    startSendHeartBeat();
                    mContentLiveBean.setTitle(title);
                    hideLoading();
                    mXXLiveEngine.startFilter();
                }

                @Override
                public void onStreamError(boolean isConnect) {
                    // When isConnect is true, the close-live confirmation dialog opens. When it is
                    // false, a reconnecting progress message is shown, but only while the activity
                    // is not finishing.
                    if (isConnect) {
                        closeLive();
                    } else if (mContext instanceof Activity && !mContext.isFinishing()) {
                        ProgressHold.showLoading(mContext, "网络连接中断,正在重连...");
                    }
                }

                @Override
                public void onError(Exception e) {
                    Log.e("startLive", "=====================onError==================");
                    // On failure the live flag is cleared, so later resumes start no heartbeat,
                    // and the activity is closed.
                    isStartLive = false;
                    hideLoading();
                    Log.d(TAG, "onError() called with: e = [" + e + "]");
                    Toast.makeText(mContext, "开启直播失败", Toast.LENGTH_SHORT).show();
                    if (mContext instanceof Activity) {
                        mContext.finish();
                    }
                }
            });
        }
    }

    @Override
    public void closeRoom() {
        onDestroy();
    }

    @Override
    public void backPressed(int visitorCount) {
        // visitorCount is not used. The host always gets the same confirmation dialog, and nothing
        // is shown once the activity is finishing.
        if (!mContext.isFinishing()) {
            SpotCloseLiveDialog dialog = getCloseDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public void closeLive() {
        if (!mContext.isFinishing()) {
            SpotCloseLiveDialog dialog = getCloseDialogType2();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private SpotCloseLiveDialog getCloseDialog() {
        // A new dialog is built on every call. Its text and buttons are set in the show listener,
        // so initCloseDialog runs only after show(). Submitting ends in onDestroy, which also
        // finishes the activity; the cancel handler is empty.
        mCloseDialog = new SpotCloseLiveDialog(mContext, R.style.ObjectInformationActivityDialog);

        mCloseDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                String message = mContext.getResources().getString(R.string.xx_live_colse_dialog_msg1);
                String tvcancel = mContext.getResources().getString(R.string.xx_live_dialog_cancel);
                String tvsubmit = mContext.getResources().getString(R.string.xx_live_dialog_submit);
                mCloseDialog.initCloseDialog(message, tvcancel, tvsubmit,
                        new SpotCloseLiveDialog.DialogEventClickListener() {

                            @Override
                            public void onSubmit() {
                                mCloseDialog.dismiss();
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

    private SpotCloseLiveDialog getCloseDialogType2() {
        // Unlike the back-press dialog, any earlier instance is dismissed first, so repeated
        // stream errors leave only one of these dialogs on screen.
        if (mCloseDialog2 != null) {
            mCloseDialog2.dismiss();
        }
        mCloseDialog2 = new SpotCloseLiveDialog(mContext, R.style.ObjectInformationActivityDialog);
        mCloseDialog2.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                String message = mContext.getResources().getString(R.string.xx_live_colse_dialog_msg2);
                String tvcancel = mContext.getResources().getString(R.string.xx_live_dialog_cancel);
                String tvsubmit = mContext.getResources().getString(R.string.xx_live_dialog_submit);

                mCloseDialog2.initCloseDialog(message, tvcancel, tvsubmit,
                        new SpotCloseLiveDialog.DialogEventClickListener() {

                            @Override
                            public void onSubmit() {
                                mCloseDialog2.dismiss();
                                onDestroy();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        return mCloseDialog2;
    }

    public void startSendHeartBeat() {
        // Stops any earlier task and timer first, so repeated calls never leave two heartbeats
        // running. Calls come from each resume while live and from each successful push.
        if (mSendBeatHeartTask != null) {
            mSendBeatHeartTask.cancel();
            stopSendHeartBeat();
        }
        mSendBeatHeartTask = new SendBeatHeartTask();
        mTimer = new Timer();
        // The first beat is sent at once (delay 0), then every HEART_BEAT_PERIOD ms on the Timer's
        // own background thread.
        mTimer.schedule(mSendBeatHeartTask, 0, HEART_BEAT_PERIOD);
    }

    public void stopSendHeartBeat() {
        if (mTimer != null) {
            // A cancelled Timer cannot be scheduled again, so startSendHeartBeat always builds a
            // new one. Setting the field to null marks the heartbeat as stopped.
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    class SendBeatHeartTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread. No beats are sent once the activity is finishing, even if
            // the timer is still alive.
            if (!mContext.isFinishing() && mXXLiveEngine != null) {
                mXXLiveEngine.sendHeartBeat();
            }
        }
    }

    private void getRoomStatus() {
    }

}
