/*
 * Top bar with an image on the right, backed by its own layout. After the base constructor sets
 * the title and back handler, it caches the title and right image views for later color and image
 * changes.
 */
package cn.com.jalvimex.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;

/**
 * TopBarHolder.
 */

public class DefaultTopBarHolderWithRightImage extends DefaultTopBarHolder {

    TextView tvTitle;
    ImageView mIvRight;

    public DefaultTopBarHolderWithRightImage(ViewGroup parent, Activity activity, String title) {
        super(parent, activity, title);
        // Assigned only after super returns, so these fields are still null while the base
        // constructor runs.
        tvTitle = findViewById(R.id.tv_top_bar_title);
        mIvRight = findViewById(R.id.iv_top_right);
    }

    @Override
    public View getBackView() {
        return findViewById(R.id.iv_top_bar_back);
    }

    @Override
    public View getDividerView() {
        return findViewById(R.id.view_divider);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_top_bar_with_right_image;
    }

    public ImageView getRightView() {
        return mIvRight;
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.tv_top_bar_title);
    }

    public void setRightImage(int res) {
        mIvRight.setImageResource(res);
    }

    /**
     * Takes a color value, not a resource id, because it goes straight to TextView.setTextColor.
     */
    public void setTopBarTextColor(int color) {
        tvTitle.setTextColor(color);
    }
}
