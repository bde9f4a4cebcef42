/*
 * Binds the group receipt member row: an avatar image, a name text and a divider inside a
 * RelativeLayout root, which is also exposed as contentLayout. inflate creates the row from its
 * layout resource and passes the root to bind. bind looks up the three children by id in order and
 * treats the root itself as the content layout.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.gatherimage.ShadeImageView;

public final class GroupReceiptMemberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadeImageView avatarImg;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View viewLine;

  private GroupReceiptMemberItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadeImageView avatarImg, @NonNull RelativeLayout contentLayout,
      @NonNull TextView nameTv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.contentLayout = contentLayout;
    this.nameTv = nameTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupReceiptMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupReceiptMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; addView below attaches the row when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_receipt_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupReceiptMemberItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups go avatar, name, then line; if the avatar is missing the error names avatar_img even
    // when name_tv and view_line are missing too.
    missingId: {
      id = R.id.avatar_img;
      ShadeImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Not found by id: the root itself becomes the content layout, so no lookup or null check is
      // needed, and id keeps pointing at name_tv until the next lookup sets it.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Root and contentLayout are the same RelativeLayout, passed twice.
      return new GroupReceiptMemberItemBinding((RelativeLayout) rootView, avatarImg, contentLayout,
          nameTv, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
