/*
 * Wraps one inflated recommend-video list item and exposes its twelve child views as final fields,
 * so callers skip repeated findViewById lookups. Every instance is built by bind, which both
 * inflate overloads reach after inflating R.layout.module_list_recommend_video_item. bind looks up
 * each required id under the root and constructs the binding only when all twelve exist. The first
 * absent view aborts binding with a NullPointerException naming its resource id, so a layout edit
 * that drops or renames an id fails at bind time rather than later at use.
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

import zjol.com.cn.list.R;

public final class ModuleListRecommendVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView certImage;

  @NonNull
  public final ImageView pictureImage;

  /**
   * Bound to R.id.module_list_iv_business_ad_close. Field names here differ from the layout ids,
   * so match them through bind, not by spelling.
   */
  @NonNull
  public final ImageView businessAdCloseImage;

  @NonNull
  public final ImageView officialCertImage;

  /**
   * Bound to R.id.module_list_recommend_video_bottom, a ConstraintLayout nested inside the root
   * rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView businessAdTagText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameText;

  /**
   * Private, so every instance comes from bind after all twelve views were found non-null.
   */
  private ModuleListRecommendVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView certImage,
      @NonNull ImageView pictureImage, @NonNull ImageView businessAdCloseImage,
      @NonNull ImageView officialCertImage, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView playImage, @NonNull TextView businessAdTagText,
      @NonNull TextView otherText, @NonNull TextView tagText, @NonNull TextView titleText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.certImage = certImage;
    this.pictureImage = pictureImage;
    this.businessAdCloseImage = businessAdCloseImage;
    this.officialCertImage = officialCertImage;
    this.bottomLayout = bottomLayout;
    this.playImage = playImage;
    this.businessAdTagText = businessAdTagText;
    this.otherText = otherText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false, so the inflater can build layout params from parent without
    // attaching; with false it returns the item root, which is what bind needs. Attaching is done
    // below, and with attachToParent true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.module_list_recommend_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break out of this labelled block leaves id
    // holding the first missing view. Lookups run in this order, so if both tv_tag and tv_title
    // are absent the error names tv_tag.
    missingId: {
      id = R.id.iv_avatar;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has this id.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView certImage = ViewBindings.findChildViewById(rootView, id);
      if (certImage == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_business_ad_close;
      ImageView businessAdCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (businessAdCloseImage == null) {
        break missingId;
      }

      id = R.id.module_list_official_cert;
      ImageView officialCertImage = ViewBindings.findChildViewById(rootView, id);
      if (officialCertImage == null) {
        break missingId;
      }

      id = R.id.module_list_recommend_video_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.module_list_recommend_video_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.module_list_tv_business_ad_tag;
      TextView businessAdTagText = ViewBindings.findChildViewById(rootView, id);
      if (businessAdTagText == null) {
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

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound layout's root is not a ConstraintLayout;
      // this line is reached only when all twelve lookups succeeded.
      return new ModuleListRecommendVideoItemBinding((ConstraintLayout) rootView, avatarImage,
          certImage, pictureImage, businessAdCloseImage, officialCertImage, bottomLayout, playImage,
          businessAdTagText, otherText, tagText, titleText, userNameText);
    }
    // Turns the numeric id into its package-qualified resource name, giving a message such as
    // "Missing required view with ID: " followed by <package>:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
