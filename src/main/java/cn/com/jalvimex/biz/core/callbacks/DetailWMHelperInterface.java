/*
 * Two nested callback contracts, one for news detail pages and one for atlas pages. Each method
 * receives the ArticleBean being shown. Most methods return void, but pageStayTime returns an
 * Analytics.AnalyticsBuilder rather than sending anything, leaving the caller to finish the
 * returned builder.
 */
package cn.com.jalvimex.biz.core.callbacks;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.RelatedNewsBean;
import cn.torvavel.news.analytics.Analytics;

public interface DetailWMHelperInterface {

    interface NewsDetailWM {

        void ClickBack(ArticleBean article);

        void ClickInCommentList(ArticleBean article);

        void ClickShare(ArticleBean article);

        void ClickMiddleChannel(ArticleBean article);

        void ClickPriseIcon(ArticleBean article);

        Analytics.AnalyticsBuilder pageStayTime(ArticleBean article, String pageId);
    }

    interface AtlasDetailWM {

        void ClickBack(ArticleBean article);

        void ClickDownLoad(ArticleBean article);

        void ClickPriseIcon(ArticleBean article);

        void ClickMoreImgItem(RelatedNewsBean relatedNewsBean, ArticleBean article);
    }
}
