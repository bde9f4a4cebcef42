/*
 * Binds the shop help holder layout. Its ConstraintLayout root is exposed both as the private root
 * and as containerLayout, and the picture, the enter zone row, the indicator image, the help list
 * and a divider are further fields. Both inflate overloads lead into bind, which finds the five
 * children in a fixed order and builds the binding only when all of them are found. A missing
 * child leaves the labelled block with id set to that child, and the method ends in a
 * NullPointerException that names it.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsLayoutShopHelpHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout enterZoneLayout;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final RecyclerView helpList;

  /**
   * Typed as a plain View, so callers get only generic operations such as visibility and layout on
   * it.
   */
  @NonNull
  public final View viewDivider;

  private ModuleNewsLayoutShopHelpHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView ivPic,
      @NonNull LinearLayout enterZoneLayout, @NonNull ImageView indicatorImage,
      @NonNull RecyclerView helpList, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivPic = ivPic;
    this.enterZoneLayout = enterZoneLayout;
    this.indicatorImage = indicatorImage;
    this.helpList = helpList;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutShopHelpHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutShopHelpHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the holder's own top view. addView then
    // attaches it only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_layout_shop_help_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutShopHelpHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerLayout is the root cast before any lookup, so it needs no id. A root that is not
      // a ConstraintLayout throws ClassCastException before any missing-id check runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The five lookups run in this order. If both the indicator and the list are missing, only
      // the indicator's id is reported, because the block is left at the first failure.
      id = R.id.module_news_iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_enter_zone;
      LinearLayout enterZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterZoneLayout == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_indicator;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_list;
      RecyclerView helpList = ViewBindings.findChildViewById(rootView, id);
      if (helpList == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView and containerLayout are passed the same object, so getRoot() and containerLayout
      // return the same view.
      return new ModuleNewsLayoutShopHelpHolderBinding((ConstraintLayout) rootView, containerLayout,
          ivPic, enterZoneLayout, indicatorImage, helpList, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
