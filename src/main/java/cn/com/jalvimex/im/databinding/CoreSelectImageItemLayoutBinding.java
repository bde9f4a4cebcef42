/*
 * Binds the row layout for one selectable image: a RoundCornerImageView for the picture and a
 * RelativeLayout border view, both inside a RelativeLayout root. inflate builds the row and passes
 * it to bind, which can also be called directly on an existing row view. itemView and getRoot
 * return the same root object, so code may use either one to reach the row container.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.RoundCornerImageView;

public final class CoreSelectImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView contentImage;

  /**
   * Holds the same object as rootView. It is public, while rootView is private and reached only
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final RelativeLayout selectedBorderView;

  private CoreSelectImageItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView contentImage, @NonNull RelativeLayout itemView,
      @NonNull RelativeLayout selectedBorderView) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.itemView = itemView;
    this.selectedBorderView = selectedBorderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreSelectImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreSelectImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the row root; attaching is done
    // separately by addView below.
    View root = inflater.inflate(R.layout.core_select_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreSelectImageItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content_image;
      RoundCornerImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // The root is not looked up. ViewBindings.findChildViewById searches only beneath the root,
      // so the root is taken by a cast, and this step can fail only with ClassCastException, never
      // with the missing-view error.
      RelativeLayout itemView = (RelativeLayout) rootView;

      // Reached only after content_image was found. If this lookup fails, the message names
      // selected_border_view.
      id = R.id.selected_border_view;
      RelativeLayout selectedBorderView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorderView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; the result is the same object as
      // itemView.
      return new CoreSelectImageItemLayoutBinding((RelativeLayout) rootView, contentImage, itemView,
          selectedBorderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
