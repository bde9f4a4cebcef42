/*
 * Binds the views of the conversation_custom_adapter layout, a conversation row built on a
 * LinearLayout, into one object. The inflate overloads inflate the row detached, optionally add it
 * to parent, and then call bind. bind resolves five child ids in order, takes the root as
 * contentLayout and builds the binding through the private constructor. If any id resolves to
 * nothing, bind stops at that id and throws a NullPointerException naming it.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.UnreadCountTextView;

public final class ConversationCustomAdapterBinding implements ViewBinding {
  /**
   * rootView and contentLayout refer to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView lastMsgText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UnreadCountTextView unreadCountView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Only bind calls this, once all five lookups have returned views.
   */
  private ConversationCustomAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView lastMsgText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull UnreadCountTextView unreadCountView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.lastMsgText = lastMsgText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.unreadCountView = unreadCountView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationCustomAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationCustomAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the row itself; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.conversation_custom_adapter, parent, false);
    // A true attachToParent with a null parent makes this addView call fail on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationCustomAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported. If conversation_icon and
    // conversation_time are both absent, the break happens at conversation_icon and only that name
    // reaches the message.
    missingId: {
      id = R.id.conversation_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView lastMsgText = ViewBindings.findChildViewById(rootView, id);
      if (lastMsgText == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadCountTextView unreadCountView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountView == null) {
        break missingId;
      }

      // This is a cast of the root rather than a search, so a root that is not a LinearLayout
      // raises ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ConversationCustomAdapterBinding((LinearLayout) rootView, iconImage, lastMsgText,
          timeText, titleText, unreadCountView, contentLayout);
    }
    // Converts the id left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
