/*
 * Creates a guest session by posting to the account init endpoint, and holds back tasks that need
 * a session until one exists. createSession re-runs a task at once when the session is valid.
 * Otherwise it adds the task to a shared static wait queue and starts an init request, with the
 * creating flag keeping later callers from starting another. On success the session and account
 * are stored, analytics is rebuilt and queued tasks re-execute. A failure or a reply without a
 * session retries up to RETRY_MAX more times, then every queued task receives an error; on cancel,
 * queued tasks are cancelled.
 */
package cn.com.jalvimex.biz.core.network.task;

import android.content.Context;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.DataApiInit;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.AnalyticsManager;

import com.core.network.BaseTask;
import com.selrovel.core.utils.AppUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ApiInit extends APIPostFormTask {
    /**
     * retryCount is incremented before the check, so with 2 the init request runs at most three
     * times. For example, failures bring the count to 1 and then 2, each of which retries, and a
     * third failure reaches 3, so the queue is failed.
     */
    private static final int RETRY_MAX = 2;
    public static final String SESSION_FAILURE_MSG = "创建游客session_id接口失败";
    /**
     * 等待创建session队列
     */
    private static Set<BaseTask> sWaitQueue = Collections.synchronizedSet(new HashSet<BaseTask>());
    private static int retryCount = 0;
    /**
     * 正在创建标记
     */
    private static boolean creating = false;

    private ApiInit(Context context) {
        super(new APIExpandCallBack<DataApiInit>() {

            @Override
            public void onSuccess(DataApiInit init) {
                // A reply with no session is treated like an error and goes down the retry path.
                if (init != null && init.hasSession()) {
                    // The session and account are stored before queued tasks are retried, so each
                    // retry runs with the new session.
                    UserBiz.get().setSession(init.getSession());
                    UserBiz.get().setAccount(init.getAccount());
                    initAnalytic(context);
                    creating = false;
                    retryCount = 0;
                    // The loop runs over a snapshot, and the shared set is emptied first. Tasks
                    // added during the loop therefore wait in the fresh queue and are not touched
                    // by this iteration.
                    Set<BaseTask> set = new HashSet<>(sWaitQueue);
                    sWaitQueue.clear();
                    for (BaseTask task : set) {
                        task.retryExe(false);
                    }
                } else {
                    retryCreateSession(context);
                }
            }

            @Override
            public void onError(String msg, int status) {
                retryCreateSession(context);
            }

            @Override
            public void onCancel() {
                // Cancel clears the flag so a later createSession can start again, but it leaves
                // retryCount unchanged.
                creating = false;
                Set<BaseTask> set = new HashSet<>(sWaitQueue);
                sWaitQueue.clear();
                for (BaseTask task : set) {
                    task.onCancel();
                }
            }
        });
    }

    static void retryCreateSession(Context context) {
        retryCreate(context);
    }

    public static void createSession(Context context, BaseTask task) {
        if (!UserBiz.get().ifValidSessionId()) {
            if (task != null) {
                sWaitQueue.add(task);
            }
            // A request is already in flight, so this caller only queues its task and that request
            // will release it.
            if (creating) return;
            creating = true;
            get(context).exe();
        } else if (task != null) {
            // With a valid session the task re-executes immediately and never enters the queue.
            task.retryExe(false);
        }
    }

    private static ApiInit get(Context mContext) {
        // Each call builds a new instance whose callback captures the given context.
        return new ApiInit(mContext);
    }

    public static void init(Context context) {
        // A null task starts session creation without queuing anything. If the session is already
        // valid, nothing happens.
        createSession(context, null);
    }

    @Override
    public void onSetupParams(Object... params) {

    }

    @Override
    public String getApi() {
        return "/api/account/init";
    }

    public static void initAnalytic(Context context) {
        //重新构建埋点配置
        AnalyticsManager.GSConfig config = new AnalyticsManager.GSConfig();
        config.setEnabled(true);
        config.setDebugEnable(true);
        config.setAccountId(UserBiz.get().getAccountID());
        AccountBean account = UserBiz.get().getAccount();
        // The account name is the stored phone number, or null when no account is stored.
        config.setAccountName(account != null ? account.getPhone_number() : null);
        AnalyticsManager.init(context, AppUtils.getChannel(), AppUtils.getUniqueDeviceId(), config);
    }

    private static void retryCreate(Context context) {
        // creating is cleared first so that the createSession call below is allowed to start a new
        // request.
        creating = false;
        retryCount++;
        if (retryCount <= RETRY_MAX) {
            // If the session became valid in the meantime, this call does nothing, because it
            // passes no task.
            createSession(context, null);
            return;
        }
        // The counter resets so the next createSession gets a full set of attempts. Each waiting
        // task then fails with status 300401 and SESSION_FAILURE_MSG.
        retryCount = 0;
        Set<BaseTask> set = new HashSet<>(sWaitQueue);
        sWaitQueue.clear();
        for (BaseTask task : set) {
            task.onError(300401, SESSION_FAILURE_MSG);
        }
    }

    /**
     * These package-private accessors let other code in the package read the queue and overwrite
     * the creating flag and retry counter directly.
     */
    static Set getWaitQueue() {
        return sWaitQueue;
    }

    static void setCreating(boolean isCreating) {
        creating = isCreating;
    }

    static void setRetryCount(int count) {
        retryCount = count;
    }
}
