/*
 * Holds references to the four ImageViews and one TextView of the
 * module_topic_item_manage_circles_content layout, rooted at a ConstraintLayout. inflate creates
 * the tree and delegates to bind, and bind can also be called on a tree built elsewhere. bind
 * looks up cover, edit, selected, video and title in that order and returns a binding only when
 * all five are present; otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.topic.R;

public final class ModuleTopicItemManageCirclesContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleTopicIvCover;

  @NonNull
  public final ImageView moduleTopicIvEdit;

  @NonNull
  public final ImageView moduleTopicIvSelected;

  @NonNull
  public final ImageView moduleTopicIvVideo;

  @NonNull
  public final TextView moduleTopicTvTitle;

  /**
   * Private; only bind calls it, after all five lookups have returned views.
   */
  private ModuleTopicItemManageCirclesContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleTopicIvCover, @NonNull ImageView moduleTopicIvEdit,
      @NonNull ImageView moduleTopicIvSelected, @NonNull ImageView moduleTopicIvVideo,
      @NonNull TextView moduleTopicTvTitle) {
    this.rootView = rootView;
    this.moduleTopicIvCover = moduleTopicIvCover;
    this.moduleTopicIvEdit = moduleTopicIvEdit;
    this.moduleTopicIvSelected = moduleTopicIvSelected;
    this.moduleTopicIvVideo = moduleTopicIvVideo;
    this.moduleTopicTvTitle = moduleTopicTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicItemManageCirclesContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: no parent to derive layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicItemManageCirclesContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; attaching is done only by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_topic_item_manage_circles_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicItemManageCirclesContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is reassigned before every lookup so that a break reaches the throw naming the view just
    // searched; e.g. a tree with cover and edit but no module_topic_iv_selected fails with that id
    // and never searches iv_video or tv_title.
    missingId: {
      id = R.id.module_topic_iv_cover;
      ImageView moduleTopicIvCover = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicIvCover == null) {
        break missingId;
      }

      // R.id.module_topic_iv_edit is also bound by ModuleTopicItemManageCirclesBoardBinding; the
      // search is confined to this rootView's tree, so only this layout's view with that id is
      // found.
      id = R.id.module_topic_iv_edit;
      ImageView moduleTopicIvEdit = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicIvEdit == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_selected;
      ImageView moduleTopicIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicIvSelected == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_video;
      ImageView moduleTopicIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicIvVideo == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_title;
      TextView moduleTopicTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a ConstraintLayout, even
      // though all five children were found.
      return new ModuleTopicItemManageCirclesContentBinding((ConstraintLayout) rootView,
          moduleTopicIvCover, moduleTopicIvEdit, moduleTopicIvSelected, moduleTopicIvVideo,
          moduleTopicTvTitle);
    }
    // getResourceName converts the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
