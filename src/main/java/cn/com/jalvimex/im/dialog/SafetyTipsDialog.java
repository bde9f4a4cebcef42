/*
 * A centred notice that cannot be cancelled; it shows a tips string with the app name filled in
 * and closes only through its close text. The constructor stores the optional dismiss listener and
 * sizes the window. onCreate builds the content, and tapping close dismisses the dialog and then
 * calls that listener directly.
 */
package cn.com.jalvimex.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.databinding.ImDialogSafetyTipsBinding;

import com.selrovel.core.utils.UIUtils;

/**
 * <code>
 * new SafetyTipsDialog(this, dialog -> {
 *      // 。。。
 * }).show();
 * </code>
 */
public class SafetyTipsDialog extends Dialog {

    /**
     * Optional; when null, tapping close only dismisses.
     */
    private DialogInterface.OnDismissListener dismissListener;

    public SafetyTipsDialog(@NonNull Context context, DialogInterface.OnDismissListener dismissListener) {
        super(context, R.style.IMCommonDialog);
        this.dismissListener = dismissListener;

        Window window = getWindow();
        if (window == null) return;

        // 41dp on each side keeps the full-width window clear of the screen edges.
        window.getDecorView().setPadding(UIUtils.dp2px(41.0F), 0, UIUtils.dp2px(41.0F), 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Back presses and taps outside do nothing, so the close text is the only way out.
        setCancelable(false);
    }

    /**
     * The listener is called here rather than registered with setOnDismissListener, so it fires
     * when the close text is tapped and not on other dismiss calls.
     */
    private void onOkClick(View view) {
        dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImDialogSafetyTipsBinding binding = ImDialogSafetyTipsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // The app name is put into the placeholder of the format string.
        binding.tipsText.setText(String.format(binding.tipsText.getContext().getString(R.string.im_safety_tips_2), binding.tipsText.getContext().getString(R.string.app_name)));
        binding.closeText.setOnClickListener(this::onOkClick);
    }
}
