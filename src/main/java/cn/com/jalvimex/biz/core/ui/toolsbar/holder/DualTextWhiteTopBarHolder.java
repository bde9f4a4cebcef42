/*
 * Top bar with a title, a text menu on the right, and an optional tip beside the menu. The
 * constructors chain from four to six arguments, filling in an empty tip and a -1 color id. The
 * six-argument constructor does all the work: the base sets the title and back handler, then the
 * menu text, the optional menu color and the tip are applied.
 */
package cn.com.jalvimex.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;

public class DualTextWhiteTopBarHolder extends DefaultTopBarHolder {


    public DualTextWhiteTopBarHolder(ViewGroup parent, Activity activity
            , String titleText, String menuText) {
        this(parent, activity, titleText, menuText, "");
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
        return R.layout.module_biz_layout_dual_text_top_bar;
    }

    public TextView getMenuView() {
        return findViewById(R.id.tv_menu);
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.tv_top_bar_title);
    }


    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setMenuVisible(int visible) {
        TextView menuView = findViewById(R.id.tv_menu);
        menuView.setVisibility(visible);
    }

    /**
     * Shows the tip container with the given text when tip is non-empty and hides it otherwise;
     * for example, null or "" gives GONE.
     */
    public void updateMenuTip(String tip) {
        LinearLayout layout = findViewById(R.id.module_biz_top_bar_menu_tip_container);
        if (!TextUtils.isEmpty(tip)) {
            layout.setVisibility(View.VISIBLE);
            TextView menuTipTv = findViewById(R.id.module_biz_top_bar_menu_tip);
            menuTipTv.setText(tip);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    public DualTextWhiteTopBarHolder(ViewGroup parent, Activity activity
            , String titleText, String menuText, String tip) {
        this(parent, activity, titleText, menuText, tip, -1);
    }

    public DualTextWhiteTopBarHolder(ViewGroup parent, Activity activity
            , String titleText, String menuText, String tip, int tipTextColorResId) {
        super(parent, activity, titleText);
        TextView menuView = findViewById(R.id.tv_menu);
        menuView.setText(menuText);
        // -1 means no color. Any other value is treated as a color resource id and resolved
        // through the activity, so a raw color value passed here would be looked up as a resource.
        if (tipTextColorResId != -1) {
            menuView.setTextColor(activity.getColor(tipTextColorResId));
        }
        updateMenuTip(tip);
    }
}
