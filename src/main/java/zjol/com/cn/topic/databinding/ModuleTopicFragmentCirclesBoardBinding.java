/*
 * Binds the module_topic_fragment_circles_board layout, a ConstraintLayout root holding a single
 * RecyclerView. inflate creates the tree and passes its root to bind. bind then looks up the list
 * by id and either returns an instance or throws a NullPointerException naming the absent id.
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

public final class ModuleTopicFragmentCirclesBoardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.module_topic_rv_board, not from an id named rv_board.
     */
    @NonNull
    public final RecyclerView rvBoard;

    private ModuleTopicFragmentCirclesBoardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBoard) {
        this.rootView = rootView;
        this.rvBoard = rvBoard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleTopicFragmentCirclesBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleTopicFragmentCirclesBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent stays false so inflate returns the root; the root is added to parent by
        // hand when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.module_topic_fragment_circles_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleTopicFragmentCirclesBoardBinding bind(@NonNull View rootView) {
        int id;
// A null lookup breaks out of this block, leaving id set to the list's id for the error message.
missingId:
        {
            id = R.id.module_topic_rv_board;
            RecyclerView rvBoard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBoard == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ModuleTopicFragmentCirclesBoardBinding((ConstraintLayout) rootView, rvBoard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
