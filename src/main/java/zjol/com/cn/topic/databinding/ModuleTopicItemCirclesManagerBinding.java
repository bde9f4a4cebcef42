/*
 * Wraps the module_topic_item_circles_manager layout, whose root is itself a CommonUserInfoWidget
 * with no children looked up. bind does no id search: it checks the root for null and casts it, so
 * the widget field and getRoot() return the same instance.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.biz.core.ui.widget.CommonUserInfoWidget;

import zjol.com.cn.topic.R;

public final class ModuleTopicItemCirclesManagerBinding implements ViewBinding {
  @NonNull
  private final CommonUserInfoWidget rootView;

  @NonNull
  public final CommonUserInfoWidget widget;

  private ModuleTopicItemCirclesManagerBinding(@NonNull CommonUserInfoWidget rootView,
      @NonNull CommonUserInfoWidget widget) {
    this.rootView = rootView;
    this.widget = widget;
  }

  @Override
  @NonNull
  public CommonUserInfoWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicItemCirclesManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicItemCirclesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.module_topic_item_circles_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicItemCirclesManagerBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given root is any other view type.
    CommonUserInfoWidget widget = (CommonUserInfoWidget) rootView;

    return new ModuleTopicItemCirclesManagerBinding((CommonUserInfoWidget) rootView, widget);
  }
}
