package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.biz.core.R;

import java.util.Objects;

/**
 * The layout is a single TextView, so the root and tvName are the same object.
 */
public final class ModuleBizLayoutAiTextStyleHolderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvName;

    private ModuleBizLayoutAiTextStyleHolderBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and returns a new binding instance.
     *
     * @param inflater The LayoutInflater to use.
     * @return The new binding instance.
     */
    @NonNull
    public static ModuleBizLayoutAiTextStyleHolderBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ModuleBizLayoutAiTextStyleHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,  boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_biz_layout_ai_text_style_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleBizLayoutAiTextStyleHolderBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before any cast.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root is not a TextView. With no child lookup, this
        // layout never produces a missing-id error.
        TextView rootView_ = (TextView) rootView;

        // Same reference as rootView_, so changes made through either affect the one view.
        TextView tvName = (TextView) rootView;

        return new ModuleBizLayoutAiTextStyleHolderBinding(rootView_, tvName);
    }
}
