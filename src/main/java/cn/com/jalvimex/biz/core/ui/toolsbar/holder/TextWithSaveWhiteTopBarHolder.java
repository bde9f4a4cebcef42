/*
 * Top bar with a title and a text menu that acts as a save button; its label is set in the
 * constructor after the base has applied the title and back handling.
 */
package cn.com.jalvimex.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;

public class TextWithSaveWhiteTopBarHolder extends DefaultTopBarHolder {


    public TextWithSaveWhiteTopBarHolder(ViewGroup parent, Activity activity
            , String titleText, String menuText) {
        super(parent, activity, titleText);
        TextView menuView = findViewById(R.id.tv_menu);
        menuView.setText(menuText);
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
        return R.layout.module_biz_layout_save_white_top_bar;
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.tv_top_bar_title);
    }

    /**
     * Looks up the menu view on each call and does nothing when the layout has none, so callers
     * need no null check.
     */
    public void setBtnSaveEnabled(boolean enabled){
        TextView btnSave = findViewById(R.id.tv_menu);
        if(btnSave==null){
            return;
        }
        btnSave.setEnabled(enabled);
    }
}
