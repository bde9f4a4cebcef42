/*
 * Binds the follow and fans screen. The layout module_me_activity_user_follow_fans has a
 * LinearLayout root that holds a SlidingTabLayout and a CompatViewPager. inflate loads the layout
 * and calls bind, and bind finds the two children by id, tabs first and pager second. If either is
 * missing, bind throws and names the missing id.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.tab_layout.SlidingTabLayout;

public final class ModuleMeActivityUserFollowFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleMeActivityUserFollowFansBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityUserFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityUserFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the root take layout params from the
    // parent, while inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.module_me_activity_user_follow_fans, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityUserFollowFansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The pager is looked up only after the tabs were found. If both are missing, the error
      // names tabLayout.
      id = R.id.viewpager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a wrong root type throws ClassCastException only
      // after both children are found.
      return new ModuleMeActivityUserFollowFansBinding((LinearLayout) rootView, tabLayout,
          viewPager);
    }
    // id still holds the failed lookup, which is either R.id.tabLayout or R.id.viewpager. It is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
