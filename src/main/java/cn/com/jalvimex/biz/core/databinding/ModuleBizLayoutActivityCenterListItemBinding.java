/*
 * Gives typed access to the module_biz_layout_activity_center_list_item layout, a CardView root
 * holding an ActivityButton, a MultiAvatarContainer, a ConstraintLayout, an ImageView and two
 * TextViews. Inflating hands the new root to bind, which looks up each child by id in a fixed
 * order and builds a holder with final fields. The root is also exposed a second time as
 * moduleBizCv. A missing id makes bind throw a NullPointerException naming the first absent view.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.ui.widget.ActivityButton;
import cn.com.jalvimex.biz.core.ui.widget.MultiAvatarContainer;

public final class ModuleBizLayoutActivityCenterListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ActivityButton activityButton;

  @NonNull
  public final MultiAvatarContainer avatarContainer;

  @NonNull
  public final CardView moduleBizCv;

  @NonNull
  public final ConstraintLayout moduleMeActivityContainer;

  @NonNull
  public final ImageView moduleMeActivityPic;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvTitle;

  private ModuleBizLayoutActivityCenterListItemBinding(@NonNull CardView rootView,
      @NonNull ActivityButton activityButton, @NonNull MultiAvatarContainer avatarContainer,
      @NonNull CardView moduleBizCv, @NonNull ConstraintLayout moduleMeActivityContainer,
      @NonNull ImageView moduleMeActivityPic, @NonNull TextView tvFriends,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityButton = activityButton;
    this.avatarContainer = avatarContainer;
    this.moduleBizCv = moduleBizCv;
    this.moduleMeActivityContainer = moduleMeActivityContainer;
    this.moduleMeActivityPic = moduleMeActivityPic;
    this.tvFriends = tvFriends;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutActivityCenterListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutActivityCenterListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated CardView is returned instead of parent; attaching happens by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_layout_activity_center_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutActivityCenterListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_button;
      // The assignment casts the found view to the custom ActivityButton type, so a view with this
      // id of another class throws ClassCastException instead of being reported as missing.
      ActivityButton activityButton = ViewBindings.findChildViewById(rootView, id);
      if (activityButton == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      MultiAvatarContainer avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // moduleBizCv is the root itself, taken without an id lookup; the cast runs only after the
      // first two lookups succeed, so a missing activity_button is reported before a root that is
      // not a CardView fails here.
      CardView moduleBizCv = (CardView) rootView;

      // Lookups resume after the cast; the order decides which id the error names, for example a
      // missing tv_friends is reported even if tv_title is also absent.
      id = R.id.module_me_activity_container;
      ConstraintLayout moduleMeActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeActivityContainer == null) {
        break missingId;
      }

      id = R.id.module_me_activity_pic;
      ImageView moduleMeActivityPic = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeActivityPic == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and moduleBizCv are passed as the same CardView, so getRoot() and moduleBizCv
      // always return one object.
      return new ModuleBizLayoutActivityCenterListItemBinding((CardView) rootView, activityButton,
          avatarContainer, moduleBizCv, moduleMeActivityContainer, moduleMeActivityPic, tvFriends,
          tvTitle);
    }
    // getResourceName produces the full "package:id/entry" form for the message and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
