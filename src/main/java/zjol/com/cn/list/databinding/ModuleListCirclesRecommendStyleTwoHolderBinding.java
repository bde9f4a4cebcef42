/*
 * Binds the second style of the recommended-circles holder, which has an auto-scrolling
 * RecyclerView from the shared UI module in place of the banner and indicator. The root is a
 * ConstraintLayout. bind resolves six children in order and, on the first miss, throws a
 * NullPointerException naming that ID. The inflate overloads and bind follow the same sequence as
 * the other holders: create the view, optionally attach it, then bind.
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

import cn.com.jalvimex.biz.core.ui.widget.AutoScrollRecyclerView;

import zjol.com.cn.list.R;

/**
 * A view binding for {@link ConstraintLayout} and its resources
 */
public final class ModuleListCirclesRecommendStyleTwoHolderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clCircles;

    @NonNull
    public final ImageView ivCirclesBg;

    @NonNull
    public final ImageView ivCirclesLogo;

    /**
     * This binding only holds the list. A RecyclerView shows no items until an adapter and a
     * layout manager are set on it.
     */
    @NonNull
    public final AutoScrollRecyclerView rvCircles;

    @NonNull
    public final TextView tvCircleTitle;

    @NonNull
    public final TextView tvMore;

    private ModuleListCirclesRecommendStyleTwoHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCircles, @NonNull ImageView ivCirclesBg,
            @NonNull ImageView ivCirclesLogo, @NonNull AutoScrollRecyclerView rvCircles,
            @NonNull TextView tvCircleTitle, @NonNull TextView tvMore) {
        this.root = rootView;
        this.clCircles = clCircles;
        this.ivCirclesBg = ivCirclesBg;
        this.ivCirclesLogo = ivCirclesLogo;
        this.rvCircles = rvCircles;
        this.tvCircleTitle = tvCircleTitle;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleListCirclesRecommendStyleTwoHolderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListCirclesRecommendStyleTwoHolderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Created with parent only for layout params; attaching happens below if requested, which
        // requires a non-null parent.
        View root = inflater
                .inflate(R.layout.module_list_circles_recommend_style_two_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListCirclesRecommendStyleTwoHolderBinding bind(@NonNull View rootView) {
        int id;
        // Break target: id records the last ID tried, so the code after the block can report which
        // view is absent.
        missingId: {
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

            // Fourth lookup. If the layout puts this ID on a view that is not an
            // AutoScrollRecyclerView, the assignment fails with ClassCastException rather than the
            // missing-view error.
            id = R.id.rvCircles;
            AutoScrollRecyclerView rvCircles = ViewBindings.findChildViewById(rootView, id);
            if (rvCircles == null) {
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

            // Reached only after all six lookups succeed; the root cast here requires a
            // ConstraintLayout root.
            return new ModuleListCirclesRecommendStyleTwoHolderBinding((ConstraintLayout) rootView,
                    clCircles, ivCirclesBg, ivCirclesLogo, rvCircles, tvCircleTitle, tvMore);
        }
        // Maps the integer ID to its resource name, so a missing tvMore, for example, is reported
        // by name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
