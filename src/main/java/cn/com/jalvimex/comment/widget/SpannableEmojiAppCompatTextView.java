package cn.com.jalvimex.comment.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.emoji.widget.EmojiAppCompatTextView;

/**
 * Emoji text view that handles taps on ClickableSpans itself instead of using a movement method.
 */
public class SpannableEmojiAppCompatTextView extends EmojiAppCompatTextView {

    public SpannableEmojiAppCompatTextView(Context context) {
        super(context);
    }

    public SpannableEmojiAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableEmojiAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param offset the offset index of the Span in the Text contained by this TextView
     * @return the Span that is at the given offset, if any.
     */
    public ClickableSpan getClickableSpanAt(int offset) {
        // A negative offset is the miss value from getOffsetForEvent, so it yields no span.
        if (offset < 0) {
            return null;
        }

        CharSequence text = getText();
        if (!(text instanceof Spanned)) {
            return null;
        }

        // Looks up spans that cover the one character at offset. If several overlap, the first
        // returned wins.
        ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset + 1, ClickableSpan.class);
        if (spans != null && spans.length > 0) {
            return spans[0];
        }

        return null;
    }

    /**
     * Returns the index offset when the {@link MotionEvent} is currently placed at the TextView.
     * If the text at the TextView is changed, the value returned from this method is invalid.
     *
     * @param event the motion event concerning the TextView
     * @return the offset index of the character that the event is currently at.
     * - Negative value is returned when the event is not placed at the clickable area.
     */
    public int getOffsetForEvent(MotionEvent event) {
        if (event == null) {
            return -1;
        }

        // Touch coordinates are moved into layout space by removing padding and adding scroll.
        int x = (int) event.getX();
        int y = (int) event.getY();
        // - Left padding of the TextView
        x -= getTotalPaddingLeft();
        y -= getTotalPaddingTop();
        // - scroll offset
        x += getScrollX();
        y += getScrollY();

        Layout layout = getLayout();
        int line = layout.getLineForVertical(y);

        // The event lies outside the bounds of the line's text
        if (x < layout.getLineLeft(line)
                || x > layout.getLineRight(line)
                || y < layout.getLineTop(line)
                || y > layout.getLineBottom(line)) {
            return -1;
        }

        int offset = layout.getOffsetForHorizontal(line, x);
        // Taps on characters hidden by the line's ellipsis are treated as misses.
        if (offset > getText().length() - layout.getEllipsisCount(line)) {
            return -1;
        }

        float primaryHorizontalOfOffset = layout.getPrimaryHorizontal(offset);
        // When the caret offset lies right of the touch point, the finger is on the previous
        // character, so step back one.
        if (primaryHorizontalOfOffset > x) {
            // If the point at the offset is right to the event point,
            // the neighbor letter at the offset may be emphasis target.
            offset = offset - 1;
        }

        return offset;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        // Plain text is not handled here and the touch is not consumed.
        if (!(text instanceof Spanned)) {
            return false;
        }

        // Now, the text of the TextView is spanned with some ClickableSpans.
        // We can dispatch the event to the looked-up ClickableSpan.

        int action = event.getAction();
        // DOWN is consumed over a span so the matching UP is delivered to this view. The click
        // fires only on UP.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int offset = getOffsetForEvent(event);
            ClickableSpan span = getClickableSpanAt(offset);
            if (span != null) {
                if (action == MotionEvent.ACTION_UP) {
                    span.onClick(this);
                }
                return true;
            }
        }
        return false;
    }
}
