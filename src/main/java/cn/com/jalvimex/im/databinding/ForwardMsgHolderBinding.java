/*
 * Binds the forward_msg_holder layout, exposing the root a second time as holderLayout, plus its
 * title and content text views. bind casts the root first, then finds content before title, and
 * throws naming the first view that is missing. The inflate overloads only produce the root and
 * hand it to bind.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ForwardMsgHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is always the same object as getRoot(), because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout holderLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private ForwardMsgHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout holderLayout, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.holderLayout = holderLayout;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardMsgHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardMsgHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root, not parent, reaches bind; parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.forward_msg_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardMsgHolderBinding bind(@NonNull View rootView) {
    // The root view doubles as the holder layout.
    LinearLayout holderLayout = (LinearLayout) rootView;

    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.msg_forward_content;
      // findChildViewById searches only the root's descendants, so it could not return the root;
      // holderLayout comes from the cast above instead. A root that is not a LinearLayout fails at
      // that cast before any lookup runs.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.msg_forward_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as holderLayout.
      return new ForwardMsgHolderBinding((LinearLayout) rootView, holderLayout, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
