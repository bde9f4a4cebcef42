/*
 * Base for top bars with a title, a back view and a divider. Subclasses say where each view lives,
 * and the base applies the title text, back handling and divider visibility, skipping any view
 * that is null.
 */
package cn.com.jalvimex.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 默认的白色返回图标
 */
public abstract class DefaultTopBarHolder extends TopBarViewHolder {

    /**
     * Runs after the base has inflated the root, so the abstract getters already resolve; subclass
     * fields are not yet assigned, so overrides must look views up rather than read fields.
     */
    public DefaultTopBarHolder(ViewGroup parent, Activity activity
            , String titleText) {
        super(parent, activity);
        setTopBarText(titleText);
        if (getBackView() != null) {
            setBackOnClickListener(getBackView());
        }
    }

    public abstract View getBackView();

    public abstract View getDividerView();

    public abstract TextView getTitleView();

    public void setDividerVisible(boolean visible) {
        if (getDividerView() != null) {
            getDividerView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTopBarText(String text) {
        if (getTitleView() != null) {
            getTitleView().setText(text);
        }
    }
}
