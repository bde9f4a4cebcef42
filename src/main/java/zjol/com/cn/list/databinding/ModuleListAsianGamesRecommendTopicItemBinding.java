/*
 * Binds the module_list_asian_games_recommend_topic_item layout: an ImageFilterView, three
 * TextViews and a container that is the ConstraintLayout root itself, so root and container refer
 * to the same object. bind looks up ivImg, tvDetail, tvInfo and tvTopic in that order and
 * constructs the holder only when all four exist.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListAsianGamesRecommendTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView topic;

  private ModuleListAsianGamesRecommendTopicItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView image, @NonNull ConstraintLayout container,
      @NonNull TextView detail, @NonNull TextView info, @NonNull TextView topic) {
    this.root = root;
    this.image = image;
    this.container = container;
    this.detail = detail;
    this.info = info;
    this.topic = topic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListAsianGamesRecommendTopicItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListAsianGamesRecommendTopicItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent only sets layout params; the optional add
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_list_asian_games_recommend_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListAsianGamesRecommendTopicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivImg is looked up first, so a missing image is reported even when the root has the wrong
      // type, because the cast below comes after this check.
      id = R.id.ivImg;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // container needs no id lookup because it is the root cast to ConstraintLayout. A root of
      // another type throws ClassCastException here, before tvDetail is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvDetail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      return new ModuleListAsianGamesRecommendTopicItemBinding((ConstraintLayout) rootView, image,
          container, detail, info, topic);
    }
    // Reached only through a break. For example, with ivImg and tvDetail present but tvInfo
    // absent, id is R.id.tvInfo here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
