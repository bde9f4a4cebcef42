/*
 * Wraps the national linkage item layout and exposes only its ConstraintLayout root. No child
 * views are bound, so bind needs no id lookups.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.news.R;

public final class ModuleNewsItemNationalLinkageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModuleNewsItemNationalLinkageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemNationalLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNationalLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attachment, when asked for, happens through
    // addView, so the root is what gets bound.
    View root = inflater.inflate(R.layout.module_news_item_national_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNationalLinkageBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding with a null root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleNewsItemNationalLinkageBinding((ConstraintLayout) rootView);
  }
}
