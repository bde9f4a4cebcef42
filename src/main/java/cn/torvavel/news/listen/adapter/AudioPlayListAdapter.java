/*
 * Adapter over a list of ArticleBean that builds an AudioPlayItemHolder for each row it creates;
 * the list goes unchanged to the BaseRecyclerAdapter constructor.
 */
package cn.torvavel.news.listen.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.torvavel.news.listen.holder.AudioPlayItemHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class AudioPlayListAdapter extends BaseRecyclerAdapter<ArticleBean> {

    public AudioPlayListAdapter(List<ArticleBean> mArticles) {
        super(mArticles);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one holder type.
        return new AudioPlayItemHolder(parent);
    }
}
