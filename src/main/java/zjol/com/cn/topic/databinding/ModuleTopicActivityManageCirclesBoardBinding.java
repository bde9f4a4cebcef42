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

/**
 * A view binding class for the layout R.layout.module_topic_activity_manage_circles_board.<br>
 * A {@link ViewBinding} can be used to reference views within an inflate layout safely. Instances of this class
 * will hold strong references to all views within the inflated layout.<br>
 */
public final class ModuleTopicActivityManageCirclesBoardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView list;

  private ModuleTopicActivityManageCirclesBoardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView list) {
    this.rootLayout = rootLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleTopicActivityManageCirclesBoardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicActivityManageCirclesBoardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the binding root is the layout root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_topic_activity_manage_circles_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicActivityManageCirclesBoardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The only lookup is the list. If it is absent, the block is left and its id is reported.
    missingId: {
      id = R.id.module_topic_rv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ModuleTopicActivityManageCirclesBoardBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
