/*
 * Binds the left-pull "more" footer layout, giving typed access to its image and text. Both
 * inflate methods end in bind, which requires both children and casts the root to
 * ConstraintLayout. If either child is absent, bind throws with the missing id's resource name.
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

import zjol.com.cn.list.R;

public final class ModuleListUserFooterLeftPullMoreBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TextView tvMore;

    /**
     * Private; bind is the only caller, after both lookups succeed.
     */
    private ModuleListUserFooterLeftPullMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.tvMore = tvMore;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListUserFooterLeftPullMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root is returned unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListUserFooterLeftPullMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. A true flag makes the method add the view itself,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.module_list_user_footer_left_pull_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListUserFooterLeftPullMoreBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id naming the failed view, and the image is checked first.
        // If both are absent, module_list_iv_more is the one reported.
        missingId: {
            id = R.id.module_list_iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.module_list_tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The root cast happens only after both lookups, so a root of the wrong type throws
            // ClassCastException rather than the missing-view error.
            return new ModuleListUserFooterLeftPullMoreBinding((ConstraintLayout) rootView, ivMore, tvMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
