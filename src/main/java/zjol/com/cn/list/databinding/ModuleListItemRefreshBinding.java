/*
 * Binds module_list_item_refresh, a ConstraintLayout row holding a refresh icon, a refresh text
 * and a background view. bind finds the three children by id in that order. contentLayout is not
 * looked up; it is the root itself, so the binding has two fields for one view. Both inflate
 * overloads end in bind, which throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListItemRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so changes made through contentLayout and through getRoot()
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Typed as plain View, so callers have only View methods on it unless they cast.
   */
  @NonNull
  public final View bgView;

  private ModuleListItemRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivRefresh,
      @NonNull TextView tvRefresh, @NonNull View bgView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivRefresh = ivRefresh;
    this.tvRefresh = tvRefresh;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListItemRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListItemRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached. The addView below runs only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_list_item_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListItemRefreshBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Taken from the root by cast instead of by id, so no missing-view check applies here and id
      // is still unset. The first id the exception can name is module_list_iv_refresh.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.module_list_iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.module_list_tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.module_list_view_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      return new ModuleListItemRefreshBinding((ConstraintLayout) rootView, contentLayout, ivRefresh,
          tvRefresh, bgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
