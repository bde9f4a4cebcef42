/*
 * Binds a list of articles to horizontal recommendation cards, creating a
 * SearchRecommendShortVideoItemHolder whatever the viewType, so every regular row uses the same
 * card layout.
 */
package zjol.com.cn.list.search;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class SearchRecommendShortVideoAdapter extends BaseRecyclerAdapter<ArticleBean> {

    public SearchRecommendShortVideoAdapter(List<ArticleBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchRecommendShortVideoItemHolder(parent);
    }
}
