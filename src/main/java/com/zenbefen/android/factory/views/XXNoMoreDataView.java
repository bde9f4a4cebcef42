/*
 * Shows a footer row holding a centered message that there is no more data. Each constructor
 * stores the context and calls init, which builds a TextView with 10dp vertical padding and adds
 * it at match-parent width and a fixed 50dp height.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.util.Util;

public class XXNoMoreDataView extends LinearLayout {

    private Context mContext;

    public XXNoMoreDataView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public XXNoMoreDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public XXNoMoreDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public void init() {
        int padding = Util.dip2px(10);
        int height = Util.dip2px(50);

        TextView tv = new TextView(mContext);
        tv.setText("没有更多数据了");
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, padding, 0, padding);

        // The 50dp height is fixed, so the 10dp top and bottom padding sit inside it.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.CENTER;
        addView(tv, params);
    }

}
