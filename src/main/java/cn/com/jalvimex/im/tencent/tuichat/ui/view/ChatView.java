/*
 * Inflates the title bar, message list and input into itself and connects them to a ChatPresenter.
 * setPresenter must come before setChatInfo: it gives the presenter the list and routes the
 * input's sends to it. setChatInfo loads messages only when a presenter is present. Detaching from
 * the window releases the presenter's SDK listener.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.com.jalvimex.im.databinding.ChatLayoutBinding;
import cn.com.jalvimex.im.tencent.tuichat.bean.ChatInfo;
import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;
import cn.com.jalvimex.im.tencent.tuichat.presenter.ChatPresenter;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.input.InputView;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.message.MessageRecyclerView;
import cn.com.jalvimex.im.tencent.tuicore.component.TitleBarLayout;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;
import cn.com.torvavel.tencent.tuicore.util.ErrorMessageConverter;

import com.selrovel.core.utils.ZBToast;

/**
 * A chat: title bar, message list and input, driven by a ChatPresenter.
 */
public class ChatView extends LinearLayout {
    private final ChatLayoutBinding binding;
    private ChatPresenter presenter;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ChatLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        // The list is handed over so that the presenter's loads and appends show up here.
        presenter.setMessageListView(binding.chatMessageLayout);
        // Each send goes through the presenter; only failures are handled here, shown as a toast
        // with the converted IM error.
        binding.chatInputLayout.setOnSendListener((text, atUserIds) -> presenter.sendTextMessage(text, atUserIds,
                new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ZBToast.showShortText(getContext(), ErrorMessageConverter.convertIMError(errCode, errMsg));
                    }
                }));
    }

    /** Shows the chat's name and loads its messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        binding.chatTitleBar.getMiddleTitle().setText(chatInfo.getChatName());
        // Without a presenter only the title changes and nothing loads.
        if (presenter != null) {
            presenter.setChatInfo(chatInfo);
            presenter.loadMessages();
        }
    }

    public MessageRecyclerView getMessageLayout() {
        return binding.chatMessageLayout;
    }

    public InputView getInputLayout() {
        return binding.chatInputLayout;
    }

    public TitleBarLayout getTitleBar() {
        return binding.chatTitleBar;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.release();
        }
    }
}
