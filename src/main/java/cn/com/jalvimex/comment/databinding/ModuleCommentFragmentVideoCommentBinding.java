/*
 * Binds the video-comment fragment layout, a FrameLayout root containing a list found by the id
 * lv_notice. inflate loads module_comment_fragment_video_comment and passes the root to bind.
 * contentLayout is the root itself, cast rather than looked up, so it and getRoot() return the
 * same FrameLayout. A missing list makes bind throw a NullPointerException naming lv_notice.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;

public final class ModuleCommentFragmentVideoCommentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; see bind.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final RecyclerView lvNotice;

    private ModuleCommentFragmentVideoCommentBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout contentLayout,
            @NonNull RecyclerView lvNotice
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.lvNotice = lvNotice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCommentFragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCommentFragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_comment_fragment_video_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCommentFragmentVideoCommentBinding bind(@NonNull View rootView) {
    // Casting the root happens before the lookup, so a non-FrameLayout root fails with
    // ClassCastException even when lv_notice exists.
    FrameLayout contentLayout = (FrameLayout) rootView;

      int id;
    // With one lookup, a break always means lv_notice was not found.
    missingId: {
        id = R.id.lv_notice;
        RecyclerView lvNotice = ViewBindings.findChildViewById(rootView, id);
        if (lvNotice == null) {
                break missingId;
            }

        return new ModuleCommentFragmentVideoCommentBinding((FrameLayout) rootView, contentLayout,
                lvNotice);
    }
        // Reached only when lv_notice is absent; the message carries its package:id/lv_notice
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
