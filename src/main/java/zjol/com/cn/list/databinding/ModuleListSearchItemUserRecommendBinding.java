/*
 * Binds a search-result user-recommend item with an avatar, an official-certification image and a
 * title. Inflating R.layout.module_list_search_item_user_recommend feeds bind, which finds the
 * three ids in order. It builds the binding only if all three are present, otherwise throwing a
 * NullPointerException that names the first missing id.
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

public final class ModuleListSearchItemUserRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the short id R.id.iv, not an avatar-named id; renaming the id in the layout means
   * changing the lookup in bind.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView officialCertImage;

  @NonNull
  public final TextView titleText;

  private ModuleListSearchItemUserRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView officialCertImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.officialCertImage = officialCertImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListSearchItemUserRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListSearchItemUserRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. addView below does the attaching and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_search_item_user_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListSearchItemUserRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, the message reports the one
      // not found.
      id = R.id.iv;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.module_list_official_cert;
      ImageView officialCertImage = ViewBindings.findChildViewById(rootView, id);
      if (officialCertImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ModuleListSearchItemUserRecommendBinding((ConstraintLayout) rootView, avatarImage,
          officialCertImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
