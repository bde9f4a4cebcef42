/*
 * Binds the score rank layout, rooted in a ConstraintLayout, to a SlidingTabLayout and a
 * CompatViewPager found by id. inflate loads R.layout.module_me_activity_score_rank and passes the
 * root to bind. bind looks up the tab layout first and the pager second, throwing a
 * NullPointerException that names the first id it cannot find.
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

import cn.com.jalvimex.me.R;

import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.tab_layout.SlidingTabLayout;

public final class ModuleMeActivityScoreRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleMeActivityScoreRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityScoreRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityScoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_score_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityScoreRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tab_layout;
      // If tab_layout is missing, the block breaks with id set to R.id.tab_layout, and view_pager
      // is never checked.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new ModuleMeActivityScoreRankBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
