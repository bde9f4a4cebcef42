/*
 * Wraps the indicator layout for the recommended-circles banner, which has a plain View as its
 * root and no bound children. bind performs no cast, so any non-null view is accepted and stored
 * as the root.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.list.R;

/**
 * A view binding for {@link View} and its resources
 */
public final class ModuleListCirclesRecommendBannerItemIndicatorBinding implements ViewBinding {

    @NonNull
    private final View root;

    private ModuleListCirclesRecommendBannerItemIndicatorBinding(@NonNull View rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ModuleListCirclesRecommendBannerItemIndicatorBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListCirclesRecommendBannerItemIndicatorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so layout params come from parent when one is given; attaching is a
        // separate step below.
        View root = inflater
                .inflate(R.layout.module_list_circles_recommend_banner_item_indicator, parent,
                        false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListCirclesRecommendBannerItemIndicatorBinding bind(@NonNull View rootView) {
        // Nothing later in bind dereferences the view, so without this check a null root would be
        // stored silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ModuleListCirclesRecommendBannerItemIndicatorBinding(rootView);
    }
}
