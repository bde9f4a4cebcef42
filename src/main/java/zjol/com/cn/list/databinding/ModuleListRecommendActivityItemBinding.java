/*
 * Wraps the recommended activity item layout: a deadline text, a join text, a picture and a title
 * under a ConstraintLayout root. inflate creates the tree and hands it to bind, which finds each
 * of the four children by id in a fixed order. bind returns a fully populated instance or throws
 * naming the first missing id, so callers can use every field without null checks.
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

public final class ModuleListRecommendActivityItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(). Only this object needs to be attached to a parent,
   * because the four child fields live inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView titleText;

  private ModuleListRecommendActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deadlineText, @NonNull TextView joinText, @NonNull ImageView picImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deadlineText = deadlineText;
    this.joinText = joinText;
    this.picImage = picImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always runs detached. parent is used only for LayoutParams and, when
    // attachToParent is true, for addView, which needs it non-null.
    View root = inflater.inflate(R.layout.module_list_recommend_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendActivityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is deadline, join, pic, title. If both the join and title views are missing, only
    // the join id appears in the message.
    missingId: {
      id = R.id.module_list_activity_deadline;
      TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineText == null) {
        break missingId;
      }

      id = R.id.module_list_activity_join;
      TextView joinText = ViewBindings.findChildViewById(rootView, id);
      if (joinText == null) {
        break missingId;
      }

      id = R.id.module_list_activity_pic;
      // If the view with this id is not an ImageView, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.module_list_activity_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ModuleListRecommendActivityItemBinding((ConstraintLayout) rootView, deadlineText,
          joinText, picImage, titleText);
    }
    // For a missing module_list_activity_pic, the message ends in the full
    // package:id/module_list_activity_pic name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
