/*
 * Binds the module_news_fragment_home_news layout to typed fields under a ConstraintLayout root: a
 * ViewStub, a header FrameLayout, an ImageView, a SlidingTabLayout and a CompatViewPager. The
 * inflate overloads finish by calling bind, which looks up the five children in order. bind
 * throws, naming the first that is missing, so any binding it returns has all five fields set.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.news.R;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public final class ModuleNewsFragmentHomeNewsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * After ViewStub.inflate() the stub leaves the hierarchy while this field still points at it,
     * so the inflated view must be taken from the value inflate() returns. Inflating the same stub
     * a second time throws, because it no longer has a parent.
     */
    @NonNull
    public final ViewStub floatStub;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final ImageView headerMoreImage;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final CompatViewPager viewPager;

    private ModuleNewsFragmentHomeNewsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewStub floatStub, @NonNull FrameLayout headerLayout,
            @NonNull ImageView headerMoreImage, @NonNull SlidingTabLayout tabLayout,
            @NonNull CompatViewPager viewPager) {
        this.rootView = rootView;
        this.floatStub = floatStub;
        this.headerLayout = headerLayout;
        this.headerMoreImage = headerMoreImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNewsFragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNewsFragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so this call returns the layout's own root. A given parent only
        // supplies LayoutParams, and the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.module_news_fragment_home_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNewsFragmentHomeNewsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The five lookups run in order. For example, if only tab_layout is absent, floatStub,
            // headerLayout and headerMoreImage are found, id is left as R.id.tab_layout, and the
            // exception names it.
            id = R.id.home_float_stub;
            ViewStub floatStub = ViewBindings.findChildViewById(rootView, id);
            if (floatStub == null) {
                break missingId;
            }

            id = R.id.module_news_fl_header;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.module_news_iv_header_more;
            ImageView headerMoreImage = ViewBindings.findChildViewById(rootView, id);
            if (headerMoreImage == null) {
                break missingId;
            }

            // R.id.tab_layout is also the id of the tab strip in the first-tier layout; this
            // lookup searches only under this rootView.
            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ModuleNewsFragmentHomeNewsBinding((ConstraintLayout) rootView, floatStub,
                    headerLayout, headerMoreImage, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
