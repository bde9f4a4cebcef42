/*
 * A ScrollView that reports each change of its scroll offset to one registered listener.
 */
package cn.com.jalvimex.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CompatScrollView extends ScrollView {
    private OnScrollChangeListener scrollChangeListener;

    public CompatScrollView(Context context) {
        super(context);
    }

    public CompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The normal scroll handling runs first, then only the new horizontal and vertical offsets are
     * passed on; the old ones are dropped, and with no listener nothing is reported.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(l, t);
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops reporting.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    public interface OnScrollChangeListener {
        void onScrollChange(int l, int t);
    }
}
