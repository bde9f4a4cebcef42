/*
 * Wraps a layout whose top view is itself a SlidingTabLayout, so bind only null-checks and casts
 * the root. rootView and tabLayout hold one object, and both inflate overloads end in bind.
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

public final class ModuleDetailViewStubVideoTabLayoutBinding implements ViewBinding {
  @NonNull
  private final SlidingTabLayout rootView;

  /**
   * Same instance as rootView, exposed under a field name.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  private ModuleDetailViewStubVideoTabLayoutBinding(@NonNull SlidingTabLayout rootView,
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
  public static ModuleDetailViewStubVideoTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout params, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailViewStubVideoTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_view_stub_video_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailViewStubVideoTabLayoutBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException labelled "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a SlidingTabLayout.
    SlidingTabLayout tabLayout = (SlidingTabLayout) rootView;

    return new ModuleDetailViewStubVideoTabLayoutBinding((SlidingTabLayout) rootView, tabLayout);
  }
}
