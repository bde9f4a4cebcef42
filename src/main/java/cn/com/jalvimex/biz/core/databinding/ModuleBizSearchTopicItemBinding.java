/*
 * Binds a search topic list item to typed view fields. inflate builds the tree from
 * module_biz_search_topic_item and hands the root to bind, which looks up five descendants by id
 * in a fixed order: three tag images, then the create-topic and topic-name texts. bind wraps them
 * with the ConstraintLayout root in one holder whose fields are final. A layout missing any of
 * these views fails inside bind with the missing id's resource name, not later as a null field.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizSearchTopicItemBinding implements ViewBinding {
  /**
   * Root of the item. bind casts whatever view it receives to ConstraintLayout, so a root of
   * another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleBizIvTagHot;

  @NonNull
  public final ImageView moduleBizIvTagNew;

  @NonNull
  public final ImageView moduleBizIvTagRank;

  @NonNull
  public final TextView moduleBizTvCreateTopic;

  @NonNull
  public final TextView moduleBizTvTopicName;

  /**
   * Private, so instances come only from bind, after all five child lookups have returned
   * non-null.
   */
  private ModuleBizSearchTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleBizIvTagHot, @NonNull ImageView moduleBizIvTagNew,
      @NonNull ImageView moduleBizIvTagRank, @NonNull TextView moduleBizTvCreateTopic,
      @NonNull TextView moduleBizTvTopicName) {
    this.rootView = rootView;
    this.moduleBizIvTagHot = moduleBizIvTagHot;
    this.moduleBizIvTagNew = moduleBizIvTagNew;
    this.moduleBizIvTagRank = moduleBizIvTagRank;
    this.moduleBizTvCreateTopic = moduleBizTvCreateTopic;
    this.moduleBizTvTopicName = moduleBizTvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ModuleBizSearchTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizSearchTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params for the
    // root. Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_search_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ModuleBizSearchTopicItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.module_biz_iv_tag_hot;
      ImageView moduleBizIvTagHot = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvTagHot == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_tag_new;
      ImageView moduleBizIvTagNew = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvTagNew == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_tag_rank;
      ImageView moduleBizIvTagRank = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvTagRank == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_create_topic;
      TextView moduleBizTvCreateTopic = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvCreateTopic == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_topic_name;
      TextView moduleBizTvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvTopicName == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded.
      return new ModuleBizSearchTopicItemBinding((ConstraintLayout) rootView, moduleBizIvTagHot,
          moduleBizIvTagNew, moduleBizIvTagRank, moduleBizTvCreateTopic, moduleBizTvTopicName);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if the
    // hot tag is found but the new tag is not, id is module_biz_iv_tag_new and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
