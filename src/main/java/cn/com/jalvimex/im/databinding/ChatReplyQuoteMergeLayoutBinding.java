/*
 * Exposes the chat_reply_quote_merge_layout resource as a FrameLayout root plus two TextViews and
 * a LinearLayout held in final fields. inflate builds the view tree and delegates to bind. bind
 * checks merge_msg_content, merge_msg_layout and merge_msg_title in that order, and either
 * constructs the binding with all three present or throws a NullPointerException naming the ID
 * that failed first. Nothing is mutable after construction.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ChatReplyQuoteMergeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout mergeLayout;

  @NonNull
  public final TextView titleView;

  private ChatReplyQuoteMergeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentView, @NonNull LinearLayout mergeLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.mergeLayout = mergeLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the inflater has nothing to turn the root's layout_ attributes into
   * layout params, so whoever later adds getRoot() to a container must supply them.
   */
  @NonNull
  public static ChatReplyQuoteMergeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyQuoteMergeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_reply_quote_merge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyQuoteMergeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.merge_msg_content;
      // Each lookup searches below rootView and returns null rather than throwing when the ID is
      // absent. The null check turns that into a break, with id still set to the ID that failed.
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.merge_msg_layout;
      LinearLayout mergeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mergeLayout == null) {
        break missingId;
      }

      id = R.id.merge_msg_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ChatReplyQuoteMergeLayoutBinding((FrameLayout) rootView, contentView, mergeLayout,
          titleView);
    }
    // getResourceName returns the full package:type/entry form, so a missing title view is
    // reported with a name ending in id/merge_msg_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
