/*
 * Binds the banner indicator item, whose whole layout is a single ProgressBar, so the root and the
 * progressBar field are the same view. There are no children to find, so bind only checks for null
 * and casts, and it never fails on a missing id.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import zjol.com.cn.list.R;

@SuppressWarnings("unused")
public final class ModuleListLayoutBannerIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ModuleListLayoutBannerIndicatorItemBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutBannerIndicatorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutBannerIndicatorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_layout_banner_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutBannerIndicatorItemBinding bind(@NonNull View rootView) {
    // A null root stops here with the message rootView, rather than passing a null into the
    // binding.
    Objects.requireNonNull(rootView, "rootView");
    // The same view fills both constructor slots. A root that is not a ProgressBar throws
    // ClassCastException.
    return new ModuleListLayoutBannerIndicatorItemBinding((ProgressBar) rootView,
         (ProgressBar) rootView);
  }
}
