/*
 * Holds typed references to five views of the module_me_activity_proposal_setting layout: two
 * SwitchView widgets from a shared UI package, an ItemLayout from this module, a plain View and a
 * RelativeLayout. inflate produces the view tree and forwards its root to bind. bind fetches each
 * id below the root in turn and aborts with a NullPointerException naming the first missing one.
 * Otherwise it wraps the five views with the root, cast to LinearLayout.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.SwitchView;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.ItemLayout;

public final class ModuleMeActivityProposalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLayout moduleMeReadPrefer;

  @NonNull
  public final SwitchView moduleMeSwitchRecommendPage;

  /**
   * Declared as plain View, so the lookup accepts a view of any class with this id, unlike the
   * typed fields, whose assignment would throw ClassCastException on a class mismatch.
   */
  @NonNull
  public final View moduleMeSwitchRecommendPageDivider;

  @NonNull
  public final SwitchView moduleMeSwitchShortVideo;

  @NonNull
  public final RelativeLayout moduleMeSwitchShortVideoContainer;

  /**
   * Called only by bind once all five views are found; it performs no checks of its own.
   */
  private ModuleMeActivityProposalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout moduleMeReadPrefer, @NonNull SwitchView moduleMeSwitchRecommendPage,
      @NonNull View moduleMeSwitchRecommendPageDivider,
      @NonNull SwitchView moduleMeSwitchShortVideo,
      @NonNull RelativeLayout moduleMeSwitchShortVideoContainer) {
    this.rootView = rootView;
    this.moduleMeReadPrefer = moduleMeReadPrefer;
    this.moduleMeSwitchRecommendPage = moduleMeSwitchRecommendPage;
    this.moduleMeSwitchRecommendPageDivider = moduleMeSwitchRecommendPageDivider;
    this.moduleMeSwitchShortVideo = moduleMeSwitchShortVideo;
    this.moduleMeSwitchShortVideoContainer = moduleMeSwitchShortVideoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityProposalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityProposalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning parent, which keeps the layout root as bind's input.
    View root = inflater.inflate(R.layout.module_me_activity_proposal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityProposalSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.module_me_read_prefer;
      ItemLayout moduleMeReadPrefer = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeReadPrefer == null) {
        break missingId;
      }

      id = R.id.module_me_switch_recommend_page;
      SwitchView moduleMeSwitchRecommendPage = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeSwitchRecommendPage == null) {
        break missingId;
      }

      // Looked up in sequence like the rest; with this divider missing, the exception names
      // module_me_switch_recommend_page_divider even if the short video views are also absent.
      id = R.id.module_me_switch_recommend_page_divider;
      View moduleMeSwitchRecommendPageDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeSwitchRecommendPageDivider == null) {
        break missingId;
      }

      id = R.id.module_me_switch_short_video;
      SwitchView moduleMeSwitchShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeSwitchShortVideo == null) {
        break missingId;
      }

      id = R.id.module_me_switch_short_video_container;
      RelativeLayout moduleMeSwitchShortVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeSwitchShortVideoContainer == null) {
        break missingId;
      }

      return new ModuleMeActivityProposalSettingBinding((LinearLayout) rootView,
          moduleMeReadPrefer, moduleMeSwitchRecommendPage, moduleMeSwitchRecommendPageDivider,
          moduleMeSwitchShortVideo, moduleMeSwitchShortVideoContainer);
    }
    // The id is still the one from the failed lookup, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
