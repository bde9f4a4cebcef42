/*
 * Holds the three views of the module_topic_dialog_circles_manager layout under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind, which finds each view by id in turn and
 * either builds the binding or throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.topic.R;

public final class ModuleTopicDialogCirclesManagerBinding implements ViewBinding {
  /**
   * Private root, returned as is by getRoot; its class is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleTopicIvClose;

  @NonNull
  public final RecyclerView moduleTopicRvCirclesManager;

  @NonNull
  public final TextView moduleTopicTvTitle;

  private ModuleTopicDialogCirclesManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleTopicIvClose,
      @NonNull RecyclerView moduleTopicRvCirclesManager,
      @NonNull TextView moduleTopicTvTitle) {
    this.rootView = rootView;
    this.moduleTopicIvClose = moduleTopicIvClose;
    this.moduleTopicRvCirclesManager = moduleTopicRvCirclesManager;
    this.moduleTopicTvTitle = moduleTopicTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicDialogCirclesManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicDialogCirclesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under attachToParent; a true flag needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.module_topic_dialog_circles_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order close, list, title, so a root missing both the list and the title
   * reports the list.
   */
  @NonNull
  public static ModuleTopicDialogCirclesManagerBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; id holds the one that was missing when the block is left.
    int id;
    missingId: {
      id = R.id.module_topic_iv_close;
      // Searches the root's children, not the root itself, and casts to ImageView at this
      // assignment; a view of another class with this id throws ClassCastException.
      ImageView moduleTopicIvClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicIvClose == null) {
        break missingId;
      }

      id = R.id.module_topic_rv_circles_manager;
      RecyclerView moduleTopicRvCirclesManager = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicRvCirclesManager == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_title;
      TextView moduleTopicTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout, even when all three views exist.
      return new ModuleTopicDialogCirclesManagerBinding((ConstraintLayout) rootView,
          moduleTopicIvClose, moduleTopicRvCirclesManager, moduleTopicTvTitle);
    }
    // For example, with only the title missing, the message reads Missing required view with ID:
    // package:id/module_topic_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
