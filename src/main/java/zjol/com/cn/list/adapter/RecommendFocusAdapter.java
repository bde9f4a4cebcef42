/*
 * Supplies carousel pages from a list of articles: each page is a new RecommendFocusBannerHolder
 * bound to one article, and it gets the optional child-click listener before its view is returned.
 * The superclass receives true only when the list holds two or more articles. getRealCount() and
 * getItem() both read the same list and treat a null list as empty.
 */
package zjol.com.cn.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.view.banner.BannerPagerAdapter;

import java.util.List;

import zjol.com.cn.list.holder.RecommendFocusBannerHolder;
import zjol.com.cn.list.listeners.OnBannerItemChildClickListener;

/**
 * 轮播Adapter
 */
public class RecommendFocusAdapter extends BannerPagerAdapter {
    /**
     * Changing this list later changes getRealCount() and getItem(), but not the flag given to the
     * superclass, which is computed once in the constructor.
     */
    public List<ArticleBean> articles;
    private OnBannerItemChildClickListener itemChildClickListener;

    public RecommendFocusAdapter(List<ArticleBean> articles) {
        // A null, empty or single-item list passes false; two or more pass true.
        super(articles != null && articles.size() > 1);
        this.articles = articles;
    }

    public ArticleBean getItem(int position) {
        // Returns null instead of throwing for a null list or an out-of-range index, e.g. position
        // 3 on a 3-item list.
        return articles != null && position >= 0 && position < articles.size() ? articles.get(position) : null;
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    public void setItemChildClickListener(OnBannerItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    @Override
    public View createView(ViewGroup container, int position) {
        RecommendFocusBannerHolder focusBannerHolder = new RecommendFocusBannerHolder(container);
        // Indexes the list directly, so the list must be non-null and position below the count getRealCount()
        // reports.
        focusBannerHolder.bindData(articles.get(position));
        // A listener set after this page was created is not applied to it, because it is read only
        // here.
        if (itemChildClickListener != null) {
            focusBannerHolder.setChildClickListener(itemChildClickListener);
        }
        return focusBannerHolder.itemView;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero pages.
        return articles == null ? 0 : articles.size();
    }
}
