/*
 * Binds the top-title comment item layout: avatar with border, nickname, author flag,
 * certification and medal icons, expandable content text, time, and two location text views. The
 * inflate overloads create the layout and hand its root to bind. bind resolves twelve required
 * children by id in a fixed order. Only when all twelve are present does it build the binding,
 * whose final public fields expose them. A missing child stops the lookups at that point and
 * surfaces as a NullPointerException that carries the child's resource name.
 */
package cn.com.jalvimex.comment.databinding;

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

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.comment.R;

public final class ModuleCommentItemTopTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomLocation;

  @NonNull
  public final LinearLayout bottomLocationContainer;

  @NonNull
  public final TextView authorFlag;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final ImageView cert;

  /**
   * Typed as ReadMoreTextView, so the view at this id must be that class; a plain TextView there
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ReadMoreTextView content;

  /**
   * 勋章
   */
  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView officialCert;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView location;

  /**
   * The parameters take location before nickname, while the fields declare them the other way
   * round. Each value is stored by name, so only the call in bind must follow this parameter
   * order.
   */
  private ModuleCommentItemTopTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomLocation, @NonNull LinearLayout bottomLocationContainer,
      @NonNull TextView authorFlag, @NonNull ImageView avatar, @NonNull ImageView avatarBorder,
      @NonNull ImageView cert, @NonNull ReadMoreTextView content, @NonNull ImageView medalIcon,
      @NonNull TextView location, @NonNull TextView nickname, @NonNull ImageView officialCert,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.bottomLocation = bottomLocation;
    this.bottomLocationContainer = bottomLocationContainer;
    this.authorFlag = authorFlag;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.cert = cert;
    this.content = content;
    this.medalIcon = medalIcon;
    this.nickname = nickname;
    this.officialCert = officialCert;
    this.time = time;
    this.location = location;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentItemTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentItemTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, so bind sees the ConstraintLayout and
    // not the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.module_comment_item_top_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentItemTopTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order written, and the first null breaks out. For example, if both the
    // avatar and the time view are missing, the exception names the avatar id, because that check
    // runs fourth and the time check never runs.
    missingId: {
      id = R.id.module_comment_bottom_location;
      TextView bottomLocation = ViewBindings.findChildViewById(rootView, id);
      if (bottomLocation == null) {
        break missingId;
      }

      id = R.id.module_comment_bottom_location_container;
      LinearLayout bottomLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLocationContainer == null) {
        break missingId;
      }

      id = R.id.module_comment_top_title_author_flag;
      TextView authorFlag = ViewBindings.findChildViewById(rootView, id);
      if (authorFlag == null) {
        break missingId;
      }

      id = R.id.module_comment_top_title_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.module_comment_top_title_avatar_border;
      ImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.module_comment_top_title_cert;
      ImageView cert = ViewBindings.findChildViewById(rootView, id);
      if (cert == null) {
        break missingId;
      }

      id = R.id.module_comment_top_title_content;
      // The generic lookup casts to the declared type, so a view of the wrong class at this id
      // fails here with ClassCastException rather than through the missing-id path.
      ReadMoreTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.module_comment_top_title_iv_medal;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.module_comment_top_title_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.module_comment_top_title_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.module_comment_top_title_official_cert;
      ImageView officialCert = ViewBindings.findChildViewById(rootView, id);
      if (officialCert == null) {
        break missingId;
      }

      id = R.id.module_comment_top_title_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with location before nickname. The
      // root must be a ConstraintLayout, or the cast throws.
      return new ModuleCommentItemTopTitleBinding((ConstraintLayout) rootView, bottomLocation,
          bottomLocationContainer, authorFlag, avatar, avatarBorder, cert, content, medalIcon,
          location, nickname, officialCert, time);
    }
    // Only reachable through a break; id is the last id assigned, which is exactly the child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
