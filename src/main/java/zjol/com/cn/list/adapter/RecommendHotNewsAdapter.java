/*
 * Picks a view type for each article in a hot-news list and builds the matching holder. The first
 * row always takes the normal feed type from NormalFeedHolderFactory. For later rows, a feedType
 * of 21 given at construction yields text-only rows; any other value chooses text or image-text by
 * whether the article has a first image URL. Every holder except the text-only one comes from the
 * factory and has its padding reset.
 */
package zjol.com.cn.list.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;

import java.util.List;

import zjol.com.cn.list.bean.FeedType;
import zjol.com.cn.list.holder.RecommendHotNewsTextItemHolder;
import zjol.com.cn.list.holder.factory.NormalFeedHolderFactory;

/**
 * 第二页，热点新闻
 */

public class RecommendHotNewsAdapter extends BaseRecyclerAdapter<ArticleBean> {

    /**
     * Fixed at construction; only the value 21 changes how rows after the first are typed.
     */
    private int feedType;

    public RecommendHotNewsAdapter(List<ArticleBean> items, int feedType) {
        super(items);
        this.feedType = feedType;
    }

    @Override
    public int getAbsItemViewType(int position) {
        //首项按普通信息流类型展示
        ArticleBean article = getData(position);

        // Position 0 is checked before feedType, so even with feedType 21 the first row uses the
        // factory's type.
        if (position == 0)
            return NormalFeedHolderFactory.getFeedType(article);
        if (this.feedType == 21) {
            return FeedType.VIEW_TYPE_HOT_RECOMMEND_ONLY_TEXT;
        } else {
            // A null or empty first URL gives TYPE_TEXT (1); anything else gives TYPE_IMAGE_TEXT
            // (2).
            if (TextUtils.isEmpty(article.urlByIndex(0))) {
                return FeedType.TYPE_TEXT;
            } else {
                return FeedType.TYPE_IMAGE_TEXT;
            }
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FeedType.VIEW_TYPE_HOT_RECOMMEND_ONLY_TEXT) {
            return new RecommendHotNewsTextItemHolder(parent);
        } else {
            BaseRecyclerViewHolder holder = NormalFeedHolderFactory.createHolder(parent, viewType);
            // Sets 10dp left, top and right and 1dp bottom, replacing any padding from the
            // holder's own layout.
            holder.itemView.setPadding(UIUtils.dp2px(10f), UIUtils.dp2px(10f), UIUtils.dp2px(10f), UIUtils.dp2px(1f));
            return holder;
        }
    }

}
