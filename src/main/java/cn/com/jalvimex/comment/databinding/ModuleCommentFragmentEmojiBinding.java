/*
 * Binds the emoji picker layout, a FrameLayout root with a delete icon and an emoji list. inflate
 * loads module_comment_fragment_emoji and passes the root to bind. bind looks up the delete icon
 * first and then the list, returning the holder only when both exist. Otherwise it throws a
 * NullPointerException naming the missing one.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;

/**
 * 表情选择器.
 */
public final class ModuleCommentFragmentEmojiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView moduleCommentEmojiDelete;

    @NonNull
    public final RecyclerView moduleCommentEmojiRecycler;

    /**
     * Only bind calls this, after both children are found.
     */
    private ModuleCommentFragmentEmojiBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView moduleCommentEmojiDelete,
            @NonNull RecyclerView moduleCommentEmojiRecycler
    ) {
        this.rootView = rootView;
        this.moduleCommentEmojiDelete = moduleCommentEmojiDelete;
        this.moduleCommentEmojiRecycler = moduleCommentEmojiRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCommentFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCommentFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_comment_fragment_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCommentFragmentEmojiBinding bind(@NonNull View rootView) {
      // Set before each lookup, so it names the view that failed after a break.
      int id;
    // The lookup order matters for reporting: if both views were missing, the message would name
    // module_comment_emoji_delete, because the list is never checked.
    missingId: {
        id = R.id.module_comment_emoji_delete;
        ImageView moduleCommentEmojiDelete = ViewBindings.findChildViewById(rootView, id);
        if (moduleCommentEmojiDelete == null) {
                break missingId;
            }

        id = R.id.module_comment_emoji_recycler;
        RecyclerView moduleCommentEmojiRecycler = ViewBindings.findChildViewById(rootView, id);
        if (moduleCommentEmojiRecycler == null) {
                break missingId;
            }

        // Requires the layout root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new ModuleCommentFragmentEmojiBinding(
                (FrameLayout) rootView,
                moduleCommentEmojiDelete,
                moduleCommentEmojiRecycler
        );
    }
        // Reached only by a break; getResourceName gives the package:id/entry name of the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
