/*
 * A two-step tip dialog shown for a circle, which cannot be cancelled by the back key or an
 * outside touch. newInstance puts the circle in the arguments, and onCreate reads it back.
 * onCreateDialog inflates the layout and wires the action button, and onStart makes the window
 * transparent and full width. The first tap on the action swaps the text and picture in place. The
 * second tap dismisses the dialog, then either opens CircleContentRuleDialog and passes the
 * caller's dismiss callback on to it, or calls that callback directly.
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
import android.widget.ImageView;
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

public class CommonCirclePublishTipDialog extends DialogFragment {
    private EmojiTextView mTitle;
    private TextView mDesc;
    private ImageView mPic;
    private TextView mAction;

    /**
     * 0 while the first page is shown and 1 after the first tap; the click handler branches on it.
     */
    private int mCurrentStep = 0;
    private OnDismissListener mOnDismissListener;
    /**
     * Stays null when there are no arguments or no "data" entry, so every later read checks it.
     */
    private CirclesData mCircleDate;

    /**
     * Reads the circle back under the same "data" key that newInstance writes.
     */
    private void iniArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        mCircleDate = (CirclesData) bundle.getSerializable("data");
    }

    private void initView(View view) {
        mTitle = view.findViewById(R.id.module_biz_common_circle_publish_tip_title);
        mDesc = view.findViewById(R.id.module_biz_common_circle_publish_tip_desc);
        mPic = view.findViewById(R.id.module_biz_common_circle_publish_tip_pic);
        mAction = view.findViewById(R.id.module_biz_common_circle_publish_tip_action);
        mAction.setOnClickListener(v -> {
            // Drops taps that come too quickly, so one burst of taps can't skip straight past the
            // second page.
            if (ClickTracker.isFastClick()) return;
            // Set once the dismiss callback has been handed to the rule dialog, so the check at
            // the end doesn't call it a second time.
            boolean hasShowRule = false;
            // Step 0 rewrites the same views instead of opening a new dialog; the next tap takes
            // the else branch.
            if (mCurrentStep == 0) {
                mTitle.setText("⚠️请勿发布圈子无关内容");
                mDesc.setText("将影响内容展示及账号权益");
                mPic.setImageResource(R.mipmap.module_biz_common_ic_circle_publish_tip_pic_two);
                mAction.setText("知道了");
                mCurrentStep = 1;
            } else {
                // Dismisses first, so the rule dialog opened below is not stacked on top of this
                // one.
                dismissAllowingStateLoss();
                // A per-circle preference gates the rule dialog: for circle id 12 the key is
                // "sp_key_circle_content_rule_12", and only a false or absent value lets it
                // through.
                if (mCircleDate != null && !SPHelper.getInstance().getBoolean("sp_key_circle_content_rule_" + mCircleDate.getId(), false)) {
                    // It also needs enable_notify_standard to be exactly TRUE (null counts as off)
                    // and a non-empty notify_standard text.
                    if (mCircleDate != null && Boolean.TRUE.equals(mCircleDate.getEnable_notify_standard())
                            && (!TextUtils.isEmpty(mCircleDate.getNotify_standard()))) {
                        CircleContentRuleDialog circleContentRuleDialog = CircleContentRuleDialog.newInstance(mCircleDate, true);
                        circleContentRuleDialog.showDialog(getParentFragmentManager(), mCircleDate.getId());
                        // The caller's callback now runs when the rule dialog closes, not when
                        // this one does.
                        circleContentRuleDialog.setOnDismissListener(() -> {
                            if (mOnDismissListener != null) {
                                mOnDismissListener.dismiss();
                            }
                        });
                        hasShowRule = true;
                    }
                }
                // Covers every path where the rule dialog was not opened: no circle, the
                // preference already set, or the notify standard off or empty.
                if (!hasShowRule && mOnDismissListener != null) {
                    mOnDismissListener.dismiss();
                }
            }
        });
    }

    /**
     * Runs from onStart because the dialog and its window exist by then. With both cancel paths
     * turned off, the action button is the only way to close the dialog.
     */
    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The circle must be Serializable, since it travels in the argument Bundle.
     */
    public static CommonCirclePublishTipDialog newInstance(CirclesData circleDate) {
        final Bundle args = new Bundle();
        args.putSerializable("data", circleDate);
        final CommonCirclePublishTipDialog fragment = new CommonCirclePublishTipDialog();
        fragment.setArguments(args);
        return fragment;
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
        View view = View.inflate(getActivity(), R.layout.module_biz_dialog_common_circle_publish_tip, null);
        initView(view);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Writes a global preference flag, separate from the per-circle key, each time showDialog
        // is called and before the fragment is added.
        SPHelper.getInstance().put("sp_key_common_circle_content_rule_dialog", true).applyChanges();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, getClass().getName());
        // Allows the commit even after the host's state is saved, at the cost of the transaction
        // possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called once the tip flow ends, either directly or when the rule dialog closes.
     */
    public interface OnDismissListener {
        void dismiss();
    }
}
