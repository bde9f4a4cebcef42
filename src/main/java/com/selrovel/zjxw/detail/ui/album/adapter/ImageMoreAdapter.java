/*
 * Feeds related-news items to a recycler view and builds each row holder with the article last
 * set, so row clicks can be attributed to it.
 */
package com.selrovel.zjxw.detail.ui.album.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.RelatedNewsBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class ImageMoreAdapter extends BaseRecyclerAdapter<RelatedNewsBean> {

    private ArticleBean article;

    public ImageMoreAdapter(List<RelatedNewsBean> list) {
        super(list);
    }

    /**
     * Only holders created after this call get the new article.
     */
    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    @Override
    public BaseRecyclerViewHolder<RelatedNewsBean> onAbsCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageMoreHolder(viewGroup,article);
    }
}
