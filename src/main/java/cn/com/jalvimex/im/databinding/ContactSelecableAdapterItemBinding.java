/*
 * Holds typed references to the views of the contact_selecable_adapter_item layout, so an adapter
 * can fill a selectable contact row without repeated id lookups. Callers either use an inflate
 * overload, which inflates the row and then calls bind, or pass an already inflated row straight
 * to bind. bind checks each required child id in a fixed order, reuses the RelativeLayout root as
 * contentLayout and hands everything to the private constructor. A missing child ends the call
 * with a NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.UnreadCountTextView;
import cn.com.jalvimex.im.tencent.tuicore.component.gatherimage.ShadeImageView;

public final class ContactSelecableAdapterItemBinding implements ViewBinding {
  /**
   * Same object as contentLayout, because bind casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox contactCheckBox;

  @NonNull
  public final UnreadCountTextView unreadCountView;

  @NonNull
  public final ShadeImageView avatarImage;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final View statusView;

  @NonNull
  public final View lineView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * it sets is null.
   */
  private ContactSelecableAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox contactCheckBox, @NonNull UnreadCountTextView unreadCountView,
      @NonNull ShadeImageView avatarImage, @NonNull RelativeLayout avatarLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView cityText, @NonNull View statusView,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.contactCheckBox = contactCheckBox;
    this.unreadCountView = unreadCountView;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.contentLayout = contentLayout;
    this.cityText = cityText;
    this.statusView = statusView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot stays
    // false so the call returns the row itself and attaching is done by hand below.
    View root = inflater.inflate(R.layout.contact_selecable_adapter_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSelecableAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break carries the id of the view that failed. If
    // both ivAvatar and tvCity are absent, the block is left at ivAvatar and only that name
    // reaches the message.
    missingId: {
      id = R.id.contact_check_box;
      CheckBox contactCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (contactCheckBox == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadCountTextView unreadCountView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShadeImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.module_im_rl_user_avatar;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it cannot break out; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tvCity;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.user_status;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new ContactSelecableAdapterItemBinding((RelativeLayout) rootView, contactCheckBox,
          unreadCountView, avatarImage, avatarLayout, contentLayout, cityText, statusView, lineView);
    }
    // getResourceName turns the numeric id into a package:type/entry name such as one ending in
    // id/tvCity, which keeps the message readable; an id unknown to these resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
