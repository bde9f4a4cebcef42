package com.selrovel.core.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Puts the view from onCreateTopBar above the content set with setContentView. Pages without a
 * top bar return null (the default) and get their content alone.
 */
public class ToolBarActivity extends BaseActivity {

    /**
     * Called once per setContentView, with the column that will hold bar and content.
     */
    protected View onCreateTopBar(ViewGroup parent) {
        return null;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, new LinearLayout(this), false));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        View topBar = onCreateTopBar(column);
        if (topBar == null) {
            super.setContentView(view, params);
            return;
        }
        if (topBar.getParent() == null) {
            column.addView(topBar);
        }
        column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
