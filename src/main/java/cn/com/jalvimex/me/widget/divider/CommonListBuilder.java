/*
 * Collects divider settings through chained setters, which convert dp values to pixels using the
 * context's display metrics, then hands itself to a new CommonDivider. The decoration keeps this
 * builder and reads its fields during layout and drawing. Setters called after build therefore
 * still change size, margins, colour and skipLast. Whether a paint exists, though, is fixed when
 * the decoration is constructed.
 */
package cn.com.jalvimex.me.widget.divider;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

public class CommonListBuilder {

    /**
     * 0 marks color and colorRes as unset, so a fully transparent colour value of 0 cannot serve
     * as a divider colour.
     */
    static final int DEFAULT_VALUE = 0;

    @ColorInt
    int color = DEFAULT_VALUE;

    @ColorRes
    int colorRes = DEFAULT_VALUE;

    int size;

    // Whether the last item (before the footers) has no divider
    boolean skipLast;

    final Context context;

    int leftMargin;
    int rightMargin;

    public CommonListBuilder(Context context) {
        this.context = context;
        // The default height is half a dp rounded to whole pixels: 1 px at density 2.0, and 0 px
        // at density 0.75, where 0.375 rounds down.
        this.size = dpToPx(.5F);
    }

    public CommonDivider build() {
        return new CommonDivider(this);
    }

    protected int dpToPx(float dpVal) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics()));
    }

    int getColor() {
        // A set colour resource takes priority over a direct colour; if the resource is not found,
        // the direct colour is returned instead.
        if (colorRes != DEFAULT_VALUE) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return context.getColor(colorRes);
                } else {
                    return context.getResources().getColor(colorRes);
                }
            } catch (Resources.NotFoundException e) {
                // ignore
            }
        }
        return color;
    }

    /**
     * Set the color
     */
    public CommonListBuilder setColor(@ColorInt int color) {
        this.color = color;
        return this;
    }

    /**
     * Set the color value Resource ID
     */
    public CommonListBuilder setColorRes(@ColorRes int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    /**
     * Whether the last item (excluding FooterView) has no spacing
     */
    public CommonListBuilder setSkipLast(boolean skipLast) {
        this.skipLast = skipLast;
        return this;
    }

    /**
     * Left and right margins
     */
    public CommonListBuilder setHorizontalMargins(float margin) {
        this.leftMargin = dpToPx(margin);
        this.rightMargin = dpToPx(margin);
        return this;
    }

    /**
     * Set the left margin
     */
    public CommonListBuilder setLeftMargin(float margin) {
        this.leftMargin = dpToPx(margin);
        return this;
    }

    /**
     * Set the right margin
     */
    public CommonListBuilder setRightMargin(float margin) {
        this.rightMargin = dpToPx(margin);
        return this;
    }

    /**
     * Set the line size/height
     */
    public CommonListBuilder setSize(float size) {
        this.size = dpToPx(size);
        return this;
    }
}
