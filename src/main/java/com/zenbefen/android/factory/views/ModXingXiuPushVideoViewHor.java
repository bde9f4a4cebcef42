/*
 * Concrete host view that registers a pusher engine in initFirst and, once the live starts, adds a
 * top bar whose callbacks drive the other actions. The anchor button opens a host-function popup
 * whose positions 0–4 toggle beauty, switch the camera, toggle mirror, toggle mute and toggle the
 * flash. Close opens the shared exit dialog, and tapping a user shows an info dialog with a report
 * popup. Of incoming IM messages, only a FORCE_CLOSE notification has an effect. onDestroy stops
 * the top bar's counter before the base teardown.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.dialog.XXObjectInformationDialog;
import com.zenbefen.android.factory.engine.XXLiveEngine;
import com.zenbefen.android.factory.im.XXIMMessage;
import com.zenbefen.android.factory.im.XXIMMessageNotifyType;
import com.zenbefen.android.factory.im.XXIMMessageType;
import com.zenbefen.android.factory.im.XXIMNotifyMessage;
import com.zenbefen.android.factory.tencentlive.listener.OnHostFunctionListener;
import com.zenbefen.android.factory.listeners.XXHorTopFuncListener;
import com.zenbefen.android.factory.listeners.XXTopInformationListener;
import com.zenbefen.android.factory.popupwindow.ModXXSelectReportPopupWindow;
import com.zenbefen.android.factory.popupwindow.XXHostFunctionWindow;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;

public class ModXingXiuPushVideoViewHor extends ModXingXiuPushVideoViewBase implements OnHostFunctionListener, ModXXSelectReportPopupWindow.OnSelectedListener, XXHorTopFuncListener, XXTopInformationListener {

    /**
     * Created only in addFunctionView, so it is null until startLive succeeds. onDestroy checks
     * for this; showHostFuncPop reads it directly.
     */
    private ModXingXiuLiveHorTopView modXingXiuLiveHorTopView;
    /**
     * Both popups are created lazily on first use and reused afterwards.
     */
    private XXHostFunctionWindow hostFunctionWindow;
    private ModXXSelectReportPopupWindow mSelectReportPopupWindow;


    public ModXingXiuPushVideoViewHor(Context context) {
        super(context);
    }

    public ModXingXiuPushVideoViewHor(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ModXingXiuPushVideoViewHor(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void initFirst() {
        // The pusher is initialised and given its preview here. If registration returns null, the
        // base class adds no preview and the function toggles have no pusher to act on.
        xxLivePusher = XXLiveEngine.registerLivePusherEngine(mContext, true);
        if (xxLivePusher != null) {
            xxLivePusher.initView();
            xxLivePusher.setPreviewView();
        }
    }

    @Override
    protected void onLiveNewMessage(XXIMMessage msg) {
        Log.e("onNewMessage==========>", msg + "");
        // Messages are ignored once the activity is gone or when they have no content.
        if (mActivity == null || mActivity.isFinishing() || msg == null || msg.getContent() == null) {
            return;
        }
        XXIMMessageType messageType = msg.getContent().getType();
        if (messageType == XXIMMessageType.TEXT) {

        } else if (messageType == XXIMMessageType.NOTIFY) {
            // NOTIFY content is cast to XXIMNotifyMessage to read its notify type.
            XXIMNotifyMessage notifyMessage = (XXIMNotifyMessage) msg.getContent();
            if (notifyMessage.getNotifyType() == XXIMMessageNotifyType.LIKE) {

            } else if (notifyMessage.getNotifyType() == XXIMMessageNotifyType.ENTER_ROOM) {

            } else if (notifyMessage.getNotifyType() == XXIMMessageNotifyType.ROOM_FOLLOW) {

            } else if (notifyMessage.getNotifyType() == XXIMMessageNotifyType.ROOM_PRESENT) {

            } else if (notifyMessage.getNotifyType() == XXIMMessageNotifyType.LEAVE_ROOM) {

            } else if (notifyMessage.getNotifyType() == XXIMMessageNotifyType.FORCE_CLOSE) {
                // A server-side force close ends the live the same way as the host confirming
                // exit.
                onDestroy();
            }
        } else if (messageType == XXIMMessageType.GIFT) {

        }
    }

    @Override
    protected void addFunctionView() {
        // Called from the start-success callback after room_id is assigned, so the top bar
        // receives a real room id.
        modXingXiuLiveHorTopView = new ModXingXiuLiveHorTopView(mContext, true, Variable.MOD_XX_USER_ID, room_id);
        modXingXiuLiveHorTopView.setHorTopListener(this);
        mView_live_function.addView(modXingXiuLiveHorTopView);
    }

    @Override
    protected void controlKeyboardLayout() {

    }


    private void showHostFuncPop() {
        if (hostFunctionWindow == null) {
            hostFunctionWindow = new XXHostFunctionWindow(mContext, true);
            hostFunctionWindow.setOnHostFunctionListener(this);
            hostFunctionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                }
            });
        }
        // Places the popup 37dp left of and 37dp below the host tab's screen position. For
        // example, with the tab at (500, 40) and dip2px(37) = 74, it appears at (426, 114).
        int[] location = new int[2];
        modXingXiuLiveHorTopView.iv_live_host_tab.getLocationOnScreen(location);
        int x = location[0];//获取组件当前位置的横坐标
        int y = location[1];
        hostFunctionWindow.showAtLocation(modXingXiuLiveHorTopView.iv_live_host_tab, Gravity.NO_GRAVITY, x - Util.dip2px(37), y + Util.dip2px(37));

        hostFunctionWindow.show();
    }

    /**
     * position is the tapped item index in the host-function popup; any index outside 0–4 is
     * ignored.
     */
    @Override
    public void OnFunction(View v, int position) {
        switch (position) {
            case 0:
                if (!isBeauty) {
                    isBeauty = true;
                    // beautyFilter(7, 3) turns beauty on and (0, 0) turns it off. isBeauty tracks
                    // which one was applied last.
                    xxLivePusher.beautyFilter(7, 3);
                } else {
                    isBeauty = false;
                    xxLivePusher.beautyFilter(0, 0);
                }
                break;
            case 1:
                xxLivePusher.switchCamera();
                break;
            case 2:
                if (!isMirror) {
                    isMirror = true;
                    xxLivePusher.setMirror(true);
                } else {
                    isMirror = false;
                    xxLivePusher.setMirror(false);
                }
                break;
            case 3:
                // isMute is flipped before being passed on, so the pusher always receives the new
                // state.
                if (!isMute) {
                    isMute = true;
                    xxLivePusher.setMute(isMute);
                } else {
                    isMute = false;
                    xxLivePusher.setMute(isMute);
                }
                break;
            case 4:
                // The flash is toggled only on the back camera; on the front camera the tap does
                // nothing.
                if (!xxLivePusher.isFrontCamera()) {
                    xxLivePusher.switchFlash();
                }
                break;
        }
    }

    @Override
    public void showObjectInfoDialog(XXUserBean user_bean) {
        XXObjectInformationDialog xxObjectInformationDialog = new XXObjectInformationDialog(mContext);
        xxObjectInformationDialog.setIsHost(true);
        // The id is turned into a string before comparing with the current user id. For example,
        // id 42 becomes "42", which marks the dialog as showing the host.
        if (TextUtils.equals("" + user_bean.getId(), Variable.MOD_XX_USER_ID)) {
            xxObjectInformationDialog.setInfoIsHost(true);
        } else {
            xxObjectInformationDialog.setInfoIsHost(false);
        }
        xxObjectInformationDialog.setData(user_bean);
        xxObjectInformationDialog.show();
        // The report listener is attached after show(). The report popup opens anchored to
        // root_view.
        xxObjectInformationDialog.setOnObjectInfoDialogListener(new XXObjectInformationDialog.OnObjectInfoDialogListener() {
            @Override
            public void onReport(XXUserBean mUserBean) {
                if (mSelectReportPopupWindow == null) {
                    mSelectReportPopupWindow = new ModXXSelectReportPopupWindow(mContext);
                    mSelectReportPopupWindow.setOnSelectedListener(ModXingXiuPushVideoViewHor.this);
                }
                mSelectReportPopupWindow.showPopupWindow(root_view);
            }
        });
    }

    @Override
    public void closeVideo() {
        // The exit dialog is built once and then reused. Its text is reapplied every time it is
        // shown.
        if (closeDialog == null) {
            closeDialog = getCloseDialog(mContext);
        }
        closeDialog.show();
    }

    @Override
    public void onDestroy() {
        // Stops the top bar counter before the base class closes the live.
        if (modXingXiuLiveHorTopView != null) {
            modXingXiuLiveHorTopView.counterShutdown();
        }
        super.onDestroy();
    }

    @Override
    public void anchorFunc() {
        showHostFuncPop();
    }

    /**
     * Each report reason from 1 to 6 only dismisses the popup; any other position leaves it open.
     */
    @Override
    public void OnReportSelected(View v, int position, String remark) {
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
}
