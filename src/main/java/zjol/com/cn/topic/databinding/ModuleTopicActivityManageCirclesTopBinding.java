/*
 * Binds the manage-circles top layout to twelve typed views: two ConstraintLayouts, a FrameLayout,
 * an ImageView and eight TextViews. inflate creates the tree and passes it to bind, which looks
 * each view up in turn and calls the private constructor only after all twelve are found, so a
 * returned binding never holds a null field. The first absent id ends the search and is reported
 * by name in a NullPointerException; callers then fill the views through the public fields and
 * attach the tree via getRoot.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.topic.R;

public final class ModuleTopicActivityManageCirclesTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView adminText;

  @NonNull
  public final TextView lastOperationText;

  @NonNull
  public final TextView lastOperationTimeText;

  @NonNull
  public final TextView operationUserText;

  @NonNull
  public final TextView operationUsernameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timePeriodText;

  @NonNull
  public final TextView titleText;

  private ModuleTopicActivityManageCirclesTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout emptyContainer, @NonNull ImageView coverImage,
      @NonNull TextView adminText, @NonNull TextView lastOperationText,
      @NonNull TextView lastOperationTimeText, @NonNull TextView operationUserText,
      @NonNull TextView operationUsernameText, @NonNull TextView timeText,
      @NonNull TextView timePeriodText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTop = clTop;
    this.emptyContainer = emptyContainer;
    this.coverImage = coverImage;
    this.adminText = adminText;
    this.lastOperationText = lastOperationText;
    this.lastOperationTimeText = lastOperationTimeText;
    this.operationUserText = operationUserText;
    this.operationUsernameText = operationUsernameText;
    this.timeText = timeText;
    this.timePeriodText = timePeriodText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicActivityManageCirclesTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-derived layout params and
    // stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicActivityManageCirclesTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, and attaching is done by addView below.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.module_topic_activity_manage_circles_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicActivityManageCirclesTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in alphabetical order of id name, from cl_content to tv_title. If both cl_top
    // and tv_admin are absent, cl_top is the one reported.
    missingId: {
      // findChildViewById searches only the descendants of rootView, so an id placed on the root
      // element itself does not satisfy any lookup.
      id = R.id.module_topic_cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.module_topic_cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.module_topic_empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // A view with this id but another widget type fails the implicit cast to ImageView with
      // ClassCastException rather than taking the missing-id path.
      id = R.id.module_topic_iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_admin;
      TextView adminText = ViewBindings.findChildViewById(rootView, id);
      if (adminText == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_last_operation;
      TextView lastOperationText = ViewBindings.findChildViewById(rootView, id);
      if (lastOperationText == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_last_operation_time;
      TextView lastOperationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lastOperationTimeText == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_operation_user;
      TextView operationUserText = ViewBindings.findChildViewById(rootView, id);
      if (operationUserText == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_operation_username;
      TextView operationUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (operationUsernameText == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_time_period;
      TextView timePeriodText = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodText == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a non-ConstraintLayout root throws
      // ClassCastException after all twelve children were found.
      return new ModuleTopicActivityManageCirclesTopBinding((ConstraintLayout) rootView, clContent,
          clTop, emptyContainer, coverImage, adminText, lastOperationText, lastOperationTimeText,
          operationUserText, operationUsernameText, timeText, timePeriodText, titleText);
    }
    // If the id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
