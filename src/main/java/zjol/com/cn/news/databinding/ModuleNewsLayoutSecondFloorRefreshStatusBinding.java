/*
 * Binds the status views shown for the second-floor refresh: texts, an icon, a loading view, a
 * mask container, and plain views for background, footer and mask. inflate adds the layout's
 * content into the given parent, then binds against that parent, which becomes the root. bind
 * resolves eight ids in a fixed order and throws with the resource name of the first one it cannot
 * find. It returns the holder only when all eight are present.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.LoadingLogoView;

import zjol.com.cn.news.R;

public final class ModuleNewsLayoutSecondFloorRefreshStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView secondFloorIcon;

  @NonNull
  public final LoadingLogoView loadingView;

  @NonNull
  public final ConstraintLayout maskContainer;

  @NonNull
  public final TextView secondFloorText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View bgView;

  @NonNull
  public final View footerView;

  @NonNull
  public final View maskView;

  private ModuleNewsLayoutSecondFloorRefreshStatusBinding(@NonNull View rootView,
      @NonNull ImageView secondFloorIcon, @NonNull LoadingLogoView loadingView,
      @NonNull ConstraintLayout maskContainer, @NonNull TextView secondFloorText,
      @NonNull TextView statusText, @NonNull View bgView, @NonNull View footerView,
      @NonNull View maskView) {
    this.rootView = rootView;
    this.secondFloorIcon = secondFloorIcon;
    this.loadingView = loadingView;
    this.maskContainer = maskContainer;
    this.secondFloorText = secondFloorText;
    this.statusText = statusText;
    this.bgView = bgView;
    this.footerView = footerView;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorRefreshStatusBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the content has nowhere to go and binding against
    // null would fail less clearly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a parent attaches the content immediately. bind(parent) below
    // depends on that, because it searches the parent's descendants.
    inflater.inflate(R.layout.module_news_layout_second_floor_refresh_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorRefreshStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_second_floor;
      ImageView secondFloorIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorIcon == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The generic lookup result is cast to the target type at this assignment. A view with this
      // id but of another class throws ClassCastException here, not the missing-view error.
      LoadingLogoView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mask_container;
      ConstraintLayout maskContainer = ViewBindings.findChildViewById(rootView, id);
      if (maskContainer == null) {
        break missingId;
      }

      id = R.id.tv_second_floor;
      TextView secondFloorText = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.view_footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The holder is built only after all eight lookups succeed. rootView is the parent passed
      // in, so getRoot() returns the caller's own ViewGroup.
      return new ModuleNewsLayoutSecondFloorRefreshStatusBinding(rootView, secondFloorIcon,
          loadingView, maskContainer, secondFloorText, statusText, bgView, footerView, maskView);
    }
    // Example: if every view except view_footer is present, the last assigned id is
    // R.id.view_footer and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
