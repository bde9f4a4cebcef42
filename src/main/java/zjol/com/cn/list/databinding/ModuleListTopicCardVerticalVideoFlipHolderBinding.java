/*
 * Wraps the vertical-video flip card layout so callers get typed references to its header image,
 * play icon, related-article title, divider, CustomViewFlipper, title text and RatioRelativeLayout
 * video container. Both inflate methods end in bind, and bind can also be handed a root that was
 * inflated elsewhere. bind looks the children up in a fixed order and either builds the holder
 * from all of them or throws, naming the first id it could not find. Every public field is
 * therefore non-null once an instance exists.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.core.ui.widget.CustomViewFlipper;

import zjol.com.cn.list.R;

public final class ModuleListTopicCardVerticalVideoFlipHolderBinding implements ViewBinding {

    /**
     * Holds the same object as rootLayout, since bind passes the cast root for both; getRoot
     * returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final TextView subjectRelatedArticleTitle;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final CustomViewFlipper viewFlipperSubject;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RatioRelativeLayout videoContainer;

    /**
     * Private so the only way to get an instance is through bind, which has already checked that
     * every view is present.
     */
    private ModuleListTopicCardVerticalVideoFlipHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivHeader, @NonNull ImageView ivVideoPlay, @NonNull TextView subjectRelatedArticleTitle, @NonNull View viewDivider, @NonNull CustomViewFlipper viewFlipperSubject, @NonNull TextView tvTitle, @NonNull RatioRelativeLayout videoContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivHeader = ivHeader;
        this.ivVideoPlay = ivVideoPlay;
        this.subjectRelatedArticleTitle = subjectRelatedArticleTitle;
        this.viewDivider = viewDivider;
        this.viewFlipperSubject = viewFlipperSubject;
        this.tvTitle = tvTitle;
        this.videoContainer = videoContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListTopicCardVerticalVideoFlipHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is not attached and gets no layout params from a parent;
        // the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListTopicCardVerticalVideoFlipHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the parent only supplies layout params;
        // attaching is done by hand below. Passing true with a null parent therefore fails on
        // addView.
        View root = inflater.inflate(R.layout.module_list_topic_card_vertical_video_flip_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListTopicCardVerticalVideoFlipHolderBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block while id still holds the id that
        // failed, so the code after the block can report it. Only the first missing id in lookup
        // order is reported.
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException instead of the missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.module_list_iv_video_play;
            ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            id = R.id.module_list_subject_related_article_title;
            TextView subjectRelatedArticleTitle = ViewBindings.findChildViewById(rootView, id);
            if (subjectRelatedArticleTitle == null) {
                break missingId;
            }

            id = R.id.module_list_view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.module_list_view_flipper_subject;
            CustomViewFlipper viewFlipperSubject = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipperSubject == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_container;
            RatioRelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            return new ModuleListTopicCardVerticalVideoFlipHolderBinding((ConstraintLayout) rootView, constraintLayout,
                    ivHeader, ivVideoPlay, subjectRelatedArticleTitle, viewDivider, viewFlipperSubject, tvTitle,
                    videoContainer);
        }
        // Reached only through a break; getResourceName turns the int id into a name of the form
        // package:id/entry, such as the entry iv_header when the header image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
