/*
 * Binds the recommended-circles holder: a ConstraintLayout root holding a banner pager with its
 * indicator, a nested ConstraintLayout, background and logo images, a title and a "more" text.
 * Both inflate overloads end in bind. bind finds seven children in a fixed order and throws a
 * NullPointerException with the resource name of the first one absent. Nothing in this class links
 * the banner to its indicator; both are held as independent references.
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

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;

import zjol.com.cn.list.R;

/**
 * A view binding for {@link ConstraintLayout} and its resources
 */
public final class ModuleListCirclesRecommendHolderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Banner pager from the external banner library; this class only holds the reference and sets
     * no adapter.
     */
    @NonNull
    public final BannerView bannerCircles;

    /**
     * Page indicator kept beside bannerCircles; the two are separate views, each found on its own.
     */
    @NonNull
    public final BannerIndicatorLayout bannerIndicator;

    /**
     * Nested layout found by ID among the root's descendants; it is a different object from root.
     */
    @NonNull
    public final ConstraintLayout clCircles;

    @NonNull
    public final ImageView ivCirclesBg;

    @NonNull
    public final ImageView ivCirclesLogo;

    @NonNull
    public final TextView tvCircleTitle;

    @NonNull
    public final TextView tvMore;

    private ModuleListCirclesRecommendHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerView bannerCircles, @NonNull BannerIndicatorLayout bannerIndicator,
            @NonNull ConstraintLayout clCircles, @NonNull ImageView ivCirclesBg,
            @NonNull ImageView ivCirclesLogo, @NonNull TextView tvCircleTitle,
            @NonNull TextView tvMore) {
        this.root = rootView;
        this.bannerCircles = bannerCircles;
        this.bannerIndicator = bannerIndicator;
        this.clCircles = clCircles;
        this.ivCirclesBg = ivCirclesBg;
        this.ivCirclesLogo = ivCirclesLogo;
        this.tvCircleTitle = tvCircleTitle;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleListCirclesRecommendHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListCirclesRecommendHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation with parent supplied for layout params; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.module_list_circles_recommend_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListCirclesRecommendHolderBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves the failing ID for the error
        // path. For instance, if tvMore is the only missing view, the six earlier lookups pass, id
        // ends as R.id.tvMore, and the exception names it.
        missingId: {
            id = R.id.bannerCircles;
            BannerView bannerCircles = ViewBindings.findChildViewById(rootView, id);
            if (bannerCircles == null) {
                break missingId;
            }

            id = R.id.bannerIndicator;
            BannerIndicatorLayout bannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.module_list_cl_circles;
            ConstraintLayout clCircles = ViewBindings.findChildViewById(rootView, id);
            if (clCircles == null) {
                break missingId;
            }

            id = R.id.module_list_iv_circles_bg;
            ImageView ivCirclesBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCirclesBg == null) {
                break missingId;
            }

            id = R.id.module_list_iv_circles_logo;
            ImageView ivCirclesLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCirclesLogo == null) {
                break missingId;
            }

            id = R.id.tvCircleTitle;
            TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleTitle == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The constructor takes the views in the order they were looked up, with the root
            // placed first.
            return new ModuleListCirclesRecommendHolderBinding((ConstraintLayout) rootView,
                    bannerCircles, bannerIndicator, clCircles, ivCirclesBg, ivCirclesLogo,
                    tvCircleTitle, tvMore);
        }
        // Converts the integer ID to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
