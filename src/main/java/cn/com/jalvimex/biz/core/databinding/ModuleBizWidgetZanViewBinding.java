/*
 * Binds the like-widget layout: bind finds the two required ImageViews, iv_not_prise and iv_prise,
 * under a RelativeLayout root and keeps them in a holder, while the inflate overloads inflate the
 * layout and hand it to bind.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

/**
 * 点赞组件
 */
public final class ModuleBizWidgetZanViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivNotPrise;

    @NonNull
    public final ImageView ivPrise;

    private ModuleBizWidgetZanViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivNotPrise, @NonNull ImageView ivPrise) {
        this.rootView = rootView;
        this.ivNotPrise = ivNotPrise;
        this.ivPrise = ivPrise;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleBizWidgetZanViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; when attachToParent is true the root is added to parent
     * afterwards, so parent must then be non-null.
     */
    @NonNull
    public static ModuleBizWidgetZanViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_biz_widget_zan_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleBizWidgetZanViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each lookup so that after a break it names the first missing view;
        // iv_not_prise is checked before iv_prise, so if both are absent the error names
        // iv_not_prise.
        missingId: {
            id = R.id.iv_not_prise;
            ImageView ivNotPrise = ViewBindings.findChildViewById(rootView, id);
            if (ivNotPrise == null) {
                break missingId;
            }

            id = R.id.iv_prise;
            ImageView ivPrise = ViewBindings.findChildViewById(rootView, id);
            if (ivPrise == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ModuleBizWidgetZanViewBinding((RelativeLayout) rootView, ivNotPrise, ivPrise);
        }
        // Reached only when a lookup returned null; the missing ID's resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
