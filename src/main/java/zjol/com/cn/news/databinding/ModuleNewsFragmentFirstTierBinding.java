/*
 * Binds the inflated module_news_fragment_first_tier layout to typed fields, so callers reach its
 * twenty child views without repeated lookups. Both inflate overloads end in bind, and a caller
 * can also call bind directly on a view tree it has already inflated. bind resolves every child by
 * id and calls the private constructor only when all of them are found. Otherwise it throws, so
 * every child field of a returned binding is non-null. The root must be a FrameLayout, and getRoot
 * returns it so the caller can place the whole tree.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.news.R;
import zjol.com.cn.news.common.widget.FirstTierCheckView;
import zjol.com.cn.news.common.widget.FirstTierFollowView;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public final class ModuleNewsFragmentFirstTierBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FirstTierCheckView checkView;

    @NonNull
    public final ImageView floatPublishView;

    @NonNull
    public final FirstTierFollowView followView;

    @NonNull
    public final View indicatorView;

    @NonNull
    public final ImageView msgImage;

    @NonNull
    public final TextView msgCountText;

    /**
     * This cannot be the root itself: the root is cast to FrameLayout, and CoordinatorLayout does
     * not extend FrameLayout, so this is a nested view found by id.
     */
    @NonNull
    public final CoordinatorLayout rootCoordinator;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final Space space;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CompatViewPager viewPager;

    @NonNull
    public final CollapsingToolbarLayout toolBarLayout;

    @NonNull
    public final View topBarBgView;

    @NonNull
    public final ConstraintLayout topBarLayout;

    @NonNull
    public final View topBgView;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * The parameter order differs from the order the fields are declared in, and the call in bind
     * must follow this order. Several parameters share a type (three ConstraintLayouts, four
     * ImageViews, three plain Views and two TextViews), so a swapped argument would still compile
     * and would wire the wrong view to a field.
     */
    private ModuleNewsFragmentFirstTierBinding(@NonNull FrameLayout rootView,
            @NonNull View indicatorView, @NonNull AppBarLayout appBarLayout,
            @NonNull FirstTierCheckView checkView, @NonNull ImageView floatPublishView,
            @NonNull FirstTierFollowView followView, @NonNull CoordinatorLayout rootCoordinator,
            @NonNull CollapsingToolbarLayout toolBarLayout, @NonNull ConstraintLayout topLayout,
            @NonNull View topBgView, @NonNull ConstraintLayout topBarLayout,
            @NonNull View topBarBgView, @NonNull ImageView headerImage,
            @NonNull ConstraintLayout tabContainer, @NonNull ImageView msgImage,
            @NonNull ImageView searchImage, @NonNull TextView msgCountText,
            @NonNull Space space, @NonNull SlidingTabLayout tabLayout,
            @NonNull TextView titleText, @NonNull CompatViewPager viewPager) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
        this.appBarLayout = appBarLayout;
        this.checkView = checkView;
        this.floatPublishView = floatPublishView;
        this.followView = followView;
        this.rootCoordinator = rootCoordinator;
        this.toolBarLayout = toolBarLayout;
        this.topLayout = topLayout;
        this.topBgView = topBgView;
        this.topBarLayout = topBarLayout;
        this.topBarBgView = topBarBgView;
        this.headerImage = headerImage;
        this.tabContainer = tabContainer;
        this.msgImage = msgImage;
        this.searchImage = searchImage;
        this.msgCountText = msgCountText;
        this.space = space;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNewsFragmentFirstTierBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from a parent during inflation and is
        // not attached; the caller adds it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNewsFragmentFirstTierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent then only supplies
        // LayoutParams for the root, the call returns this layout's root rather than the parent,
        // and attaching is done separately below.
        View root = inflater.inflate(R.layout.module_news_fragment_first_tier, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child view throws only after the root has already
        // been attached to parent.
        return bind(root);
    }

    @NonNull
    public static ModuleNewsFragmentFirstTierBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block and skips the return, with id still
        // holding the resource id that was not found. For example, if the check view is absent,
        // the indicator and app bar lookups succeed, id is left as
        // R.id.module_news_first_tier_check, and the code after the block reports it.
        missingId: {
            id = R.id.indicator;
            View indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.module_news_first_tier_app_bar;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.module_news_first_tier_check;
            FirstTierCheckView checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.module_news_first_tier_float_publish;
            ImageView floatPublishView = ViewBindings.findChildViewById(rootView, id);
            if (floatPublishView == null) {
                break missingId;
            }

            id = R.id.module_news_first_tier_follow;
            FirstTierFollowView followView = ViewBindings.findChildViewById(rootView, id);
            if (followView == null) {
                break missingId;
            }

            id = R.id.module_news_first_tier_root;
            CoordinatorLayout rootCoordinator = ViewBindings.findChildViewById(rootView, id);
            if (rootCoordinator == null) {
                break missingId;
            }

            id = R.id.module_news_first_tier_tool_bar;
            CollapsingToolbarLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolBarLayout == null) {
                break missingId;
            }

            id = R.id.module_news_first_tier_top;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.module_news_first_tier_top_bg;
            View topBgView = ViewBindings.findChildViewById(rootView, id);
            if (topBgView == null) {
                break missingId;
            }

            id = R.id.module_news_first_tier_topbar;
            ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topBarLayout == null) {
                break missingId;
            }

            id = R.id.module_news_first_tier_topbar_bg;
            View topBarBgView = ViewBindings.findChildViewById(rootView, id);
            if (topBarBgView == null) {
                break missingId;
            }

            id = R.id.module_news_fist_tier_header;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.module_news_fist_tier_tab_container;
            ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.module_news_iv_msg;
            ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
            if (msgImage == null) {
                break missingId;
            }

            id = R.id.module_news_iv_search;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.module_news_tv_msg_count;
            TextView msgCountText = ViewBindings.findChildViewById(rootView, id);
            if (msgCountText == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This layout's pager uses R.id.viewpager, not the R.id.view_pager used by the home
            // layouts, so renaming the id in the layout means changing this lookup as well.
            id = R.id.viewpager;
            CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only after every child has been found, so a root of
            // another type that has all its children fails here with a ClassCastException rather
            // than the missing-view error.
            return new ModuleNewsFragmentFirstTierBinding((FrameLayout) rootView, indicatorView, appBarLayout,
                    checkView, floatPublishView, followView, rootCoordinator, toolBarLayout, topLayout, topBgView,
                    topBarLayout, topBarBgView, headerImage, tabContainer, msgImage, searchImage, msgCountText,
                    space, tabLayout, titleText, viewPager);
        }
        // getResourceName returns the full package:type/entry form, so in the example above the
        // message ends with the package name followed by :id/module_news_first_tier_check.
        String missingId = rootView.getResources().getResourceName(id);
        // Apart from the return inside the block, this throw is the only exit from bind, so a
        // caller gets either a fully populated binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
