/*
 * Holds direct references to the views of the news list item layout that shows up to three
 * pictures. In that layout, each picture view has its own blur view. Callers get an instance from
 * inflate, which builds the layout and hands its root to bind, or they call bind on a root they
 * already have. bind looks up each required view by id in a fixed order, then either returns a
 * binding holding them all or throws an exception naming the first id it could not find.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioConstraintLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

public final class ModuleListNewsMultiPictureHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each picture comes with a matching blur view under its own id, and bind requires both views of
   * all three pairs.
   */
  @NonNull
  public final ImageView pictureOne;

  @NonNull
  public final ImageView pictureOneBlur;

  @NonNull
  public final ImageView pictureTwo;

  @NonNull
  public final ImageView pictureTwoBlur;

  @NonNull
  public final ImageView pictureThree;

  @NonNull
  public final ImageView pictureThreeBlur;

  @NonNull
  public final ImageView tagIcon;

  /**
   * Found by id like the other views, so it must be a descendant of the root and cannot be the
   * root itself.
   */
  @NonNull
  public final RatioConstraintLayout multiImageBlurLayout;

  /**
   * This stub and authorStub are replaced in the hierarchy once they are inflated. After that,
   * these fields point at detached stubs, not at the inflated content.
   */
  @NonNull
  public final ViewStub searchContentStub;

  @NonNull
  public final ViewStub authorStub;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final CustomFlexboxLayout tagLayout;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommunityUserInfoWidget userInfoWidget;

  /**
   * Private, so every instance comes from bind, which passes a non-null value for each argument.
   */
  private ModuleListNewsMultiPictureHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pictureOne, @NonNull ImageView pictureOneBlur,
      @NonNull ImageView pictureTwo, @NonNull ImageView pictureTwoBlur,
      @NonNull ImageView pictureThree, @NonNull ImageView pictureThreeBlur,
      @NonNull ImageView tagIcon, @NonNull RatioConstraintLayout multiImageBlurLayout,
      @NonNull ViewStub searchContentStub, @NonNull ViewStub authorStub,
      @NonNull RelativeLayout bottomLayout, @NonNull FrameLayout tagContainer,
      @NonNull CustomFlexboxLayout tagLayout, @NonNull TextView otherText, @NonNull TextView tagText,
      @NonNull TextView titleText, @NonNull CommunityUserInfoWidget userInfoWidget) {
    this.rootView = rootView;
    this.pictureOne = pictureOne;
    this.pictureOneBlur = pictureOneBlur;
    this.pictureTwo = pictureTwo;
    this.pictureTwoBlur = pictureTwoBlur;
    this.pictureThree = pictureThree;
    this.pictureThreeBlur = pictureThreeBlur;
    this.tagIcon = tagIcon;
    this.multiImageBlurLayout = multiImageBlurLayout;
    this.searchContentStub = searchContentStub;
    this.authorStub = authorStub;
    this.bottomLayout = bottomLayout;
    this.tagContainer = tagContainer;
    this.tagLayout = tagLayout;
    this.otherText = otherText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.userInfoWidget = userInfoWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays unattached until
   * the caller adds it.
   */
  @NonNull
  public static ModuleListNewsMultiPictureHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListNewsMultiPictureHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create suitable layout params. attachToRoot is
    // false, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.module_list_news_multi_picture_holder, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListNewsMultiPictureHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so a break leaves id holding the failed view's id. For
    // example, if iv_1 and iv_1_blur are found but iv_2 is missing, the block exits with id equal
    // to R.id.iv_2. The views after it are never checked, so the message names only that one.
    missingId: {
      id = R.id.iv_1;
      // If a view with this id has a class other than the declared type, the assignment throws a
      // ClassCastException instead of returning null.
      ImageView pictureOne = ViewBindings.findChildViewById(rootView, id);
      if (pictureOne == null) {
        break missingId;
      }

      id = R.id.iv_1_blur;
      ImageView pictureOneBlur = ViewBindings.findChildViewById(rootView, id);
      if (pictureOneBlur == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView pictureTwo = ViewBindings.findChildViewById(rootView, id);
      if (pictureTwo == null) {
        break missingId;
      }

      id = R.id.iv_2_blur;
      ImageView pictureTwoBlur = ViewBindings.findChildViewById(rootView, id);
      if (pictureTwoBlur == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView pictureThree = ViewBindings.findChildViewById(rootView, id);
      if (pictureThree == null) {
        break missingId;
      }

      id = R.id.iv_3_blur;
      ImageView pictureThreeBlur = ViewBindings.findChildViewById(rootView, id);
      if (pictureThreeBlur == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.module_list_cl_multi_image_blur;
      RatioConstraintLayout multiImageBlurLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiImageBlurLayout == null) {
        break missingId;
      }

      id = R.id.module_list_tv_search_content;
      ViewStub searchContentStub = ViewBindings.findChildViewById(rootView, id);
      if (searchContentStub == null) {
        break missingId;
      }

      id = R.id.rl_author;
      ViewStub authorStub = ViewBindings.findChildViewById(rootView, id);
      if (authorStub == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FrameLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      CustomFlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWidget == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups. So a root that is not a
      // ConstraintLayout throws a ClassCastException only when every required view was found.
      return new ModuleListNewsMultiPictureHolderBinding((ConstraintLayout) rootView, pictureOne,
          pictureOneBlur, pictureTwo, pictureTwoBlur, pictureThree, pictureThreeBlur, tagIcon,
          multiImageBlurLayout, searchContentStub, authorStub, bottomLayout, tagContainer, tagLayout,
          otherText, tagText, titleText, userInfoWidget);
    }
    // getResourceName gives the id's package:type/name form, which is then added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
