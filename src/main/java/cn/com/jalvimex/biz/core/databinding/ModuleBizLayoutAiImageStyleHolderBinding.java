package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

/**
 * Image style item with a picture, a name and a border view, all required.
 */
public final class ModuleBizLayoutAiImageStyleHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewBorder;

    private ModuleBizLayoutAiImageStyleHolderBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView ivPic, @NonNull TextView tvName, @NonNull View viewBorder) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.viewBorder = viewBorder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and returns a new binding instance.
     *
     * @param inflater The LayoutInflater to use.
     * @return The new binding instance.
     */
    @NonNull
    public static ModuleBizLayoutAiImageStyleHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns a new binding instance.
     *
     * @param inflater The LayoutInflater to use.
     * @param parent   The parent of the layout.
     * @param attachToParent Whether the binding should attach itself to the parent.
     * @return The new binding instance.
     */
    @NonNull
    public static ModuleBizLayoutAiImageStyleHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,  boolean attachToParent) {
        // Inflating unattached keeps the returned view the layout root itself rather than the
        // parent. The root is added afterwards only when asked, and a null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.module_biz_layout_ai_image_style_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleBizLayoutAiImageStyleHolderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_border;
            // Typed as plain View, so any widget carrying this id passes. Only its presence is
            // checked.
            View viewBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewBorder == null) {
                break missingId;
            }

            // The casts are unchecked until here. A root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ModuleBizLayoutAiImageStyleHolderBinding((ConstraintLayout) rootView, ivPic, tvName,
                    viewBorder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
