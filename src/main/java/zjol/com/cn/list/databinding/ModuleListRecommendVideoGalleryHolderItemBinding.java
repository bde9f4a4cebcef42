/*
 * Wraps a gallery item layout and hands out typed references to its eleven child views: six
 * ImageViews, four TextViews and one LinearLayout under a ConstraintLayout root. inflate builds
 * the view tree and delegates to bind. bind checks every id in declaration order before any
 * instance is made. A caller therefore gets either a fully populated binding or a
 * NullPointerException naming the first absent id.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

/**
 * Holds direct references to the views of module_list_recommend_video_gallery_holder_item,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleListRecommendVideoGalleryHolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView moduleListIvBusinessAdClose;

  @NonNull
  public final ImageView moduleListOfficialCert;

  @NonNull
  public final LinearLayout moduleListRecommendVideoBottom;

  @NonNull
  public final ImageView moduleListRecommendVideoPlay;

  @NonNull
  public final TextView moduleListTvBusinessAdTag;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind, which has already found all
   * eleven views; the arguments are stored as given with no further checks.
   */
  private ModuleListRecommendVideoGalleryHolderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivCert, @NonNull ImageView ivCover, @NonNull ImageView moduleListIvBusinessAdClose, @NonNull ImageView moduleListOfficialCert, @NonNull LinearLayout moduleListRecommendVideoBottom, @NonNull ImageView moduleListRecommendVideoPlay, @NonNull TextView moduleListTvBusinessAdTag, @NonNull TextView tvOther, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCert = ivCert;
    this.ivCover = ivCover;
    this.moduleListIvBusinessAdClose = moduleListIvBusinessAdClose;
    this.moduleListOfficialCert = moduleListOfficialCert;
    this.moduleListRecommendVideoBottom = moduleListRecommendVideoBottom;
    this.moduleListRecommendVideoPlay = moduleListRecommendVideoPlay;
    this.moduleListTvBusinessAdTag = moduleListTvBusinessAdTag;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendVideoGalleryHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent, and its XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendVideoGalleryHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to the addView call below,
    // so bind always receives the item's own root; with attachToRoot true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.module_list_recommend_video_gallery_holder_item, parent, false);
    if (attachToParent) {
      // addView places the root after the parent's existing children, using the layout params the
      // inflater derived from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendVideoGalleryHolderItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    missingId: {
      // Lookups run in field order. For example, with both iv_cert and tv_title absent, the break
      // comes at iv_cert and the later ids are never searched.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.module_list_iv_business_ad_close;
      ImageView moduleListIvBusinessAdClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleListIvBusinessAdClose == null) {
        break missingId;
      }

      id = R.id.module_list_official_cert;
      ImageView moduleListOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleListOfficialCert == null) {
        break missingId;
      }

      id = R.id.module_list_recommend_video_bottom;
      // The result is typed by the assignment target, so a view with this id that is not a
      // LinearLayout fails with a ClassCastException rather than the missing-view error.
      LinearLayout moduleListRecommendVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (moduleListRecommendVideoBottom == null) {
        break missingId;
      }

      id = R.id.module_list_recommend_video_play;
      ImageView moduleListRecommendVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (moduleListRecommendVideoPlay == null) {
        break missingId;
      }

      id = R.id.module_list_tv_business_ad_tag;
      TextView moduleListTvBusinessAdTag = ViewBindings.findChildViewById(rootView, id);
      if (moduleListTvBusinessAdTag == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast requires the layout's
      // outermost view to be a ConstraintLayout.
      return new ModuleListRecommendVideoGalleryHolderItemBinding((ConstraintLayout) rootView, ivAvatar, ivCert, ivCover, moduleListIvBusinessAdClose, moduleListOfficialCert, moduleListRecommendVideoBottom, moduleListRecommendVideoPlay, moduleListTvBusinessAdTag, tvOther, tvTitle, tvUserName);
    }
    // getResourceName turns the numeric id left by the last attempted lookup into its full
    // resource name, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
