/*
 * Binds the message item layout, a RelativeLayout root, to twenty final fields. The fields include
 * two UserIconView avatars, a CheckBox, a ProgressBar, a status ImageView, an UnreadCountTextView,
 * five TextViews, a ChatFlowReactView, and nested LinearLayout, MaxWidthLinearLayout,
 * MaxWidthFrameLayout and RelativeLayout containers. Either inflate overload inflates the layout
 * and passes the root to bind, which performs nineteen id lookups in a fixed order and uses the
 * root itself as container. A binding is returned only when every lookup succeeds; otherwise bind
 * throws with the name of the first missing id, so code holding a binding can use any field
 * without null checks.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.message.MaxWidthFrameLayout;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.message.MaxWidthLinearLayout;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.message.reply.ChatFlowReactView;
import cn.com.jalvimex.im.tencent.tuicore.component.UnreadCountTextView;
import cn.com.jalvimex.im.tencent.tuicore.component.gatherimage.UserIconView;

public final class MessageAdapterItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id audio_unread, so the field name and the layout id differ; search the layout
   * for audio_unread when changing this view.
   */
  @NonNull
  public final UnreadCountTextView unreadCount;

  @NonNull
  public final TextView isReadText;

  @NonNull
  public final UserIconView leftUserIcon;

  @NonNull
  public final ProgressBar sendingProgress;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView topTime;

  /**
   * Not looked up by id: bind sets it to the root, so container and getRoot() are one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MaxWidthLinearLayout msgArea;

  @NonNull
  public final LinearLayout msgAreaAndReply;

  @NonNull
  public final MaxWidthFrameLayout msgContentFrame;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final TextView detailTime;

  /**
   * Typed as LinearLayout for the id msg_reply_detail_fl. The layout must use a LinearLayout or a
   * subclass for that id, or the typed lookup throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout replyDetail;

  @NonNull
  public final MaxWidthFrameLayout quoteContent;

  @NonNull
  public final ChatFlowReactView reacts;

  @NonNull
  public final TextView replyNum;

  @NonNull
  public final RelativeLayout rightGroup;

  @NonNull
  public final UserIconView rightUserIcon;

  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final TextView userName;

  /**
   * Takes every view already resolved. It is private, so bind is the only way to build a binding,
   * and the non-null guarantee rests on bind's checks.
   */
  private MessageAdapterItemContentBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadCountTextView unreadCount, @NonNull TextView isReadText,
      @NonNull UserIconView leftUserIcon, @NonNull ProgressBar sendingProgress,
      @NonNull ImageView statusIcon, @NonNull TextView topTime, @NonNull RelativeLayout container,
      @NonNull MaxWidthLinearLayout msgArea, @NonNull LinearLayout msgAreaAndReply,
      @NonNull MaxWidthFrameLayout msgContentFrame, @NonNull LinearLayout msgContent,
      @NonNull TextView detailTime, @NonNull LinearLayout replyDetail,
      @NonNull MaxWidthFrameLayout quoteContent, @NonNull ChatFlowReactView reacts,
      @NonNull TextView replyNum, @NonNull RelativeLayout rightGroup,
      @NonNull UserIconView rightUserIcon, @NonNull CheckBox selectCheckbox,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.unreadCount = unreadCount;
    this.isReadText = isReadText;
    this.leftUserIcon = leftUserIcon;
    this.sendingProgress = sendingProgress;
    this.statusIcon = statusIcon;
    this.topTime = topTime;
    this.container = container;
    this.msgArea = msgArea;
    this.msgAreaAndReply = msgAreaAndReply;
    this.msgContentFrame = msgContentFrame;
    this.msgContent = msgContent;
    this.detailTime = detailTime;
    this.replyDetail = replyDetail;
    this.quoteContent = quoteContent;
    this.reacts = reacts;
    this.replyNum = replyNum;
    this.rightGroup = rightGroup;
    this.rightUserIcon = rightUserIcon;
    this.selectCheckbox = selectCheckbox;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params for the root. Attaching happens by hand
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root whose descendants carry all nineteen ids looked up below.
   */
  @NonNull
  public static MessageAdapterItemContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with audio_unread and user_name_tv both absent,
      // the break happens at audio_unread, and the message names it.
      id = R.id.audio_unread;
      UnreadCountTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.is_read_tv;
      TextView isReadText = ViewBindings.findChildViewById(rootView, id);
      if (isReadText == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view;
      UserIconView leftUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftUserIcon == null) {
        break missingId;
      }

      id = R.id.message_sending_pb;
      ProgressBar sendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendingProgress == null) {
        break missingId;
      }

      id = R.id.message_status_iv;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.message_top_time_tv;
      TextView topTime = ViewBindings.findChildViewById(rootView, id);
      if (topTime == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even if later ids would also be missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.msg_area;
      MaxWidthLinearLayout msgArea = ViewBindings.findChildViewById(rootView, id);
      if (msgArea == null) {
        break missingId;
      }

      id = R.id.msg_area_and_reply;
      LinearLayout msgAreaAndReply = ViewBindings.findChildViewById(rootView, id);
      if (msgAreaAndReply == null) {
        break missingId;
      }

      id = R.id.msg_content_fl;
      MaxWidthFrameLayout msgContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (msgContentFrame == null) {
        break missingId;
      }

      id = R.id.msg_content_ll;
      LinearLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_detail_time_tv;
      TextView detailTime = ViewBindings.findChildViewById(rootView, id);
      if (detailTime == null) {
        break missingId;
      }

      id = R.id.msg_reply_detail_fl;
      LinearLayout replyDetail = ViewBindings.findChildViewById(rootView, id);
      if (replyDetail == null) {
        break missingId;
      }

      // quote_content_fl is typed as MaxWidthFrameLayout, like msg_content_fl, so both ids must
      // refer to that view class in the layout.
      id = R.id.quote_content_fl;
      MaxWidthFrameLayout quoteContent = ViewBindings.findChildViewById(rootView, id);
      if (quoteContent == null) {
        break missingId;
      }

      id = R.id.reacts_view;
      // Custom types such as ChatFlowReactView are checked through the typed assignment, so
      // replacing them with plain views in the layout makes bind throw ClassCastException.
      ChatFlowReactView reacts = ViewBindings.findChildViewById(rootView, id);
      if (reacts == null) {
        break missingId;
      }

      id = R.id.reply_num;
      TextView replyNum = ViewBindings.findChildViewById(rootView, id);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.right_group_layout;
      RelativeLayout rightGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      id = R.id.right_user_icon_view;
      UserIconView rightUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightUserIcon == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once as the container field, which is why
      // both refer to the same view.
      return new MessageAdapterItemContentBinding(container, unreadCount, isReadText,
          leftUserIcon, sendingProgress, statusIcon, topTime, container, msgArea, msgAreaAndReply,
          msgContentFrame, msgContent, detailTime, replyDetail, quoteContent, reacts, replyNum,
          rightGroup, rightUserIcon, selectCheckbox, userName);
    }
    // Reached only through a break. id then holds the id of the failed lookup, and getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
