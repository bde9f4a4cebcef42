/*
 * Binds a layout that is a single view with nothing to look up. bind checks the root is non-null
 * and uses it as both the root and the indicator field.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.player.R;

public final class ModulePlayerShortNewsItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View indicator;

  private ModulePlayerShortNewsItemIndicatorBinding(@NonNull View rootView,
      @NonNull View indicator) {
    // rootView and indicator end up as the same object, so anything done through either field
    // affects the one view.
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerShortNewsItemIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerShortNewsItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_player_short_news_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerShortNewsItemIndicatorBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time. No lookup follows that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View indicator = rootView;

    return new ModulePlayerShortNewsItemIndicatorBinding(rootView, indicator);
  }
}
