/*
 * Binds the group_member_apply_adpater layout, a LinearLayout root holding two Buttons, a
 * ShadeImageView and two TextViews. inflate creates the tree and passes it to bind, which resolves
 * the five children in a fixed order and throws on the first missing one. The private constructor
 * then stores them, so a returned binding never carries a null child.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.gatherimage.ShadeImageView;

public final class GroupMemberApplyAdpaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button groupApplyAccept;

  @NonNull
  public final ShadeImageView groupApplyMemberIcon;

  @NonNull
  public final TextView groupApplyMemberName;

  @NonNull
  public final TextView groupApplyReason;

  @NonNull
  public final Button groupApplyRefuse;

  /**
   * groupApplyAccept and groupApplyRefuse are both Buttons, as are the two TextViews, so argument
   * order is the only thing keeping each pair apart. Swapping either pair still type-checks and
   * binds each field to the other's view.
   */
  private GroupMemberApplyAdpaterBinding(@NonNull LinearLayout rootView,
      @NonNull Button groupApplyAccept, @NonNull ShadeImageView groupApplyMemberIcon,
      @NonNull TextView groupApplyMemberName, @NonNull TextView groupApplyReason,
      @NonNull Button groupApplyRefuse) {
    this.rootView = rootView;
    this.groupApplyAccept = groupApplyAccept;
    this.groupApplyMemberIcon = groupApplyMemberIcon;
    this.groupApplyMemberName = groupApplyMemberName;
    this.groupApplyReason = groupApplyReason;
    this.groupApplyRefuse = groupApplyRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberApplyAdpaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberApplyAdpaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only contributes layout params. With
    // attachToParent true the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_member_apply_adpater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberApplyAdpaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run accept, icon, name, reason, refuse. If both the name and reason views were
      // missing, only group_apply_member_name would be reported, because the first failure exits
      // the block.
      id = R.id.group_apply_accept;
      Button groupApplyAccept = ViewBindings.findChildViewById(rootView, id);
      if (groupApplyAccept == null) {
        break missingId;
      }

      id = R.id.group_apply_member_icon;
      ShadeImageView groupApplyMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupApplyMemberIcon == null) {
        break missingId;
      }

      id = R.id.group_apply_member_name;
      TextView groupApplyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (groupApplyMemberName == null) {
        break missingId;
      }

      id = R.id.group_apply_reason;
      TextView groupApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (groupApplyReason == null) {
        break missingId;
      }

      id = R.id.group_apply_refuse;
      Button groupApplyRefuse = ViewBindings.findChildViewById(rootView, id);
      if (groupApplyRefuse == null) {
        break missingId;
      }

      return new GroupMemberApplyAdpaterBinding((LinearLayout) rootView, groupApplyAccept,
          groupApplyMemberIcon, groupApplyMemberName, groupApplyReason, groupApplyRefuse);
    }
    // id still holds the failing view's id. getResourceName renders it as a readable name, so the
    // exception identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
