/*
 * Binds a layout whose root is a single TextView, exposing it as both the root and contentView. It
 * has no children to look up, so bind only checks for null and casts.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import zjol.com.cn.list.R;

public final class ModuleListViewStubSearchContentBinding implements ViewBinding {

    /**
     * Same object as contentView; the layout has no other views.
     */
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView contentView;

    private ModuleListViewStubSearchContentBinding(@NonNull TextView rootView, @NonNull TextView contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListViewStubSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the TextView is returned unattached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListViewStubSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachToParent true adds the view by hand and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.module_list_view_stub_search_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListViewStubSearchContentBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with message "rootView" on null input, instead of failing on
        // the cast.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a TextView throws ClassCastException here.
        TextView textView = (TextView) rootView;
        return new ModuleListViewStubSearchContentBinding(textView, textView);
    }
}
