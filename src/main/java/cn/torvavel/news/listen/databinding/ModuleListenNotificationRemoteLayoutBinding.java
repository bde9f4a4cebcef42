/*
 * Binds a layout whose LinearLayout root carries close, logo, next and play ImageViews, a
 * FrameLayout divider and a title TextView. bind takes content straight from the root, then looks
 * up the six children by id in that order. It throws a NullPointerException naming the first
 * missing id, or otherwise builds the binding. Since content is the root itself, content and
 * getRoot() always return the same object. The two inflate methods differ only in whether a parent
 * supplies layout params and receives the root.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;

public final class ModuleListenNotificationRemoteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup, so it can never
   * be reported as missing.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView play;

  /**
   * Typed as FrameLayout; a different view class under next_divider throws ClassCastException in
   * bind rather than a missing-view error.
   */
  @NonNull
  public final FrameLayout nextDivider;

  @NonNull
  public final TextView title;

  private ModuleListenNotificationRemoteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView close, @NonNull ImageView logo,
      @NonNull ImageView next, @NonNull ImageView play, @NonNull FrameLayout nextDivider,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.close = close;
    this.logo = logo;
    this.next = next;
    this.play = play;
    this.nextDivider = nextDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenNotificationRemoteLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenNotificationRemoteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the returned binding always wraps the layout root;
    // attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.module_listen_notification_remote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenNotificationRemoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a single id is checked.
      LinearLayout content = (LinearLayout) rootView;

      // From here each id is checked in turn; the first one that is absent is left in id for the
      // throw below the block.
      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.next_divider;
      FrameLayout nextDivider = ViewBindings.findChildViewById(rootView, id);
      if (nextDivider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and content receive the same view, once from this cast and once from the cast at
      // the top of the block.
      return new ModuleListenNotificationRemoteLayoutBinding((LinearLayout) rootView, content,
          close, logo, next, play, nextDivider, title);
    }
    // Example: if only iv_play is absent, the close, logo and next lookups succeed, the break
    // fires at the play lookup, and the message names the full resource name of iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
