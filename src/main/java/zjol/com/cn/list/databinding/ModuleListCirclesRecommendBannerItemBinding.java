/*
 * Wraps the recommended-circles banner item, whose layout root is a RecommendCirclesItemView with
 * no further bound children. bind casts the supplied view and stores it twice, as root and as
 * item, so both fields and getRoot return one object.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendCirclesItemView;

/**
 * A view binding for {@link RecommendCirclesItemView} and its resources
 */
public final class ModuleListCirclesRecommendBannerItemBinding implements ViewBinding {

    @NonNull
    private final RecommendCirclesItemView root;

    /**
     * Alias of root under a descriptive name; there is no separate child view.
     */
    @NonNull
    public final RecommendCirclesItemView item;

    private ModuleListCirclesRecommendBannerItemBinding(
            @NonNull RecommendCirclesItemView rootView,
            @NonNull RecommendCirclesItemView item) {
        this.root = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public RecommendCirclesItemView getRoot() {
        return root;
    }

    @NonNull
    public static ModuleListCirclesRecommendBannerItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListCirclesRecommendBannerItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached and, if asked, added to parent afterwards; a null parent
        // with attachToParent true throws at addView.
        View root = inflater
                .inflate(R.layout.module_list_circles_recommend_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListCirclesRecommendBannerItemBinding bind(@NonNull View rootView) {

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not this widget type, for example when bind is
        // given a view from another layout.
        RecommendCirclesItemView item = (RecommendCirclesItemView) rootView;

        return new ModuleListCirclesRecommendBannerItemBinding(item, item);
    }
}
