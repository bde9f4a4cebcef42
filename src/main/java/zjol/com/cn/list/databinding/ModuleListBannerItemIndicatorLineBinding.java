/*
 * Wraps the indicator-line layout, whose FrameLayout root has no bound children, so the binding
 * carries only the root view. Inflation creates the view detached and adds it to the parent if
 * asked; bind just checks the root and casts it.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.list.R;

/**
 * A view binding for {@link FrameLayout} and its resources
 */
public final class ModuleListBannerItemIndicatorLineBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    private ModuleListBannerItemIndicatorLineBinding(@NonNull FrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ModuleListBannerItemIndicatorLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListBannerItemIndicatorLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent lets it size the root from the parent's layout params; a
        // null parent together with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.module_list_banner_item_indicator_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListBannerItemIndicatorLineBinding bind(@NonNull View rootView) {
        // Casting null to FrameLayout would succeed without error, so this check is what stops a
        // binding from holding a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ModuleListBannerItemIndicatorLineBinding((FrameLayout) rootView);
    }
}
