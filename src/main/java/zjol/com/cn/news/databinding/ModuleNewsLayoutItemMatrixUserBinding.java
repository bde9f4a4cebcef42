/*
 * Wraps a layout whose root view is itself the user-info widget, exposing it both as the root and
 * as userInfo. bind does no child lookups: it only checks for null and casts. Its only failures
 * are a null root or a root of another type.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.biz.core.ui.widget.CommonUserInfoWidget;

import zjol.com.cn.news.R;

public final class ModuleNewsLayoutItemMatrixUserBinding implements ViewBinding {
  @NonNull
  private final CommonUserInfoWidget rootView;

  @NonNull
  public final CommonUserInfoWidget userInfo;

  private ModuleNewsLayoutItemMatrixUserBinding(@NonNull CommonUserInfoWidget rootView,
      @NonNull CommonUserInfoWidget userInfo) {
    this.rootView = rootView;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public CommonUserInfoWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutItemMatrixUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutItemMatrixUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_layout_item_matrix_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutItemMatrixUserBinding bind(@NonNull View rootView) {
    // Casting null yields null. Without this check, a null root would pass the cast below
    // unnoticed and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // userInfo and the root are the same object, so changes made through either one affect a
    // single widget.
    CommonUserInfoWidget userInfo = (CommonUserInfoWidget) rootView;

    return new ModuleNewsLayoutItemMatrixUserBinding((CommonUserInfoWidget) rootView, userInfo);
  }
}
