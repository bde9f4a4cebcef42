/*
 * Binds the title bar layout whose FitWindowsFrameLayout root holds a back ImageView, a title
 * TextView and a divider View. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind. bind resolves the child ids in a fixed order and builds the
 * binding only when all three are found. Otherwise it throws a NullPointerException naming the
 * first id that was absent.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

/**
 * A view binding class for the single root layout file.
 */
public final class ModuleBizLayoutTitleWithRightCloseTopBarBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  /**
   * The root itself under a title-bar name; getRoot returns this same object.
   */
  @NonNull
  public final FitWindowsFrameLayout layoutTitleBar;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final View viewDivider;

  private ModuleBizLayoutTitleWithRightCloseTopBarBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView ivTopBarBack, @NonNull FitWindowsFrameLayout layoutTitleBar,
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
  public static ModuleBizLayoutTitleWithRightCloseTopBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTitleWithRightCloseTopBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below is the only place the view is attached; passing
    // true for attachToParent with a null parent would fail on that call.
    View root = inflater.inflate(R.layout.module_biz_layout_title_with_right_close_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTitleWithRightCloseTopBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before every lookup so the break reports the right view. For example, if
      // the back button is found but the title is not, id still holds R.id.tv_top_bar_title and
      // the message names that view.
      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      // This cast follows the back-button lookup, so a missing back button is reported before a
      // wrong root type raises ClassCastException.
      FitWindowsFrameLayout layoutTitleBar = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ModuleBizLayoutTitleWithRightCloseTopBarBinding((FitWindowsFrameLayout) rootView,
          ivTopBarBack, layoutTitleBar, tvTopBarTitle, viewDivider);
    }
    // getResourceName returns the package:type/entry form, so the error reads "Missing required
    // view with ID: <package>:id/view_divider" when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
