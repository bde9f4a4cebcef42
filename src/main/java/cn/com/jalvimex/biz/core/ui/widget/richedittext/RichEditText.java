package cn.com.jalvimex.biz.core.ui.widget.richedittext;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.MentionUserBean;

/**
 * The editor of posts and comments. Mentions ("@nick ") and topics ("#name#") are kept as
 * coloured spans that are deleted as a whole; typing '@' or '#' asks the listener to open the
 * matching picker, and every change of the text reports its length.
 */
public class RichEditText extends AppCompatEditText {

    static final int DEFAULT_MAX_LENGTH = 1000;

    /** Colours a mention and carries its user. */
    static class MentionSpan extends ForegroundColorSpan {
        final MentionUserBean user;

        MentionSpan(int color, MentionUserBean user) {
            super(color);
            this.user = user;
        }
    }

    /** Colours a "#name#" topic. */
    static class TopicSpan extends ForegroundColorSpan {
        TopicSpan(int color) {
            super(color);
        }
    }

    private OnEditTextInputListener mListener;
    private boolean mMentionEnable = true;
    private int mEditTextMaxLength = DEFAULT_MAX_LENGTH;
    /** Set while the editor changes its own text, so no picker is asked for. */
    private boolean mSelfEdit;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RichEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mSelfEdit || mListener == null || count != 1 || before != 0) return;
                char c = s.charAt(start);
                if (c == '@' && mMentionEnable) {
                    mListener.notifyAt();
                } else if (c == '#') {
                    mListener.notifyTopic();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.onTextLengthChanged(s.length());
                }
            }
        });
    }

    public void setOnEditTextInputListener(@Nullable OnEditTextInputListener listener) {
        mListener = listener;
    }

    /** With mentions off, a typed '@' opens no picker. */
    public void setMentionEnable(boolean enable) {
        mMentionEnable = enable;
    }

    public int getEditTextMaxLength() {
        return mEditTextMaxLength;
    }

    private int spanColor() {
        return ContextCompat.getColor(getContext(), R.color.color_main);
    }

    /**
     * Shows a saved text again with its topics ("#name#" strings found in it) and mentions (at
     * their start/end when those still hold "@nick", else at the first "@nick").
     */
    public void initText(@Nullable String text, @Nullable List<String> topics, @Nullable List<MentionUserBean> users) {
        mSelfEdit = true;
        setText(text);
        Editable editable = getText();
        if (editable != null && !TextUtils.isEmpty(text)) {
            if (topics != null) {
                for (String topic : topics) {
                    if (TextUtils.isEmpty(topic)) continue;
                    int from = 0;
                    int at;
                    while ((at = text.indexOf(topic, from)) >= 0) {
                        editable.setSpan(new TopicSpan(spanColor()), at, at + topic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        from = at + topic.length();
                    }
                }
            }
            if (users != null) {
                for (MentionUserBean user : users) {
                    String mention = "@" + user.getNick_name();
                    Integer start = user.getStart();
                    int at = start != null && text.startsWith(mention, start) ? start : text.indexOf(mention);
                    if (at >= 0) {
                        editable.setSpan(new MentionSpan(spanColor(), user), at, at + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            setSelection(editable.length());
        }
        mSelfEdit = false;
    }

    /**
     * @param user   the picked user, null when the picker was closed without one
     * @param typed  true when the '@' was typed and stands before the cursor: it becomes part of
     *               the mention (or stays as typed when no user was picked)
     */
    public void insertUser(@Nullable MentionUserBean user, boolean typed) {
        if (user == null) return;
        insertSpan("@" + user.getNick_name(), '@', typed, new MentionSpan(spanColor(), user));
    }

    /** Inserts "#name#" as a topic; see {@link #insertUser} for typed. */
    public void insertTopic(@Nullable String name, boolean typed) {
        if (TextUtils.isEmpty(name)) return;
        insertSpan("#" + name + "#", '#', typed, new TopicSpan(spanColor()));
    }

    private void insertSpan(String token, char trigger, boolean typed, Object span) {
        Editable editable = getText();
        if (editable == null) return;
        mSelfEdit = true;
        int start = Math.max(0, getSelectionStart());
        int end = Math.max(start, getSelectionEnd());
        if (typed && start > 0 && editable.charAt(start - 1) == trigger) {
            start--;
        }
        editable.replace(start, end, token + " ");
        editable.setSpan(span, start, start + token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(Math.min(editable.length(), start + token.length() + 1));
        mSelfEdit = false;
    }

    /** The mentions in text order, each with its current start and end. */
    public List<MentionUserBean> getUserList() {
        List<MentionUserBean> list = new ArrayList<>();
        Editable editable = getText();
        if (editable == null) return list;
        MentionSpan[] spans = editable.getSpans(0, editable.length(), MentionSpan.class);
        Arrays.sort(spans, (a, b) -> editable.getSpanStart(a) - editable.getSpanStart(b));
        for (MentionSpan span : spans) {
            span.user.setStart(editable.getSpanStart(span));
            span.user.setEnd(editable.getSpanEnd(span));
            list.add(span.user);
        }
        return list;
    }

    /** The topics in text order, as "#name#". */
    public List<String> getTopicList() {
        List<String> list = new ArrayList<>();
        Editable editable = getText();
        if (editable == null) return list;
        TopicSpan[] spans = editable.getSpans(0, editable.length(), TopicSpan.class);
        Arrays.sort(spans, (a, b) -> editable.getSpanStart(a) - editable.getSpanStart(b));
        for (TopicSpan span : spans) {
            list.add(editable.subSequence(editable.getSpanStart(span), editable.getSpanEnd(span)).toString());
        }
        return list;
    }

    /** A delete right after a mention or topic removes all of it. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Editable editable = getText();
        if (keyCode == KeyEvent.KEYCODE_DEL && editable != null && getSelectionStart() == getSelectionEnd()) {
            int cursor = getSelectionStart();
            for (ForegroundColorSpan span : editable.getSpans(cursor, cursor, ForegroundColorSpan.class)) {
                if (!(span instanceof MentionSpan || span instanceof TopicSpan)) continue;
                int start = editable.getSpanStart(span);
                int end = editable.getSpanEnd(span);
                if (end == cursor && start < end) {
                    editable.removeSpan(span);
                    editable.delete(start, end);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
