/*
 * Binds the author view-stub layout, giving typed access to its EditText and an overlay view named
 * as a foreground, with a RelativeLayout root. inflate hands the inflated root to bind, which
 * needs both children. bind throws with the resource name of whichever child is missing first.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListViewStubAuthorBinding implements ViewBinding {

    /**
     * rootView and rootLayout end up as the same RelativeLayout, because bind passes one cast root
     * for both.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final EditText etAuthor;
    @NonNull
    public final View viewAuthorForeground;

    /**
     * The parameter order (root, edit text, foreground, rootLayout) differs from the field order.
     * Calls must follow the parameters.
     */
    private ModuleListViewStubAuthorBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAuthor, @NonNull View viewAuthorForeground, @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.etAuthor = etAuthor;
        this.viewAuthorForeground = viewAuthorForeground;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListViewStubAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListViewStubAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. With attachToParent true the parent is
        // added to directly and must be non-null.
        View root = inflater.inflate(R.layout.module_list_view_stub_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListViewStubAuthorBinding bind(@NonNull View rootView) {
        int id;
        // If a lookup returns null, the block is left with id holding that id, for the message
        // below. et_author is checked before the foreground view.
        missingId: {
            id = R.id.et_author;
            EditText etAuthor = ViewBindings.findChildViewById(rootView, id);
            if (etAuthor == null) {
                break missingId;
            }

            id = R.id.module_list_view_author_foreground;
            View viewAuthorForeground = ViewBindings.findChildViewById(rootView, id);
            if (viewAuthorForeground == null) {
                break missingId;
            }

            // Cast only after both children are found, so a root of another type fails with
            // ClassCastException only in that case.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            return new ModuleListViewStubAuthorBinding(relativeLayout, etAuthor, viewAuthorForeground,
                    relativeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
