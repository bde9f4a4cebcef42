/*
 * Binds the layout module_detail_item_report_video to three required children under a
 * ConstraintLayout root: a RatioFrameLayout, an ImageView and a ViewStub. inflate creates the tree
 * and calls bind, which finds the children by id in that order. If any child is absent, bind
 * throws and names the first one it could not find.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemReportVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioFrameLayout videoContainer;

  @NonNull
  public final ImageView videoCover;

  /**
   * Holds the stub object found at bind time. Android removes a ViewStub from its parent when the
   * stub is inflated, so after that this field refers to the detached stub, not to the inflated
   * content.
   */
  @NonNull
  public final ViewStub videoStub;

  private ModuleDetailItemReportVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioFrameLayout videoContainer, @NonNull ImageView videoCover,
      @NonNull ViewStub videoStub) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.videoCover = videoCover;
    this.videoStub = videoStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemReportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemReportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done through addView so bind receives the inflated root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_item_report_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemReportVideoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.module_detail_report_detail_video_container;
      RatioFrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.module_detail_report_detail_video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // The stub must still be in the hierarchy when bind runs. If its stub was already inflated,
      // binding that root finds no view with this id unless the inflated view reuses it.
      id = R.id.view_stub_video;
      ViewStub videoStub = ViewBindings.findChildViewById(rootView, id);
      if (videoStub == null) {
        break missingId;
      }

      return new ModuleDetailItemReportVideoBinding((ConstraintLayout) rootView, videoContainer,
          videoCover, videoStub);
    }
    // Example: if only the cover is absent, the container lookup passes, id holds
    // module_detail_report_detail_video_cover at the break, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
