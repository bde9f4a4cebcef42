/*
 * Binds the six child views of the module_topic_item_horizontal_topic layout, one ImageView and
 * five TextViews, beneath a ConstraintLayout root. Both inflate overloads end in bind, so a
 * binding made by inflation and one made from an existing tree are checked the same way. bind
 * looks up the avatar, count, info, logo, video tag and topic views in that order, stopping at the
 * first absent one with a NullPointerException carrying its resource name; otherwise it casts the
 * root and stores all seven references in final fields.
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

public final class ModuleTopicItemHorizontalTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleTopicIvAvatar;

  @NonNull
  public final TextView moduleTopicTvCount;

  @NonNull
  public final TextView moduleTopicTvInfo;

  @NonNull
  public final TextView moduleTopicTvLogo;

  @NonNull
  public final TextView moduleTopicVideoTag;

  @NonNull
  public final TextView tvTopic;

  /**
   * Private; bind is the one path that builds instances, and it calls this only with every view
   * non-null.
   */
  private ModuleTopicItemHorizontalTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleTopicIvAvatar, @NonNull TextView moduleTopicTvCount,
      @NonNull TextView moduleTopicTvInfo, @NonNull TextView moduleTopicTvLogo,
      @NonNull TextView moduleTopicVideoTag, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.moduleTopicIvAvatar = moduleTopicIvAvatar;
    this.moduleTopicTvCount = moduleTopicTvCount;
    this.moduleTopicTvInfo = moduleTopicTvInfo;
    this.moduleTopicTvLogo = moduleTopicTvLogo;
    this.moduleTopicVideoTag = moduleTopicVideoTag;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicItemHorizontalTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicItemHorizontalTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the explicit addView below does, and it dereferences
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_topic_item_horizontal_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicItemHorizontalTopicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups stop at the first gap: if module_topic_tv_logo is missing, avatar, count and info
    // are found, logo's lookup returns null, and the throw reports tv_logo without searching
    // video_tag or tv_topic.
    missingId: {
      id = R.id.module_topic_iv_avatar;
      ImageView moduleTopicIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicIvAvatar == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_count;
      TextView moduleTopicTvCount = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvCount == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_info;
      TextView moduleTopicTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvInfo == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_logo;
      TextView moduleTopicTvLogo = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvLogo == null) {
        break missingId;
      }

      id = R.id.module_topic_video_tag;
      // The result is assigned to a TextView, so the view at this id must be a TextView or
      // subclass, or the assignment throws ClassCastException.
      TextView moduleTopicVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups, so a wrong root type fails here rather
      // than earlier.
      return new ModuleTopicItemHorizontalTopicBinding((ConstraintLayout) rootView,
          moduleTopicIvAvatar, moduleTopicTvCount, moduleTopicTvInfo, moduleTopicTvLogo,
          moduleTopicVideoTag, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
