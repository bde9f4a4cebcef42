/*
 * Inflates or wraps the banner item layout and keeps typed references to its views, so callers
 * skip repeated ID lookups. Both inflate overloads end in bind. bind resolves ten required
 * children in a fixed order and stops at the first one that is absent. A missing child raises a
 * NullPointerException naming that view's resource, so a layout edit that drops or renames an ID
 * fails at bind time rather than on first use. The live-status area is a nested binding from the
 * player module, built from the included view's root.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;
import zjol.com.cn.player.databinding.ModulePlayerViewStubLiveStatusBinding;

/**
 * A view binding for {@link ConstraintLayout} and its resources
 */
public final class ModuleListBannerItemBinding implements ViewBinding {

    /**
     * The top-level view returned by getRoot; bind casts the passed view to ConstraintLayout, so a
     * root of another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final RelativeLayout rlBannerVideoContainer;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final ImageView ivBusinessAdClose;

    @NonNull
    public final TextView tvBusinessAdTag;

    /**
     * Binding for the included live-status layout; that layout's own views are reached through
     * this object, not through fields here.
     */
    @NonNull
    public final ModulePlayerViewStubLiveStatusBinding liveStatusInclude;

    @NonNull
    public final View bannerShadow;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters arrive in the order bind passes them, which differs from the field order. When
     * adding a view, keep bind's argument list and this signature aligned by position, since the
     * three ImageViews or the TextViews could be swapped without a compile error.
     */
    private ModuleListBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicture,
            @NonNull ConstraintLayout clContainer, @NonNull ModulePlayerViewStubLiveStatusBinding liveStatusInclude,
            @NonNull ImageView ivBusinessAdClose, @NonNull ImageView ivVideoPlay,
            @NonNull RelativeLayout rlBannerVideoContainer, @NonNull TextView tvBusinessAdTag,
            @NonNull View bannerShadow, @NonNull TextView tvTag,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivPicture = ivPicture;
        this.clContainer = clContainer;
        this.liveStatusInclude = liveStatusInclude;
        this.ivBusinessAdClose = ivBusinessAdClose;
        this.ivVideoPlay = ivVideoPlay;
        this.rlBannerVideoContainer = rlBannerVideoContainer;
        this.tvBusinessAdTag = tvBusinessAdTag;
        this.bannerShadow = bannerShadow;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleListBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListBannerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent to build layout params; attaching
        // is done by hand below, so a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.module_list_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListBannerItemBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still holding the ID just tried.
        // For example, if tv_tag is absent, the eight earlier lookups pass, id is R.id.tv_tag, and
        // the message names that resource.
        missingId: {
            id = R.id.iv_picture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.module_list_cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.module_list_include_live_status;
            View liveStatusInclude = ViewBindings.findChildViewById(rootView, id);
            if (liveStatusInclude == null) {
                break missingId;
            }
            // The include is found as a plain View and handed to the player module's binding,
            // which resolves the include's own children.
            ModulePlayerViewStubLiveStatusBinding binding = ModulePlayerViewStubLiveStatusBinding.bind(liveStatusInclude);

            id = R.id.module_list_iv_banner_business_ad_close;
            ImageView ivBusinessAdClose = ViewBindings.findChildViewById(rootView, id);
            if (ivBusinessAdClose == null) {
                break missingId;
            }

            id = R.id.module_list_iv_video_play;
            ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            id = R.id.module_list_rl_banner_video_container;
            RelativeLayout rlBannerVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlBannerVideoContainer == null) {
                break missingId;
            }

            id = R.id.module_list_tv_banner_business_ad_tag;
            TextView tvBusinessAdTag = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessAdTag == null) {
                break missingId;
            }

            id = R.id.module_list_view_banner_shadow;
            View bannerShadow = ViewBindings.findChildViewById(rootView, id);
            if (bannerShadow == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new ModuleListBannerItemBinding((ConstraintLayout) rootView, ivPicture, clContainer, binding,
                    ivBusinessAdClose, ivVideoPlay, rlBannerVideoContainer, tvBusinessAdTag,
                    bannerShadow, tvTag, tvTitle);
        }
        // Turns the numeric ID into its resource name so the message is readable; this runs only
        // on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
