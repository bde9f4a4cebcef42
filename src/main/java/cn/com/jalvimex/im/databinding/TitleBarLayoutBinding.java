/*
 * Binds title_bar_layout, a RelativeLayout, to typed fields for a page title, an unread-count text
 * view, and left and right groups that each pair an icon with a text. inflate creates the tree and
 * passes it to bind, which resolves each child in a fixed order and stops at the first missing one
 * with a NullPointerException naming its resource. The layout field is filled from the root itself
 * rather than by id lookup, so it needs no existence check.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.UnreadCountTextView;

public final class TitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UnreadCountTextView newMessageTotalUnread;

  @NonNull
  public final TextView pageTitle;

  /**
   * Refers to the same RelativeLayout object as rootView and getRoot(), so changes made through
   * either reach the same view.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout pageTitleLeftGroup;

  @NonNull
  public final ImageView pageTitleLeftIcon;

  @NonNull
  public final TextView pageTitleLeftText;

  @NonNull
  public final LinearLayout pageTitleRightGroup;

  @NonNull
  public final ImageView pageTitleRightIcon;

  @NonNull
  public final TextView pageTitleRightText;

  private TitleBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadCountTextView newMessageTotalUnread, @NonNull TextView pageTitle,
      @NonNull RelativeLayout layout, @NonNull LinearLayout pageTitleLeftGroup,
      @NonNull ImageView pageTitleLeftIcon, @NonNull TextView pageTitleLeftText,
      @NonNull LinearLayout pageTitleRightGroup, @NonNull ImageView pageTitleRightIcon,
      @NonNull TextView pageTitleRightText) {
    this.rootView = rootView;
    this.newMessageTotalUnread = newMessageTotalUnread;
    this.pageTitle = pageTitle;
    this.layout = layout;
    this.pageTitleLeftGroup = pageTitleLeftGroup;
    this.pageTitleLeftIcon = pageTitleLeftIcon;
    this.pageTitleLeftText = pageTitleLeftText;
    this.pageTitleRightGroup = pageTitleRightGroup;
    this.pageTitleRightIcon = pageTitleRightIcon;
    this.pageTitleRightText = pageTitleRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout parameters generated
    // for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attachment happens below through
    // addView, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child and reports its resource name.
    int id;
    // Lookups run in the order of the fields. For a layout missing both page_title_left_icon and
    // page_title_right_text, the error names page_title_left_icon because the search stops there.
    missingId: {
      id = R.id.new_message_total_unread;
      UnreadCountTextView newMessageTotalUnread = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTotalUnread == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // Taken from the root before the remaining lookups and never null, which is why no break
      // follows it. The cast throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.page_title_left_group;
      LinearLayout pageTitleLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftGroup == null) {
        break missingId;
      }

      id = R.id.page_title_left_icon;
      ImageView pageTitleLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftIcon == null) {
        break missingId;
      }

      id = R.id.page_title_left_text;
      TextView pageTitleLeftText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftText == null) {
        break missingId;
      }

      id = R.id.page_title_right_group;
      LinearLayout pageTitleRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightGroup == null) {
        break missingId;
      }

      id = R.id.page_title_right_icon;
      ImageView pageTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.page_title_right_text;
      TextView pageTitleRightText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightText == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object already stored in
      // layout.
      return new TitleBarLayoutBinding((RelativeLayout) rootView, newMessageTotalUnread, pageTitle,
          layout, pageTitleLeftGroup, pageTitleLeftIcon, pageTitleLeftText, pageTitleRightGroup,
          pageTitleRightIcon, pageTitleRightText);
    }
    // The id left over from the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
