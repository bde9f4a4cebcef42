/*
 * Shows a title and a description passed in through the arguments, and closes from a close icon.
 * newFragment packs both strings, onCreateDialog inflates the layout and fills it through
 * initView, and onStart makes the window transparent and full width. The description is rendered
 * through HtmlUtils.parseLink, which is skipped when it is empty. Missing arguments make the
 * dialog dismiss itself at once.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.utils.HtmlUtils;

import com.selrovel.core.utils.click.ClickTracker;

public class CommonRuleDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * These keys are shared by newFragment, which writes them, and initView, which reads them.
     */
    static final String KEY_TITLE = "key_title";
    static final String KEY_DESC = "key_desc";

    TextView mTvTitle;
    TextView mTvDesc;

    private void initView(View v) {
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvDesc = v.findViewById(R.id.tv_desc);

        v.findViewById(R.id.iv_close).setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mTvTitle.setText(bundle.getString(KEY_TITLE));
            String desc = bundle.getString(KEY_DESC);

            // A null or empty description leaves the description view as the layout defines it.
            if (!TextUtils.isEmpty(desc)) {
                HtmlUtils.parseLink(mTvDesc, desc);
            }

        } else {
            // initView runs inside onCreateDialog, so the dialog is still built and returned even
            // while this dismissal is pending.
            dismissAllowingStateLoss();
        }
    }


    public static CommonRuleDialogFragment newFragment(String title, String desc) {
        CommonRuleDialogFragment dialogFragment = new CommonRuleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_DESC, desc);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void showDialog(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Tagged with the simple class name, so a lookup by tag finds it under
        // "CommonRuleDialogFragment".
        transaction.add(this, CommonRuleDialogFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // Drops repeated quick taps before the view id is checked.
        if (ClickTracker.isFastClick()) return;
        if (view.getId() == R.id.iv_close) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ZBCommonDialog);
        View view = View.inflate(getActivity(), R.layout.module_biz_common_rule_dialog_fragment, null);
        builder.setView(view);
        initView(view);
        return builder.create();
    }

    /**
     * Only the background and size are changed here, so the dialog stays cancelable by the back
     * key and outside touches.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


}
