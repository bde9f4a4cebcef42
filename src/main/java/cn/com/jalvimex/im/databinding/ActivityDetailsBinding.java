/*
 * Binds the contact-details screen: avatar, nickname, three LineControllerView rows (remark,
 * message receive option, blacklist), chat and taHome buttons, a text and a bottom view. inflate
 * builds R.layout.activity_details and hands the root to bind. bind resolves nine child views in
 * order and constructs the binding only if all exist. Otherwise it throws a NullPointerException
 * naming the first absent id. Several field names differ from their ids, for example summaryText
 * from textView4, so the id in an error message may not match the field name.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.LineControllerView;

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three LineControllerView fields must be that custom type in the layout, or the casts in
   * bind throw ClassCastException.
   */
  @NonNull
  public final LineControllerView blackList;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final ImageView friendIcon;

  @NonNull
  public final TextView friendNickName;

  @NonNull
  public final LineControllerView msgRevOpt;

  @NonNull
  public final LineControllerView remark;

  @NonNull
  public final Button taHomeButton;

  @NonNull
  public final TextView summaryText;

  /**
   * Typed as View and looked up under the id textView6, so any view class at that id is accepted.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Private; bind supplies every argument after checking it is non-null.
   */
  private ActivityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineControllerView blackList, @NonNull Button chatButton,
      @NonNull ImageView friendIcon, @NonNull TextView friendNickName,
      @NonNull LineControllerView msgRevOpt, @NonNull LineControllerView remark,
      @NonNull Button taHomeButton, @NonNull TextView summaryText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.chatButton = chatButton;
    this.friendIcon = friendIcon;
    this.friendNickName = friendNickName;
    this.msgRevOpt = msgRevOpt;
    this.remark = remark;
    this.taHomeButton = taHomeButton;
    this.summaryText = summaryText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to the parent only when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.blackList;
      LineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      ImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.friend_nick_name;
      TextView friendNickName = ViewBindings.findChildViewById(rootView, id);
      if (friendNickName == null) {
        break missingId;
      }

      id = R.id.msg_rev_opt;
      LineControllerView msgRevOpt = ViewBindings.findChildViewById(rootView, id);
      if (msgRevOpt == null) {
        break missingId;
      }

      id = R.id.remark;
      LineControllerView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.taHome;
      // The field taHomeButton is read from the taHome id, so renaming either side breaks the link
      // only at bind time.
      Button taHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (taHomeButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      // The field summaryText is bound to the id textView4, and the view there must be a TextView.
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.textView6;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout.
      return new ActivityDetailsBinding((ConstraintLayout) rootView, blackList, chatButton,
          friendIcon, friendNickName, msgRevOpt, remark, taHomeButton, summaryText, bottomDivider);
    }
    // Example: if msg_rev_opt is absent, the first four lookups pass and id still holds
    // R.id.msg_rev_opt. The message then carries that resource name, not the field name msgRevOpt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
