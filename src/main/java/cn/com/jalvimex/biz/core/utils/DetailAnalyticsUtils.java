/*
 * Builds and dispatches analytics events for the news and photo-gallery detail pages through one
 * shared instance obtained from get(). Each handler starts an Analytics builder with an event code
 * and page name, copies article fields such as ids, title, link, channel and account onto it, and
 * then calls either reset() or sendEvent() on the built object. pageStayTime instead hands back
 * the unbuilt builder for the caller to finish. The like, copy-link, favorite and stay-time
 * handlers share one rule: short news and short videos report the uuid as the self object id with
 * type C61, other documents report the id with C01, and an attached circle's id is serialized as
 * JSON into the end-event field.
 */
package cn.com.jalvimex.biz.core.utils;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.callbacks.DetailWMHelperInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.RelatedNewsBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

/**
 * Implements both the news-detail and gallery-detail callback interfaces, so a single object
 * serves either page.
 */
public class DetailAnalyticsUtils implements DetailWMHelperInterface.NewsDetailWM,
        DetailWMHelperInterface.AtlasDetailWM {


    /**
     * Declared volatile so that a thread reading a non-null reference outside the lock in get()
     * sees a fully constructed instance.
     */
    private static volatile DetailAnalyticsUtils mInstance;

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static DetailAnalyticsUtils get() {
        if (mInstance == null) {
            synchronized (DetailAnalyticsUtils.class) {
                if (mInstance == null) {
                    mInstance = new DetailAnalyticsUtils();
                }
            }
        }

        return mInstance;
    }

    @Override
    public void ClickBack(ArticleBean bean) {
        // Returns without recording when there is no article, since every field below is read from
        // it.
        if (null == bean) return;
        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("800001", "新闻详情页", false)
                .setEventName("点击返回")
                .setObjectId(bean.getMlf_id())
                .setObjectShortName(bean.getDoc_title())    //文章名称数据分析名称取稿件详情title
                .setObjectType(ObjectType.C01)
                .setChannelClassId(bean.getChannel_id())
                .setChannelClassName(bean.getChannel_name())
                .setSelfObjectId(bean.getId())
                ;
        analyticsBuilder.build().reset();
    }

    @Override
    public void ClickDownLoad(ArticleBean bean) {
        // Expects a non-null bean, because its getters are called unconditionally to fill the
        // gallery download event.
        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("A0025", "图集详情页", false)
                .setEventName("点击下载按钮")
                .setSelfObjectId(bean.getId())
                .setChannelClassName(bean.getChannel_name())
                .setObjectShortName(bean.getDoc_title())
                .setChannelClassId(bean.getChannel_id())
                .setLinkUrl(bean.getUrl())
                .setObjectType(ObjectType.C11)
                .setObjectId(bean.getMlf_id())
                .setAccountId(bean.getAccount_id())
                .setAccountName(bean.getAccount_nick_name())
                .setChannelName(bean.getChannel_name());
        analyticsBuilder.build().reset();
    }

    @Override
    public void ClickInCommentList(ArticleBean bean) {
        // Only the event code, page name and event name are recorded; the bean argument is never
        // read, so it may be null here.
        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("800004", "新闻详情页", false)
                .setEventName("点击进入评论列表");
        analyticsBuilder.build().reset();
    }

    @Override
    public void ClickMiddleChannel(ArticleBean bean) {
        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("800012", "新闻详情页", false)
                .setEventName("点击稿件标题下频道名称")
                .setChannelClassId(bean.getChannel_id())
                .setChannelClassName(bean.getChannel_name())
                .setAccountId(bean.getAccount_id())
                .setAccountName(bean.getAccount_nick_name());
        analyticsBuilder.build().reset();
    }

    @Override
    public void ClickMoreImgItem(RelatedNewsBean bean, ArticleBean articleBean) {
        // Either bean missing skips the event; object fields come from the tapped related item,
        // while channel fields come from the article being viewed.
        if (null == bean || articleBean == null) return;
        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("800011", "更多图集页", false)
                .setEventName("更多图集页面，点击单个图集稿件")
                .setObjectId(bean.getMlf_id())
                .setObjectShortName(bean.getDoc_title())
                .setObjectType(ObjectType.C01)
                .setLinkUrl(bean.getUrl())
                .setChannelClassId(articleBean.getChannel_id())
                .setChannelClassName(articleBean.getChannel_name())
                .setSelfObjectId(bean.getId())
                .setChannelName(articleBean.getChannel_name());
        analyticsBuilder.build().reset();
    }

    @Override
    public void ClickPriseIcon(ArticleBean bean) {
        // Records only when isLiked() is false at the time of the call; a tap on an already-liked
        // article sends nothing.
        if (!bean.isLiked()) {//点赞
            // Falls back to the news detail page name when the bean has no page type, so both null
            // and "" yield 新闻详情页.
            String pageCode = !TextUtils.isEmpty(bean.getPageType()) ? bean.getPageType() : "新闻详情页";
            // Stays empty when there is no circle, so setEndEventName receives an empty string
            // rather than JSON.
            String circleId = "";
            if (bean.getCircle() != null) {
                circleId = new Analytics.AnalyticsExtBuilder().setCircleId(bean.getCircle().getId()).toJsonString();
            }
            String objectId = bean.getId();
            String type;
            // Short news and short videos are identified by uuid and typed C61; every other doc
            // type keeps the plain id and C01.
            if (bean.getDoc_type() == DocType.SHORT_NEWS || bean.getDoc_type() == DocType.SHORT_VIDEO) {
                objectId = bean.getUuid();
                type = "C61";
            } else {
                type = "C01";
            }
            Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("A0021", pageCode, false)
                    .setEventName("点击点赞")
                    .setObjectId(bean.getMlf_id())
                    .setSelfObjectId(objectId)
                    .setLinkUrl(bean.getUrl())
                    .setChannelClassId(bean.getChannel_id())
                    .setChannelClassName(bean.getChannel_name())
                    .setAccountName(bean.getAccount_nick_name())
                    .setAccountId(bean.getAccount_id())
                    .setObjectTypeName(type)
                    .setEndEventName(circleId);
            // Only short news omit the title; short videos still send it, so this test is narrower
            // than the type test above.
            if (bean.getDoc_type() != DocType.SHORT_NEWS) {
                analyticsBuilder.setObjectShortName(bean.getDoc_title());//文章名称数据分析名称取稿件详情title
            }
            // Sends the event, whereas the click handlers above end with reset() on the built
            // object.
            analyticsBuilder.build().sendEvent();
        }
    }

    @Override
    public void ClickShare(ArticleBean bean) {
        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("800018", "新闻详情页", false)
                .setEventName("点击分享");
        analyticsBuilder.build().reset();
    }


    /**
     * Sets no event name, unlike the other handlers, and starts from the plain id whatever the doc
     * type.
     */
    public void onChangeTextSize(ArticleBean bean) {
        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("700021", "新闻详情页", false)
                .setObjectId(bean.getMlf_id())
                .setSelfObjectId(bean.getId())
                .setLinkUrl(bean.getUrl())
                .setChannelClassId(bean.getChannel_id())
                .setChannelClassName(bean.getChannel_name())
                .setAccountId(bean.getAccount_id())
                .setAccountName(bean.getAccount_nick_name());
        // The type here depends on short news alone: a short video gets C01 and keeps its id,
        // unlike in the like and favorite handlers.
        if (bean.getDoc_type() != DocType.SHORT_NEWS) {
            analyticsBuilder.setObjectShortName(bean.getDoc_title());
            analyticsBuilder.setObjectTypeName("C01");
        } else {
            analyticsBuilder.setObjectTypeName("C61");
        }
        analyticsBuilder.build().reset();
    }

    /**
     * Applies the same id, type and circle rules as ClickPriseIcon, but with a fixed page name and
     * no state gate, so each call sends an event.
     */
    public void onCopyLink(ArticleBean bean) {
        String circleId = "";
        if (bean.getCircle() != null) {
            circleId = new Analytics.AnalyticsExtBuilder().setCircleId(bean.getCircle().getId()).toJsonString();
        }
        String objectId = bean.getId();
        String type;
        if (bean.getDoc_type() == DocType.SHORT_NEWS || bean.getDoc_type() == DocType.SHORT_VIDEO) {
            objectId = bean.getUuid();
            type = "C61";
        } else {
            type = "C01";
        }
        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("A0030", "新闻详情页", false)
                .setEventName("复制链接")
                .setObjectId(bean.getMlf_id())
                .setSelfObjectId(objectId)
                .setLinkUrl(bean.getUrl())
                .setChannelClassId(bean.getChannel_id())
                .setChannelClassName(bean.getChannel_name())
                .setAccountName(bean.getAccount_nick_name())
                .setAccountId(bean.getAccount_id())
                .setObjectTypeName(type)
                .setEndEventName(circleId);
        if (bean.getDoc_type() != DocType.SHORT_NEWS) {
            analyticsBuilder.setObjectShortName(bean.getDoc_title());//文章名称数据分析名称取稿件详情title
        }
        analyticsBuilder.build().sendEvent();
    }

    public void onFavorite(ArticleBean bean) {
        // Sends only when isFollowed() is true, so a tap that removes the favorite records
        // nothing.
        if (bean.isFollowed()) {//收藏
            String circleId = "";
            if (bean.getCircle() != null) {
                circleId = new Analytics.AnalyticsExtBuilder().setCircleId(bean.getCircle().getId()).toJsonString();
            }
            String objectId = bean.getId();
            String type;
            if (bean.getDoc_type() == DocType.SHORT_NEWS || bean.getDoc_type() == DocType.SHORT_VIDEO) {
                objectId = bean.getUuid();
                type = "C61";
            } else {
                type = "C01";
            }

            Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("A0024", "新闻详情页", false)
                    .setEventName("点击收藏")
                    .setObjectId(bean.getMlf_id())
                    .setSelfObjectId(objectId)
                    .setLinkUrl(bean.getUrl())
                    .setChannelClassId(bean.getChannel_id())
                    .setAccountId(bean.getAccount_id())
                    .setAccountName(bean.getAccount_nick_name())
                    .setChannelClassName(bean.getChannel_name())
                    .setAccountName(bean.getAccount_nick_name())
                    .setAccountId(bean.getAccount_id())
                    .setObjectTypeName(type)
                    .setEndEventName(circleId);
            if (bean.getDoc_type() != DocType.SHORT_NEWS) {
                analyticsBuilder.setObjectShortName(bean.getDoc_title());//文章名称数据分析名称取稿件详情title
            }
            analyticsBuilder.build().sendEvent();
        }
    }

    /**
     * Uses the same short-news-only C01/C61 split as onChangeTextSize and also keeps the plain id
     * for every doc type.
     */
    public void onHelpAndFeedback(ArticleBean bean) {
        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("800007", "新闻详情页", false)
                .setEventName("点击帮助反馈")
                .setObjectId(bean.getMlf_id())
                .setSelfObjectId(bean.getId())
                .setLinkUrl(bean.getUrl())
                .setChannelClassId(bean.getChannel_id())
                .setChannelClassName(bean.getChannel_name())
                .setAccountName(bean.getAccount_nick_name())
                .setAccountId(bean.getAccount_id());
        if (bean.getDoc_type() != DocType.SHORT_NEWS) {
            analyticsBuilder.setObjectShortName(bean.getDoc_title());
            analyticsBuilder.setObjectTypeName("C01");
        } else {
            analyticsBuilder.setObjectTypeName("C61");
        }
        analyticsBuilder.build().reset();
    }

    @Override
    public Analytics.AnalyticsBuilder pageStayTime(ArticleBean bean, String time) {
        String pageCode = !TextUtils.isEmpty(bean.getPageType()) ? bean.getPageType() : "新闻详情页";
        String circleId = "";
        if (bean.getCircle() != null) {
            circleId = new Analytics.AnalyticsExtBuilder().setCircleId(bean.getCircle().getId()).toJsonString();
        }
        String objectId = bean.getId();
        String type;
        if (bean.getDoc_type() == DocType.SHORT_NEWS || bean.getDoc_type() == DocType.SHORT_VIDEO) {
            objectId = bean.getUuid();
            type = "C61";
        } else {
            type = "C01";
        }

        Analytics.AnalyticsBuilder analyticsBuilder = Analytics.createWithPageTypeAndEnd("APS0010", pageCode, true)
                .setEventName("页面停留时长")
                .setObjectId(bean.getMlf_id())
                .setSelfObjectId(objectId)
                .setLinkUrl(bean.getUrl())
                .setChannelClassId(bean.getChannel_id())
                .setChannelClassName(bean.getChannel_name())
                .setChannelName(bean.getChannel_name())
                .setAccountId(bean.getAccount_id())
                .setAccountName(bean.getAccount_nick_name())
                .setObjectTypeName(type)
                .setEndEventName(circleId);
        if (bean.getDoc_type() != DocType.SHORT_NEWS) {
            analyticsBuilder.setObjectShortName(bean.getDoc_title());//文章名称数据分析名称取稿件详情title
        }
        return analyticsBuilder;
    }

}
