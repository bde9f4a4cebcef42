/*
 * Binds the image-and-text business ad holder, resolving a close icon, picture, barrier, spacer,
 * tag and title under a ConstraintLayout root. Callers either inflate the layout or pass an
 * existing root to bind; both paths run the same ordered lookups. The container field is not
 * searched for: it is the root itself, so container and getRoot refer to one object.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

/**
 * A view binding for {@link ConstraintLayout} and its resources
 */
public final class ModuleListBusinessAdImageTextHolderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Constraint Barrier; it positions other views from the edges of the views it references and
     * draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Same instance as root, since bind assigns the cast root view to it; changes to its
     * constraints apply to the whole item.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivAdClose;

    @NonNull
    public final ImageView ivPicture;

    /**
     * Space widget that takes up room in the layout but is never drawn.
     */
    @NonNull
    public final Space newsSpace;

    @NonNull
    public final TextView tvAdTag;

    @NonNull
    public final TextView tvTitle;

    /**
     * Argument order here puts the two ImageViews before barrier. bind must pass them in exactly
     * this order, and swapping ivAdClose and ivPicture would still compile.
     */
    private ModuleListBusinessAdImageTextHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAdClose, @NonNull ImageView ivPicture, @NonNull Barrier barrier,
            @NonNull ConstraintLayout container, @NonNull Space newsSpace,
            @NonNull TextView tvAdTag, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.barrier = barrier;
        this.container = container;
        this.ivAdClose = ivAdClose;
        this.ivPicture = ivPicture;
        this.newsSpace = newsSpace;
        this.tvAdTag = tvAdTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleListBusinessAdImageTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListBusinessAdImageTextHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_list_business_ad_image_text_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListBusinessAdImageTextHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_ad_close;
            ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
            if (ivAdClose == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.module_list_barrier_text_image;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // The container needs no lookup and no null check because it is the root. The cast
            // runs midway, so a root that is not a ConstraintLayout fails here after three lookups
            // have already passed.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.module_list_space_news;
            Space newsSpace = ViewBindings.findChildViewById(rootView, id);
            if (newsSpace == null) {
                break missingId;
            }

            id = R.id.tv_ad_tag;
            TextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
            if (tvAdTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ModuleListBusinessAdImageTextHolderBinding((ConstraintLayout) rootView,
                    ivAdClose, ivPicture, barrier, container, newsSpace, tvAdTag,
                    tvTitle);
        }
        // Only reached by a break; id names the first missing view in the order close, picture,
        // barrier, space, tag, title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
