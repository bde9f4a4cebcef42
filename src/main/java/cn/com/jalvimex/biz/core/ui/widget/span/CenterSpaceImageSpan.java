/*
 * An ImageSpan that reserves room for its drawable plus fixed padding on each side, and draws the
 * drawable vertically centred on the text. getSize widens the line's ascent and descent when the
 * drawable is taller than the font, so draw can centre it without clipping. Both methods read the
 * drawable's current bounds, so those bounds must be set before the span is measured.
 */
package cn.com.jalvimex.biz.core.ui.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An image span centred on the text line, with extra space on its left and right (px).
 * The drawable must have its bounds set.
 */
public class CenterSpaceImageSpan extends ImageSpan {

    private final int mLeftSpace;
    private final int mRightSpace;

    public CenterSpaceImageSpan(@NonNull Drawable drawable, int leftSpace) {
        this(drawable, leftSpace, 0);
    }

    public CenterSpaceImageSpan(@NonNull Drawable drawable, int leftSpace, int rightSpace) {
        super(drawable);
        mLeftSpace = leftSpace;
        mRightSpace = rightSpace;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: a font with ascent -30 and descent 10 has fontHeight 40 and centerY -10. A 60
        // px drawable then gives ascent min(-30, -40) = -40 and descent max(10, 20) = 20. The
        // returned width is leftSpace + bounds width + rightSpace.
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.height();
            int centerY = pfm.ascent + fontHeight / 2;
            fm.ascent = Math.min(pfm.ascent, centerY - drHeight / 2);
            fm.top = fm.ascent;
            fm.descent = Math.max(pfm.descent, centerY + drHeight / 2);
            fm.bottom = fm.descent;
        }
        return mLeftSpace + rect.width() + mRightSpace;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline y plus the midpoint of ascent and descent is the text's vertical centre;
        // subtracting half the drawable height puts its top where the drawable sits centred.
        // Shifting x by the left space leaves the right space as empty advance.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        // save/restore keeps the translation from affecting whatever is drawn after this span.
        canvas.save();
        canvas.translate(x + mLeftSpace, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
