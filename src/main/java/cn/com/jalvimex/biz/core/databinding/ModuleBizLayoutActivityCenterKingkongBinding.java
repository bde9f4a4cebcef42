/*
 * Binds the module_biz_layout_activity_center_kingkong layout, whose root is itself a RecyclerView
 * with no children to look up. Inflating passes that root to bind, which checks it for null and
 * exposes it both through getRoot and through the moduleMeKingKongList field. The adapter and
 * layout manager are left for the caller to configure.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.biz.core.R;

import java.util.Objects;

public final class ModuleBizLayoutActivityCenterKingkongBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView moduleMeKingKongList;

  private ModuleBizLayoutActivityCenterKingkongBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView moduleMeKingKongList) {
    this.rootView = rootView;
    this.moduleMeKingKongList = moduleMeKingKongList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutActivityCenterKingkongBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutActivityCenterKingkongBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, the root is added by
    // hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_activity_center_kingkong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutActivityCenterKingkongBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView"; no id lookup happens,
    // so the missing-view error used by other bindings cannot occur.
    Objects.requireNonNull(rootView, "rootView");
    RecyclerView moduleMeKingKongList = (RecyclerView) rootView;

    // Both arguments are the same object, so rootView and moduleMeKingKongList always refer to one
    // RecyclerView; a root of any other type throws ClassCastException at the cast above.
    return new ModuleBizLayoutActivityCenterKingkongBinding((RecyclerView) rootView,
        moduleMeKingKongList);
  }
}
