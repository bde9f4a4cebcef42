/*
 * render() turns mContent into the shown text. It lays out the whole text with a StaticLayout at
 * the width from setListContent, or else the view's own width. Text within the collapsed line
 * count is shown as it is with no label. Longer text becomes either the full text plus " 收起" or a
 * shortened last line plus "…" and the read-more label. render records where that label starts in
 * mLabelStart. The touch handling compares the tapped text offset with mLabelStart and calls
 * toggle(), which flips mExpanded and renders again.
 */
package cn.com.jalvimex.biz.core.ui.widget.readmore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.R;

/**
 * A text that shows at most its collapsed line count (android:maxLines, else 3) ending in
 * "…全文"; a tap on that label shows the whole text ending in "收起", a tap on "收起" folds it
 * again. The text is laid out against the width given with setListContent, so it can be cut
 * before the view is measured.
 */
public class ReadMoreTextView extends AppCompatTextView {

    public interface OnStateChangeListener {
        void onStateChanged(boolean isExpanded);
    }

    static final String DEFAULT_READ_MORE = "全文";
    static final String READ_LESS = "收起";
    private static final String ELLIPSIS = "…";

    private final int mCollapsedLines;
    private CharSequence mContent;
    private int mContentWidth;
    private boolean mExpanded;
    @Nullable
    private String mReadMoreText;
    private ColorStateList mReadMoreColor;
    private ColorStateList mReadLessColor;
    private OnStateChangeListener mListener;
    /** Where the label starts in the shown text, -1 when none is shown. */
    private int mLabelStart = -1;
    /**
     * This is set on a down inside the label and keeps the following events for this view until up
     * or cancel.
     */
    private boolean mLabelPressed;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadMoreTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // maxLines from XML is read before it is replaced; 0 or Integer.MAX_VALUE means unset and
        // gives 3. The view then shows every line without ellipsizing, because render does the
        // cutting.
        int lines = getMaxLines();
        mCollapsedLines = lines > 0 && lines != Integer.MAX_VALUE ? lines : 3;
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        // Both labels default to the main colour. The setters take effect only at the next render.
        ColorStateList main = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_main));
        mReadMoreColor = main;
        mReadLessColor = main;
    }

    public void setOnStateChangeListener(@Nullable OnStateChangeListener listener) {
        mListener = listener;
    }

    /** Sets the state the next setListContent shows (a rebind restores the item's state). */
    public void setExpanded(boolean expanded) {
        if (mExpanded != expanded) {
            mExpanded = expanded;
            // Without content, only the flag is stored for the next setListContent. Unlike toggle,
            // this never calls the listener.
            if (mContent != null) render();
        }
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /** The label that ends a cut text; null gives the default "全文". */
    public void setReadMoreText(@Nullable String text) {
        mReadMoreText = text;
    }

    public void setReadMoreTextColor(ColorStateList color) {
        mReadMoreColor = color;
    }

    public void setReadLessTextColor(ColorStateList color) {
        mReadLessColor = color;
    }

    /**
     * @param width the width the text is laid out in, px
     */
    public void setListContent(@Nullable CharSequence content, int width) {
        // Null becomes empty, so render's length check and layout never see null.
        mContent = content == null ? "" : content;
        mContentWidth = width;
        render();
    }

    private String readMoreLabel() {
        // An empty string also gives the default label.
        return TextUtils.isEmpty(mReadMoreText) ? DEFAULT_READ_MORE : mReadMoreText;
    }

    private StaticLayout layout(CharSequence text, int width) {
        // The layout uses the view's paint, line spacing and font padding, so its line breaks
        // follow the same metrics as the view's own text.
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private void render() {
        // This is cleared before any early return, so a text that fits has no label to hit.
        mLabelStart = -1;
        // Before measuring and without a width from setListContent, this is 0 or less, and the
        // text is shown uncut.
        int width = mContentWidth > 0 ? mContentWidth : getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0 || mContent.length() == 0) {
            setText(mContent);
            return;
        }
        StaticLayout full = layout(mContent, width);
        // For example, with 3 collapsed lines, a 3-line text is shown in full with no label.
        if (full.getLineCount() <= mCollapsedLines) {
            setText(mContent);
            return;
        }
        SpannableStringBuilder shown;
        if (mExpanded) {
            shown = new SpannableStringBuilder(mContent).append(' ');
            appendLabel(shown, READ_LESS, mReadLessColor);
        } else {
            String label = readMoreLabel();
            TextPaint paint = getPaint();
            // The cut starts at the end of the last line allowed. Every character before that
            // line's start is kept unchanged.
            int lineStart = full.getLineStart(mCollapsedLines - 1);
            int cut = full.getLineEnd(mCollapsedLines - 1);
            // The suffix is measured once. For example, with width 300 and a suffix of 40,
            // characters are dropped until the line's part measures at most 260. A newline at the
            // cut is dropped too, so "…" stays on that line. If cut reaches lineStart, the line
            // holds only "…" and the label.
            float suffix = paint.measureText(ELLIPSIS + label);
            // Drop characters until the last line with "…" and the label fits the width.
            while (cut > lineStart && (mContent.charAt(cut - 1) == '\n'
                    || paint.measureText(mContent, lineStart, cut) + suffix > width)) {
                cut--;
            }
            shown = new SpannableStringBuilder(mContent.subSequence(0, cut)).append(ELLIPSIS);
            appendLabel(shown, label, mReadMoreColor);
        }
        setText(shown);
    }

    private void appendLabel(SpannableStringBuilder builder, String label, ColorStateList color) {
        // Because the label is always appended last, any offset at or after mLabelStart lies in
        // the label.
        mLabelStart = builder.length();
        builder.append(label);
        // Only the colour list's default colour is used, so pressed or other states don't change
        // it.
        builder.setSpan(new ForegroundColorSpan(color.getDefaultColor()), mLabelStart, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Turns the text over to the other state and tells the listener. */
    void toggle() {
        // This renders again with the stored content and width before the listener hears the new
        // state.
        mExpanded = !mExpanded;
        render();
        if (mListener != null) {
            mListener.onStateChanged(mExpanded);
        }
    }

    private boolean isOnLabel(MotionEvent event) {
        Layout layout = getLayout();
        if (mLabelStart < 0 || layout == null) return false;
        // These lines turn view coordinates into layout coordinates by removing the total padding
        // and adding the scroll.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // A tap in the blank space right of the last line would map to the text end, which is at
        // or after mLabelStart. This check stops it from counting.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return false;
        return layout.getOffsetForHorizontal(line, x) >= mLabelStart;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true keeps the TextView's own press and selection handling out of a
                // label tap.
                mLabelPressed = isOnLabel(event);
                if (mLabelPressed) return true;
                break;
            case MotionEvent.ACTION_UP:
                if (mLabelPressed) {
                    mLabelPressed = false;
                    // The state toggles only if the finger is still over the label when it lifts.
                    if (isOnLabel(event)) toggle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mLabelPressed = false;
                break;
            default:
                // Moves during a label press are consumed so the gesture stays with the label.
                if (mLabelPressed) return true;
        }
        return super.onTouchEvent(event);
    }
}
