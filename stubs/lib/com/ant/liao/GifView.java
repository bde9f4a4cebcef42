// Stand-in for the GifView jar (com.ant.liao; no registry serves it): a view of the requested size that
// keeps its display type; the app never hands it a GIF.
package com.ant.liao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {
    public enum GifImageType { COVER }

    private GifImageType imageType = GifImageType.COVER;
    private int showWidth = -1;
    private int showHeight = -1;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGifImageType(GifImageType type) {
        imageType = type;
    }

    /** Shows the view at width x height pixels. */
    public void setShowDimension(int width, int height) {
        if (width > 0 && height > 0) {
            showWidth = width;
            showHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (showWidth > 0) {
            setMeasuredDimension(resolveSize(showWidth, widthMeasureSpec), resolveSize(showHeight, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
