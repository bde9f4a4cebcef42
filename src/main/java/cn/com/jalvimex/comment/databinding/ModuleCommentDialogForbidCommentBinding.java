/*
 * Binds the forbid-comment dialog layout, a LinearLayout root with a close icon, a feedback text
 * view and a message text view. inflate loads module_comment_dialog_forbid_comment and passes the
 * root to bind. bind resolves the three children by id in turn and returns the holder only when
 * all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;

/**
 * 禁言弹窗.
 */
public final class ModuleCommentDialogForbidCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView forbidJumpFeedback;

    @NonNull
    public final TextView tvForbidMsg;

    /**
     * Called only from bind after all three children are found.
     */
    private ModuleCommentDialogForbidCommentBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull TextView forbidJumpFeedback,
            @NonNull TextView tvForbidMsg
    ) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.forbidJumpFeedback = forbidJumpFeedback;
        this.tvForbidMsg = tvForbidMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCommentDialogForbidCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCommentDialogForbidCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_comment_dialog_forbid_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCommentDialogForbidCommentBinding bind(@NonNull View rootView) {
      // Updated before each lookup, so it names the view whose lookup failed.
      int id;
    // Lookups go btn_close, forbid_jump_feedback, tv_forbid_msg and stop at the first null; views
    // after the missing one are never checked.
    missingId: {
        id = R.id.btn_close;
        ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
                break missingId;
            }

        id = R.id.forbid_jump_feedback;
        TextView forbidJumpFeedback = ViewBindings.findChildViewById(rootView, id);
        if (forbidJumpFeedback == null) {
                break missingId;
            }

        id = R.id.tv_forbid_msg;
        TextView tvForbidMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvForbidMsg == null) {
                break missingId;
            }

        // This cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
        return new ModuleCommentDialogForbidCommentBinding(
                (LinearLayout) rootView,
                btnClose,
                forbidJumpFeedback,
                tvForbidMsg
        );
    }
        // Reached only by a break; the exception message carries the package:id/entry name of the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
