/*
 * Gives typed access to the three views of the follow-nav recommend item layout: an avatar image
 * and two text views under a LinearLayout root. Either inflate overload builds the tree and passes
 * it to bind. bind looks each child up by id and throws, naming the first id it cannot find.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutFollwNavRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moduleBizIvRecommendUserAvatar;

  @NonNull
  public final TextView moduleBizTvRecommendUserName;

  @NonNull
  public final TextView moduleBizTvRecommendUserReason;

  /**
   * Only bind calls this, once all three lookups have succeeded.
   */
  private ModuleBizLayoutFollwNavRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moduleBizIvRecommendUserAvatar,
      @NonNull TextView moduleBizTvRecommendUserName,
      @NonNull TextView moduleBizTvRecommendUserReason) {
    this.rootView = rootView;
    this.moduleBizIvRecommendUserAvatar = moduleBizIvRecommendUserAvatar;
    this.moduleBizTvRecommendUserName = moduleBizTvRecommendUserName;
    this.moduleBizTvRecommendUserReason = moduleBizTvRecommendUserReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutFollwNavRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutFollwNavRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the LayoutParams here, and attach stays false; the optional addView
    // below does the attaching, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_follw_nav_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutFollwNavRecommendItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Children are checked in the order avatar, name, reason; if both name and reason are absent,
    // the message names module_biz_tv_recommend_user_name.
    missingId: {
      id = R.id.module_biz_iv_recommend_user_avatar;
      ImageView moduleBizIvRecommendUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvRecommendUserAvatar == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_recommend_user_name;
      TextView moduleBizTvRecommendUserName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvRecommendUserName == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_recommend_user_reason;
      TextView moduleBizTvRecommendUserReason = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvRecommendUserReason == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      return new ModuleBizLayoutFollwNavRecommendItemBinding((LinearLayout) rootView,
          moduleBizIvRecommendUserAvatar, moduleBizTvRecommendUserName,
          moduleBizTvRecommendUserReason);
    }
    // Only a break reaches this point, so id is the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
