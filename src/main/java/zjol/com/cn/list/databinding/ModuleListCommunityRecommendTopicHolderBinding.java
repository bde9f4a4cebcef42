/*
 * Binds the recommended-topic holder layout: a RecyclerView for the topic list, a topic name with
 * its tag image, and two background views. inflate builds the tree from the layout resource and
 * hands the root to bind. bind looks up each of the five children by id and throws on the first
 * one missing, so a returned binding has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListCommunityRecommendTopicHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this view; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final View bgRecommendTopic;

  @NonNull
  public final View bgRecommendTopicTitle;

  @NonNull
  public final ImageView topicNameTag;

  private ModuleListCommunityRecommendTopicHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView topicList, @NonNull TextView topicName,
      @NonNull View bgRecommendTopic, @NonNull View bgRecommendTopicTitle,
      @NonNull ImageView topicNameTag) {
    this.rootView = rootView;
    this.topicList = topicList;
    this.topicName = topicName;
    this.bgRecommendTopic = bgRecommendTopic;
    this.bgRecommendTopicTitle = bgRecommendTopicTitle;
    this.topicNameTag = topicNameTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListCommunityRecommendTopicHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView, so a parent is needed whenever
   * attaching.
   */
  @NonNull
  public static ModuleListCommunityRecommendTopicHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.module_list_community_recommend_topic_holder, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListCommunityRecommendTopicHolderBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, starting with communityTopicList. For example, if only
    // recommendTopicNameTag is absent, the four earlier lookups succeed and id ends as
    // R.id.recommendTopicNameTag.
    missingId: {
      id = R.id.communityTopicList;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.communityTopicName;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.module_list_view_bg_recommend_topic;
      View bgRecommendTopic = ViewBindings.findChildViewById(rootView, id);
      if (bgRecommendTopic == null) {
        break missingId;
      }

      id = R.id.module_list_view_bg_recommend_topic_title;
      View bgRecommendTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgRecommendTopicTitle == null) {
        break missingId;
      }

      id = R.id.recommendTopicNameTag;
      ImageView topicNameTag = ViewBindings.findChildViewById(rootView, id);
      if (topicNameTag == null) {
        break missingId;
      }

      return new ModuleListCommunityRecommendTopicHolderBinding((ConstraintLayout) rootView,
          topicList, topicName, bgRecommendTopic, bgRecommendTopicTitle, topicNameTag);
    }
    // The resource name of the missing id is put in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
