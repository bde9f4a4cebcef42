/*
 * Binds the feedback dialog layout module_biz_dialog_feedback_layout to five typed child
 * references under a LinearLayout root. Both inflate overloads lead into bind. bind finds each
 * child by id in a fixed order and either returns a complete instance or throws, naming the first
 * missing id.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizDialogFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * llImage and llVideo are looked up as LinearLayout, so those ids must be on LinearLayout views
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvVideo;

  private ModuleBizDialogFeedbackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull LinearLayout llImage, @NonNull LinearLayout llVideo,
      @NonNull TextView tvImage, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llImage = llImage;
    this.llVideo = llVideo;
    this.tvImage = tvImage;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached so that this call returns the layout root itself, not parent.
    View root = inflater.inflate(R.layout.module_biz_dialog_feedback_layout, parent, false);
    // When this flag is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogFeedbackLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that comes back null ends the block, so
      // later ids are not searched.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; a layout with a different root throws
      // ClassCastException.
      return new ModuleBizDialogFeedbackLayoutBinding((LinearLayout) rootView, btnCancel, llImage,
          llVideo, tvImage, tvVideo);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
