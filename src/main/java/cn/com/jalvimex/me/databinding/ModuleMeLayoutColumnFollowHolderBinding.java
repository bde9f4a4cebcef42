/*
 * Binds module_me_layout_column_follow_holder to six views, two ImageViews, a LinearLayout and
 * three TextViews, held in the single-letter fields b to g. The static factories d and a forward
 * to inflate and bind, and every path ends in bind, which resolves the ids in a fixed order and
 * either builds the binding over a ConstraintLayout root or throws naming the first absent id.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

/**
 * Holds direct references to the views of module_me_layout_column_follow_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleMeLayoutColumnFollowHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound in bind to module_me_iv_column_cover; the following fields c, d, e, f and g are bound to
   * module_me_iv_column_follow, module_me_ll_column_follow, module_me_tv_column_desc,
   * module_me_tv_column_follow and module_me_tv_column_name in that order.
   */
  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  /**
   * Parameters are positional and e, f and g share the type TextView, so the argument order in
   * bind must match this list or views get swapped without a compile error.
   */
  private ModuleMeLayoutColumnFollowHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView b, @NonNull ImageView c, @NonNull LinearLayout d, @NonNull TextView e, @NonNull TextView f, @NonNull TextView g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeLayoutColumnFollowHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeLayoutColumnFollowHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the inflated layout rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_me_layout_column_follow_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}, under the name its callers use. */
  @NonNull
  public static ModuleMeLayoutColumnFollowHolderBinding d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  /** Same as {@link #bind(View)}, under the name its callers use. */
  @NonNull
  public static ModuleMeLayoutColumnFollowHolderBinding a(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static ModuleMeLayoutColumnFollowHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Any break jumps past the return to the throw with id still set to the failing lookup; e.g. a
    // layout without module_me_tv_column_desc stops at the fourth check and the message names that
    // id.
    missingId: {
      id = R.id.module_me_iv_column_cover;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.module_me_iv_column_follow;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.module_me_ll_column_follow;
      LinearLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.module_me_tv_column_desc;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.module_me_tv_column_follow;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.module_me_tv_column_name;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new ModuleMeLayoutColumnFollowHolderBinding((ConstraintLayout) rootView, b, c, d, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
