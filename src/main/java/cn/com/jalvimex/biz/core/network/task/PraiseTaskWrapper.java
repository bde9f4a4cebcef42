package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.ActivityTaskBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.NewsPraiseBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.selrovel.core.db.SPHelper;

/**
 * Likes an article through PraiseTask. When the pending campaign task is the like task of this
 * article (type 18) its activity and task ids go along; a success stores whether the daily like
 * task is done and counts the like for the daily-likes task (type 21).
 */
public class PraiseTaskWrapper {

    public interface CallBack {
        void onSuccess();

        void onError(String msg, int code);
    }

    private final ArticleBean mArticle;
    private final CallBack mCallBack;

    public PraiseTaskWrapper(ArticleBean article, CallBack callBack) {
        mArticle = article;
        mCallBack = callBack;
    }

    public void doPraiseTask() {
        String activityId = null;
        String taskId = null;
        ActivityTaskBean task = ActivityTaskManager.mActivityTaskBean;
        if (task != null && ActivityTaskManager.isTaskSelected("18", mArticle)) {
            activityId = task.mActivityId;
            taskId = task.mTaskId;
        }
        new PraiseTask(new APIExpandCallBack<NewsPraiseBean>() {
            @Override
            public void onSuccess(NewsPraiseBean bean) {
                if (bean != null) {
                    SPHelper.getInstance().put("key_praise_task_status", bean.is_finish_like_task()).applyChanges();
                }
                ActivityTaskManager.updateDailyPraiseTaskProgress();
                if (mCallBack != null) {
                    mCallBack.onSuccess();
                }
            }

            @Override
            public void onError(String message, int status) {
                if (mCallBack != null) {
                    mCallBack.onError(message, status);
                }
            }
        }).exe(NewsUtils.getLikeAndCollectId(mArticle), true, activityId, taskId, mArticle.getRefer_from());
    }
}
