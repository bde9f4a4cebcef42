/*
 * Wraps an inflated tab-item layout whose root is itself a TextView, so the root and the
 * tabItemText field are the same view. inflate never attaches during inflation and adds the view
 * to the parent itself when asked, then bind builds the wrapper.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import zjol.com.cn.topic.R;

public final class ModuleTopicLayoutNormalTopicTabItemHolderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabItemText;

  private ModuleTopicLayoutNormalTopicTabItemHolderBinding(@NonNull TextView rootView,
      @NonNull TextView tabItemText) {
    this.rootView = rootView;
    this.tabItemText = tabItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicLayoutNormalTopicTabItemHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicLayoutNormalTopicTabItemHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_topic_layout_normal_topic_tab_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicLayoutNormalTopicTabItemHolderBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup is needed here, and the cast throws ClassCastException if the root is not a
    // TextView.
    TextView tabItemText = (TextView) rootView;

    return new ModuleTopicLayoutNormalTopicTabItemHolderBinding(tabItemText, tabItemText);
  }
}
