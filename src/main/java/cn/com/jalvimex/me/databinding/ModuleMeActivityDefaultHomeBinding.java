/*
 * Inflates the module_me_activity_default_home layout and keeps typed references to its
 * ConstraintLayout root and five children: three TextViews, an ImageView and a ViewPager2. Both
 * inflate overloads funnel into bind, which looks up each child by id and either returns an
 * instance with every field set or throws naming the first id not found.
 */
package cn.com.jalvimex.me.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityDefaultHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView setDefaultHome;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 vpDefaultHome;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private ModuleMeActivityDefaultHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView desc, @NonNull ImageView ivBg, @NonNull TextView setDefaultHome,
      @NonNull TextView title, @NonNull ViewPager2 vpDefaultHome) {
    this.rootLayout = rootLayout;
    this.desc = desc;
    this.ivBg = ivBg;
    this.setDefaultHome = setDefaultHome;
    this.title = title;
    this.vpDefaultHome = vpDefaultHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleMeActivityDefaultHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityDefaultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params and the returned view is the
    // layout root, not the parent; attaching is done by the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_me_activity_default_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityDefaultHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so with module_me_desc present and module_me_iv_bg missing, id
      // is left at module_me_iv_bg and that name is reported.
      id = R.id.module_me_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.module_me_iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.module_me_set_default_home;
      TextView setDefaultHome = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultHome == null) {
        break missingId;
      }

      id = R.id.module_me_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.module_me_vp_default_home;
      ViewPager2 vpDefaultHome = ViewBindings.findChildViewById(rootView, id);
      if (vpDefaultHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ModuleMeActivityDefaultHomeBinding((ConstraintLayout) rootView, desc, ivBg,
          setDefaultHome, title, vpDefaultHome);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
