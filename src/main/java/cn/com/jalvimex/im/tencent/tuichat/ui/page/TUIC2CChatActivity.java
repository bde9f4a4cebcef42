/*
 * Builds a one-to-one ChatInfo from the intent and passes it to a TUIC2CChatFragment as the
 * serialized "chatInfo" argument. It then starts the IM login and attaches the fragment
 * synchronously. Creating the fragment's view also triggers a load, but that load does nothing
 * until login has completed, so the login success callback loads again. Whichever load runs after
 * login fills the list.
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
import cn.com.jalvimex.im.tencent.tuichat.bean.ChatInfo;

/**
 * One-to-one chat screen (route native_im_chat, or TUIUtils.startChat type 1): the user's id and
 * name come as "chatId" and "chatName".
 * The user's IM session is opened first (TUIUtils.loginIM); the messages load once it is there.
 */
public class TUIC2CChatActivity extends DailyActivity implements MakeLogin {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatActivityBinding binding = ChatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(ChatInfo.TYPE_C2C);
        // A missing extra leaves the id or the name null.
        chatInfo.setId(getIntent().getStringExtra("chatId"));
        chatInfo.setChatName(getIntent().getStringExtra("chatName"));
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", chatInfo);
        TUIC2CChatFragment fragment = new TUIC2CChatFragment();
        fragment.setArguments(args);
        TUIUtils.loginIM(UserBiz.get().getAccountID(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The chat info is set only once the fragment's view exists, so this skips the
                // load if login finishes before then.
                if (fragment.getPresenter() != null && fragment.getChatInfo() != null) {
                    fragment.getPresenter().loadMessages();
                }
            }

            @Override
            public void onError(int code, String desc) {
                ZBToast.showShortText(TUIC2CChatActivity.this, ErrorMessageConverter.convertIMError(code, desc));
            }
        });
        // commitNow creates the fragment's view before onCreate returns, so the chat info and the
        // presenter wiring are in place without waiting for a later pass.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitNow();
    }
}
