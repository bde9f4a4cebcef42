/*
 * Binds the module_topic_fragment_fashion_topic layout, whose root is a RelativeLayout holding one
 * RecyclerView. Both inflate overloads pass the new root to bind. bind resolves the list by id and
 * either returns an instance or throws a NullPointerException naming the absent id.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.topic.R;

public final class ModuleTopicFragmentFashionTopicBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so bind's cast fails with ClassCastException if the layout root is
     * of another type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from R.id.recycler; the UGC topic binding resolves the same id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ModuleTopicFragmentFashionTopicBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleTopicFragmentFashionTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleTopicFragmentFashionTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so the return value is the root rather than parent; the later
        // addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.module_topic_fragment_fashion_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleTopicFragmentFashionTopicBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of the block, and id then names the view that was not found.
        missingId: {
            id = R.id.recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ModuleTopicFragmentFashionTopicBinding((RelativeLayout) rootView, recyclerView);
        }
        // Example: if R.id.recycler is absent, the message ends with a name of the form
        // package:id/recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
