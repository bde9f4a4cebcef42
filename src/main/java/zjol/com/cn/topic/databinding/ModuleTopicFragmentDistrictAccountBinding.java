/*
 * Binds the module_topic_fragment_district_account layout: a ConstraintLayout root and one
 * RecyclerView. The inflate overloads create the tree and then call bind, which resolves the list
 * by id. If the list is found, bind returns a new instance; otherwise it throws a
 * NullPointerException carrying that id's resource name.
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

public final class ModuleTopicFragmentDistrictAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.module_topic_list, so a search for the field name will not find it in the
     * layout.
     */
    @NonNull
    public final RecyclerView topicList;

    private ModuleTopicFragmentDistrictAccountBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView topicList) {
        this.rootView = rootView;
        this.topicList = topicList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleTopicFragmentDistrictAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleTopicFragmentDistrictAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root; attachToParent
        // true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.module_topic_fragment_district_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleTopicFragmentDistrictAccountBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block on a null lookup skips the return and leads to the error path
        // below.
        missingId: {
            id = R.id.module_topic_list;
            RecyclerView topicList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (topicList == null) {
                break missingId;
            }

            return new ModuleTopicFragmentDistrictAccountBinding((ConstraintLayout) rootView, topicList);
        }
        // Example: without the list, the message reads "Missing required view with ID: " followed
        // by a name of the form package:id/module_topic_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
