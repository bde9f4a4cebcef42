/*
 * Binds the item_group_notify layout for a notification row: a next button, content and title
 * texts, a group head image and an unread marker view. inflate always ends in bind, and bind looks
 * up the five ids in order, stopping at the first that is absent. On success every view goes to
 * the private constructor along with the root; on failure the missing id is turned into its
 * resource name and thrown.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

/**
 * Holds direct references to the views of item_group_notify,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ItemGroupNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView groupHead;

  @NonNull
  public final TextView title;

  @NonNull
  public final View unReadView;

  private ItemGroupNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext, @NonNull TextView content, @NonNull ImageView groupHead, @NonNull TextView title, @NonNull View unReadView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.content = content;
    this.groupHead = groupHead;
    this.title = title;
    this.unReadView = unReadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the view is not yet attached; the attach step below runs only when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNotifyBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id holding the last
    // id tried, e.g. R.id.title when btn_next, content and group_head were all found.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.un_read_view;
      View unReadView = ViewBindings.findChildViewById(rootView, id);
      if (unReadView == null) {
        break missingId;
      }

      return new ItemGroupNotifyBinding((ConstraintLayout) rootView, btnNext, content, groupHead, title, unReadView);
    }
    // getResourceName gives the full package:type/entry name, which makes the message point at the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
