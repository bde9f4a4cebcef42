/*
 * Binds the module_topic_fragment_normal_topic layout: a ConstraintLayout root and one
 * RecyclerView. inflate creates the tree and hands its root to bind. bind resolves the list by id
 * and either returns an instance or throws a NullPointerException naming the absent id.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.topic.R;

public final class ModuleTopicFragmentNormalTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.module_topic_rv, the same id used by the manage-circles-content binding.
     */
    @NonNull
    public final RecyclerView moduleTopicRv;

    private ModuleTopicFragmentNormalTopicBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView moduleTopicRv) {
        this.rootView = rootView;
        this.moduleTopicRv = moduleTopicRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleTopicFragmentNormalTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleTopicFragmentNormalTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so inflate returns the new root; passing true to this method
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.module_topic_fragment_normal_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleTopicFragmentNormalTopicBinding bind(@NonNull View rootView) {
        int id;
// On a null lookup, control breaks out of this block and skips the return, so id still names the
// list when the error is built.
missingId:
        {
            id = R.id.module_topic_rv;
            RecyclerView moduleTopicRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (moduleTopicRv == null) {
                break missingId;
            }

            // Reached only when the list exists; the cast requires a ConstraintLayout root.
            return new ModuleTopicFragmentNormalTopicBinding((ConstraintLayout) rootView, moduleTopicRv);
        }
        // Example: if the list is absent, the message ends with a name of the form
        // package:id/module_topic_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
