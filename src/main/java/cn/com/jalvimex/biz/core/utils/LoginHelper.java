/*
 * Coordinates sign-in when network tasks need a logged-in user. login parks a task in a
 * synchronized set. Unless a sign-in is already under way, it also closes the loading dialog and
 * opens the login page once, and the isLogin flag stops later tasks from opening it again. When
 * the login flow ends, finish must be called: it retries every parked task if UserBiz reports a
 * logged-in user or cancels them otherwise, fires any loginForResult callback once, then clears
 * the flag.
 */
package cn.com.jalvimex.biz.core.utils;

import android.content.ContextWrapper;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.IgnoreRetry;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.core.network.BaseTask;
import com.selrovel.core.utils.UIUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LoginHelper {

    private LoginHelper() {

    }

    private volatile boolean isLogin;//锁
    private static volatile LoginHelper sInstance;
    private Set<BaseTask> waitQueue = Collections.synchronizedSet(new HashSet<BaseTask>());

    private LoginResultCallback mLoginResultCallback;

    public static LoginHelper get() {
        if (null == sInstance) {
            synchronized (LoginHelper.class) {
                if (null == sInstance) {
                    sInstance = new LoginHelper();
                }
            }
        }
        return sInstance;
    }

    private void cancel() {
        // Iterating a synchronizedSet needs its lock held, and holding it also blocks login from
        // adding tasks in mid-loop.
        synchronized (waitQueue) {
            for (BaseTask task : waitQueue) {
                task.onCancel();
            }
            waitQueue.clear();
        }
    }

    public void finish() {
        if (UserBiz.get().isLoginUser()) {
            success();
        } else {
            cancel();
        }
        if (null != mLoginResultCallback) {
            mLoginResultCallback.callback();
            mLoginResultCallback = null;
        }
        // Clearing the flag lets the next login or loginForResult open the login page again.
        isLogin = false;
    }

    private void success() {
        synchronized (waitQueue) {
            for (BaseTask task : waitQueue) {
                // The set is cleared after the loop, so these tasks are not retried or cancelled
                // again by a later finish.
                task.retryExe(true);
            }
            waitQueue.clear();
        }
    }

    public void login(BaseTask task) {
        if (null == task) {
            return;
        }

        // IgnoreRetry tasks are not kept for retry or cancel, but they can still start a sign-in.
        if (!(task instanceof IgnoreRetry)) {//不忽略再次请求
            waitQueue.add(task);
        }

        if (!isLogin) {
            synchronized (waitQueue) {
                // The second check under the lock makes sure that two threads which both saw
                // isLogin false open the page only once.
                if (!isLogin) {
                    //关闭加载对话框
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    // Prefers the top activity and falls back to the application context when
                    // there is none.
                    ContextWrapper context = UIUtils.getTopActivity();
                    if (null == context) {
                        context = UIUtils.getApplication();
                    }
                    Nav.with(context).to(UIUtils.getStringById(R.string.router_path_login));
                    isLogin = true;
                }
            }
        }
    }

    public void loginForResult(LoginResultCallback callback) {
        // While a sign-in is under way, this does nothing, so the earlier callback stays and this
        // one is dropped.
        if (!isLogin) {
            mLoginResultCallback = callback;
            ContextWrapper context = UIUtils.getTopActivity();
            if (null == context) {
                context = UIUtils.getApplication();
            }
            Nav.with(context).to(UIUtils.getStringById(R.string.router_path_login));
            isLogin = true;
        }
    }

    public interface LoginResultCallback {
        void callback();
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

}
