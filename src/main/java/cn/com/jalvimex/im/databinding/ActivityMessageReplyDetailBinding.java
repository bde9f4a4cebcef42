/*
 * Binds the reply detail screen's views, several of them custom view types from the chat and core
 * packages, under a LinearLayout root. The inflate overloads build the tree and hand it to bind.
 * bind looks up five children by id in a fixed order and stops at the first one missing with a
 * NullPointerException naming its id. When all are found, it passes them and the root cast to
 * LinearLayout to the private constructor, and the final fields keep them afterwards.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.input.InputView;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.message.MessageRecyclerView;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.message.reply.ReplyDetailsView;
import cn.com.jalvimex.im.tencent.tuicore.component.TitleBarLayout;

public final class ActivityMessageReplyDetailBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed only as View, since bind needs nothing more than a non-null match for this id.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final MessageRecyclerView messageView;

  @NonNull
  public final ReplyDetailsView repliesDetail;

  @NonNull
  public final InputView replyInputLayout;

  @NonNull
  public final TitleBarLayout replyTitle;

  /**
   * Called only from bind, once every view has passed its null check.
   */
  private ActivityMessageReplyDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull View divideLine, @NonNull MessageRecyclerView messageView,
      @NonNull ReplyDetailsView repliesDetail, @NonNull InputView replyInputLayout,
      @NonNull TitleBarLayout replyTitle) {
    this.rootLayout = rootLayout;
    this.divideLine = divideLine;
    this.messageView = messageView;
    this.repliesDetail = repliesDetail;
    this.replyInputLayout = replyInputLayout;
    this.replyTitle = replyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMessageReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_message_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageReplyDetailBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // throw.
    missingId: {
      // Checked first, so with both the divider and the title bar missing the message names
      // divide_line.
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.message_view;
      MessageRecyclerView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.replies_detail;
      ReplyDetailsView repliesDetail = ViewBindings.findChildViewById(rootView, id);
      if (repliesDetail == null) {
        break missingId;
      }

      id = R.id.reply_input_layout;
      InputView replyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyInputLayout == null) {
        break missingId;
      }

      id = R.id.reply_title;
      TitleBarLayout replyTitle = ViewBindings.findChildViewById(rootView, id);
      if (replyTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, after all five lookups
      // have succeeded.
      return new ActivityMessageReplyDetailBinding((LinearLayout) rootView, divideLine, messageView,
          repliesDetail, replyInputLayout, replyTitle);
    }
    // Reached only through a break; the id becomes its package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
