/*
 * Shows a privacy consent dialog in two stages that cannot be cancelled by the back key or by
 * touching outside it. The content text gets clickable spans on the user agreement and privacy
 * phrases, and each span opens SimpleBrowserActivity with a URL from APIManager. The first tap on
 * disagree switches the same dialog to a reminder stage with a new title, new text and new button
 * labels. A second tap on disagree dismisses the dialog and finishes the host activity. Agree
 * dismisses the dialog and notifies the callback. While the content is not scrolled to its end, a
 * mask view stays visible, but only in the first stage.
 */
package zjol.com.cn.launcher.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.activity.common.SimpleBrowserActivity;

import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.launcher.R;

public class PrivacyDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Stage values held in stage; onClick reads them to decide what the disagree button does.
     */
    private static final int STAGE_FIRST = 0;
    private static final int STAGE_SECOND = 1;

    TextView titleView;
    TextView contentView;
    TextView agreeButton;
    TextView disagreeButton;
    /**
     * Made visible or hidden by the content scroll listener, and hidden for good once the second
     * stage is bound.
     */
    View maskView;

    /**
     * Reset to STAGE_FIRST in onCreateDialog, so a recreated dialog always starts over at the
     * first stage.
     */
    private int stage = STAGE_FIRST;

    /**
     * May stay null; it is only consulted on the agree path.
     */
    private Callback callback;

    /**
     * Runs from onStart, when the dialog exists; with no dialog or no window it stops early
     * without error.
     */
    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) return;
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Returns the content as a Spannable and links only the first occurrence of each phrase, since
     * indexOf is used. For example, if the agreement phrase has length 4 and starts at index 5,
     * the span covers 5 to 9, end exclusive.
     */
    private Spannable buildClickableText(String content) {
        String userAgreement = getString(R.string.module_launcher_user_agreement);
        String privacy = getString(R.string.module_launcher_privacy);

        SpannableString text = new SpannableString(content);

        // Both phrases must be present; if either one is missing, neither is linked and plain text
        // is returned.
        if (content.contains(userAgreement) && content.contains(privacy)) {
            {
                int start = content.indexOf(userAgreement);
                int end = start + userAgreement.length();
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Ignores taps that come in quick succession, so one tap does not open
                        // several browser pages.
                        if (ClickTracker.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), SimpleBrowserActivity.class);
                        intent.setData(Uri.parse(APIManager.getAgreementUrl()));
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the link in the main color and underlined, over the default span
                        // style.
                        ds.setColor(ContextCompat.getColor(getActivity(), R.color.color_main));
                        ds.setUnderlineText(true);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            {
                int start = content.indexOf(privacy);
                int end = start + privacy.length();
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (ClickTracker.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), SimpleBrowserActivity.class);
                        intent.setData(Uri.parse(APIManager.getLicenseUrl()));
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(getActivity(), R.color.color_main));
                        ds.setUnderlineText(true);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return text;
    }

    private void bindFirstStage() {
        String content = getString(R.string.module_launcher_content_first);
        contentView.setText(buildClickableText(content));
        // Without LinkMovementMethod the ClickableSpans would get no taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // Replaces the default highlight that is drawn behind a link while it is pressed.
        contentView.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.color_p0000000));
    }

    private void bindSecondStage() {
        // The listener is removed before scrollTo, so the scroll back to the top cannot make the
        // mask visible again after it is hidden below.
        contentView.setOnScrollChangeListener(null);
        titleView.setText(getString(R.string.module_launcher_title_reminder));
        contentView.scrollTo(0, 0);
        contentView.setVerticalScrollBarEnabled(false);
        String content = getString(R.string.module_launcher_content_second);
        contentView.setText(buildClickableText(content));
        agreeButton.setText(getString(R.string.module_launcher_agree_continue));
        disagreeButton.setText(getString(R.string.module_launcher_btn_exit));
        // From here on the mask stays gone, because no scroll listener remains to show it.
        maskView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.module_launcher_tv_disagree_privacy) {
            // The first disagree does not close anything; it only moves on to the reminder stage.
            if (stage == STAGE_FIRST) {
                stage = STAGE_SECOND;
                bindSecondStage();
            } else {
                // Exiting needs a host activity; without one, the tap does nothing.
                if (getActivity() != null) {
                    dismissAllowingStateLoss();
                    getActivity().finish();
                }
            }
        } else if (id == R.id.module_launcher_tv_agree_privacy) {
            // Dismisses first and then notifies; with no callback set, agreeing only closes the
            // dialog.
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onAgree();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is an AlertDialog whose whole body is the inflated layout, so the builder's
        // own title and buttons are never used.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.LauncherDialog);
        View dialogView = View.inflate(getActivity(), R.layout.module_launcher_dialog_privacy, null);

        titleView = dialogView.findViewById(R.id.module_launcher_tv_privacy_title);
        // Formats the app name into the title string resource.
        titleView.setText(String.format(dialogView.getContext().getString(R.string.module_launcher_privacy_title), dialogView.getContext().getString(R.string.app_name)));
        contentView = dialogView.findViewById(R.id.module_launcher_tv_privacy_content);
        agreeButton = dialogView.findViewById(R.id.module_launcher_tv_agree_privacy);
        disagreeButton = dialogView.findViewById(R.id.module_launcher_tv_disagree_privacy);
        maskView = dialogView.findViewById(R.id.module_launcher_view_privacy_mask);

        agreeButton.setOnClickListener(this);
        disagreeButton.setOnClickListener(this);

        contentView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The full text height is the top of the line after the last line, plus the top
                // and bottom padding. For example, 20 lines of 50 px with 20 px of padding on each
                // side gives 1040; with a 400 px view, the mask hides only when scrollY is exactly
                // 640.
                int contentHeight = contentView.getLayout().getLineTop(contentView.getLineCount()) +
                        contentView.getCompoundPaddingTop() + contentView.getCompoundPaddingBottom();
                maskView.setVisibility(scrollY + v.getHeight() == contentHeight ? View.GONE : View.VISIBLE);
            }
        });

        dialogBuilder.setView(dialogView);

        // The first stage is bound here, before the dialog is created, so the text and its links
        // are ready on first show.
        stage = STAGE_FIRST;
        bindFirstStage();

        return dialogBuilder.create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            // Makes the host activity's window non-focusable while this view exists; onDestroyView
            // clears the flag.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        if (getDialog() != null) {
            // The title feature has to be requested before the window content is set up, so this
            // happens before the base view creation.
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

    /**
     * Uses the class name as the tag. If a fragment with that tag is already in the manager, that
     * fragment is shown and this instance is not added. The commit is allowed after the state is
     * saved, so the transaction can be lost if the activity is restored.
     */
    public void showDialog(FragmentManager manager) {
        String tag = this.getClass().getName();
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.show(prev);
        } else {
            ft.add(this, tag);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns this, so the call can be chained before showDialog.
     */
    public PrivacyDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public interface Callback {
        void onAgree();
    }
}
