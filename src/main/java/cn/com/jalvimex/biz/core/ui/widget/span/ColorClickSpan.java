package cn.com.jalvimex.biz.core.ui.widget.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * A clickable span drawn in the given colour without underline; the caller supplies onClick.
 */
public abstract class ColorClickSpan extends ClickableSpan {

    @ColorInt
    private final int mColor;

    public ColorClickSpan(@ColorInt int color) {
        mColor = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }
}
