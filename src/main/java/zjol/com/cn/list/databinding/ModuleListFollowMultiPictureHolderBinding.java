/*
 * Holds typed references to the views of the module_list_follow_multi_picture_holder layout: a
 * ConstraintLayout root with three pairs of ImageViews, a title TextView, a user-info widget and a
 * bottom widget. Both inflate overloads end in bind, which also wraps a root inflated elsewhere.
 * bind resolves every child by id and passes them to the private constructor. The resulting object
 * is immutable and every field is non-null, so a list holder can keep it and reach its views
 * without repeated lookups.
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
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListFollowMultiPictureHolderBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; unlike the children it is not a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioConstraintLayout multiImageBlurLayout;

  @NonNull
  public final CommunityBottomWidget communityBottomView;

  @NonNull
  public final ImageView firstPictureImage;

  @NonNull
  public final ImageView firstPictureBlurImage;

  @NonNull
  public final ImageView secondPictureImage;

  @NonNull
  public final ImageView secondPictureBlurImage;

  @NonNull
  public final ImageView thirdPictureImage;

  @NonNull
  public final ImageView thirdPictureBlurImage;

  @NonNull
  public final TextView pictureTitleText;

  @NonNull
  public final CommunityUserInfoWidget userInfoLayout;

  private ModuleListFollowMultiPictureHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioConstraintLayout multiImageBlurLayout,
      @NonNull CommunityBottomWidget communityBottomView, @NonNull ImageView firstPictureImage,
      @NonNull ImageView firstPictureBlurImage, @NonNull ImageView secondPictureImage,
      @NonNull ImageView secondPictureBlurImage, @NonNull ImageView thirdPictureImage,
      @NonNull ImageView thirdPictureBlurImage, @NonNull TextView pictureTitleText,
      @NonNull CommunityUserInfoWidget userInfoLayout) {
    this.rootView = rootView;
    this.multiImageBlurLayout = multiImageBlurLayout;
    this.communityBottomView = communityBottomView;
    this.firstPictureImage = firstPictureImage;
    this.firstPictureBlurImage = firstPictureBlurImage;
    this.secondPictureImage = secondPictureImage;
    this.secondPictureBlurImage = secondPictureBlurImage;
    this.thirdPictureImage = thirdPictureImage;
    this.thirdPictureBlurImage = thirdPictureBlurImage;
    this.pictureTitleText = pictureTitleText;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater applies no container layout params to the root and attaches it
   * nowhere; the caller adds it later.
   */
  @NonNull
  public static ModuleListFollowMultiPictureHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListFollowMultiPictureHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it, so bind always receives the layout's own root rather than
    // parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.module_list_follow_multi_picture_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListFollowMultiPictureHolderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labeled block it still holds the id that
    // was not found and can be named in the exception.
    int id;
    // Lookups run in this fixed order and stop at the first null, so if several views are absent,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.module_list_cl_multi_image_blur;
      // findChildViewById searches only beneath rootView, not rootView itself. Its generic result
      // is cast to the declared type, so a view with this id but another class fails with
      // ClassCastException rather than the missing-view error.
      RatioConstraintLayout multiImageBlurLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiImageBlurLayout == null) {
        break missingId;
      }

      id = R.id.module_list_community_bottom_view;
      CommunityBottomWidget communityBottomView = ViewBindings.findChildViewById(rootView, id);
      if (communityBottomView == null) {
        break missingId;
      }

      id = R.id.module_list_iv_follow_multi_picture_first;
      ImageView firstPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (firstPictureImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_follow_multi_picture_first_blur;
      ImageView firstPictureBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (firstPictureBlurImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_follow_multi_picture_second;
      ImageView secondPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (secondPictureImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_follow_multi_picture_second_blur;
      ImageView secondPictureBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (secondPictureBlurImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_follow_multi_picture_third;
      ImageView thirdPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdPictureImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_follow_multi_picture_third_blur;
      ImageView thirdPictureBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdPictureBlurImage == null) {
        break missingId;
      }

      id = R.id.module_list_tv_multi_picture_title;
      TextView pictureTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitleText == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all children were found.
      return new ModuleListFollowMultiPictureHolderBinding((ConstraintLayout) rootView,
          multiImageBlurLayout, communityBottomView, firstPictureImage, firstPictureBlurImage,
          secondPictureImage, secondPictureBlurImage, thirdPictureImage, thirdPictureBlurImage,
          pictureTitleText, userInfoLayout);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
