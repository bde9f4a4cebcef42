/*
 * Wraps a layout whose top view is itself a SlidingTabLayout. bind has no children to find, so it
 * only checks the root for null and casts it. rootView and tabLayout therefore hold one object.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

import zjol.com.cn.tab_layout.SlidingTabLayout;

public final class ModuleDetailViewStubLiveTabLayoutBinding implements ViewBinding {
  @NonNull
  private final SlidingTabLayout rootView;

  /**
   * Same instance as rootView, exposed under a field name.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  private ModuleDetailViewStubLiveTabLayoutBinding(@NonNull SlidingTabLayout rootView,
      @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SlidingTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailViewStubLiveTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailViewStubLiveTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.module_detail_view_stub_live_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailViewStubLiveTabLayoutBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException labelled "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is any other type.
    SlidingTabLayout tabLayout = (SlidingTabLayout) rootView;

    return new ModuleDetailViewStubLiveTabLayoutBinding((SlidingTabLayout) rootView, tabLayout);
  }
}
