/*
 * Binds the praise notification item layout, with a ConstraintLayout root, to nine required
 * children: four ImageViews, four TextViews and one plain View. Both inflate overloads inflate
 * detached, add the root to the parent if asked, and finish in bind. bind resolves the children in
 * a fixed order and refuses to build the object if any is missing. Only bind can construct an
 * instance, so every public field is non-null once one exists.
 */
package cn.com.jalvimex.me.databinding;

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

import cn.com.jalvimex.me.R;

public final class ModuleMeItemPraiseNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * Looked up under module_me_official_cert, the same module-prefixed ID the fans notification
   * binding uses.
   */
  @NonNull
  public final ImageView officialCert;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOptDes;

  @NonNull
  public final TextView tvTime;

  /**
   * Only the base View type is required, so any widget with ID view_red_dot binds here.
   */
  @NonNull
  public final View viewRedDot;

  private ModuleMeItemPraiseNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCert, @NonNull ImageView ivPic, @NonNull ImageView ivPortrait,
      @NonNull ImageView officialCert, @NonNull TextView tvDelete, @NonNull TextView tvNickname,
      @NonNull TextView tvOptDes, @NonNull TextView tvTime, @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.ivCert = ivCert;
    this.ivPic = ivPic;
    this.ivPortrait = ivPortrait;
    this.officialCert = officialCert;
    this.tvDelete = tvDelete;
    this.tvNickname = tvNickname;
    this.tvOptDes = tvOptDes;
    this.tvTime = tvTime;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeItemPraiseNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeItemPraiseNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that inflate returns the item root, which bind needs;
    // a true flag would return the parent instead.
    View root = inflater.inflate(R.layout.module_me_item_praise_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeItemPraiseNotificationLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // If several IDs are missing, only the first in this order is reported, so supplying it may
    // surface the next one on the following run.
    missingId: {
      id = R.id.iv_cert;
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.module_me_official_cert;
      ImageView officialCert = ViewBindings.findChildViewById(rootView, id);
      if (officialCert == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_opt_des;
      TextView tvOptDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOptDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ModuleMeItemPraiseNotificationLayoutBinding((ConstraintLayout) rootView, ivCert,
          ivPic, ivPortrait, officialCert, tvDelete, tvNickname, tvOptDes, tvTime, viewRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
