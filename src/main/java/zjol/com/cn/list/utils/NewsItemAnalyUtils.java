/*
 * Sends click analytics for list items. Both methods act only on ArticleBean data, fill an
 * Analytics event through a chained builder and then send it. reportArticleClick maps article
 * fields directly under a fixed event code. reportNewsListClick first works out the page type,
 * location and channel from the hosting fragment, then fills any gaps from the article itself.
 */
package zjol.com.cn.list.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.callbacks.MyCollectNewsFragmentInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.torvavel.news.analytics.Analytics;

import zjol.com.cn.list.listeners.ChannelListActivityInterface;
import zjol.com.cn.list.listeners.CommunityFragmentInterface;
import zjol.com.cn.list.listeners.NewsFragmentInterface;

public class NewsItemAnalyUtils {

    /**
     * Items that are not articles are ignored. The channel name goes to setDate and the URL to
     * setId, the same field mapping that reportNewsListClick uses.
     */
    public static void reportArticleClick(Context context, Object itemData) {
        if (itemData instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) itemData;
            Analytics.createWithPageTypeAndEnd("200007", "", false)
                    .setObjectID(articleBean.getId())
                    .setNavDown(articleBean.getMlf_id())
                    .setDataSource(articleBean.getChannel_id())

                    .setDate(articleBean.getChannel_name())
                    .setBoardId(articleBean.getAccount_id())
                    .setBoardName(articleBean.getAccount_nick_name())
                    .setNavUp(articleBean.getList_title())
                    .setId(articleBean.getUrl())
                    .setOperateCode("C01")
                    .build()
                    .sendEvent()
            ;
        }
    }

    public static void reportNewsListClick(Fragment fragment, Object itemData) {
        if (itemData instanceof ArticleBean) {
            ArticleBean bean = (ArticleBean) itemData;
            String date = null;
            String data_source = null;
            String pageType = null;
            String loc = null;

            // Fragment arguments take priority for the channel name and id. A null fragment skips
            // straight to the fallbacks below.
            if (fragment != null) {
                if (fragment.getArguments() != null) {
                    Bundle arguments = fragment.getArguments();
                    date = arguments.getString("channel_name");
                    data_source = arguments.getString("channel_id");
                }

                // The checks run in order, so a fragment hosted by a channel list activity is
                // labelled as a channel sub-page even if the fragment also implements one of the
                // later interfaces.
                if (fragment.getActivity() instanceof ChannelListActivityInterface) {
                    pageType = "频道二级页面";
                } else if (fragment instanceof NewsFragmentInterface) {
                    pageType = "首页";
                } else if (fragment instanceof MyCollectNewsFragmentInterface) {
                    pageType = "收藏列表页";
                    loc = "收藏新闻列表点击";
                } else if (fragment instanceof CommunityFragmentInterface) {
                    pageType = "嘉友圈";
                    loc = "列表点击";
                }
            }


            // Any case not matched above, including a null fragment, is reported as the home page
            // with the generic news-list location.
            if (TextUtils.isEmpty(pageType)) {
                pageType = "首页";
            }

            if (TextUtils.isEmpty(loc)) {
                loc = "新闻列表点击";
            }

            if (TextUtils.isEmpty(data_source)) {
                data_source = bean.getChannel_id();
            }

            if (TextUtils.isEmpty(date)) {
                date = bean.getChannel_name();
            }

            // The document title is used first, and the list title fills in when it is empty.
            String navup = bean.getDoc_title();

            if (TextUtils.isEmpty(navup)) {
                navup = bean.getList_title();
            }

            String oprateCode = "C01";
            String attr_id = bean.getId();
            // Short news and short video items use a different operate code and are identified by
            // their UUID instead of the article id.
            if (bean.getDoc_type() == DocType.SHORT_NEWS || bean.getDoc_type() == DocType.SHORT_VIDEO) {
                oprateCode = "C61";
                attr_id = bean.getUuid();
            }
            String ext = "";
            // Only items that belong to a circle carry an extension JSON with the circle id.
            // Otherwise the exposure field is an empty string.
            if (bean.getCircle() != null) {
                ext = new Analytics.AnalyticsExtBuilder()
                        .setCircleId(bean.getCircle().getId().longValue())
                        .toJsonString();
            }

            Analytics.createWithPageTypeAndEnd("20002", pageType, false)
                    .setLoc(loc)
                    .setNavDown(bean.getMlf_id())
                    .setObjectID(attr_id)
                    .setNavUp(navup)
                    .setId(bean.getUrl())
                    .setDataSource(data_source)
                    .setDate(date)
                    .setOperateCode(oprateCode)
                    .setExposureIds(ext)
                    .build()
                    .sendEvent();
        }
    }
}
