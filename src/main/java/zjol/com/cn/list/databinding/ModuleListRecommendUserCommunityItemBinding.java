/*
 * Binds the module_list_recommend_user_community_item layout, whose root is a CardView, to nine
 * public views: an avatar, a user name, a recommendation reason, two certification images and a
 * follow control made of a layout, an image and a text. bind first casts the root to CardView and
 * stores it as cardView. It then looks up the eight remaining children by ID and throws a
 * NullPointerException carrying the name of the first missing ID. Only when all of them are
 * present does it call the private constructor, so every field of a returned binding is set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListRecommendUserCommunityItemBinding implements ViewBinding {
  /**
   * Typed as CardView rather than ConstraintLayout, so getRoot returns a CardView and the cast in
   * bind requires that root type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the private rootView and the value getRoot returns, offered directly as a
   * public field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView certImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView followStatusImage;

  /**
   * The follow control is split over followLayout, followStatusImage and followStatusText; the
   * binding only holds the three views and keeps no follow state of its own.
   */
  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final ImageView officialCertImage;

  @NonNull
  public final TextView recommendReasonText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView followStatusText;

  private ModuleListRecommendUserCommunityItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView certImage, @NonNull ImageView avatarImage,
      @NonNull ImageView followStatusImage, @NonNull LinearLayout followLayout,
      @NonNull ImageView officialCertImage, @NonNull TextView recommendReasonText,
      @NonNull TextView userNameText, @NonNull TextView followStatusText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.certImage = certImage;
    this.avatarImage = avatarImage;
    this.followStatusImage = followStatusImage;
    this.followLayout = followLayout;
    this.officialCertImage = officialCertImage;
    this.recommendReasonText = recommendReasonText;
    this.userNameText = userNameText;
    this.followStatusText = followStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendUserCommunityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendUserCommunityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the inflater returns the CardView root, which bind casts;
    // a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.module_list_recommend_user_community_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendUserCommunityItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when every child exists, and the missing-ID message is never
    // reached.
    CardView cardView = (CardView) rootView;

    int id;
    // Each lookup sets id before searching, so after a break id names the failed view. The order
    // here is cert, follow status image, follow layout, official cert, avatar, name, follow status
    // text, reason, and that order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.module_list_iv_cert;
      ImageView certImage = ViewBindings.findChildViewById(rootView, id);
      if (certImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_follow_status;
      ImageView followStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (followStatusImage == null) {
        break missingId;
      }

      id = R.id.module_list_ll_follow;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.module_list_official_cert;
      ImageView officialCertImage = ViewBindings.findChildViewById(rootView, id);
      if (officialCertImage == null) {
        break missingId;
      }

      id = R.id.module_list_recommend_user_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.module_list_recommend_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_follow_status;
      TextView followStatusText = ViewBindings.findChildViewById(rootView, id);
      if (followStatusText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_recommend_reason;
      TextView recommendReasonText = ViewBindings.findChildViewById(rootView, id);
      if (recommendReasonText == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same reference as cardView, so
      // getRoot and the cardView field return one view.
      return new ModuleListRecommendUserCommunityItemBinding((CardView) rootView, cardView,
          certImage, avatarImage, followStatusImage, followLayout, officialCertImage,
          recommendReasonText, userNameText, followStatusText);
    }
    // Reached only through a break, so id is the ID whose lookup returned null, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
