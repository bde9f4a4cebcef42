/*
 * Top bar built on its own title-with-close layout. The view under the back id gets the base
 * handler that calls the activity's onBackPressed, and the title and divider are found by the same
 * ids as in the other holders.
 */
package cn.com.jalvimex.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;

public class TitleWithRightCloseTopBarHolder extends DefaultTopBarHolder {


    public TitleWithRightCloseTopBarHolder(ViewGroup parent, Activity activity, String titleText) {
        super(parent, activity, titleText);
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
        return R.layout.module_biz_layout_title_with_right_close_top_bar;
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.tv_top_bar_title);
    }

}
