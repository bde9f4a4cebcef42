/*
 * Turns the extras into a GroupInfo for a TUIGroupChatFragment and gives the fragment a new
 * GroupChatPresenter. It then starts the IM login and attaches the fragment at once. The login
 * success callback loads the messages if the fragment by then has both a presenter and chat info,
 * and a login failure shows the converted IM error as a toast.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.page;

import android.os.Bundle;

import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.TUIUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.databinding.ChatActivityBinding;
import cn.com.torvavel.tencent.tuicore.util.ErrorMessageConverter;

import com.selrovel.core.utils.ZBToast;
import com.tencent.imsdk.v2.V2TIMCallback;
import cn.com.jalvimex.im.tencent.tuichat.bean.GroupInfo;
import cn.com.jalvimex.im.tencent.tuichat.presenter.GroupChatPresenter;

/**
 * Group chat screen (route native_im_chat_group, or TUIUtils.startChat type 2): turns the "chatId"
 * and "chatName" extras into the GroupInfo that TUIGroupChatFragment reads as "chatInfo".
 * The user's IM session is opened first (TUIUtils.loginIM); the messages load once it is there.
 */
public class TUIGroupChatActivity extends DailyActivity implements MakeLogin {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatActivityBinding binding = ChatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(getIntent().getStringExtra("chatId"));
        groupInfo.setChatName(getIntent().getStringExtra("chatName"));
        // The group name is just the chat name as passed in; no group profile is fetched here.
        groupInfo.setGroupName(groupInfo.getChatName());
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", groupInfo);
        TUIGroupChatFragment fragment = new TUIGroupChatFragment();
        fragment.setArguments(args);
        // Set before the fragment is attached and before the login callback can ask for it.
        fragment.setPresenter(new GroupChatPresenter());
        TUIUtils.loginIM(UserBiz.get().getAccountID(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Skips the load if login completes before the fragment has a presenter and chat
                // info.
                if (fragment.getPresenter() != null && fragment.getChatInfo() != null) {
                    fragment.getPresenter().loadMessages();
                }
            }

            @Override
            public void onError(int code, String desc) {
                ZBToast.showShortText(TUIGroupChatActivity.this, ErrorMessageConverter.convertIMError(code, desc));
            }
        });
        // commitNow runs the transaction immediately, so the fragment's view exists when onCreate
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitNow();
    }
}
