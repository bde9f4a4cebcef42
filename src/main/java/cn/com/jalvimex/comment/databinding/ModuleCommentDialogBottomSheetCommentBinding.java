/*
 * Binds the comment-list bottom-sheet layout, whose root is a RelativeLayout, to typed fields for
 * its containers, close icon, write-comment row, list and three text views. inflate loads
 * module_comment_dialog_bottom_sheet_comment and passes the root to bind. bind looks up seven
 * children by id in a fixed order and builds the holder only if all are present. contentContainer
 * is the root view itself, so it and getRoot() refer to the same RelativeLayout. A missing child
 * produces a NullPointerException naming that child's resource.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;

/**
 * 评论列表弹窗.
 */
public final class ModuleCommentDialogBottomSheetCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by id in bind, unlike contentContainer.
     */
    @NonNull
    public final RelativeLayout bottomContainer;

    /**
     * Holds the same view as rootView; bind assigns it by casting the root.
     */
    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llWriteComment;

    @NonNull
    public final RelativeLayout rlComment;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvHot;

    /**
     * Only bind calls this, after all seven id lookups have succeeded.
     */
    private ModuleCommentDialogBottomSheetCommentBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomContainer,
            @NonNull RelativeLayout contentContainer,
            @NonNull ImageView ivClose,
            @NonNull LinearLayout llWriteComment,
            @NonNull RelativeLayout rlComment,
            @NonNull RecyclerView rvContent,
            @NonNull TextView tvComment,
            @NonNull TextView tvCommentNum,
            @NonNull TextView tvHot
    ) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.contentContainer = contentContainer;
        this.ivClose = ivClose;
        this.llWriteComment = llWriteComment;
        this.rlComment = rlComment;
        this.rvContent = rvContent;
        this.tvComment = tvComment;
        this.tvCommentNum = tvCommentNum;
        this.tvHot = tvHot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCommentDialogBottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCommentDialogBottomSheetCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_comment_dialog_bottom_sheet_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCommentDialogBottomSheetCommentBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress; after a break it tells the throw below which view
      // was missing.
      int id;
    // Every lookup breaks out of this block on null, so only the first missing view in lookup
    // order is reported. For example, if iv_close and tv_hot were both absent, the message would
    // name iv_close.
    missingId: {
        id = R.id.bottom_container;
        RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer == null) {
                break missingId;
            }

        // Placed after the first lookup, so a root that is not a RelativeLayout throws
        // ClassCastException only if bottom_container was found.
        RelativeLayout contentContainer = (RelativeLayout) rootView;

        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
                break missingId;
            }

        id = R.id.ll_write_comment;
        LinearLayout llWriteComment = ViewBindings.findChildViewById(rootView, id);
        if (llWriteComment == null) {
                break missingId;
            }

        id = R.id.rl_comment;
        RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
        if (rlComment == null) {
                break missingId;
            }

        id = R.id.rv_content;
        RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
        if (rvContent == null) {
                break missingId;
            }

        id = R.id.tv_comment;
        TextView tvComment = ViewBindings.findChildViewById(rootView, id);
        if (tvComment == null) {
                break missingId;
            }

        id = R.id.tv_comment_num;
        TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
        if (tvCommentNum == null) {
                break missingId;
            }

        id = R.id.tv_hot;
        TextView tvHot = ViewBindings.findChildViewById(rootView, id);
        if (tvHot == null) {
                break missingId;
            }

        // The root is cast again here; it is the same object that is passed as contentContainer.
        return new ModuleCommentDialogBottomSheetCommentBinding(
                (RelativeLayout) rootView,
          bottomContainer,
                contentContainer,
                ivClose,
                llWriteComment,
                rlComment,
                rvContent,
                tvComment,
                tvCommentNum,
                tvHot
        );
    }
        // Reached only by a break. getResourceName gives a name of the form package:id/entry for
        // the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
