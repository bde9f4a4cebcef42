/*
 * Keeps one current activity task in static state shared by all callers. parseActivityTask builds
 * it from a jump-page bean when the user is logged in and the type is supported. The
 * isTaskSelected and isLikeTaskFinished checks compare screens and articles against it, and
 * finishTask reports it to the server and clears it on success. A loading flag blocks a second
 * report while one is in flight. The like-count task keeps its progress in SPHelper under
 * "sp_key_current_like_count", seeded at parse time and raised by updateDailyPraiseTaskProgress.
 */
package cn.com.jalvimex.biz.core.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ActivityTaskBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.FinishActivityTask;
import cn.com.jalvimex.biz.core.ui.dialog.FinishTaskDialog;

import com.common.bridge.bean.ZBJTJumpToNativePageBean;
import com.core.network.BaseTask;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ActivityTaskManager {

    /**
     * 记录每次点击tab的位置
     */
    public static int mCurrentTab;

    /**
     * nav_type
     */
    public static String mCurrentNavType;

    /**
     * The task being tracked, or null when there is none. It is replaced by parseActivityTask and
     * cleared when the finish request succeeds or fails with code 56113.
     */
    public static ActivityTaskBean mActivityTaskBean;

    /**
     * Set once the finish request is sent and reset in both callbacks, so further finishTask calls
     * are ignored until the server answers.
     */
    private static boolean isLoading = false;

    // 支持的任务类型集合
    public static final List<String> taskTyeList = new ArrayList<>(Arrays.asList("12","13","3","16","1","2","4","5","6","7","8","9","10","11","14","15","17","18","19","20","21","22")) ;

    /**
     * Finishes the current task and shows the completion dialog on success.
     */
    public static void finishTask(Activity activity) {
        finishTask(activity, true);
    }

    /**
     * Does nothing without a current task or while a request is pending. The activity URL is
     * copied first because onSuccess nulls mActivityTaskBean before the dialog is built from that
     * link.
     */
    public static void finishTask(Activity activity, boolean isShowDialog) {
        if (isLoading) {
            return;
        }
        if (mActivityTaskBean != null) {
            String activityUrl = mActivityTaskBean.mActivityUrl;
            BaseTask task = new FinishActivityTask(new APIExpandCallBack<Void>() {
                @Override
                public void onError(String errMsg, int errCode) {
                    ZBToast.showShortText(UIUtils.getApplication(), errMsg);
                    setIsLoading(false);
                    // Only error code 56113 drops the task so finishTask will not send it again;
                    // after any other error the task stays and a later call retries.
                    if (errCode == 56113) {
                        mActivityTaskBean = null;
                    }
                }

                @Override
                public void onSuccess(Void aVoid) {
                    mActivityTaskBean = null;
                    if (isShowDialog) {
                        FinishTaskDialog.newInstance(activityUrl).showDialog(activity);
                    }
                    setIsLoading(false);
                }
            });
            task.exe(mActivityTaskBean.mTaskId, mActivityTaskBean.mActivityId);
            isLoading = true;
        }
    }

    /**
     * Called from the finish callbacks to release the loading guard.
     */
    static void setIsLoading(boolean isLoading) {
        ActivityTaskManager.isLoading = isLoading;
    }

    /**
     * Ignores the bean when the user is not logged in, when the task id, type or activity address
     * is empty, when the type is not in taskTyeList, or when the same id and type are already
     * tracked. Otherwise it replaces any current task with a new one whose extra fields depend on
     * the type.
     */
    public static void parseActivityTask(ZBJTJumpToNativePageBean bean) {
        String url = bean.getUrl();
        String taskId = bean.getTask_id();
        String taskType = bean.getTask_type();
        String activityUrl = bean.getActivity_address();
        if (!UserBiz.get().isLoginUser()
                || TextUtils.isEmpty(taskId)
                || TextUtils.isEmpty(taskType)
                || TextUtils.isEmpty(bean.getActivity_address())) {
            return;
        }
        if (!taskTyeList.contains(taskType)) {
            return;
        }
        // A task with a different id or type replaces the current one even if the current one was
        // never reported as finished.
        if (mActivityTaskBean != null) {
            if (TextUtils.equals(mActivityTaskBean.mTaskId, taskId)
                    && TextUtils.equals(mActivityTaskBean.mTaskType, taskType)) {
                return;//如果是同一个任务，则不处理
            }
        }
        ActivityTaskBean taskBean = new ActivityTaskBean();
        taskBean.mActivityId = bean.getActivity_id();
        taskBean.mTaskId = taskId;
        taskBean.mTaskType = taskType;
        taskBean.mActivityUrl = activityUrl;

        // 类型9、12、14：计时任务，时长30
        if (TextUtils.equals(taskType, "9")
                || TextUtils.equals(taskType, "12")
                || TextUtils.equals(taskType, "14")) {
            taskBean.mTaskDuration = 30;
            taskBean.mCurrentDuration = 0;
        } else if (TextUtils.equals(taskType, "8")) {
            taskBean.mTaskCount = 3;
            taskBean.mTaskCountSet = new HashSet<>();
        } else if (TextUtils.equals(taskType, "16")) {
            // For type 16 the ar_id query parameter of the jump URL is kept; if it is missing or
            // empty, mARId is left unset.
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String arId = uri.getQueryParameter("ar_id");
                if (!TextUtils.isEmpty(arId)) {
                    taskBean.mARId = arId;
                }
            }
        } else if (TextUtils.equals(taskType, "17") || TextUtils.equals(taskType, "20")) {
            taskBean.mArticleId = bean.getArticle_id();
            taskBean.mReadDuration = bean.getRead_duration();
            taskBean.mCurrentReadDuration = 0;
        } else if (TextUtils.equals(taskType, "19")) {
            taskBean.mArticleId = bean.getArticle_id();
            taskBean.mTaskCommentWords = bean.getComment_words();
        } else if (TextUtils.equals(taskType, "18")) {
            taskBean.mArticleId = bean.getArticle_id();
        } else if (TextUtils.equals(taskType, "21")) {
            taskBean.mTaskTotalLikeCount = bean.getTotal_like_count();
            taskBean.mTaskCurrentLikeCount = bean.getCurrent_like_count();
            // Stores the server's current like count so updateDailyPraiseTaskProgress continues
            // counting from it.
            SPHelper.getInstance().put("sp_key_current_like_count", taskBean.mTaskCurrentLikeCount).applyChanges();
        } else if (TextUtils.equals(taskType, "22")) {
            taskBean.mTaskCommentWords = bean.getComment_words();
            taskBean.mNeedAudit = bean.isNeed_audit();
        }
        mActivityTaskBean = taskBean;
    }

    /**
     * True only for a logged-in user whose current task has exactly this type.
     */
    public static boolean isTaskSelected(String taskType) {
        if (!UserBiz.get().isLoginUser() || mActivityTaskBean == null || TextUtils.isEmpty(taskType)) {
            return false;
        }
        return TextUtils.equals(mActivityTaskBean.mTaskType, taskType);
    }

    /**
     * Matches the type, then compares the task's article id with the article's id or its uuid.
     * With a null article, types 17 and 20 match on type alone and every other type returns false.
     */
    public static boolean isTaskSelected(String taskType, ArticleBean articleBean) {
        if (!UserBiz.get().isLoginUser() || mActivityTaskBean == null || TextUtils.isEmpty(taskType)) {
            return false;
        }
        if (articleBean == null && (TextUtils.equals(taskType, "17") || TextUtils.equals(taskType, "20"))) {//类型17、20未传文章时只比较类型
            return TextUtils.equals(mActivityTaskBean.mTaskType, taskType);
        }
        if (articleBean == null) {
            return false;
        }
        return TextUtils.equals(mActivityTaskBean.mTaskType, taskType)
                && (TextUtils.equals(mActivityTaskBean.mArticleId, articleBean.getId())
                || TextUtils.equals(mActivityTaskBean.mArticleId, articleBean.getUuid()));
    }

    /**
     * True when the article is the task's article (by id or uuid), the current task is type 18,
     * and the article has likes enabled and is liked.
     */
    public static boolean isLikeTaskFinished(ArticleBean articleBean) {
        if (articleBean == null
                || mActivityTaskBean == null
                || !(TextUtils.equals(mActivityTaskBean.mArticleId, articleBean.getId())
                || TextUtils.equals(mActivityTaskBean.mArticleId, articleBean.getUuid()))) {
            return false;
        }

       return isTaskSelected("18")
                && articleBean.isLike_enabled()
                && articleBean.isLiked();
    }

    /**
     * Adds one like to the stored counter and finishes the task when the counter reaches the
     * total. E.g. total 5, stored 4: this like makes 5, stores it and finishes the task.
     */
    public static void updateDailyPraiseTaskProgress() {
        // Runs only while a type 21 task is selected, so likes made without such a task are not
        // counted.
        if (isTaskSelected("21")) {
            int currentProgress = SPHelper.getInstance().getInt("sp_key_current_like_count", 0) + 1;
            if (currentProgress >= mActivityTaskBean.mTaskTotalLikeCount) {
                SPHelper.getInstance().put("sp_key_current_like_count", currentProgress).applyChanges();
                // The counter is saved before finishing. finishTask uses the top activity for the
                // dialog and ignores the call while an earlier request is still pending.
                finishTask(UIUtils.getTopActivity());
            } else {
                SPHelper.getInstance().put("sp_key_current_like_count", currentProgress).applyChanges();
            }
        }
    }
}
