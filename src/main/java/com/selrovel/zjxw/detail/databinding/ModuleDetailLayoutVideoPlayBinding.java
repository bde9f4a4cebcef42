/*
 * Inflates a small ConstraintLayout-rooted overlay and keeps its two child views, a duration
 * container and a play image, as public final fields. Both inflate overloads end in bind, which
 * requires both ids to be present and otherwise throws a NullPointerException naming the missing
 * one. Unlike the other bindings, there is no separate rootLayout field; the root is reached only
 * through getRoot.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

/**
 * View binding for the {@code module_detail_layout_video_play} layout.
 */
public final class ModuleDetailLayoutVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout moduleListClVideoDuration;

  @NonNull
  public final ImageView moduleListIvVideoPlay;

  /**
   * Only bind calls this, with both children already checked for null.
   */
  private ModuleDetailLayoutVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moduleListClVideoDuration,
      @NonNull ImageView moduleListIvVideoPlay) {
    this.rootView = rootView;
    this.moduleListClVideoDuration = moduleListClVideoDuration;
    this.moduleListIvVideoPlay = moduleListIvVideoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes LayoutParams during inflation. A true attachToParent needs a non-null
   * parent for the later addView.
   */
  @NonNull
  public static ModuleDetailLayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_layout_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only at construction, after both lookups, so a missing child is reported
   * before a root that is not a ConstraintLayout.
   */
  @NonNull
  public static ModuleDetailLayoutVideoPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.module_list_cl_video_duration;
      ConstraintLayout moduleListClVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (moduleListClVideoDuration == null) {
        break missingId;
      }

      id = R.id.module_list_iv_video_play;
      ImageView moduleListIvVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (moduleListIvVideoPlay == null) {
        break missingId;
      }

      return new ModuleDetailLayoutVideoPlayBinding((ConstraintLayout) rootView,
          moduleListClVideoDuration, moduleListIvVideoPlay);
    }
    // If module_list_cl_video_duration is absent, the method breaks out at once, and id names that
    // view even when module_list_iv_video_play is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
