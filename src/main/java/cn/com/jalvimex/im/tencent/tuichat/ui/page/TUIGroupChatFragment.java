/*
 * Shows a group chat screen. The fragment reads a serialized group record from its arguments,
 * builds the view only when one is present, and hands that record to the presenter and the chat
 * layout before asking the presenter to load the group's details. The title bar's right button
 * shares an invitation link built from the group's id. Taps on the message list lead to mentions,
 * profile pages, pop-up menus and re-editing of withdrawn text. The load result can close the host
 * activity, or else it replaces the stored group and sets the title. The presenter must be set
 * before the view is created, because building the view uses it.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.activity.DetailsActivity;
import cn.com.jalvimex.im.tencent.tuichat.bean.ChatInfo;
import cn.com.jalvimex.im.tencent.tuichat.bean.GroupInfo;
import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;
import cn.com.jalvimex.im.tencent.tuichat.presenter.GroupChatPresenter;
import cn.com.jalvimex.im.tencent.tuichat.ui.interfaces.OnItemClickListener;
import cn.com.jalvimex.im.tencent.tuichat.util.TUIChatLog;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;

import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.Map;

public class TUIGroupChatFragment extends TUIBaseChatFragment {
    private static final String TAG = TUIGroupChatFragment.class.getSimpleName();
    /**
     * Injected through setPresenter; initView uses it without a null check, so it must be set
     * before onCreateView runs.
     */
    private GroupChatPresenter presenter;
    /**
     * Starts as the record passed in the arguments and is replaced by the loaded one on success;
     * the invite link reads whichever is current when clicked.
     */
    private GroupInfo groupInfo;

    @Override
    public ChatInfo getChatInfo() {
        // The group record doubles as the chat info the base fragment asks for.
        return groupInfo;
    }

    @Override
    public GroupChatPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reuses the title bar's right text as an invite button; the padding values are pixels.
        TextView inviteBtn = titleBar.getRightTitle();
        inviteBtn.setText("邀请");
        inviteBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_group_blue));
        inviteBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        inviteBtn.setPadding(30, 10, 30, 10);

        inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target URL joins scheme, host, the join-group route and a group_id query, so
                // a group with id 42 gives a link ending in ?group_id=42; the nickname is read at
                // click time.
                UmengShareUtils.getInstance().startShare(getActivity(), UmengShareBean.getInstance()
                        .setImage(groupInfo.getFaceUrl())
                        .setTitle("“" + UserBiz.get().getAccount().getNick_name() + "”邀请你一起探索")
                        .setInnerTitle("“" + UserBiz.get().getAccount().getNick_name() + "”邀请你加入群聊“" + groupInfo.getGroupName() + "”")
                        .setTargetUrl(APIManager.scheme() + "://" + APIManager.host() + getString(R.string.router_path_native_apply_join_group) + "?group_id=" + groupInfo.getId())
                );
            }
        });
        // The presenter, the layout and the argument's group record are linked here, before the
        // listeners are set and the load starts.
        chatLayout.setPresenter(presenter);
        presenter.setGroupInfo(groupInfo);
        chatLayout.setChatInfo(groupInfo);
        chatLayout.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
                // Marks the row selected before opening its menu; the menu gets the position minus
                // one, the same shift used for long clicks.
                chatLayout.getMessageLayout().setSelectedPosition(position);
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
                // 传递@某人到输入框
                String userId = messageInfo.getV2TIMMessage().getSender();
                String name = messageInfo.getV2TIMMessage().getNickName();
                // The mention pairs the displayed nickname with the sender id.
                chatLayout.getInputLayout().insertMention(name, userId);
            }

            @Override
            public void onMessageClick(View view, int position, TUIMessageBean messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
                // Ignores null messages and rapid repeat taps so one tap opens one details screen;
                // the sender id goes in the chatId extra.
                if (messageInfo != null && !ClickTracker.isFastClick()) {
                    Intent intent = new Intent(getContext(), DetailsActivity.class);
                    intent.putExtra("chatId", messageInfo.getSender());
                    startActivity(intent);
                }
            }

            @Override
            public void onReEditRevokeMessageClick(View view, int position, TUIMessageBean messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                int type = messageInfo.getMsgType();
                // 1 为文本消息
                if (type == 1) {
                    String content = messageInfo.getV2TIMMessage().getTextElem().getText();
                    chatLayout.getInputLayout().setInputText(content);
                } else {
                    // Other message types are only logged, and the input stays unchanged.
                    TUIChatLog.e(TAG, "error type: " + type);
                }

            }

            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }
        });
        // Loads by the id of the argument record, as the last step of view setup, so the layout
        // and listeners already exist when either callback runs.
        presenter.loadGroupInfo(getChatInfo().getId(), new IUIKitCallback<GroupInfo>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                super.onError(module, errCode, errMsg);
                //获取群信息失败，表示不存在这个群，此时退出群聊
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ZBToast.showShortText(getActivity(), "该群不存在");
                    getActivity().finish();
                }
            }

            @Override
            public void onSuccess(GroupInfo data) {
                super.onSuccess(data);
                if (data != null) {
                    groupInfo = data;
                    // The isOn value arrives as bytes and is decoded with the platform default
                    // charset before being compared to "0"; a missing map or key keeps the screen
                    // open.
                    Map<String, byte[]> customInfo = groupInfo.getCustomInfo();
                    //自定义字段 isOn 为 "0" 时视为群不存在
                    if (customInfo != null && customInfo.containsKey("isOn") && TextUtils.equals(new String(customInfo.get("isOn")), "0")
                            && getActivity() != null && !getActivity().isFinishing()) {
                        ZBToast.showShortText(getActivity(), "该群不存在");
                        getActivity().finish();
                        return;
                    }
                    //角色为 0 表示当前用户不在群中
                    if (groupInfo.getRole() == 0 && getActivity() != null && !getActivity().isFinishing()) {
                        ZBToast.showShortText(getActivity(), "你不在该群中");
                        getActivity().finish();
                        return;
                    }
                    // Reached when neither check closed the screen, for example a role of 0 while
                    // the fragment has no activity.
                    chatLayout.getTitleBar().getMiddleTitle().setText(groupInfo.getGroupName());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return rootView;
        }
        // A missing bundle or a missing chatInfo record returns the bare root view, so initView
        // never runs and the presenter is never wired.
        groupInfo = (GroupInfo) bundle.getSerializable("chatInfo");
        if (groupInfo == null) {
            return rootView;
        }
        initView();
        return rootView;
    }
}
