/*
 * Non-cancelable loading dialog with a transparent, undimmed window that shows either a spinner or
 * a result icon beside an optional message. The views are looked up in onCreate, which runs on the
 * first show(), so showLoading or showLoadingMessage should come first, since they call show when
 * needed. The icon path posts pendingDismiss on messageView to close the dialog after
 * DISMISS_DELAY_MS and then notify the listener; each later icon or loading call removes that
 * runnable first, so only the latest one can fire.
 */
package com.selrovel.core.load;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.selrovel.core.R;
import com.selrovel.core.load.indicator.LoadingIndicatorView;

/**
 * 加载弹出框
 */
public class LoadingIndicatorDialog extends Dialog {

    /**
     * Milliseconds a result icon stays on screen before the posted dismissal runs.
     */
    public static final int DISMISS_DELAY_MS = 1200;

    private ImageView iconView;
    private TextView messageView;
    private LoadingIndicatorView progressView;
    /**
     * Held so later calls can remove it from messageView with removeCallbacks.
     */
    private Runnable pendingDismiss;

    public LoadingIndicatorDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        //取消背景变暗的效果
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击和按返回键都不能取消
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void dismissAndNotify(OnLoadingDialogDismissListener listener) {
        // dismissIfShowing swallows exceptions, so the listener still runs even if dismissing
        // fails.
        dismissIfShowing();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * 主动关闭
     */
    public void dismissIfShowing() {
        // Skips dismissing a dialog that is not showing; any exception from dismiss is printed and
        // swallowed.
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMessage(String message, @DrawableRes int icon) {
        showIconAndDismiss(message, icon, null);
    }

    /**
     * 展示成功或者失败并依照提示自行消失弹窗
     */
    public void showIconAndDismiss(String message, @DrawableRes int icon, final OnLoadingDialogDismissListener listener) {
        setMessage(message);
        iconView.setImageResource(icon);
        iconView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        // Each call cancels any earlier delayed dismissal before posting a new one.
        messageView.removeCallbacks(pendingDismiss);
        // Captures this call's listener; storing it in the field lets the next icon or loading
        // call cancel it.
        pendingDismiss = () -> LoadingIndicatorDialog.this.dismissAndNotify(listener);
        // Runs through messageView's handler 1200 ms later, then closes and notifies.
        messageView.postDelayed(pendingDismiss, DISMISS_DELAY_MS);
    }

    public void showSuccessOrFailure(boolean succeed) {
        // Picks the success or failure text and passes no listener.
        showResultWithMessage(succeed, getContext().getString(succeed ? R.string.module_core_successful : R.string.module_core_failed), null);
    }

    public void showSuccessOrFailureThen(boolean succeed, OnLoadingDialogDismissListener listener) {
        showResultWithMessage(succeed, getContext().getString(succeed ? R.string.module_core_successful : R.string.module_core_failed), listener);
    }

    public void showResultIcon(boolean succeed, String message) {
        // The icon is chosen by succeed; no listener is notified after the dismissal.
        showIconAndDismiss(message, succeed ? R.mipmap.module_core_ic_loading_success : R.mipmap.module_core_ic_loading_failure, null);
    }

    public void showResultWithMessage(boolean succeed, String message, final OnLoadingDialogDismissListener listener) {
        showIconAndDismiss(message, succeed ? R.mipmap.module_core_ic_loading_success : R.mipmap.module_core_ic_loading_failure, listener);
    }

    /**
     * 修改提示消息
     */
    public void setMessage(String message) {
        // Guards calls made before onCreate has looked up the views.
        if (messageView != null) {
            // Null or empty text hides the message view instead of showing a blank line.
            if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }
    }

    public void showLoading() {
        showLoadingMessage(getContext().getString(R.string.module_common_core_loading));
    }

    /**
     * 显示loading弹窗，传递提示消息
     */
    public void showLoadingMessage(String text) {
        // The first show runs onCreate, which assigns the views used below.
        if (!isShowing()) {
            //显示弹出框
            show();
        }

        // Cancels a pending auto-dismiss, so switching back to loading within the delay keeps the
        // dialog open.
        messageView.removeCallbacks(pendingDismiss);
        iconView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        setMessage(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化
        View root = View.inflate(getContext(), R.layout.module_core_loading_alert_dialog, null);
        iconView = (ImageView) root.findViewById(R.id.iv_icon);
        messageView = (TextView) root.findViewById(R.id.tv_toast);
        progressView = (LoadingIndicatorView) root.findViewById(R.id.progressbar);
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }
}
