/*
 * Binds the two-video newspaper layout: a ConstraintLayout root holding two NewsPaperVideoLayout
 * views, a page title TextView and a divider View. Both inflate overloads inflate the layout
 * unattached and pass the root to bind. bind finds the four children by id in order and returns
 * the binding, or throws NullPointerException naming the first id it could not find.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.morningevening.widget.NewsPaperVideoLayout;

public final class ModuleDetailItemNewsPaperTwoHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewsPaperVideoLayout firstVideo;

  @NonNull
  public final NewsPaperVideoLayout secondVideo;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final View videoDivider;

  /**
   * The fields are final and assigned once here, so the binding keeps referring to the views found
   * at bind time.
   */
  private ModuleDetailItemNewsPaperTwoHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewsPaperVideoLayout firstVideo, @NonNull NewsPaperVideoLayout secondVideo,
      @NonNull TextView pageTitle, @NonNull View videoDivider) {
    this.rootView = rootView;
    this.firstVideo = firstVideo;
    this.secondVideo = secondVideo;
    this.pageTitle = pageTitle;
    this.videoDivider = videoDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemNewsPaperTwoHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperTwoHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which is what bind
    // expects; parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.module_detail_item_news_paper_two_holder, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperTwoHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // If the second video and the divider are both absent, the break at the second video leaves id
    // set to module_detail_cl_second_video, which is the name reported.
    missingId: {
      id = R.id.module_detail_cl_first_video;
      NewsPaperVideoLayout firstVideo = ViewBindings.findChildViewById(rootView, id);
      if (firstVideo == null) {
        break missingId;
      }

      id = R.id.module_detail_cl_second_video;
      NewsPaperVideoLayout secondVideo = ViewBindings.findChildViewById(rootView, id);
      if (secondVideo == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.module_detail_view_video_divider;
      View videoDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoDivider == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleDetailItemNewsPaperTwoHolderBinding((ConstraintLayout) rootView, firstVideo,
          secondVideo, pageTitle, videoDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
