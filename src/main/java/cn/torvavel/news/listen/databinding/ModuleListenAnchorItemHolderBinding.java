/*
 * Ties the two views of module_listen_anchor_item_holder, avatar and nickName, to typed fields.
 * inflate builds the layout and hands its root to bind. bind looks up avatar, then nick_name, and
 * throws naming the first one missing; otherwise it builds the binding over the root, which must
 * be a ConstraintLayout.
 */
package cn.torvavel.news.listen.databinding;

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

import cn.torvavel.news.listen.R;

/**
 * Holds direct references to the views of module_listen_anchor_item_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleListenAnchorItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickName;

  private ModuleListenAnchorItemHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenAnchorItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenAnchorItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. addView below attaches the root only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.module_listen_anchor_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenAnchorItemHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // A failed lookup breaks out to the throw with id still set to that lookup, for example
    // R.id.nick_name when avatar is found but nick_name is not.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleListenAnchorItemHolderBinding((ConstraintLayout) rootView, avatar, nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
