/*
 * Binds a list of ArticleBean entries to rows that all use EncourageArticleItemHolder, leaving
 * data handling to BaseRecyclerAdapter.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.EncourageArticleItemHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class EncourageArticleListAdapter extends BaseRecyclerAdapter<ArticleBean> {
    public EncourageArticleListAdapter(List<ArticleBean> datas) {
        super(datas);
    }

    /**
     * viewType is ignored, since every row uses the same holder.
     */
    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new EncourageArticleItemHolder(parent);
    }
}
