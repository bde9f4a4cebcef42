/*
 * Binds the single RecyclerView of the activity_group_notify layout, whose root is a
 * ConstraintLayout. inflate builds the tree and calls bind, which checks that one child and wraps
 * it together with the root.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ActivityGroupNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityGroupNotifyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recycleView) {
    this.rootLayout = rootLayout;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; parent only supplies layout params here and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNotifyBinding bind(@NonNull View rootView) {
    // With only one view to find, bind checks it inline instead of using a labeled block; the
    // child notify binding looks up this same id.
    int id = R.id.recycleView;
    RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
    if (recycleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ActivityGroupNotifyBinding((ConstraintLayout) rootView, recycleView);
  }
}
