/*
 * Connects the system notice layout, whose root is a LinearLayout, to its single RecyclerView
 * list. inflate builds the tree and passes it to bind. With only one child, bind throws directly
 * when the list is absent instead of breaking out of a labeled block.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivitySystemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView noticeList;

  private ModuleMeActivitySystemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView noticeList) {
    this.rootView = rootView;
    this.noticeList = noticeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.module_me_activity_system_notice, parent, false);
    // This requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivitySystemNoticeBinding bind(@NonNull View rootView) {
    // findChildViewById returns null when no view under the root has this id.
    int id = R.id.notice_list_view;
    RecyclerView noticeList = ViewBindings.findChildViewById(rootView, id);
    if (noticeList == null) {
      // The message ends in the resource name of notice_list_view, so a renamed or removed list is
      // reported by its id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ModuleMeActivitySystemNoticeBinding((LinearLayout) rootView, noticeList);
  }
}
