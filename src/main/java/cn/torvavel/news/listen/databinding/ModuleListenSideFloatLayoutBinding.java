/*
 * Gives typed access to the side float layout: a LinearLayout root containing another
 * LinearLayout, four image views, and a FrameLayout with a CustomCircleProgressView and a status
 * image. Callers either inflate the layout, optionally adding it to a parent, or hand an existing
 * tree to bind. bind resolves the eight children one after another, stops at the first absent one,
 * and on success builds a holder whose fields are final and, since only bind calls the private
 * constructor, never null.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.widget.CustomCircleProgressView;

public final class ModuleListenSideFloatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout floatView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout moduleListenRedPacketContainer;

  @NonNull
  public final CustomCircleProgressView moduleListenRedPacketProgress;

  @NonNull
  public final ImageView moduleListenRedPacketStatus;

  private ModuleListenSideFloatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout floatView, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull FrameLayout moduleListenRedPacketContainer,
      @NonNull CustomCircleProgressView moduleListenRedPacketProgress,
      @NonNull ImageView moduleListenRedPacketStatus) {
    this.rootView = rootView;
    this.floatView = floatView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.moduleListenRedPacketContainer = moduleListenRedPacketContainer;
    this.moduleListenRedPacketProgress = moduleListenRedPacketProgress;
    this.moduleListenRedPacketStatus = moduleListenRedPacketStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the new root rather than the parent; adding
    // to the parent is a separate step that requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_listen_side_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenSideFloatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block acts as an early exit: any break skips construction and falls through to
    // the error path with id still set to the lookup that failed.
    missingId: {
      id = R.id.float_view;
      LinearLayout floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = R.id.module_listen_red_packet_container;
      FrameLayout moduleListenRedPacketContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenRedPacketContainer == null) {
        break missingId;
      }
      id = R.id.module_listen_red_packet_progress;
      // The lookup is generic and its result is cast by this assignment, so a view with this id
      // but of another class fails with ClassCastException rather than coming back null.
      CustomCircleProgressView moduleListenRedPacketProgress = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenRedPacketProgress == null) {
        break missingId;
      }
      id = R.id.module_listen_red_packet_status;
      ImageView moduleListenRedPacketStatus = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenRedPacketStatus == null) {
        break missingId;
      }
      // The root is cast last, so a root that is not a LinearLayout is detected only after all
      // eight children were found.
      return new ModuleListenSideFloatLayoutBinding((LinearLayout) rootView, floatView, ivClose,
          ivIcon, ivNext, ivPlay, moduleListenRedPacketContainer, moduleListenRedPacketProgress,
          moduleListenRedPacketStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
