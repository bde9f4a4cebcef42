/*
 * Binds module_list_item_recommend_topic to three tag image views and a topic name text view,
 * found by iv_tag_hot, iv_tag_new, iv_tag_rank and search_hot_topic_name. The ids and field names
 * match ModuleListItemHotTopicBinding, which applies them to module_list_item_hot_topic instead.
 * Both inflate overloads end in bind, which returns a binding only when all four children exist.
 */
package zjol.com.cn.list.databinding;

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

import zjol.com.cn.list.R;

public final class ModuleListItemRecommendTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivRank;

  /**
   * Found by R.id.search_hot_topic_name, not by an id named after the field.
   */
  @NonNull
  public final TextView topicName;

  private ModuleListItemRecommendTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHot, @NonNull ImageView ivNew, @NonNull ImageView ivRank,
      @NonNull TextView topicName) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivNew = ivNew;
    this.ivRank = ivRank;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListItemRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListItemRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the view layout params for parent
    // while keeping the add separate. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.module_list_item_recommend_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListItemRecommendTopicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_tag_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_tag_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_tag_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.search_hot_topic_name;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point. The ConstraintLayout cast of the root is
      // the last step that can fail, with ClassCastException.
      return new ModuleListItemRecommendTopicBinding((ConstraintLayout) rootView, ivHot, ivNew,
          ivRank, topicName);
    }
    // Only the break path arrives here, so id is the failed lookup's id. For example, it is
    // R.id.iv_tag_rank when the hot and new tags were found and the rank tag was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
