/*
 * Binds the RecyclerView of the activity_group_notify_child layout under a ConstraintLayout root.
 * It takes the same steps and looks up the same view id as the notify binding, but inflates a
 * different layout resource.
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

public final class ActivityGroupNotifyChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityGroupNotifyChildBinding(@NonNull ConstraintLayout rootLayout,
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
  public static ActivityGroupNotifyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNotifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the unattached root; the flag below decides whether it is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_group_notify_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNotifyChildBinding bind(@NonNull View rootView) {
    // A missing view stops binding with a NullPointerException whose message ends in this id's
    // resource name.
    int id = R.id.recycleView;
    RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
    if (recycleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast here, so a layout whose root is not a ConstraintLayout fails with
    // ClassCastException.
    return new ActivityGroupNotifyChildBinding((ConstraintLayout) rootView, recycleView);
  }
}
