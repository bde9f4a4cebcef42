/*
 * Runs the host's portrait live-push screen: it starts the camera pusher, overlays top bar, bottom
 * button bar, like hearts, chat list, gift animation and chat input on the function layer, and
 * routes incoming IM messages to those overlays. Bottom-bar buttons open the chat box, share
 * screen, host function popup, hide or show overlays, or confirm closing. Host function choices
 * toggle beauty, camera, mirror, mute and flash on the pusher. A global layout listener swaps the
 * chat box and bottom bar by guessing keyboard visibility, and the shouldAdjustKeyboard flag set
 * by showChatView lets it scroll the root view once so the box sits above the keyboard.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.bean.XXGiftBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.dialog.XXObjectInformationDialog;
import com.zenbefen.android.factory.engine.XXLiveEngine;
import com.zenbefen.android.factory.im.XXIMGiftMessage;
import com.zenbefen.android.factory.im.XXIMMessage;
import com.zenbefen.android.factory.im.XXIMMessageNotifyType;
import com.zenbefen.android.factory.im.XXIMMessageType;
import com.zenbefen.android.factory.im.XXIMNotifyMessage;
import com.zenbefen.android.factory.im.XXIMTextMessage;
import com.zenbefen.android.factory.interfaces.XXCallback;
import com.zenbefen.android.factory.tencentlive.listener.OnHostFunctionListener;
import com.zenbefen.android.factory.listeners.XXTopInformationListener;
import com.zenbefen.android.factory.popupwindow.ModXXSelectReportPopupWindow;
import com.zenbefen.android.factory.popupwindow.XXHostFunctionWindow;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXUtil;

public class ModXingXiuPushVideoViewVertical extends ModXingXiuPushVideoViewBase
        implements ModXingXiuLiveBottomView.OnButtonBarListener, OnHostFunctionListener, ModXingXiuChatEditBox.ChatMessageSendListener, ModXXSelectReportPopupWindow.OnSelectedListener, XXTopInformationListener {
    private XXHostFunctionWindow hostFunctionWindow;
    private ModXingXiuChatEditBox modXingXiuChatEditBox;
    private ModXingXiuLiveBottomView mBottomView;
    private ModXingXiuLiveChatView modXingXiuLiveChatView;
    private ModXingXiuLiveFavorView modXingXiuLiveFavorView;
    private ModXingXiuLiveTopView modXingXiuLiveTopView;
    private ModXingXiuSendGiftAnimView modXingXiuSendGiftAnimView;
    private ModXXSelectReportPopupWindow mSelectReportPopupWindow;

    public ModXingXiuPushVideoViewVertical(Context context) {
        super(context);
    }

    public ModXingXiuPushVideoViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModXingXiuPushVideoViewVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initFirst() {
        // The pusher must call initView before setPreviewView, and both are skipped when
        // registration returns null.
        xxLivePusher = XXLiveEngine.registerLivePusherEngine(mContext,false);
        if(xxLivePusher!=null){
            xxLivePusher.initView();
            xxLivePusher.setPreviewView();
        }
    }

    @Override
    protected void initListener() {
        mView_live_function.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap on the function layer while the chat box is open closes chat: bottom bar back, box
        // hidden, keyboard dismissed.
        if (v.getId() == mView_live_function.getId()) {
            if (modXingXiuChatEditBox != null && modXingXiuChatEditBox.getVisibility() == View.VISIBLE) {
                mBottomView.setVisibility(View.VISIBLE);
                modXingXiuChatEditBox.setVisibility(View.GONE);
                XXUtil.hideViewSoftkeyboard(mActivity);
            }
        }
    }

    /**
     * 接收普通消息回调
     * @param message
     */
    @Override
    protected void onLiveNewMessage(XXIMMessage message) {
        Log.e("onNewMessage==========>",message+"");
        // Messages arriving after the activity starts finishing, or without content, are dropped
        // before any overlay is touched.
        if (mActivity == null || mActivity.isFinishing() || message == null || message.getContent() == null) {
            return;
        }
        XXIMMessageType type = message.getContent().getType();
        XXUserBean userBean = new XXUserBean();
        XXUserInfo userInfo = message.getContent().getUserInfo();
        // Builds a sender bean for the visitor list and gift animation; an empty id becomes 0 and
        // an empty name or portrait becomes "", so later string comparisons and displays never see
        // null from these fields.
        if (userInfo != null) {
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
        if (type == XXIMMessageType.TEXT) {
            XXIMTextMessage textMessage = (XXIMTextMessage) message.getContent();
            modXingXiuLiveChatView.updateMessage(message);
        } else if (type == XXIMMessageType.NOTIFY) {
            XXIMNotifyMessage notifyMessage = (XXIMNotifyMessage) message.getContent();
            // Notify subtypes: LIKE only adds a heart, ENTER_ROOM logs to chat and adds the
            // visitor, follow and present only log to chat, LEAVE_ROOM updates the visitor list
            // with the extra false flag, and FORCE_CLOSE tears the screen down through onDestroy.
            if (notifyMessage.getNotifyType() == XXIMMessageNotifyType.LIKE) {
                modXingXiuLiveFavorView.addHeart();
            } else if (notifyMessage.getNotifyType() == XXIMMessageNotifyType.ENTER_ROOM) {
                modXingXiuLiveChatView.updateMessage(message);
                modXingXiuLiveTopView.updateVisitor(userBean, true);
            } else if (notifyMessage.getNotifyType() == XXIMMessageNotifyType.ROOM_FOLLOW) {
                modXingXiuLiveChatView.updateMessage(message);
            } else if (notifyMessage.getNotifyType() == XXIMMessageNotifyType.ROOM_PRESENT) {
                modXingXiuLiveChatView.updateMessage(message);
            } else if (notifyMessage.getNotifyType() == XXIMMessageNotifyType.LEAVE_ROOM) {
                modXingXiuLiveTopView.updateVisitor(userBean, true, false);
            } else if(notifyMessage.getNotifyType() == XXIMMessageNotifyType.FORCE_CLOSE){
                onDestroy();
            }
        } else if (type == XXIMMessageType.GIFT) {
            XXIMGiftMessage xxGiftMessage = (XXIMGiftMessage) message.getContent();
            // Gifts whose sender id, as a string, equals the current user's id are skipped here; a
            // sender with no id has become 0, so "0" is compared.
            if (!TextUtils.equals(userBean.getId() + "", Variable.MOD_XX_USER_ID)) {
                XXGiftBean giftBean = XXUtil.getGiftById(mContext, String.valueOf(xxGiftMessage.getGiftId()));
                // The received total and the coin label grow only for gifts found in the local
                // gift list; for example a total of 100 and a gift value of 20 gives 120, shown
                // after the coin title and score name.
                if(giftBean != null){
                    Variable.MOD_XX_USER_RECEIVE += xxGiftMessage.getGiftValue();
                    modXingXiuLiveTopView.tv_living_mycoin.setText(mContext.getResources().getString(R.string.live_title_xingxiu_coin)+modXingXiuLiveTopView.score_name +" "+String.valueOf(Variable.MOD_XX_USER_RECEIVE));
                }
                // A gift unknown locally is still animated from the message's own image and name;
                // if that image is empty too, the message is dropped with nothing shown.
                if (giftBean == null) {
                    if (TextUtils.isEmpty(xxGiftMessage.getGift_image())){
                        return;
                    }
                    giftBean = new XXGiftBean();
                    giftBean.setMini_image(xxGiftMessage.getGift_image());
                    giftBean.setName(xxGiftMessage.getGift_name());
                }
                int combNum = 1;
                System.out.println("--------xxIMGiftMessage.isComb()--------" + String.valueOf(xxGiftMessage.isComb()));
                // A combo gift passes its combo count to the animation view keyed by sender and
                // gift id before adding it; for example a combo of 5 animates as 5, while a
                // non-combo gift always counts 1.
                if (!xxGiftMessage.isComb()) {
                    combNum = 1;
                } else {
                    modXingXiuSendGiftAnimView.setCombNum(userBean.getId(), giftBean.getId(), xxGiftMessage.getCombNum());
                    combNum = xxGiftMessage.getCombNum();
                }
                System.out.println("--------combNum--------" + String.valueOf(combNum));
                modXingXiuSendGiftAnimView.addGift(false, null, userBean, giftBean, combNum);
                // After the animation, the gift's message text is echoed into the chat list as a
                // present notice.
                sendGiftMessage(userBean, xxGiftMessage.getMessage(), 1);
            }
        }
    }

    @Override
    protected void addFunctionView() {
        // The top view gets host mode true, "0", the current user id and the room id; this class
        // receives its visitor-info callbacks.
        modXingXiuLiveTopView = new ModXingXiuLiveTopView(mContext, true, "0", Variable.MOD_XX_USER_ID, room_id);
        modXingXiuLiveTopView.setInformationListener(this);
        mBottomView = new ModXingXiuLiveBottomView(mContext, true, false);
        mBottomView.setOnButtonBarListener(this);

        // Layout stacks overlays from the bottom: the button bar 12dp up, the chat list 55dp up so
        // it clears the bar, gift animations 320dp up and 12dp in from the left, and the chat box
        // flush with the bottom where the bar was.
        RelativeLayout.LayoutParams params02 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params02.setMargins(0, 0, 0, Util.dip2px(12));
        params02.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mBottomView.setLayoutParams(params02);

        modXingXiuLiveFavorView = new ModXingXiuLiveFavorView(mContext);

        modXingXiuLiveChatView = new ModXingXiuLiveChatView(mContext, Variable.MOD_XX_USER_ID);
        RelativeLayout.LayoutParams params03 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params03.setMargins(0, 0, 0, Util.dip2px(55));
        params03.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        modXingXiuLiveChatView.setLayoutParams(params03);


        modXingXiuSendGiftAnimView = new ModXingXiuSendGiftAnimView(mContext);
        RelativeLayout.LayoutParams params05 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params05.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params05.setMargins(Util.dip2px(12), 0, 0, Util.dip2px(320));
        modXingXiuSendGiftAnimView.setLayoutParams(params05);
        modXingXiuChatEditBox = new ModXingXiuChatEditBox(mContext);

        RelativeLayout.LayoutParams params04 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params04.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        modXingXiuChatEditBox.setLayoutParams(params04);
        modXingXiuChatEditBox.setChatMessageSendListener(this);

        // Children added later draw over earlier ones, so the heart view sits at the back and the
        // chat input box on top of everything.
        mView_live_function.addView(modXingXiuLiveFavorView);
        mView_live_function.addView(modXingXiuLiveTopView);
        mView_live_function.addView(mBottomView);
        mView_live_function.addView(modXingXiuLiveChatView);
        mView_live_function.addView(modXingXiuSendGiftAnimView);
        mView_live_function.addView(modXingXiuChatEditBox);
        // The keyboard listener is attached only after the chat box and bottom bar exist, since
        // its callback switches their visibility.
        controlKeyboardLayout();

        // The report popup is built once here with this class as its selection listener and reused
        // by the info dialog.
        mSelectReportPopupWindow = new ModXXSelectReportPopupWindow(mContext);
        mSelectReportPopupWindow.setOnSelectedListener(this);
    }


    @Override
    protected void controlKeyboardLayout() {
        // Runs on every layout pass of the root view, so it also fires when the soft keyboard
        // opens or closes.
        mView_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mView_root.getWindowVisibleDisplayFrame(r);
                int screenHeight = mView_root.getRootView().getHeight();
                // The part of the root view's height below the visible frame is taken as the
                // keyboard height; anything above a quarter of Variable.HEIGHT counts as an open
                // keyboard. For example, a 1920px root with visible bottom 1100 gives 820, above
                // 480 when HEIGHT is 1920.
                int heightDifference = screenHeight - r.bottom;
                if (modXingXiuChatEditBox != null) {
                    keyBoardHeight = Variable.HEIGHT / 4;
                    if (heightDifference > keyBoardHeight) {
                        modXingXiuChatEditBox.setVisibility(View.VISIBLE);
                        mBottomView.setVisibility(View.GONE);
                        // The flag is consumed on the first open-keyboard pass after showChatView,
                        // so the scroll is applied once per chat opening rather than on every
                        // layout.
                        if (shouldAdjustKeyboard) {
                            shouldAdjustKeyboard = !shouldAdjustKeyboard;
                            int[] location = new int[2];
                            modXingXiuChatEditBox.getLocationInWindow(location);
                            // Scrolls the root up by how far the box's bottom lies below the
                            // visible area; a box at y 1800 and 120px tall with visible bottom
                            // 1100 scrolls by 820.
                            int srollHeight = (location[1] + modXingXiuChatEditBox.getHeight()) - r.bottom;
                            mView_root.scrollTo(0, srollHeight);
                        }
                    } else {
                        modXingXiuChatEditBox.setVisibility(View.GONE);
                        mBottomView.setVisibility(View.VISIBLE);
                        // With the keyboard closed the bar is restored and the scroll reset, so
                        // the chat box cannot stay open without a keyboard.
                        mView_root.scrollTo(0, 0);
                    }
                }
            }
        });
    }

    /**
     * 处理礼物消息显示
     *
     * @param xxIMUserBean
     */
    public void sendGiftMessage(XXUserBean xxIMUserBean, String giftname, int count) {
        XXIMMessage message = new XXIMMessage();
        XXIMNotifyMessage xxIMNotifyMessage = new XXIMNotifyMessage();
        xxIMNotifyMessage.setNotifyType(XXIMMessageNotifyType.ROOM_PRESENT);
        xxIMNotifyMessage.setMessage(giftname);
        XXUserInfo xxIMUserInfo = new XXUserInfo();
        xxIMUserInfo.setId(String.valueOf(xxIMUserBean.getId()));
        xxIMUserInfo.setName(xxIMUserBean.getNick_name());
        xxIMUserInfo.setPortrait(xxIMUserBean.getAvatar());
        xxIMNotifyMessage.setUserInfo(xxIMUserInfo);
        message.setContent(xxIMNotifyMessage);
        modXingXiuLiveChatView.updateMessage(message);
    }

    @Override
    public void OnButtonBar(int buttonPosition) {
        // Button positions map to chat 0, share 1, host functions 3, hide overlays 4, show
        // overlays 5 and close 6; other values, including 2, do nothing.
        switch (buttonPosition) {
            case 0:
                showChatView();
                break;
            case 1:
                showShareWindow();
                break;
            case 3:
                showHostFuncPop();
                break;
            case 4:
                inVisibilityScreen();
                break;
            case 5:
                visibilityScreen();
                break;
            case 6:
                // The close dialog is built on first use and reused for later presses.
                if (closeDialog == null) {
                    closeDialog = getCloseDialog(mContext);
                }
                closeDialog.show();
                break;
            default:
                break;

        }
    }

    private void showHostFuncPop() {
        // The popup is created once and reused, with this class receiving its function choices.
        if (hostFunctionWindow == null) {
            hostFunctionWindow = new XXHostFunctionWindow(mContext, false);
            hostFunctionWindow.setOnHostFunctionListener(this);
            hostFunctionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }

        // Places the popup by the host tab's screen position, 37dp to its left and 187dp above it.
        int[] location = new int[2];
        mBottomView.iv_live_host_tab.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        hostFunctionWindow.showAtLocation(mBottomView.iv_live_host_tab, Gravity.NO_GRAVITY, x - Util.dip2px(37), y - Util.dip2px(187));
        hostFunctionWindow.show();
    }

    private void showChatView() {
        // The flag is set before the keyboard opens so the next layout pass with the keyboard up
        // performs the one-time scroll.
        shouldAdjustKeyboard = true;
        mBottomView.setVisibility(View.GONE);
        if (modXingXiuChatEditBox != null) {
            modXingXiuChatEditBox.setVisibility(View.VISIBLE);
        }

        XXUtil.showViewSoftkeyborad(mActivity);
        // Focus is requested 400ms later to give the keyboard and box time to appear.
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
        // The share text is built from the share URL, and the bundle carries title, text, url and
        // the cover as imageUrl for the share screen.
        String shareUrl = getShareUrl();
        Bundle bundle = new Bundle();
        bundle.putString("title", getShareTitle());
        bundle.putString("text", getShareContent(shareUrl));
        bundle.putString("url", shareUrl);
        bundle.putString("imageUrl", cover);
        Go2Util.goToXXShare(mContext, sign, bundle);
    }

    /**
     * Hides the top view, hearts, chat list and gift animations; the bottom bar stays visible, so
     * button 5 can bring them back.
     */
    private void inVisibilityScreen() {
        modXingXiuLiveTopView.setVisibility(View.GONE);
        modXingXiuLiveFavorView.setVisibility(View.GONE);
        modXingXiuLiveChatView.setVisibility(View.GONE);
        modXingXiuSendGiftAnimView.setVisibility(View.GONE);
        modXingXiuLiveTopView.setVisibility(View.GONE);
    }

    private void visibilityScreen() {
        modXingXiuLiveTopView.setVisibility(View.VISIBLE);
        modXingXiuLiveFavorView.setVisibility(View.VISIBLE);
        modXingXiuLiveChatView.setVisibility(View.VISIBLE);
        modXingXiuSendGiftAnimView.setVisibility(View.VISIBLE);
        modXingXiuLiveTopView.setVisibility(View.VISIBLE);
    }


    @Override
    public void OnFunction(View v, int where) {
        // Choices: 0 toggles beauty between levels 7,3 and 0,0, 1 switches camera, 2 toggles
        // mirror, 3 toggles mute, 4 toggles flash. The toggle flags live in the base class and
        // track the pusher's current settings.
        switch (where) {
            case 0:
                if(!isBeauty){
                    isBeauty = true;
                    xxLivePusher.beautyFilter(7,3);
                }else {
                    isBeauty = false;
                    xxLivePusher.beautyFilter(0,0);
                }
                break;
            case 1:
                xxLivePusher.switchCamera();
                break;
            case 2:
                if(!isMirror){
                    isMirror = true;
                    xxLivePusher.setMirror(true);
                }else{
                    isMirror = false;
                    xxLivePusher.setMirror(false);
                }
                break;
            case 3:
                if(!isMute){
                    isMute = true;
                    xxLivePusher.setMute(isMute);
                }else{
                    isMute = false;
                    xxLivePusher.setMute(isMute);
                }
                break;
            case 4:
                // Flash is switched only when the rear camera is active.
                boolean isFront = xxLivePusher.isFrontCamera();
                if(!isFront){
                    xxLivePusher.switchFlash();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendMessage(String message) {
        // Empty text is ignored; otherwise the message is tagged with the current user's id, name
        // and avatar.
        if (!TextUtils.isEmpty(message)) {
            XXIMMessage mXXIMMessage = new XXIMMessage();
            XXIMTextMessage textMessage = new XXIMTextMessage();
            textMessage.setContent(message);
            textMessage.setChat(true);
            XXUserInfo userInfo = new XXUserInfo();
            userInfo.setId(Variable.MOD_XX_USER_ID);
            userInfo.setName(Variable.MOD_XX_USER_NAME);
            userInfo.setPortrait(Variable.MOD_XX_USER_AVATAR);
            textMessage.setUserInfo(userInfo);

            mXXIMMessage.setContent(textMessage);
            // The message is shown in the local chat list before sending, so it appears even with
            // no IM engine or a failed send.
            modXingXiuLiveChatView.updateMessage(mXXIMMessage);
            if (xxLiveIMEngine != null) {
                xxLiveIMEngine.sendGroupMessage(mXXIMMessage, new XXCallback() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
        }
    }

    @Override
    public void showObjectInfoDialog(final XXUserBean mUserBean) {
        XXObjectInformationDialog xxObjectInformationDialog = new XXObjectInformationDialog(mContext);
        // This dialog always opens in host mode; setInfoIsHost marks whether the user shown is the
        // current user, compared by id string.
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
                if (mSelectReportPopupWindow != null) {
                    mSelectReportPopupWindow.showPopupWindow(root_view);
                } else {
                    mSelectReportPopupWindow = new ModXXSelectReportPopupWindow(mContext);
                }
            }
        });
    }

    @Override
    public void closeVideo() {

    }

    @Override
    public void onDestroy() {
        // Stops the top view's counter before the base class tears down the screen; this also runs
        // on a FORCE_CLOSE notice.
        if (modXingXiuLiveTopView != null) {
            modXingXiuLiveTopView.counterShutdown();
        }
        super.onDestroy();
    }

    @Override
    public void OnReportSelected(View v, int where, String content) {
        // Each report option 1 to 6 just dismisses the popup; other values leave it open.
        switch (where) {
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
            default:
                break;
        }
    }
}
