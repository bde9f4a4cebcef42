/*
 * Binds a layout whose root is itself a TopicFlexboxLayout. The layout has no child views to look
 * up. bind checks the root for null and casts it, and both inflate overloads end in bind.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.TopicFlexboxLayout;

public final class ModulePlayerTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final TopicFlexboxLayout rootView;

  /**
   * Same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final TopicFlexboxLayout topicLayout;

  private ModulePlayerTopicLayoutBinding(@NonNull TopicFlexboxLayout rootView,
      @NonNull TopicFlexboxLayout topicLayout) {
    this.rootView = rootView;
    this.topicLayout = topicLayout;
  }

  @Override
  @NonNull
  public TopicFlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_player_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerTopicLayoutBinding bind(@NonNull View rootView) {
    // This check stands in for the per-view lookups, which this layout does not need.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TopicFlexboxLayout throws ClassCastException here, so bind requires
    // this layout's root type.
    TopicFlexboxLayout topicLayout = (TopicFlexboxLayout) rootView;

    return new ModulePlayerTopicLayoutBinding((TopicFlexboxLayout) rootView, topicLayout);
  }
}
