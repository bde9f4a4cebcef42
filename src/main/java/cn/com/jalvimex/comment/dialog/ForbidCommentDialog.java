/*
 * A dialog that tells the user commenting is forbidden. It shows a given message and a fixed
 * prompt line with one tappable word that opens the native feedback page. The message travels
 * through the fragment arguments so a recreated dialog restores it in onCreate. The dialog cannot
 * be cancelled by touching outside, so the close button is the on-screen way to dismiss it.
 */
package cn.com.jalvimex.comment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.comment.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForbidCommentDialog extends DialogFragment {

    private ImageView closeButton;
    private TextView jumpFeedbackView;
    private TextView messageView;

    private String message;

    /**
     * The message is shown as given in tv_forbid_msg. It goes into the arguments Bundle too, so a
     * dialog the system recreates through the no-arg constructor (after a rotation, say) shows it
     * again.
     */
    public ForbidCommentDialog(String message) {
        this.message = message;
        Bundle args = new Bundle();
        args.putString("message", message);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; the message then comes only from the arguments
     * read in onCreate.
     */
    public ForbidCommentDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field from the arguments, so after recreation the message is not left
        // null.
        if (getArguments() != null) {
            message = getArguments().getString("message");
        }
        setStyle(STYLE_NO_TITLE, R.style.dialog_fragment_style);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_comment_dialog_forbid_comment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Set in onStart because the Dialog exists by then; onCreateView alone does not expose it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        closeButton = view.findViewById(R.id.btn_close);
        jumpFeedbackView = view.findViewById(R.id.forbid_jump_feedback);
        messageView = view.findViewById(R.id.tv_forbid_msg);
        messageView.setText(message);

        // Colours the tapped word in the main colour without an underline, and routes a tap to the
        // feedback page through Nav.
        final ClickableSpan youhuiSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Nav.with(widget.getContext())
                        .to(getString(R.string.router_path_native_feedback));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_main));
                ds.setUnderlineText(false);
            }
        };
        String pattern = "这里";
        String source = "如有疑问，点击这里，进行意见反馈。";
        // The span covers only the first match of the pattern in the source text; if there were no
        // match the line would show as plain text.
        Matcher matcher = Pattern.compile(pattern).matcher(source);
        SpannableString spannableString = new SpannableString(source);
        if (matcher.find()) {
            spannableString.setSpan(youhuiSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        jumpFeedbackView.setText(spannableString);
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan.
        jumpFeedbackView.setMovementMethod(LinkMovementMethod.getInstance());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss avoids an exception if the close tap lands after the host
                // state has been saved.
                ForbidCommentDialog.this.dismissAllowingStateLoss();
            }
        });
    }
}
