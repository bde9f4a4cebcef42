/*
 * Binds one activation record item layout: inflate builds it from the resource, and bind finds two
 * ImageViews and three TextViews below a ConstraintLayout root. The results go into final public
 * fields for callers to fill in. A missing view makes bind throw with that view's resource name
 * instead of returning a binding.
 */
package zjol.com.cn.player.databinding;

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

import zjol.com.cn.player.R;

public final class ModulePlayerItemActivationRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView lotteryIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private ModulePlayerItemActivationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoIcon, @NonNull ImageView lotteryIcon, @NonNull TextView actionText,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.logoIcon = logoIcon;
    this.lotteryIcon = lotteryIcon;
    this.actionText = actionText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerItemActivationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerItemActivationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies LayoutParams but is not attached to by the inflater. The
    // following addView attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_player_item_activation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerItemActivationRecordBinding bind(@NonNull View rootView) {
    int id;
    // Views are resolved in field order: logo, lottery, action, content, title. A break keeps the
    // ID of the first one missing, so later lookups are skipped.
    missingId: {
      id = R.id.module_player_iv_logo;
      // findChildViewById looks only at descendants of rootView, so the root itself can never
      // satisfy one of these IDs.
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.module_player_iv_lottery;
      ImageView lotteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotteryIcon == null) {
        break missingId;
      }

      id = R.id.module_player_tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the item layout's root element to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ModulePlayerItemActivationRecordBinding((ConstraintLayout) rootView, logoIcon,
          lotteryIcon, actionText, contentText, titleText);
    }
    // For example, a missing title view gives a message ending with id/module_player_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception tells the caller which view is missing instead of leaving it to handle a null
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
