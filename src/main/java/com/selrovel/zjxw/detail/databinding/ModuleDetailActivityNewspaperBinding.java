/*
 * Provides typed access to the newspaper screen layout: a fragment container, top back and share
 * images, and three tab views. inflate creates the tree and hands it to bind. bind resolves six
 * children in a fixed order and throws on the first one that is missing, so a caller either gets a
 * fully populated holder or nothing at all.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

/**
 * Holds references to the views of {@code module_detail_activity_newspaper}.
 */
public final class ModuleDetailActivityNewspaperBinding implements ViewBinding {
  /**
   * This is the rootView that bind received, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView topBackImage;

  @NonNull
  public final ImageView topShareImage;

  /**
   * Unlike the other two tab fields, this one is a LinearLayout. The layout must declare
   * ll_newspaper_home_tab with that class, or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout homeTab;

  @NonNull
  public final ImageView qjwbTab;

  @NonNull
  public final ImageView zjrbTab;

  private ModuleDetailActivityNewspaperBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView topBackImage,
      @NonNull ImageView topShareImage, @NonNull LinearLayout homeTab, @NonNull ImageView qjwbTab,
      @NonNull ImageView zjrbTab) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.topBackImage = topBackImage;
    this.topShareImage = topShareImage;
    this.homeTab = homeTab;
    this.qjwbTab = qjwbTab;
    this.zjrbTab = zjrbTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailActivityNewspaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityNewspaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches the tree. When attachToParent is true, addView
    // attaches it instead, which fails on a null parent.
    View root = inflater.inflate(R.layout.module_detail_activity_newspaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityNewspaperBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup jump straight to the error path. The id set last before
    // the jump identifies the missing view.
    missingId: {
      // These ids have no module prefix. The search is limited to rootView's subtree, so views
      // with the same id elsewhere on screen are not picked up.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView topBackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBackImage == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ImageView topShareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topShareImage == null) {
        break missingId;
      }

      id = R.id.ll_newspaper_home_tab;
      LinearLayout homeTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.tab_qjwb;
      ImageView qjwbTab = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qjwbTab == null) {
        break missingId;
      }

      id = R.id.tab_zjrb;
      ImageView zjrbTab = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zjrbTab == null) {
        break missingId;
      }

      // The fields are assigned once, here, and are never changed later. Inflating again yields a
      // separate holder with new view objects.
      return new ModuleDetailActivityNewspaperBinding((ConstraintLayout) rootView, fragmentContainer,
          topBackImage, topShareImage, homeTab, qjwbTab, zjrbTab);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
