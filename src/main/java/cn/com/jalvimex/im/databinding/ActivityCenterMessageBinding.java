/*
 * Binds the center-message screen: a toolbar with back and clear controls, a title, a divider, a
 * loading view and a ConversationListLayout. inflate builds R.layout.activity_center_message and
 * hands the root to bind. bind resolves seven child views in declaration order and constructs the
 * binding only if all are found. The first absent id ends the search and becomes the subject of a
 * NullPointerException. Fields are public and final, so callers read them directly but cannot swap
 * views after binding.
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
import cn.com.jalvimex.im.tencent.tuiconversation.ui.view.ConversationListLayout;

public final class ActivityCenterMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  /**
   * Must be a ConversationListLayout in the layout; a plain list view under the message_view id
   * would fail the cast in bind.
   */
  @NonNull
  public final ConversationListLayout messageList;

  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Private; bind is the only path that builds an instance, which guarantees all seven references
   * are non-null.
   */
  private ActivityCenterMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView clearIcon,
      @NonNull ConversationListLayout messageList, @NonNull View loadingView,
      @NonNull TextView clearText, @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.messageList = messageList;
    this.loadingView = loadingView;
    this.clearText = clearText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_center_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterMessageBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_tool_bar_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_tool_bar_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.message_view;
      // The lookups for clearIcon and clearText use separate ids, iv_tool_bar_clear and
      // tv_tool_bar_clear. The layout needs both an image and a text view for clearing.
      ConversationListLayout messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.module_im_view_loading;
      // loadingView and dividerView are typed as View, so these two ids accept any view class.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_tool_bar_clear;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tv_tool_bar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after every child lookup
      // succeeded.
      return new ActivityCenterMessageBinding((ConstraintLayout) rootView, backIcon, clearIcon,
          messageList, loadingView, clearText, titleText, dividerView);
    }
    // Example: when the layout lacks tv_tool_bar_title, the first five lookups pass and the sixth
    // breaks out with id still holding R.id.tv_tool_bar_title. Its resource name is then appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
