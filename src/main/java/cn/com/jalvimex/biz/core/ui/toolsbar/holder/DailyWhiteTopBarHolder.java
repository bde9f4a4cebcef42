/*
 * White top bar backed by the login top bar layout, finding its back, divider and title views by
 * id in the inflated root; tapping back calls the activity's onBackPressed through the base click
 * handler.
 */
package cn.com.jalvimex.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;

/**
 * 默认的白色返回图标
 */
public class DailyWhiteTopBarHolder extends DefaultTopBarHolder {

    public DailyWhiteTopBarHolder(ViewGroup parent, Activity activity
            , String titleText) {
        super(parent, activity, titleText);
        setBackOnClickListener(R.id.iv_top_bar_back);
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
        return R.layout.module_biz_layout_top_bar_login;
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.tv_top_bar_title);
    }

}
