/*
 * An AppCompatTextView that shows an unread count as a badge, with both constructors passing
 * straight through.
 */
package cn.com.jalvimex.im.tencent.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread badge: hidden at 0, "99+" above 99.
 */
public class UnreadCountTextView extends AppCompatTextView {
    public UnreadCountTextView(Context context) {
        super(context);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnreadCount(long count) {
        setVisibility(count > 0 ? VISIBLE : GONE);
        // The text is set even when the view is hidden: 5 shows "5", 100 shows "99+", 0 hides it
        // with text "0".
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
