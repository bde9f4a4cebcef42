/*
 * Holds at most one LoadingIndicatorDialog for the app through one shared instance, created
 * lazily. Each show call first dismisses any current dialog, then builds a new one only for a live
 * activity. Each dismiss method ends the dialog in its own way: plain, success or failure, or with
 * a message or listener. It then drops the reference so the next show starts fresh, and returns
 * this for chaining.
 */
package cn.com.jalvimex.biz.core.utils;

import android.app.Activity;

import com.selrovel.core.load.LoadingIndicatorDialog;
import com.selrovel.core.load.OnLoadingDialogDismissListener;

public class LoadingDialogUtils {
    private LoadingDialogUtils() {

    }

    private static volatile LoadingDialogUtils mDialog;
    private LoadingIndicatorDialog loginDialog;

    public static LoadingDialogUtils newInstance() {
        if (null == mDialog) {
            synchronized (LoadingDialogUtils.class) {
                if (null == mDialog) {
                    mDialog = new LoadingDialogUtils();
                }
            }
        }
        return mDialog;
    }

    public void showLoading(Activity activity) {
        dismissLoadingDialogNoText();
        // Skips finishing or destroyed activities, whose windows can no longer show a dialog. In
        // that case loginDialog stays null.
        if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
            loginDialog = new LoadingIndicatorDialog(activity);
            loginDialog.showLoading();
        }
    }

    public void showLoading(Activity activity, String loadingMsg) {
        dismissLoadingDialogNoText();
        if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
            loginDialog = new LoadingIndicatorDialog(activity);
            loginDialog.showLoadingMessage(loadingMsg);
        }
    }

    /**
     * If the dialog is no longer showing, the reference is still cleared without touching the
     * dialog.
     */
    public LoadingDialogUtils dismissLoadingDialogNoText() {
        if (null != loginDialog) {
            if (loginDialog.isShowing())
                loginDialog.dismissIfShowing();
            loginDialog = null;
        }
        return this;
    }

    /**
     * Passes result to showSuccessOrFailure instead of dismissing directly. How long the dialog
     * then stays is up to LoadingIndicatorDialog.
     */
    public LoadingDialogUtils dismissLoadingDialog(boolean result) {
        if (null != loginDialog) {
            if (loginDialog.isShowing())
                loginDialog.showSuccessOrFailure(result);
            loginDialog = null;
        }
        return this;
    }

    public LoadingDialogUtils dismissLoadingDialog(boolean result, OnLoadingDialogDismissListener l) {
        if (null != loginDialog) {
            if (loginDialog.isShowing())
                loginDialog.showSuccessOrFailureThen(result, l);
            loginDialog = null;
        }
        return this;
    }

    public LoadingDialogUtils dismissLoadingDialog(boolean result, String title) {
        // Same as the three-argument form, with no dismiss listener.
        dismissLoadingDialog(result, title, null);
        return this;
    }

    public LoadingDialogUtils dismissLoadingDialog(boolean result, String title, OnLoadingDialogDismissListener l) {
        if (null != loginDialog) {
            if (loginDialog.isShowing())
                loginDialog.showResultWithMessage(result, title, l);
            loginDialog = null;
        }
        return this;
    }
}
