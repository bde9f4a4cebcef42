package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.selrovel.zjxw.detail.R;

/**
 * 图集底部栏
 */
public class AlbumBottomView extends DetailBottomView {
    public AlbumBottomView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context, boolean isHotChannel) {
        // layoutRes is assigned before super.initView runs. The hot-channel flag is always passed as
        // false, whatever the caller gave.
        layoutRes = R.layout.module_detail_album_bottom_view;
        super.initView(context, false);
    }

    public AlbumBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AlbumBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
