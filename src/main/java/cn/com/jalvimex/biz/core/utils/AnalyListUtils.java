/*
 * Sends list-page analytics events for articles through the Analytics builder. Each event method
 * fills the same article fields (mlf id, id, title, URL, channel code and name) plus a content
 * code. It then either sends the event or calls reset after build. isChannelFragment tells whether
 * a view sits inside a fragment whose parent fragment is tagged "channel". The event methods read
 * the bean without a null check, so callers must pass a non-null ArticleBean.
 */
package cn.com.jalvimex.biz.core.utils;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.base.BaseFragment;

public class AnalyListUtils {

    /**
     * Focus-image click event 20003. Short news and short video items report their uuid with page
     * code C61; other items report their id with C01. A circle id is attached as exposure JSON
     * only when the item has a circle; otherwise exposureIds stays empty. Unlike the other event
     * methods, this one ends with sendEvent instead of reset.
     */
    public static void analy20003(ArticleBean bean) {
        String article_id = bean.getId();
        String pageCode = "C01";
        // 圈子内容
        if (bean.getDoc_type() == DocType.SHORT_NEWS || bean.getDoc_type() == DocType.SHORT_VIDEO) {
            article_id = bean.getUuid();
            pageCode = "C61";
        }
        String exposureIds = "";
        if (bean.getCircle() != null) {
            exposureIds = new Analytics.AnalyticsExtBuilder()
                    .setCircleId(bean.getCircle().getId())
                    .toJsonString();
        }
        Analytics.createWithPageTypeAndEnd("20003", "", false)
                .setLoc("焦点图点击")//辅助  标识当前操作
                .setNavDown(bean.getMlf_id())//来源
                .setArticleId(article_id)//条目id
                .setNavUp(bean.getList_title())//标题
                .setDataSource(bean.getChannel_id())//频道code
                .setDate(bean.getChannel_name())//频道名称
                .setId(bean.getUrl())//URL（链接点击）
                .setContent(pageCode)//内容 栏目类型：C01文章；C61圈子内容
                .setExposureIds(exposureIds)
                .build()
                .sendEvent();
    }


    /**
     * Returns false when no fragment is attached to the view or it has no parent fragment. The tag
     * is compared with "channel".equals, so a null tag also gives false.
     */
    public static boolean isChannelFragment(View view) {
        Fragment fragment= BaseFragment.findAttachFragmentByView(view);
        if (fragment != null && fragment.getParentFragment() != null){
            String tag=fragment.getParentFragment().getTag();
            return "channel".equals(tag);
        }
        return false;
    }

    /**
     * 点击收藏
     */
    public static void analyItemCollect(Context context, ArticleBean bean, String pageCode, String commentId) {
        // Appending "" turns the mlf id and id into strings; a null value becomes the text "null".
        Analytics.createWithPageTypeAndEnd("A0024", pageCode, false)
                .setLoc("点击收藏")
                .setNavDown(bean.getMlf_id() + "")
                .setArticleId(bean.getId() + "")
                .setNavUp(bean.getList_title())
                .setId(bean.getUrl())
                .setDataSource(bean.getChannel_id())
                .setDate(bean.getChannel_name())
                .setContent("C01")
                .setCommentId(commentId)
                .build()
                .reset();
    }

    /**
     * 取消收藏
     */
    public static void analyItemCancelCollect(Context context, ArticleBean bean, String pageCode, String commentId) {
        // Same fields and content code as the collect event, sent under event A0124.
        Analytics.createWithPageTypeAndEnd("A0124", pageCode, false)
                .setLoc("取消收藏")
                .setNavDown(bean.getMlf_id() + "")
                .setArticleId(bean.getId() + "")
                .setNavUp(bean.getList_title())
                .setId(bean.getUrl())
                .setDataSource(bean.getChannel_id())
                .setDate(bean.getChannel_name())
                .setContent("C01")
                .setCommentId(commentId)
                .build()
                .reset();
    }

    /**
     * Help-feedback event 800007, with no loc and no comment id.
     */
    public static void analyHelpFeedback(Context context, ArticleBean bean, String pageCode) {
        Analytics.createWithPageTypeAndEnd("800007", pageCode, false)
                .setNavDown(bean.getMlf_id() + "")
                .setArticleId(bean.getId() + "")
                .setNavUp(bean.getList_title())
                .setId(bean.getUrl())
                .setDataSource(bean.getChannel_id())
                .setDate(bean.getChannel_name())
                .setContent("C01")
                .build()
                .reset();
    }

    /**
     * A0030	操作	复制访问链接
     */
    public static void analyCopyLink(Context context, ArticleBean bean, String pageCode) {
        // Same article fields under event A0030, with the caller's page code.
        Analytics.createWithPageTypeAndEnd("A0030", pageCode, false)
                .setNavDown(bean.getMlf_id() + "")
                .setArticleId(bean.getId() + "")
                .setNavUp(bean.getList_title())
                .setId(bean.getUrl())
                .setDataSource(bean.getChannel_id())
                .setDate(bean.getChannel_name())
                .setContent("C01")
                .build()
                .reset();
    }

    /**
     * A0064	操作	点击预约
     */
    public static void analyA0064(Context context, ArticleBean bean) {
        // The page type is fixed to "列表页" and the action name goes into commentId. The title comes
        // from getDoc_title instead of getList_title, and the account nickname and account id are
        // added.
        String desc = "列表页";
        Analytics.createWithPageTypeAndEnd("A0064", desc, false)
                .setCommentId("点击预约")
                .setArticleId(bean.getId() + "")
                .setNavDown(bean.getMlf_id() + "")
                .setNavUp(bean.getDoc_title())
                .setId(bean.getUrl())
                .setDataSource(bean.getChannel_id())
                .setDate(bean.getChannel_name())
                .setContent("C01")
                .setAccountNickName(bean.getAccount_nick_name())
                .setBoardId(bean.getAccount_id())
                .build()
                .reset();
    }


    /**
     * A0164	操作	点击取消预约
     */
    public static void analyA0164(Context context, ArticleBean bean) {
        // Mirrors analyA0064 for cancelling a reservation, under event A0164.
        String desc = "列表页";
        Analytics.createWithPageTypeAndEnd("A0164", desc, false)
                .setCommentId("点击取消预约")
                .setArticleId(bean.getId() + "")
                .setNavDown(bean.getMlf_id() + "")
                .setNavUp(bean.getDoc_title())
                .setId(bean.getUrl())
                .setDataSource(bean.getChannel_id())
                .setDate(bean.getChannel_name())
                .setContent("C01")
                .setAccountNickName(bean.getAccount_nick_name())
                .setBoardId(bean.getAccount_id())
                .build()
                .reset();
    }

}
