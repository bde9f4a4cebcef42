package cn.com.jalvimex.im.tencent.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.com.jalvimex.im.tencent.tuichat.bean.ChatInfo;
import cn.com.jalvimex.im.tencent.tuichat.presenter.ChatPresenter;

/**
 * A one-to-one chat with the user of the "chatInfo" argument.
 */
public class TUIC2CChatFragment extends TUIBaseChatFragment {
    private final ChatPresenter presenter = new ChatPresenter();
    private ChatInfo chatInfo;

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public ChatPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        chatInfo = getArguments() == null ? null : (ChatInfo) getArguments().getSerializable("chatInfo");
        if (chatInfo != null) {
            initView();
            chatLayout.setPresenter(presenter);
            chatLayout.setChatInfo(chatInfo);
        }
        return rootView;
    }
}
