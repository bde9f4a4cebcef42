/*
 * Wraps the module_list_item_follow_recommend_title_center layout, whose root is a single TextView
 * with no children to look up, so the binding holds only that view. inflate builds the view and
 * bind wraps it.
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

public final class ModuleListItemFollowRecommendTitleCenterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ModuleListItemFollowRecommendTitleCenterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListItemFollowRecommendTitleCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListItemFollowRecommendTitleCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_item_follow_recommend_title_center, parent,
        false);
    // When attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListItemFollowRecommendTitleCenterBinding bind(@NonNull View rootView) {
    // With no child ids to check, this test is bind's only null guard. A non-null root that is not
    // a TextView fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleListItemFollowRecommendTitleCenterBinding((TextView) rootView);
  }
}
