package cn.com.jalvimex.im.tencent.tuichat.ui.page;

import android.os.Bundle;

import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.databinding.ChatActivityBinding;
import cn.com.jalvimex.im.tencent.tuichat.bean.ChatInfo;

/**
 * One-to-one chat screen (route native_im_chat, or TUIUtils.startChat type 1): the user's id and
 * name come as "chatId" and "chatName".
 */
public class TUIC2CChatActivity extends DailyActivity implements MakeLogin {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatActivityBinding binding = ChatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(ChatInfo.TYPE_C2C);
        chatInfo.setId(getIntent().getStringExtra("chatId"));
        chatInfo.setChatName(getIntent().getStringExtra("chatName"));
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", chatInfo);
        TUIC2CChatFragment fragment = new TUIC2CChatFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitNow();
    }
}
