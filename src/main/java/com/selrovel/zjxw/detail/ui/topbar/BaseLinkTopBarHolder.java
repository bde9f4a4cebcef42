/*
 * Abstract top-bar holder whose subclasses must supply the like view, bind article and hot-comment
 * data, show a comment count, apply like and followed flags in one call, and take listeners for
 * top and share clicks. The refresh, clearState and release hooks are left entirely to each
 * subclass.
 */
package com.selrovel.zjxw.detail.ui.topbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.TopBarViewHolder;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.comment.model.HotCommentResponse;

/**
 * 顶部 bar 仅包含赞、评论、分享的情况
 */
public abstract class BaseLinkTopBarHolder extends TopBarViewHolder {
    /**
     * Only forwards to the base holder; all bar behaviour lives in subclasses.
     */
    public BaseLinkTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
    }

    public abstract ZanView getZanView();

    public abstract void bindHotComment(HotCommentResponse hotComment);

    public abstract void bindArticle(ArticleBean articleBean);

    public abstract void setCommentCount(int count);

    public abstract void setTopClickListener(View.OnClickListener listener);

    public abstract void setShareClickListener(View.OnClickListener listener);

    public abstract void refresh();

    public abstract void clearState();

    public abstract void updateState(boolean isLike, boolean isFollowed);

    /**
     * Shows the article's current share count on the bar.
     */
    public abstract void release();

}
