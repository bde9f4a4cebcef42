/*
 * Reports a finished share to the server and bumps the local share count. createTask picks
 * ReporterHelpShareTask only when the bean has no article but does have a reporter-help detail;
 * otherwise it uses ArticleShareTask. On success, the share_count on the shared bean is raised by
 * one and the new value is recorded in LocalShareCountChangeManager under the item id. The article
 * path also builds a score toast from the response.
 */
package cn.com.jalvimex.biz.core.share;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ShareBeanResponse;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ArticleShareTask;
import cn.com.jalvimex.biz.core.network.task.ReporterHelpShareTask;
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

public class ShareReportManager {

    /**
     * 分享上报
     */
    public static void createTask(Activity activity, UmengShareBean bean) {
        // A null bean sends nothing.
        if (null == bean)
            return;
        boolean isReporterHelpDetail = false;
        // With neither an article nor a help detail, articleId stays empty and the article task is
        // still sent.
        String articleId = "";
        if (bean.getArticle() != null) {
            articleId = NewsUtils.getLikeAndCollectId(bean.getArticle());
        } else if (bean.getReporterHelpDetailBean() != null) {
            articleId = bean.getReporterHelpDetailBean().getId();
            isReporterHelpDetail = true;
        }
        // The target URL goes as the second task argument. The third is the article's refer_from,
        // or null when it is empty or there is no article.
        String platform = bean.getTargetUrl();
        if (isReporterHelpDetail) {
            //记者求助分享
            new ReporterHelpShareTask(new APIExpandCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    ZBToast.showShortText(activity, activity.getString(R.string.module_core_share_success));
                    //本地更新分享数
                    ReporterHelpDetailBean helpDetail = bean.getReporterHelpDetailBean();
                    // Raises the count in place before recording it. For example, 4 becomes 5, and
                    // 5 is stored under the help detail's id.
                    helpDetail.setShare_count(helpDetail.getShare_count() + 1);
                    LocalShareCountChangeManager.getInstance().addLocalShareCountChange(helpDetail.getId(), helpDetail.getShare_count());
                }
            }).exe(articleId);
        } else {
            //普通新闻分享
            new ArticleShareTask(new APIExpandCallBack<ShareBeanResponse>() {
                @Override
                public void onError(String message, int code) {
                    super.onError(message, code);
                    ZBToast.showShortText(UIUtils.getApplication(), UIUtils.getApplication().getString(R.string.module_core_share_success));
                }
                @Override
                public void onSuccess(ShareBeanResponse shareBean) {
                    //分享成功的toast提示
                    if (shareBean != null
                            && null != shareBean.getScore_notify()
                            && shareBean.getScore_notify().isPopup()
                            && null != bean
                            && bean.isNeedShowScoreToast()) {
                        // The score toast needs a response whose score_notify asks for a popup,
                        // and a bean that wants it. Articles with an id from the "English" channel
                        // show task_language as sent; everything else gets the built text.
                        if (bean.getArticle() != null
                                && !TextUtils.isEmpty(NewsUtils.getLikeAndCollectId(bean.getArticle()))
                                && TextUtils.equals(bean.getArticle().getChannel_name(), "English")) {
                            ZBToast.show(UIUtils.getApplication(), shareBean.getScore_notify().getTask_language(), 1);
                        } else {
                            // Builds, for example, task "Share" with obtained 5 into "Share +5分".
                            // A negative value such as -2 gives "Share -2分", because the minus
                            // sign comes from the number. An empty task drops the prefix and the
                            // space.
                            StringBuffer stringBuffer = new StringBuffer();
                            if (!TextUtils.isEmpty(shareBean.getScore_notify().getTask())) {
                                stringBuffer.append(shareBean.getScore_notify().getTask());
                                stringBuffer.append(" ");
                            }
                            if (shareBean.getScore_notify().getObtained() >= 0) {
                                stringBuffer.append('+');
                            }
                            stringBuffer.append(shareBean.getScore_notify().getObtained())
                                    .append("分");
                            ZBToast.show(UIUtils.getApplication(), stringBuffer, 1);
                        }
                    } else {
                        ZBToast.showShortText(UIUtils.getApplication(), UIUtils.getApplication().getString(R.string.module_core_share_success));
                    }
                    //本地更新分享数
                    if (bean.getArticle() != null
                            && !TextUtils.isEmpty(NewsUtils.getLikeAndCollectId(bean.getArticle()))) {
                        ArticleBean article = bean.getArticle();
                        article.setShare_count(article.getShare_count() + 1);
                        LocalShareCountChangeManager.getInstance().addLocalShareCountChange(NewsUtils.getLikeAndCollectId(bean.getArticle()), article.getShare_count());
                    }

                }
            }).exe(articleId, platform, bean.getArticle() != null && !TextUtils.isEmpty(bean.getArticle().getRefer_from()) ? bean.getArticle().getRefer_from() : null);
        }
    }
}
