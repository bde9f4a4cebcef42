/*
 * Holds typed references to the views of the module_topic_holder_topic_home_video layout. The
 * inflate overloads create the view tree and pass its root to bind, which finds three child views
 * by id in a fixed order, casts the root to ConstraintLayout and stores everything in final
 * fields. The first child not found ends binding with a NullPointerException naming its id.
 * videoContainer is the root itself rather than a child, so it and getRoot() return the same
 * object.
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

public final class ModuleTopicHolderTopicHomeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleTopicIvPic;

  @NonNull
  public final ImageView moduleTopicIvTag;

  @NonNull
  public final TextView moduleTopicTvTop;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ModuleTopicHolderTopicHomeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleTopicIvPic, @NonNull ImageView moduleTopicIvTag,
      @NonNull TextView moduleTopicTvTop, @NonNull ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.moduleTopicIvPic = moduleTopicIvPic;
    this.moduleTopicIvTag = moduleTopicIvTag;
    this.moduleTopicTvTop = moduleTopicTvTop;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicHolderTopicHomeVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicHolderTopicHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be generated from it, while false leaves
    // attaching to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_topic_holder_topic_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicHolderTopicHomeVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null lookup breaks to the throw below with id still set; e.g. if only
    // module_topic_iv_tag is absent, iv_pic is found, id becomes R.id.module_topic_iv_tag, and
    // that name goes into the message.
    missingId: {
      id = R.id.module_topic_iv_pic;
      ImageView moduleTopicIvPic = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicIvPic == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_tag;
      ImageView moduleTopicIvTag = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicIvTag == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_top;
      TextView moduleTopicTvTop = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvTop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before any binding
      // is built.
      ConstraintLayout videoContainer = (ConstraintLayout) rootView;

      return new ModuleTopicHolderTopicHomeVideoBinding((ConstraintLayout) rootView,
          moduleTopicIvPic, moduleTopicIvTag, moduleTopicTvTop, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
