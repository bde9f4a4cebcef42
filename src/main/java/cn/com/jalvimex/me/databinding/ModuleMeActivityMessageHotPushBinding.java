/*
 * Binds the module_me_activity_message_hot_push layout, whose one required child is a RecyclerView
 * with id message_view, the same id ModuleMeActivityMessageBinding looks up. bind searches below
 * the given root for it and throws a NullPointerException carrying its resource name when it is
 * absent. Otherwise bind stores it with the root cast to ConstraintLayout.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityMessageHotPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView messageView;

  private ModuleMeActivityMessageHotPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityMessageHotPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityMessageHotPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false gives the root layout params from the parent while still
    // returning the layout's root; attaching happens below only on request.
    View root = inflater.inflate(R.layout.module_me_activity_message_hot_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityMessageHotPushBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.message_view;
      RecyclerView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ModuleMeActivityMessageHotPushBinding((ConstraintLayout) rootView, messageView);
    }
    // A missing message_view makes getResourceName render its full name, so the failure points at
    // the layout entry rather than a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
