/*
 * Binds a top bar with a back image, a title, a divider and a right-side container holding an
 * image and a text. inflate creates the tree from module_biz_top_bar_with_right_image_text and
 * passes it to bind. bind looks up five descendants in a fixed order and sets the title-bar field
 * to the root itself. Binding either yields all seven views or throws with the resource name of
 * the first one missing.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleBizTopBarWithRightImageTextBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  /**
   * Same object as rootView, since bind stores the cast root in both fields.
   */
  @NonNull
  public final FitWindowsFrameLayout layoutTitleBar;

  /**
   * Looked up separately from the picture and text inside it, so each must carry its own id for
   * binding to succeed.
   */
  @NonNull
  public final LinearLayout moduleBizTopRightContainer;

  @NonNull
  public final ImageView moduleBizTopRightPic;

  @NonNull
  public final TextView moduleBizTopRightText;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final View viewDivider;

  private ModuleBizTopBarWithRightImageTextBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView ivTopBarBack, @NonNull FitWindowsFrameLayout layoutTitleBar,
      @NonNull LinearLayout moduleBizTopRightContainer, @NonNull ImageView moduleBizTopRightPic,
      @NonNull TextView moduleBizTopRightText, @NonNull TextView tvTopBarTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.layoutTitleBar = layoutTitleBar;
    this.moduleBizTopRightContainer = moduleBizTopRightContainer;
    this.moduleBizTopRightPic = moduleBizTopRightPic;
    this.moduleBizTopRightText = moduleBizTopRightText;
    this.tvTopBarTitle = tvTopBarTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizTopBarWithRightImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizTopBarWithRightImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Adding to it happens next, and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_top_bar_with_right_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizTopBarWithRightImageTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups. A root that is not a FitWindowsFrameLayout
      // therefore throws here, even if later children are also missing.
      FitWindowsFrameLayout layoutTitleBar = (FitWindowsFrameLayout) rootView;

      id = R.id.module_biz_top_right_container;
      LinearLayout moduleBizTopRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTopRightContainer == null) {
        break missingId;
      }

      id = R.id.module_biz_top_right_pic;
      ImageView moduleBizTopRightPic = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTopRightPic == null) {
        break missingId;
      }

      id = R.id.module_biz_top_right_text;
      TextView moduleBizTopRightText = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTopRightText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Accepted as a plain View, so the divider may be any view type.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All five lookups returned non-null. The root is cast once more for rootView, and this is
      // the same object as layoutTitleBar.
      return new ModuleBizTopBarWithRightImageTextBinding((FitWindowsFrameLayout) rootView,
          ivTopBarBack, layoutTitleBar, moduleBizTopRightContainer, moduleBizTopRightPic,
          moduleBizTopRightText, tvTopBarTitle, viewDivider);
    }
    // id holds the last id assigned before the break. For example, if the container is present but
    // the picture is not, it names module_biz_top_right_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
