/*
 * Binds the chat_input_camera_view layout: a FrameLayout root holding a CaptureLayout, a
 * FoucsView, two ImageViews and a VideoView. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the five children one by one in a fixed order and calls the private
 * constructor only after all are found, so no field of an instance is null.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuichat.component.camera.view.CaptureLayout;
import cn.com.jalvimex.im.tencent.tuichat.component.camera.view.FoucsView;

public final class ChatInputCameraViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CaptureLayout captureLayout;

  /**
   * Filled from the ID fouce_view, not from a name matching the field.
   */
  @NonNull
  public final FoucsView focusView;

  /**
   * photoImage and switchImage share the ImageView type and come from image_photo and
   * image_switch. Swapping these IDs in the layout would still bind, with the fields reversed.
   */
  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final VideoView videoPreview;

  private ChatInputCameraViewBinding(@NonNull FrameLayout rootView,
      @NonNull CaptureLayout captureLayout, @NonNull FoucsView focusView,
      @NonNull ImageView photoImage, @NonNull ImageView switchImage,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.focusView = focusView;
    this.photoImage = photoImage;
    this.switchImage = switchImage;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters apply. The root is added only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_input_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputCameraViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in this order: capture_layout, fouce_view, image_photo, image_switch,
    // video_preview. The first missing one ends the search. For example, if image_switch is
    // absent, id holds image_switch at the break, the message names it, and video_preview is never
    // looked up.
    missingId: {
      id = R.id.capture_layout;
      CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.fouce_view;
      FoucsView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      return new ChatInputCameraViewBinding((FrameLayout) rootView, captureLayout, focusView,
          photoImage, switchImage, videoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
