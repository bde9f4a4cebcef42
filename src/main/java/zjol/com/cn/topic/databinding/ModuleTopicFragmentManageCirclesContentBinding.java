/*
 * Binds the module_topic_fragment_manage_circles_content layout: a ConstraintLayout root
 * containing one RecyclerView. The inflate overloads create the tree and call bind. bind looks up
 * the list by id and builds an instance only if the list is found; otherwise it throws a
 * NullPointerException naming the id.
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

public final class ModuleTopicFragmentManageCirclesContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.module_topic_rv, the same id the normal topic binding uses for its list.
     */
    @NonNull
    public final RecyclerView moduleTopicRv;

    private ModuleTopicFragmentManageCirclesContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView moduleTopicRv) {
        this.rootView = rootView;
        this.moduleTopicRv = moduleTopicRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleTopicFragmentManageCirclesContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleTopicFragmentManageCirclesContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so inflate returns the root itself; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.module_topic_fragment_manage_circles_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleTopicFragmentManageCirclesContentBinding bind(@NonNull View rootView) {
        int id;
// Any null lookup breaks out of this block, past the return, with id still set to the id that was
// tried.
missingId:
        {
            id = R.id.module_topic_rv;
            RecyclerView moduleTopicRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (moduleTopicRv == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new ModuleTopicFragmentManageCirclesContentBinding((ConstraintLayout) rootView, moduleTopicRv);
        }
        // Example: without the list, the message reads "Missing required view with ID: " plus a
        // name of the form package:id/module_topic_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
