/*
 * Top bar with a right-hand container that holds an image and a text, on its own layout. The base
 * constructor applies the title and back handler first. This constructor then caches the title,
 * container, image and text views, which the getters return and the setters change. The factory
 * sets the image and the text through getRightView and getRightTextView right after construction.
 */
package cn.com.jalvimex.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;

/**
 * TopBarHolder.
 */

public class DefaultTopBarHolderWithRightImageText extends DefaultTopBarHolder {

    private TextView tvTitle;
    private LinearLayout mRightContainer;
    private ImageView mIvRightPic;
    private TextView mTvRightText;

    public DefaultTopBarHolderWithRightImageText(ViewGroup parent, Activity activity, String title) {
        super(parent, activity, title);
        // Assigned after super returns, so these fields are null while the base constructor calls
        // the overridden getters.
        tvTitle = findViewById(R.id.tv_top_bar_title);
        mRightContainer = findViewById(R.id.module_biz_top_right_container);
        mIvRightPic = findViewById(R.id.module_biz_top_right_pic);
        mTvRightText = findViewById(R.id.module_biz_top_right_text);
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
        return R.layout.module_biz_top_bar_with_right_image_text;
    }

    public LinearLayout getRightContainer() {
        return mRightContainer;
    }

    public TextView getRightTextView() {
        return mTvRightText;
    }

    public ImageView getRightView() {
        return mIvRightPic;
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.tv_top_bar_title);
    }

    public void setRightImage(int res) {
        mIvRightPic.setImageResource(res);
    }

    /**
     * Expects a color value, passed unchanged to TextView.setTextColor.
     */
    public void setTopBarTextColor(int color) {
        tvTitle.setTextColor(color);
    }
}
