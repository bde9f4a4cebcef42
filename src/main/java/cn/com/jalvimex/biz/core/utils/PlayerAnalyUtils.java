/*
 * Builds analytics events for article and video pages from an ArticleBean. Each method starts an
 * event through Analytics.createWithPageTypeAndEnd with an event id and page type, copies article
 * fields into the builder, and sets a column id. The general analy path fills in defaults for page
 * type, column id and title, and maps the event id to a display name before sending. The three
 * fixed events each set their own title, url and column values.
 */
package cn.com.jalvimex.biz.core.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.torvavel.news.analytics.Analytics;

public class PlayerAnalyUtils {

    /**
     * Same as the full overload with no page name, page type or column id.
     */
    public static void analy(Context context, String eventId, ArticleBean articleBean) {
        analy(context, eventId, articleBean, null, null, null);
    }

    public static void analy210011(Context context, ArticleBean articleBean) {
        // Always reports the news detail page type with column C01.
        Analytics.createWithPageTypeAndEnd("210011", "新闻详情页", false)
                .setMlfId(articleBean.getMlf_id())
                .setArticleId(articleBean.getId())
                .setTitle(articleBean.getDoc_title())
                .setUrl(articleBean.getUrl())
                .setChannelId(articleBean.getChannel_id())
                .setChannelName(articleBean.getChannel_name())
                .setAccountId(articleBean.getAccount_id())
                .setAccountNickName(articleBean.getAccount_nick_name())
                .setColumnId("C01")
                .build()
                .reset();

    }

    //删除作品
    public static void analyA0032(Context context, ArticleBean articleBean) {
        // Short news gets its own page label here. Title and url come from the list title and
        // video url rather than the doc title and article url.
        Analytics.createWithPageTypeAndEnd("A0032",
                (articleBean.getDoc_type() == DocType.SHORT_NEWS) ? "全屏短图文详情页" : "新闻详情页", false)
                .setEventName("删除作品")
                .setMlfId(articleBean.getMlf_id())
                .setArticleId(articleBean.getId())
                .setTitle(articleBean.getList_title())
                .setUrl(articleBean.getVideo_url())
                .setChannelId(articleBean.getChannel_id())
                .setChannelName(articleBean.getChannel_name())
                .setAccountId(articleBean.getAccount_id())
                .setAccountNickName(articleBean.getAccount_nick_name())
                .setColumnId("C21")
                .build()
                .reset();
    }

    /**
     * 点击话题标签进入话题主页
     */
    public static void analyClickTopicLabel(Context context, ArticleBean articleBean, String themeId, String themeName) {
        // Page type is left empty. The theme id and name are passed in by the caller, not read
        // from the bean.
        Analytics.createWithPageTypeAndEnd("200024", "", false)
                .setEventName("点击话题标签进入话题主页")
                .setArticleId(articleBean.getId())
                .setMlfId(articleBean.getMlf_id())
                .setTitle(articleBean.getDoc_title())
                .setUrl(articleBean.getUrl())
                .setChannelId(articleBean.getChannel_id())
                .setChannelName(articleBean.getChannel_name())
                .setAccountNickName(articleBean.getAccount_nick_name())
                .setAccountId(articleBean.getAccount_id())
                .setThemeId(themeId)
                .setThemeName(themeName)
                .build()
                .reset();
    }


    public static void analy(Context context, String eventId, ArticleBean articleBean, String pageName) {
        analy(context, eventId, articleBean, pageName, null, null);
    }

    /**
     * A null bean sends nothing. eventId must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    public static void analy(Context context, String eventId, ArticleBean articleBean, String pageName, String pageType, String accountId) {
        if (articleBean == null) {
            return;
        }

        // An explicit pageType wins, then SHORT_NEWS gets the full-screen label, and anything else
        // stays a news detail page.
        String mPageType = "新闻详情页";
        if (!TextUtils.isEmpty(pageType)) {
            mPageType = pageType;
        } else if (articleBean.getDoc_type() == DocType.SHORT_NEWS) {
            mPageType = "全屏图文详情页";
        }
        // The accountId parameter ends up as the column id, defaulting to "C01". The event's
        // account id always comes from the bean.
        String account = "C01";
        if (!TextUtils.isEmpty(accountId)) {
            account = accountId;
        }
        // Falls back to the list title when the doc title is empty.
        String docTitle = articleBean.getDoc_title();
        if (TextUtils.isEmpty(docTitle)) {
            docTitle = articleBean.getList_title();
        }
        String source = articleBean.getVideo_url();
        // Only a non-empty video url marks the video vertical, and then only if the url lacks
        // "isVertical=0". A url containing "...isVertical=0" gives false, so A0044 gets the
        // switch-to-portrait name.
        boolean isVertical = !TextUtils.isEmpty(source) && !source.contains("isVertical=0");

        String name;
        switch (eventId) {
            case "A0014":
                name = "点击关注";
                break;
            case "A0021":
                name = "点击点赞";
                break;
            case "A0023":
                name = "文章评论成功";
                break;
            case "A0024":
                name = "点击收藏";
                break;
            case "A0030":
                name = "复制链接";
                break;
            case "A0041":
                name = "点击视频播放框上播放按钮";
                break;
            case "A0042":
                name = "点击视频播放框上暂停按钮";
                break;
            case "A0044":
                name = isVertical ? "点击退出全屏播放按钮"
                        : "点击关闭全屏按钮切换至竖屏全屏播放";
                break;
            case "A0054":
                name = "点击播放失败按钮";
                break;
            case "A0056":
                name = "拖动播放进度条";
                break;
            case "A0090":
                name = "点击不再推荐";
                break;
            case "A0123":
                name = "删除评论";
                break;
            case "A0124":
                name = "取消收藏";
                break;
            case "A0150":
                name = "点击撤销清屏";
                break;
            case "200007":
                name = "点击查看详情";
                break;
            case "200008":
                name = "点击昵称进入用户个人主页";
                break;
            case "400013":
                name = "视频播放器分享按钮点击";
                break;
            case "400014":
                name = "视频播放器评论按钮点击";
                break;
            case "800001":
                name = "点击关闭评论列表";
                break;
            case "800002":
                name = "点击评论输入框";
                break;
            case "800007":
                name = "点击帮助反馈";
                break;
            // An unknown id is still sent, with an empty event name.
            default:
                name = "";
                break;
        }
        Analytics.
                createWithPageTypeAndEnd(eventId, mPageType, false)
                .setEventName(name)
                .setPageName(pageName)
                .setMlfId(articleBean.getMlf_id())
                .setArticleId(articleBean.getId())
                .setTitle(docTitle)
                .setUrl(articleBean.getUrl())
                .setChannelId(articleBean.getChannel_id())
                .setChannelName(articleBean.getChannel_name())
                .setAccountId(articleBean.getAccount_id())
                .setAccountNickName(articleBean.getAccount_nick_name())
                .setColumnId(account)
                .build()
                .sendEvent();
    }
}
