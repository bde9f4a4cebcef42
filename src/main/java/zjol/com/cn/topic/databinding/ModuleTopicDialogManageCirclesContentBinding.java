/*
 * Binds the module_topic_dialog_manage_circles_content layout: a ConstraintLayout root, a close
 * ImageView and a title TextView. inflate creates the view tree and passes its root to bind, which
 * finds both children by id before calling the private constructor. If either child is absent,
 * bind throws a NullPointerException naming that child's id.
 */
package zjol.com.cn.topic.databinding;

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

import zjol.com.cn.topic.R;

public final class ModuleTopicDialogManageCirclesContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView moduleTopicIvClose;

    @NonNull
    public final TextView tvManageCirclesTitle;

    /**
     * Private; only bind calls it, and only with both views non-null.
     */
    private ModuleTopicDialogManageCirclesContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moduleTopicIvClose, @NonNull TextView tvManageCirclesTitle) {
        this.rootView = rootView;
        this.moduleTopicIvClose = moduleTopicIvClose;
        this.tvManageCirclesTitle = tvManageCirclesTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleTopicDialogManageCirclesContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleTopicDialogManageCirclesContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToParent false so inflate returns the layout root itself, and adds the root
        // by hand when asked.
        View root = inflater.inflate(R.layout.module_topic_dialog_manage_circles_content, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleTopicDialogManageCirclesContentBinding bind(@NonNull View rootView) {
        int id;
// A failed lookup breaks out of this block, skipping the return, so the code after the block sees
// the id of the view that was not found.
missingId:
        {
            id = R.id.module_topic_iv_close;
            ImageView moduleTopicIvClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moduleTopicIvClose == null) {
                break missingId;
            }

            // The field tvManageCirclesTitle is filled from R.id.tv_manage_circles_title, an id
            // without the module_topic_ prefix used by the close button.
            id = R.id.tv_manage_circles_title;
            TextView tvManageCirclesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvManageCirclesTitle == null) {
                break missingId;
            }

            return new ModuleTopicDialogManageCirclesContentBinding((ConstraintLayout) rootView, moduleTopicIvClose, tvManageCirclesTitle);
        }
        // Example: if the close icon is absent, id is R.id.module_topic_iv_close, and the
        // exception text ends with a name such as package:id/module_topic_iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
