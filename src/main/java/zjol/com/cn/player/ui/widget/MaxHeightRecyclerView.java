/*
 * RecyclerView whose height can be capped by the maxHeight attribute: measuring passes the cap as
 * an AT_MOST spec in place of the parent's height spec. A cap of 0, or a value such as
 * match_parent that reads as negative, leaves measuring unchanged. The one-argument constructor
 * reads no attributes, so its cap stays 0.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import zjol.com.cn.player.R;

/**
 * @Describe 限制最大高度的recyclerView
 */

public class MaxHeightRecyclerView extends RecyclerView {
    //最大高度
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads a pixel size or a layout constant; the current value 0 is the default when the
        // attribute is absent.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: maxHeight 600 px lets the list measure at most 600 px tall, even if the parent
        // offers more.
        int height = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec
                .AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, height);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }
}
