/*
 * Inflates the module_me_activity_dui_ba layout and keeps its FrameLayout root plus one child
 * view, tempView, found by id in bind; both inflate overloads end in bind, which throws naming the
 * id if that child is absent.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityDuiBaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final View tempView;

  private ModuleMeActivityDuiBaBinding(@NonNull FrameLayout rootLayout, @NonNull View tempView) {
    this.rootLayout = rootLayout;
    this.tempView = tempView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleMeActivityDuiBaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityDuiBaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a parent, if given, only supplies layout params; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.module_me_activity_dui_ba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityDuiBaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.user_center_dui_ba_temp_view;
      // Typed as plain View, so any widget class under this id is accepted; only its absence
      // fails.
      View tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ModuleMeActivityDuiBaBinding((FrameLayout) rootView, tempView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
