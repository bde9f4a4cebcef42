/*
 * Binds the red packet item layout, whose root is a RelativeLayout, to six required child views,
 * one of them a nested RelativeLayout. Inflation always runs detached and passes the root to bind.
 * bind looks up each child by ID and stops at the first one absent. Otherwise it builds an object
 * whose final fields keep those references.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeItemMyRedpacketLayoutV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the view with ID btn_go_attend must be a TextView or a subclass; any
   * other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnGoAttend;

  /**
   * Comes from the ID container_nickname, which does not follow the field name.
   */
  @NonNull
  public final RelativeLayout nicknameContainer;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserDes;

  /**
   * An ImageView despite the view prefix, found under view_notice.
   */
  @NonNull
  public final ImageView viewNotice;

  private ModuleMeItemMyRedpacketLayoutV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGoAttend, @NonNull RelativeLayout nicknameContainer,
      @NonNull ImageView ivPortrait, @NonNull TextView tvTitle, @NonNull TextView tvUserDes,
      @NonNull ImageView viewNotice) {
    this.rootView = rootView;
    this.btnGoAttend = btnGoAttend;
    this.nicknameContainer = nicknameContainer;
    this.ivPortrait = ivPortrait;
    this.tvTitle = tvTitle;
    this.tvUserDes = tvUserDes;
    this.viewNotice = viewNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeItemMyRedpacketLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeItemMyRedpacketLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_item_my_redpacket_layout_v2, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeItemMyRedpacketLayoutV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup sets id first. So a failure at tv_title reports tv_title, even though
    // btn_go_attend, container_nickname and iv_portrait were already found before it.
    missingId: {
      id = R.id.btn_go_attend;
      TextView btnGoAttend = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAttend == null) {
        break missingId;
      }

      id = R.id.container_nickname;
      RelativeLayout nicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.view_notice;
      ImageView viewNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewNotice == null) {
        break missingId;
      }

      return new ModuleMeItemMyRedpacketLayoutV2Binding((RelativeLayout) rootView, btnGoAttend,
          nicknameContainer, ivPortrait, tvTitle, tvUserDes, viewNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
