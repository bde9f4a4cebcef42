/*
 * A full-width confirmation dialog docked at the bottom of the screen, with confirm and cancel
 * buttons. The constructor styles the window before any content exists. onCreate inflates the
 * layout and wires both buttons. Confirm runs the listener given to setOnConfirmClickListener and
 * then dismisses, while cancel only dismisses.
 */
package cn.com.jalvimex.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.databinding.DialogDeletingChatHistoryBinding;

/**
 * <code>
 * DeletingChatHistoryDialog dialog = new DeletingChatHistoryDialog(this);
 * dialog.setOnConfirmClickListener(view -> {
 *      // 。。。
 * }).show();
 * </code>
 */
public class DeletingChatHistoryDialog extends Dialog {

    /**
     * Stays null until the dialog is created, which happens on its first show or create call, so
     * callers must not read it before then.
     */
    public DialogDeletingChatHistoryBinding binding;

    private View.OnClickListener clickListener;

    public DeletingChatHistoryDialog(@NonNull Context context) {
        super(context, R.style.IMCommonDialog);
        setupWindow();
    }

    /**
     * The listener is invoked without a null check, so setOnConfirmClickListener has to be called
     * before the user can tap confirm; dismiss follows the listener call.
     */
    private void onConfirmClick(View view) {
        clickListener.onClick(view);
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Zeroing the decor padding lets MATCH_PARENT reach both screen edges, and the window sits at
     * the bottom as tall as its content. Nothing is changed when there is no window.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window == null) return;

        // 消除系统dialog的默认边距
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Returns this so the call can be chained straight into show().
     */
    public DeletingChatHistoryDialog setOnConfirmClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDeletingChatHistoryBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }
}
