/*
 * Binds the module_news_activity_my_collect layout: a RelativeLayout tab bar, a SlidingTabLayout
 * and a CompatViewPager under a LinearLayout root, not a ConstraintLayout as in the other bindings
 * here. inflate creates the views and passes the root to bind, which looks up the three children
 * and throws, naming the first id not found, if any is absent.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.news.R;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public final class ModuleNewsActivityMyCollectBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind, and getRoot returns the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id rl_tab. The tab layout has its own field, so both are bound even if one
   * contains the other.
   */
  @NonNull
  public final RelativeLayout tabBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleNewsActivityMyCollectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout tabBar, @NonNull SlidingTabLayout tabLayout,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching; it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_news_activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityMyCollectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Checked in the order rl_tab, tab_layout, view_pager. If both tab_layout and view_pager are
      // absent, the exception names tab_layout.
      id = R.id.rl_tab;
      RelativeLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new ModuleNewsActivityMyCollectBinding((LinearLayout) rootView, tabBar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id left in id by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
