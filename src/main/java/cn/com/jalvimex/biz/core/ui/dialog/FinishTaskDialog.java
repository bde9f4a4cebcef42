/*
 * Shows a task-completed message in a DialogFragment backed by an AlertDialog, with a button that
 * navigates to the launcher main route carrying an activity URL. newInstance puts the optional
 * message and URL into the arguments only when they are non-empty. onCreateDialog inflates the
 * content, and initView reads those arguments, keeping the layout's own text when no message was
 * given. onCreateView sets FLAG_NOT_FOCUSABLE on the host activity's window and onDestroyView
 * clears it, so the two must stay paired. onStart makes the dialog non-cancelable with a
 * transparent, full-width window.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.selrovel.core.utils.click.ClickTracker;

/**
 * 任务成功弹窗
 */
public class FinishTaskDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Null when no url argument was given; the jump button then only dismisses the dialog.
     */
    private String mActivityUrl;

    private void initView(View contentView) {
        TextView jumpActivity = contentView.findViewById(R.id.module_biz_tv_jump_activity);
        ImageView close = contentView.findViewById(R.id.module_biz_iv_close_dialog);
        TextView tvMsg = contentView.findViewById(R.id.module_biz_finish_task_msg);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String data = bundle.getString("data");
            if (!TextUtils.isEmpty(data)) {
                tvMsg.setText(data);
            }
            mActivityUrl = bundle.getString("url");
        }

        jumpActivity.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        // Set in onStart, once the dialog exists. Back presses and outside taps cannot close it,
        // which leaves the two buttons to dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full width with content height; the transparent window background lets the layout's
            // own background show.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public static FinishTaskDialog newInstance(String url) {
        return newInstance(url, null);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        if (v.getId() == R.id.module_biz_tv_jump_activity) {
            if (!TextUtils.isEmpty(mActivityUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mActivityUrl);
                // The URL travels as an extra on the launcher main route instead of being opened
                // directly.
                Nav.with(getActivity()).setExtras(bundle).to(getString(R.string.router_path_launcher_main));
            }
        }
        // Both buttons dismiss the dialog; the jump button dismisses whether or not a URL is set.
        dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds the content view here rather than in onCreateView, so initView and the listeners
        // run when the dialog is created.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ZBCommonDialog);
        View contentView = View.inflate(getActivity(), R.layout.module_biz_dialog_finish_task, null);
        initView(contentView);
        builder.setView(contentView);
        return builder.create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            // Makes the activity window non-focusable while this dialog's view exists;
            // onDestroyView clears the flag.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
    }

    public void showDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            // Skips showing on a finishing or destroyed activity; committing with state loss keeps
            // a late call from throwing.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.add(this, this.getClass().getName());
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public static FinishTaskDialog newInstance(String url, String data) {
        Bundle bundle = new Bundle();
        FinishTaskDialog dialog = new FinishTaskDialog();
        // Empty strings are left out, so initView treats them as absent.
        if (!TextUtils.isEmpty(data)) {
            bundle.putString("data", data);
        }
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("url", url);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

}
