/*
 * Gives typed access to the portrait top bar layout, whose root is a FitWindowsFrameLayout
 * (exposed also as layoutTitleBar) holding two TextViews and a plain View. bind walks
 * ivTopBarBack, then the root cast, then tvTopBarTitle and viewDivider. It stops at the first
 * missing child with a NullPointerException that names its id. inflate forwards the freshly
 * inflated root to bind.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleBizLayoutPortraitTopBarBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  /**
   * Typed as TextView; if the view carrying this id is of another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView ivTopBarBack;

  @NonNull
  public final FitWindowsFrameLayout layoutTitleBar;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final View viewDivider;

  private ModuleBizLayoutPortraitTopBarBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull TextView ivTopBarBack, @NonNull FitWindowsFrameLayout layoutTitleBar,
      @NonNull TextView tvTopBarTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.layoutTitleBar = layoutTitleBar;
    this.tvTopBarTitle = tvTopBarTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutPortraitTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutPortraitTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_biz_layout_portrait_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutPortraitTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_top_bar_back;
      TextView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      // The root is cast between lookups, so with the back view present but a root of another
      // type, ClassCastException is thrown before the title or divider is checked.
      FitWindowsFrameLayout layoutTitleBar = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Fetched as a plain View, so any view type with this id is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ModuleBizLayoutPortraitTopBarBinding((FitWindowsFrameLayout) rootView, ivTopBarBack,
          layoutTitleBar, tvTopBarTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; for example, with the title and divider both absent
    // the message names tv_top_bar_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
