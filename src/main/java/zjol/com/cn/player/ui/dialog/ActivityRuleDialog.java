/*
 * Shows activity rule text in a full-width dialog anchored to the bottom of the screen, with a
 * back button that closes it. onCreate selects a frameless translucent style, onCreateView
 * inflates the layout, and onViewCreated fills the views or dismisses when no text was supplied.
 * onStart reshapes the window each time the dialog starts: transparent background, 362dp height,
 * bottom gravity and an animation style.
 */
package zjol.com.cn.player.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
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

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;

/**
 * 活动规则弹层
 */
public class ActivityRuleDialog extends DialogFragment {
    /**
     * Supplied only by the constructor, so it is null when the fragment is created without
     * arguments.
     */
    private String ruleContent;
    private ImageView backView;
    private TextView ruleView;

    public ActivityRuleDialog() {
    }

    public ActivityRuleDialog(String ruleContent) {
        this.ruleContent = ruleContent;
    }

    private void initView(View view) {
        backView = (ImageView) view.findViewById(R.id.module_im_activity_rule_back);
        ruleView = ((TextView) view.findViewById(R.id.module_im_activity_rule));
        // Lets the TextView scroll long rule text on its own, without an enclosing ScrollView.
        ruleView.setMovementMethod(ScrollingMovementMethod.getInstance());
        ruleView.setText(ruleContent);
        backView.setOnClickListener(v -> {
            // Rapid repeated taps are ignored, so one press does not trigger several dismissals.
            if (ClickTracker.isFastClick()) {
                return;
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no frame and a translucent theme, only the inflated layout's own background is
        // visible.
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = android.R.style.Theme_Translucent_NoTitleBar;
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_player_dialog_activity_rule, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window changes are made here because the dialog's window exists by onStart; without a
        // dialog or window they are skipped.
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        Dialog dialog = getDialog();
        // Touches outside do not close the dialog, so the back button is the on-screen way out.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.dialogAnimRightInOut;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The fixed 362dp height combined with bottom gravity makes the dialog occupy the lower
        // part of the screen.
        params.height = UIUtils.dp2px(362.0F);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog recreated by the system has no rule text, so it closes instead.
        if (ruleContent == null) {
            dismissAllowingStateLoss();
            return;
        }
        initView(view);
    }
}
