/*
 * Inflates the chat layout and exposes its ChatView and title bar to subclasses, which supply the
 * ChatInfo and the ChatPresenter. onCreateView must run before initView, since only onCreateView
 * sets chatLayout and titleBar.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.im.databinding.ChatFragmentBinding;
import cn.com.jalvimex.im.tencent.tuichat.bean.ChatInfo;
import cn.com.jalvimex.im.tencent.tuichat.presenter.ChatPresenter;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.ChatView;
import cn.com.jalvimex.im.tencent.tuicore.component.TitleBarLayout;

/**
 * A chat page: the chat view and its title bar; subclasses say whose chat it is.
 */
public abstract class TUIBaseChatFragment extends Fragment {
    /**
     * Not set here; subclasses store the inflated view in it.
     */
    protected View rootView;
    protected ChatView chatLayout;
    protected TitleBarLayout titleBar;

    public abstract ChatInfo getChatInfo();

    public abstract ChatPresenter getPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ChatFragmentBinding binding = ChatFragmentBinding.inflate(inflater, container, false);
        chatLayout = binding.chatLayout;
        // The title bar belongs to the ChatView, so the fragment and the view write to the same
        // bar.
        titleBar = chatLayout.getTitleBar();
        return binding.getRoot();
    }

    /**
     * Needs getChatInfo to return non-null; it sets the title from the chat name.
     */
    protected void initView() {
        titleBar.getMiddleTitle().setText(getChatInfo().getChatName());
    }
}
