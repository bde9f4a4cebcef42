/*
 * Top bar that adds nothing beyond its layout: it points the base at the portrait top bar layout
 * and at the back, divider and title ids in it, so the title text and back handling come from the
 * base constructor.
 */
package cn.com.jalvimex.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;

/**
 * TopBarHolder.
 */

public class PortraitTopBarHolder extends DefaultTopBarHolder {

    public PortraitTopBarHolder(ViewGroup parent, Activity activity, String title) {
        super(parent, activity, title);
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
        return R.layout.module_biz_layout_portrait_top_bar;
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.tv_top_bar_title);
    }

}
