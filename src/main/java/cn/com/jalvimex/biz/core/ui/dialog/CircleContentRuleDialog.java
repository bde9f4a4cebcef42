/*
 * Modal dialog that shows a circle's name and rule text with a single acknowledge button.
 * newInstance stores the data and a countdown flag in the arguments. onCreate reads them back
 * before onCreateDialog inflates and fills the view, which relies on them. onStart makes the
 * window transparent, full width and non-cancelable. With the countdown on, the button stays
 * disabled for three seconds showing the seconds left, and onDestroyView cancels that timer.
 * showDialog stores a per-id preference flag, then adds the fragment through a transaction.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.CirclesData;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 圈子公约弹框
 */

public class CircleContentRuleDialog extends DialogFragment {

    /**
     * Circle data read from the "data" argument.
     */
    private CirclesData mCircleDate;
    /**
     * From the "circles_rule_count_down" argument; false when that argument is absent.
     */
    private boolean mIsNeedCountDown;
    private TextView mAction;
    private TextView mCircleName;
    private EmojiTextView mCircleContentRule;
    /**
     * Called only when the user taps the button, after dismissal starts.
     */
    private OnDismissListener mOnDismissListener;
    /**
     * Set only when a countdown runs, and cleared in onDestroyView.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Without arguments, the fields keep their defaults.
     */
    private void iniArgs() {
        Bundle args = getArguments();
        if (args == null) return;
        mCircleDate = (CirclesData) args.getSerializable("data");
        mIsNeedCountDown = args.getBoolean("circles_rule_count_down");
    }

    private void initView(View view) {
        mCircleName = view.findViewById(R.id.module_biz_circle_name);
        mCircleContentRule = view.findViewById(R.id.module_biz_circle_content_rule);
        mAction = view.findViewById(R.id.module_biz_circle_content_rule_action);

        // Needs mCircleDate already read, which onCreate does before onCreateDialog calls this.
        mCircleName.setText(mCircleDate.getName());
        // Scrolling movement lets long rule text scroll inside its own view.
        mCircleContentRule.setMovementMethod(ScrollingMovementMethod.getInstance());
        mCircleContentRule.setText(mCircleDate.getNotify_standard());

        if (mIsNeedCountDown) {
            mAction.setEnabled(false);
            // Runs for 3000 ms in total, with a tick about every 1000 ms.
            mCountDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounding absorbs late ticks: 2995 ms gives 3 and 1990 ms gives 2. A final
                    // tick of 400 ms rounds to 0 and is skipped by the check below, leaving the
                    // last number until onFinish.
                    int second = Math.round(millisUntilFinished / 1000f);
                    if (second > 0) {
                        mAction.setText(String.format(getString(R.string.module_biz_circle_content_rule_action), second));
                    }
                }

                @Override
                public void onFinish() {
                    // The button is enabled only here, and its label becomes the plain
                    // acknowledgement.
                    mAction.setEnabled(true);
                    mAction.setText("知道了");
                }
            }.start();
        } else {
            mAction.setEnabled(true);
            mAction.setText("知道了");
        }
        mAction.setOnClickListener(v -> {
            if (ClickTracker.isFastClick()) return;
            // The dialog is dismissed before the listener is told, and fast repeat taps are
            // ignored.
            dismissAllowingStateLoss();
            if (mOnDismissListener != null) mOnDismissListener.dismiss();
        });
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        // Touching outside and the back key both do nothing, so the button is the only way to
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The transparent background lets the layout's own shape show, at full width and
            // content height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static CircleContentRuleDialog newInstance(CirclesData data, boolean needCountDown) {
        CircleContentRuleDialog ruleDialog = new CircleContentRuleDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putBoolean("circles_rule_count_down", needCountDown);
        ruleDialog.setArguments(bundle);
        return ruleDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniArgs();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ZBCommonDialog);
        View view = View.inflate(getActivity(), R.layout.module_biz_dialog_circle_content_rule, null);
        initView(view);
        builder.setView(view);
        // DialogFragment.setCancelable(false) also makes the dialog itself non-cancelable.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops later ticks from touching views or resources after the view is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void showDialog(FragmentManager fragmentManager, long id) {
        // The key carries the id, e.g. id 42 gives "sp_key_circle_content_rule_42". It is written
        // before the transaction, so it is stored even if the dialog never appears.
        SPHelper.getInstance().put("sp_key_circle_content_rule_" + id, Boolean.TRUE).applyChanges();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag is the class name, and the commit allows state loss, so it can run after state
        // is saved.
        transaction.add(this, getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Single callback for when the user acknowledges the rules.
     */
    public interface OnDismissListener {
        void dismiss();
    }
}
