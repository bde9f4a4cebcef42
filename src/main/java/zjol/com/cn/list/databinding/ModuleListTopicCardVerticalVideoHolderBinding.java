/*
 * Binds the vertical-video card layout whose related items sit in a RecyclerView, giving typed
 * access to its header image, play icon, related-article title, divider, list, title text and
 * RatioRelativeLayout video container. Inflation by either inflate method funnels into bind, which
 * resolves seven children by id in a fixed order. If any one is absent, bind throws with that id's
 * resource name. Otherwise it returns a holder whose fields are all non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.list.R;

public final class ModuleListTopicCardVerticalVideoHolderBinding implements ViewBinding {

    /**
     * The same object as rootLayout; bind passes the cast root twice, so either reference reaches
     * the layout root.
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
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RatioRelativeLayout videoContainer;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private ModuleListTopicCardVerticalVideoHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivHeader, @NonNull ImageView ivVideoPlay, @NonNull TextView subjectRelatedArticleTitle, @NonNull View viewDivider, @NonNull RecyclerView recycler, @NonNull TextView tvTitle, @NonNull RatioRelativeLayout videoContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivHeader = ivHeader;
        this.ivVideoPlay = ivVideoPlay;
        this.subjectRelatedArticleTitle = subjectRelatedArticleTitle;
        this.viewDivider = viewDivider;
        this.recycler = recycler;
        this.tvTitle = tvTitle;
        this.videoContainer = videoContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListTopicCardVerticalVideoHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListTopicCardVerticalVideoHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, and attaching happens manually below. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.module_list_topic_card_vertical_video_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListTopicCardVerticalVideoHolderBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup leaves id set to the failing id and jumps past the return to the error
        // path. Because the checks run in order, a layout missing both recycler and tv_title
        // reports recycler.
        missingId: {
            // Cast up front: a root of another type throws ClassCastException before any child is
            // searched.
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

            id = R.id.recycler;
            // The result is assigned to a RecyclerView, so a view with this id of another type
            // would fail with ClassCastException rather than being reported as missing.
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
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

            return new ModuleListTopicCardVerticalVideoHolderBinding((ConstraintLayout) rootView, constraintLayout,
                    ivHeader, ivVideoPlay, subjectRelatedArticleTitle, viewDivider, recycler, tvTitle, videoContainer);
        }
        // Only reachable by a break; the numeric id is turned into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
