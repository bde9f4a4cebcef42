/*
 * Shows a grid of share icons under an article and shares the bound article to the tapped
 * platform. bindView rebuilds the shared items list from the bound NewsShareBean, and the adapter
 * reads that same list. onItemClick then uses the tapped position to look up the platform in that
 * list. It fills UmengShareBean with the article's title, text, image, URL, analytics and cards,
 * and hands it to UmengShareUtils to share.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.DetailShareBean;
import com.selrovel.zjxw.detail.request.bean.NewsShareBean;
import com.selrovel.zjxw.detail.ui.normal.adapter.DetailShareAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Share row under an article: one icon per platform; a tap shares the article straight to it.
 */
public class NewsDetailShareHolder extends BaseRecyclerViewHolder<NewsShareBean> implements OnItemClickListener {

    /**
     * PLATFORMS and NAMES are parallel: entry i of one matches entry i of the other, so both must
     * keep the same length and order. The YIXIN slot carries the 海报 label.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.DINGTALK, SHARE_MEDIA.SINA, SHARE_MEDIA.YIXIN};
    private static final String[] NAMES = {"微信", "朋友圈", "钉钉", "微博", "海报"};

    private final RecyclerView recyclerView;
    /**
     * The adapter holds this same list object, so bindView refills it in place instead of
     * replacing it.
     */
    private final List<DetailShareBean> items = new ArrayList<>();
    private final DetailShareAdapter adapter = new DetailShareAdapter(items);

    public NewsDetailShareHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_layout_share);
        recyclerView = itemView.findViewById(R.id.gridlist);
        // The column count equals PLATFORMS.length (5), which keeps all icons on one row. When the
        // 海报 entry is dropped, 4 icons sit in 5 columns.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), PLATFORMS.length));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindView() {
        // Clearing first keeps a rebind to another article from stacking a second set of icons.
        items.clear();
        // With no article, the doc type falls back to 0.
        int docType = mData.getArticle() == null ? 0 : mData.getArticle().getDoc_type();
        boolean hasCards = mData.getArticle() != null && mData.getArticle().getCard_list() != null
                && !mData.getArticle().getCard_list().isEmpty();
        for (int i = 0; i < PLATFORMS.length; i++) {
            // 海报 (card share) only for an article with cards, as the share sheet shows its cards
            if (PLATFORMS[i] == SHARE_MEDIA.YIXIN && !hasCards) continue;
            items.add(new DetailShareBean(NAMES[i], PLATFORMS[i], docType));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick() || mData == null || mData.getArticle() == null) {
            return;
        }
        ArticleBean article = mData.getArticle();
        // The tapped position indexes the filtered items list, not PLATFORMS, so a tap still maps
        // to the right platform after 海报 is skipped. The card content is the whole article as
        // JSON, but only when the article has a non-empty card list; otherwise it is null.
        UmengShareUtils.getInstance().startShare(ContextUtils.getActivity(itemView.getContext()),
                UmengShareBean.getInstance()
                        .setPlatform(items.get(position).getPlatform())
                        .setAnalytic(ShareAnalytic.create("新闻详情页").selfObjectID(article.getId()).objectID(article.getMlf_id())
                                .objectShortName(article.getDoc_title()).ilurl(article.getUrl()).docType(article.getDoc_type()).build())
                        .setTitle(NewsUtils.getArticleShareTitle(article))
                        .setTextContent(NewsUtils.getArticleShareContent(article))
                        .setImage(NewsUtils.getArticleShareImage(article))
                        .setTargetUrl(article.getUrl())
                        .setArticle(article)
                        .setCardList(article.getCard_list())
                        .setCardContent(article.getCard_list() == null || article.getCard_list().isEmpty() ? null : JsonUtils.toJson(article)));
    }
}
