/*
 * Binds the conversation_list_item_layout layout, a FrameLayout row for the conversation list with
 * a swipe layout, a delete button, a selection checkbox and several text, image and status views.
 * Rows come from inflate, which inflates detached, optionally attaches to parent and calls bind,
 * or from bind on an already inflated view. bind resolves fifteen children in a fixed order, takes
 * the root as contentLayout along the way, and builds the binding through the private constructor
 * only when all fifteen are present. The first id that fails to resolve is turned into its
 * resource name and thrown in a NullPointerException, so removing or renaming any of these ids in
 * the layout breaks binding for every row.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.UnreadCountTextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ConversationListItemLayoutBinding implements ViewBinding {
  /**
   * Same FrameLayout as contentLayout, because bind casts the one root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every child here, this view is located by id anywhere beneath the root, so it can sit at
   * any depth in the layout as long as its id and type stay the same.
   */
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView atMsgText;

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
  public final View dividerView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout leftItemLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView notDisturbImage;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  /**
   * Arguments are positional and many share a type: four TextView, three ImageView and two
   * ConstraintLayout parameters. A swapped argument in bind would still compile and silently bind
   * the wrong view.
   */
  private ConversationListItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button deleteButton, @NonNull TextView atMsgText, @NonNull ImageView iconImage,
      @NonNull TextView lastMsgText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull UnreadCountTextView unreadCountView, @NonNull View dividerView,
      @NonNull FrameLayout contentLayout, @NonNull ConstraintLayout leftItemLayout,
      @NonNull ImageView statusImage, @NonNull ConstraintLayout contentConstraintLayout,
      @NonNull LinearLayout iconLayout, @NonNull ImageView notDisturbImage,
      @NonNull CheckBox selectCheckBox, @NonNull SwipeMenuLayout swipeLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.atMsgText = atMsgText;
    this.iconImage = iconImage;
    this.lastMsgText = lastMsgText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.unreadCountView = unreadCountView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.leftItemLayout = leftItemLayout;
    this.statusImage = statusImage;
    this.contentConstraintLayout = contentConstraintLayout;
    this.iconLayout = iconLayout;
    this.notDisturbImage = notDisturbImage;
    this.selectCheckBox = selectCheckBox;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent used only for layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.conversation_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups follow a fixed order. If both divider and swipeLayout are absent, id holds
    // divider's id when the block is left, so only divider is named in the message.
    missingId: {
      id = R.id.btnDelete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.conversation_at_msg;
      TextView atMsgText = ViewBindings.findChildViewById(rootView, id);
      if (atMsgText == null) {
        break missingId;
      }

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

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step between the divider and item_left
      // lookups can only fail with ClassCastException.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.item_left;
      // findChildViewById is generic, so its result is cast to ConstraintLayout on assignment. A
      // view with this id but of another type throws ClassCastException rather than breaking out
      // of the block, and the same holds for every typed lookup here.
      ConstraintLayout leftItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftItemLayout == null) {
        break missingId;
      }

      id = R.id.message_status_iv;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.module_im_cl_content;
      ConstraintLayout contentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.module_im_ll_icon;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.not_disturb;
      ImageView notDisturbImage = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbImage == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeMenuLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Passes the same root object both as rootView and as contentLayout.
      return new ConversationListItemLayoutBinding((FrameLayout) rootView, deleteButton,
          atMsgText, iconImage, lastMsgText, timeText, titleText, unreadCountView, dividerView,
          contentLayout, leftItemLayout, statusImage, contentConstraintLayout, iconLayout,
          notDisturbImage, selectCheckBox, swipeLayout);
    }
    // Turns the id left in id into a package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
