/*
 * Extends the toolbar base activity with a lazily created LoadViewHolder wrapped around a given
 * view, plus a post-create step that stops the window's content root and toolbar root from fitting
 * system windows. Every replaceLoad overload builds the holder only while the field is null and
 * never resets it, so the view passed on the first call is the one kept. Later calls, whatever
 * view they pass, only reapply their style options to that same holder.
 */
package cn.com.jalvimex.biz.core.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;

import com.selrovel.core.base.ToolBarActivity;

/**
 * 描述：带加载视图适配的基础Activity
 */

public class DailyActivity extends ToolBarActivity {

    private LoadViewHolder mLoadViewHolder;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Insets flags are cleared before super.onPostCreate runs, so the content and toolbar are
        // not padded by system-bar insets.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        //在decorView中拿到contentView
        View contentView = decorView.getChildAt(0);
        contentView.setFitsSystemWindows(false);
        View toolbarView = this.findViewById(R.id.action_bar_root);
        // findViewById returns null when the window has no view with this id, so the toolbar step
        // is skipped then.
        if (toolbarView != null) {
            toolbarView.setFitsSystemWindows(false);
        }
        super.onPostCreate(savedInstanceState);
    }

    /**
     * 适配旧版 loadview
     */
    public LoadViewHolder replaceLoad(View view) {
        if (mLoadViewHolder == null) {
            mLoadViewHolder = new LoadViewHolder(view);
        }
        return mLoadViewHolder;
    }

    /**
     * 带有loading类型
     */
    public LoadViewHolder replaceLoad(View view, LoadViewHolder.LOADING_TYPE type) {
        if (mLoadViewHolder == null) {
            mLoadViewHolder = new LoadViewHolder(view);
        }
        // Style setters run on every call, so a later call overwrites a loading type or error
        // style set by an earlier overload.
        mLoadViewHolder.setLoadingType(type);
        return mLoadViewHolder;
    }

    /**
     * 带有背景类型
     */
    public LoadViewHolder replaceLoad(View view, boolean isDarkMode) {
        if (mLoadViewHolder == null) {
            mLoadViewHolder = new LoadViewHolder(view);
        }
        // Uses the dark error image when isDarkMode is true, and the default error image
        // otherwise.
        mLoadViewHolder.setImageResource(isDarkMode ? R.mipmap.module_biz_ic_network_error_dark : R.mipmap.module_core_ic_network_error);
        return mLoadViewHolder;
    }

    /**
     * 设置错误页的背景样式
     */
    public LoadViewHolder replaceLoad(View view, int errorStyle) {
        if (mLoadViewHolder == null) {
            mLoadViewHolder = new LoadViewHolder(view);
        }
        mLoadViewHolder.setErrorBackStyle(errorStyle);
        return mLoadViewHolder;
    }

    public LoadViewHolder replaceLoad(View view, LoadViewHolder.LOADING_TYPE type, int errorStyle) {
        if (mLoadViewHolder == null) {
            mLoadViewHolder = new LoadViewHolder(view);
        }
        mLoadViewHolder.setLoadingType(type);
        mLoadViewHolder.setErrorBackStyle(errorStyle);
        return mLoadViewHolder;
    }
}
