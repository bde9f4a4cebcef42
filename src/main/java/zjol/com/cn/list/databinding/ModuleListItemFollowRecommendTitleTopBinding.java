/*
 * Wraps module_list_item_follow_recommend_title_top, a layout made of one TextView. The binding
 * keeps that view as its root and exposes nothing else.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.list.R;

public final class ModuleListItemFollowRecommendTitleTopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ModuleListItemFollowRecommendTitleTopBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListItemFollowRecommendTitleTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater turns none of the root's layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListItemFollowRecommendTitleTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_item_follow_recommend_title_top, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListItemFollowRecommendTitleTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView. After it
    // succeeds, getRoot returns the view already typed as TextView, so callers need no cast of
    // their own.
    return new ModuleListItemFollowRecommendTitleTopBinding((TextView) rootView);
  }
}
