/*
 * Keeps the typed text plus two parallel lists of mentioned ids and names. Pressing send drops
 * mentions whose name no longer appears in the text and hands the text and remaining ids to the
 * listener. It then clears the text and both lists.
 */
package cn.com.jalvimex.im.tencent.tuichat.ui.view.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.com.jalvimex.im.databinding.ChatInputLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat input: text with @mentions and a send button.
 */
public class InputView extends FrameLayout {
    public interface OnSendListener {
        void onSend(String text, List<String> atUserIds);
    }

    private final ChatInputLayoutBinding binding;
    /**
     * Entry i here and entry i in atUserNames describe the same mention; both lists grow and clear
     * together.
     */
    private final List<String> atUserIds = new ArrayList<>();
    private final List<String> atUserNames = new ArrayList<>();
    private OnSendListener sendListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ChatInputLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.sendButton.setOnClickListener(v -> {
            String text = binding.messageInput.getText() == null ? "" : binding.messageInput.getText().toString();
            // Blank or whitespace-only text, or a missing listener, leaves the input and the
            // mentions untouched.
            if (TextUtils.isEmpty(text.trim()) || sendListener == null) {
                return;
            }
            List<String> sentIds = new ArrayList<>();
            // A mention is sent only if its "@name" is still in the text: after inserting Ann (u1)
            // and then deleting "@Ann", u1 is dropped.
            for (int i = 0; i < atUserIds.size(); i++) {
                if (text.contains("@" + atUserNames.get(i))) {
                    sentIds.add(atUserIds.get(i));
                }
            }
            sendListener.onSend(text, sentIds);
            binding.messageInput.setText("");
            atUserIds.clear();
            atUserNames.clear();
        });
    }

    public void setOnSendListener(OnSendListener listener) {
        sendListener = listener;
    }

    /** Adds "@name " to the text and the user to the message's mentions. */
    public void insertMention(String name, String userId) {
        binding.messageInput.append("@" + name + " ");
        // A repeated user still gets the text appended but is listed only once.
        if (!atUserIds.contains(userId)) {
            atUserIds.add(userId);
            atUserNames.add(name);
        }
    }

    /**
     * Moves the cursor to the end and leaves the mention lists as they are.
     */
    public void setInputText(String text) {
        binding.messageInput.setText(text);
        binding.messageInput.setSelection(binding.messageInput.length());
    }
}
