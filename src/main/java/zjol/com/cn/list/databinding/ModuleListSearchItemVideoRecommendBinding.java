/*
 * Binds a search-result video-recommend item whose root is a RatioRelativeLayout holding a picture
 * and a title. inflate reaches bind with the root of
 * R.layout.module_list_search_item_video_recommend. bind requires both ids, checking iv_picture
 * before tv_title, and otherwise throws a NullPointerException naming the first missing one.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.list.R;

public final class ModuleListSearchItemVideoRecommendBinding implements ViewBinding {
  /**
   * Kept under the RatioRelativeLayout type so getRoot returns it without a cast.
   */
  @NonNull
  private final RatioRelativeLayout rootView;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final TextView titleText;

  private ModuleListSearchItemVideoRecommendBinding(@NonNull RatioRelativeLayout rootView,
      @NonNull ImageView pictureImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.pictureImage = pictureImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListSearchItemVideoRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListSearchItemVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but attaches manually below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_search_item_video_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListSearchItemVideoRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RatioRelativeLayout.
      return new ModuleListSearchItemVideoRecommendBinding((RatioRelativeLayout) rootView,
          pictureImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
