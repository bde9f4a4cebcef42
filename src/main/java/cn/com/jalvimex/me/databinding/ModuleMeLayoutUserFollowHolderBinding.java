/*
 * Wraps the inflated user follow holder layout, whose only required child is a
 * CommonUserInfoWidget. The inflate overloads create the view tree unattached and add it to the
 * parent only when asked, then delegate to bind. bind resolves the widget by id and returns a
 * binding holding it and the root. If the widget is not found, bind throws a NullPointerException
 * naming the id, so callers never receive a binding with a null field.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.CommonUserInfoWidget;

import cn.com.jalvimex.me.R;

/**
 * Holds direct references to the views of module_me_layout_user_follow_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleMeLayoutUserFollowHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonUserInfoWidget moduleMeUserFollowView;

  private ModuleMeLayoutUserFollowHolderBinding(@NonNull ConstraintLayout rootView, @NonNull CommonUserInfoWidget moduleMeUserFollowView) {
    this.rootView = rootView;
    this.moduleMeUserFollowView = moduleMeUserFollowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeLayoutUserFollowHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeLayoutUserFollowHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is what bind expects; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.module_me_layout_user_follow_holder, parent, false);
    // The root is attached manually only after inflation, so the returned binding always wraps
    // this layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeLayoutUserFollowHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Breaking out of this labeled block is the failure path; reaching the return inside it means
    // the widget was found.
    missingId: {
      id = R.id.module_me_user_follow_view;
      CommonUserInfoWidget moduleMeUserFollowView = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeUserFollowView == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleMeLayoutUserFollowHolderBinding((ConstraintLayout) rootView, moduleMeUserFollowView);
    }
    // The failing id is turned into its full resource name so the message shows which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
