/*
 * Binds the share navigation layout: a ConstraintLayout root with three children, a divider, a
 * share view and a shortcut view, all typed as plain View. Both inflate overloads go through bind.
 * bind finds the three children in order and returns a binding only when none is missing;
 * otherwise it throws and names the first absent id.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsPpwShareNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so callers get only generic operations such as visibility or click listeners
   * on it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View shareView;

  @NonNull
  public final View shortcutView;

  private ModuleNewsPpwShareNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull View shareView, @NonNull View shortcutView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.shareView = shareView;
    this.shortcutView = shortcutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsPpwShareNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsPpwShareNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is always this layout's ConstraintLayout.
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_ppw_share_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsPpwShareNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run divider, share, shortcut, and id tracks the current one. If the divider is
      // missing, its name is reported and the other two views are never searched.
      id = R.id.module_news_view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.module_news_view_share;
      View shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.module_news_view_shortcut;
      View shortcutView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three children are found and fails with
      // ClassCastException for any other root type.
      return new ModuleNewsPpwShareNavBinding((ConstraintLayout) rootView, dividerView, shareView,
          shortcutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
