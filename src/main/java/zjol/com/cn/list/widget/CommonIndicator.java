/*
 * Horizontal row of indicator item views for paged content. setItemCount rebuilds one inflated
 * child per item with the first one selected, and setCurrentIndex then moves the selected state.
 * The spacing, and whether a single item stays visible, come from XML attributes.
 */
package zjol.com.cn.list.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import zjol.com.cn.list.R;

public class CommonIndicator extends LinearLayout {

    private int itemMargin;
    private boolean onlyOneVisible;

    public CommonIndicator(Context context) {
        this(context, null);
    }

    public CommonIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CommonIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This is set before the attributes are read, so views created in code with no attribute
        // set keep a single item visible.
        onlyOneVisible = true;
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {


            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicatorLayout);
            itemMargin = array.getDimensionPixelSize(R.styleable.BannerIndicatorLayout_banner_itemMargin, 0);
            onlyOneVisible = array.getBoolean(R.styleable.BannerIndicatorLayout_banner_onlyOneVisible, true);

            array.recycle();
        }


        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setItemCount(int count) {
        if (count < 0) {
            return;
        }

        removeAllViews();

        // When onlyOneVisible is false, the whole row is hidden for 0 or 1 items, though a single
        // child is still inflated.
        if (!onlyOneVisible && count < 2) {

            setVisibility(GONE);
        } else {

            setVisibility(VISIBLE);
        }

        for (int i = 0; i < count; i++) {

            View childView = LayoutInflater.from(getContext())
                    .inflate(R.layout.module_list_layout_item_common_indicator,
                            this, false);

            LayoutParams params = (LayoutParams) childView.getLayoutParams();

            // The margin goes only between items, so three items with a 4px margin take 8px of
            // gaps in total.
            if (i != 0) {

                params.leftMargin = itemMargin;
            }

            childView.setSelected(i == 0);

            addView(childView, params);
        }
    }


    public void setCurrentIndex(int index) {
        int childCount = getChildCount();
        // Out-of-range indexes are ignored, and the previous selection stays in place.
        if (index < 0 || childCount <= 0 || index >= childCount) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setSelected(index == i);
        }
    }
}
