/*
 * Binds the views of the module_list_recommend_asian_games_banner_item layout to typed fields. The
 * inflate overloads turn the layout into a view tree and pass its root to bind. bind looks up ten
 * child ids under that root, casts each to its declared type and hands them to the private
 * constructor. The first missing id ends the lookups with an exception, and the root must be a
 * RatioConstraintLayout rather than a plain ConstraintLayout.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioConstraintLayout;

import zjol.com.cn.list.R;

public final class ModuleListRecommendAsianGamesBannerItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as RatioConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final RatioConstraintLayout root;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView footerLeftImage;

  @NonNull
  public final ImageView footerLeftBorderImage;

  @NonNull
  public final ImageView footerLeftMaskImage;

  @NonNull
  public final ImageView footerRightImage;

  @NonNull
  public final TextView readCountText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so none of the fields can be null.
   */
  private ModuleListRecommendAsianGamesBannerItemBinding(@NonNull RatioConstraintLayout root,
      @NonNull ConstraintLayout footer, @NonNull ImageView bannerImage,
      @NonNull ImageView footerLeftImage, @NonNull ImageView footerLeftBorderImage,
      @NonNull ImageView footerLeftMaskImage, @NonNull ImageView footerRightImage,
      @NonNull TextView readCountText, @NonNull TextView tagText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.root = root;
    this.footer = footer;
    this.bannerImage = bannerImage;
    this.footerLeftImage = footerLeftImage;
    this.footerLeftBorderImage = footerLeftBorderImage;
    this.footerLeftMaskImage = footerLeftMaskImage;
    this.footerRightImage = footerRightImage;
    this.readCountText = readCountText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RatioConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListRecommendAsianGamesBannerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendAsianGamesBannerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the item's own root; parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.module_list_recommend_asian_games_banner_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendAsianGamesBannerItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are looked up in order of their resource names, from module_list_cl_footer to
    // module_list_tv_title; if tagText and footer are both missing, the one reported is
    // module_list_cl_footer.
    missingId: {
      id = R.id.module_list_cl_footer;
      ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.module_list_iv_banner;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_footer_left;
      ImageView footerLeftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerLeftImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_footer_left_border;
      ImageView footerLeftBorderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerLeftBorderImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_footer_left_mask;
      ImageView footerLeftMaskImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerLeftMaskImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_footer_right;
      ImageView footerRightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerRightImage == null) {
        break missingId;
      }

      id = R.id.module_list_tv_read_count;
      TextView readCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readCountText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_tag;
      TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens after every child was found, so an inflated root of another type
      // fails here with ClassCastException.
      return new ModuleListRecommendAsianGamesBannerItemBinding((RatioConstraintLayout) rootView,
          footer, bannerImage, footerLeftImage, footerLeftBorderImage, footerLeftMaskImage,
          footerRightImage, readCountText, tagText, timeText, titleText);
    }
    // id still holds the value that failed its lookup, so the message names exactly that view, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
