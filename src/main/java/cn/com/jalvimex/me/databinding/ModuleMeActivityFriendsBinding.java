/*
 * Binds the friends screen: a ConstraintLayout root holding a back icon, a scan icon, a TabLayout
 * and a CompatViewPager. bind finds these four children by id in a fixed order and wraps them with
 * the root; any absent one stops it with a NullPointerException naming that id. The class only
 * stores references, so connecting the tab strip to the pager is left to the caller.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

import com.google.android.material.tabs.TabLayout;
import com.selrovel.core.ui.widget.CompatViewPager;

public final class ModuleMeActivityFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id iv_scan; topBarBack below comes from iv_top_bar_back.
   */
  @NonNull
  public final ImageView scan;

  @NonNull
  public final ImageView topBarBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleMeActivityFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scan, @NonNull ImageView topBarBack, @NonNull TabLayout tabLayout,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.scan = scan;
    this.topBarBack = topBarBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.module_me_activity_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityFriendsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The order scan, back, tabs, pager decides which id is reported when more than one is
      // missing.
      id = R.id.iv_scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView topBarBack = ViewBindings.findChildViewById(rootView, id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all four views are found; a root of another type throws
      // ClassCastException.
      return new ModuleMeActivityFriendsBinding((ConstraintLayout) rootView, scan, topBarBack,
          tabLayout, viewPager);
    }
    // The last id tried is the missing one, reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
