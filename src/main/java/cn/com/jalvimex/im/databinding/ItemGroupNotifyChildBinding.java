/*
 * Binds the item_group_notify_child layout for one entry under a notification: next, reject and
 * state buttons as texts, content and title texts, a ConstraintLayout Group and a group head
 * image. inflate makes the tree and hands it to bind, which resolves all seven ids in a fixed
 * order and either returns a binding holding every view or throws for the first missing one. The
 * Group is a constraint helper looked up like any other child view.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

/**
 * Holds direct references to the views of item_group_notify_child,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ItemGroupNotifyChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final TextView btnState;

  @NonNull
  public final TextView content;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing this field's visibility affects several views of the row at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView groupHead;

  @NonNull
  public final TextView title;

  private ItemGroupNotifyChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext, @NonNull TextView btnReject, @NonNull TextView btnState, @NonNull TextView content, @NonNull Group group, @NonNull ImageView groupHead, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnReject = btnReject;
    this.btnState = btnState;
    this.content = content;
    this.group = group;
    this.groupHead = groupHead;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNotifyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNotifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.item_group_notify_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNotifyChildBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // The order of lookups decides which id is reported when several are missing: if both
    // btn_reject and title are absent, the message names btn_reject.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_state;
      TextView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_head;
      ImageView groupHead = ViewBindings.findChildViewById(rootView, id);
      if (groupHead == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws here.
      return new ItemGroupNotifyChildBinding((ConstraintLayout) rootView, btnNext, btnReject, btnState, content, group, groupHead, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
