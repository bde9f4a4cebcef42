/*
 * Builds the red packet dialog's view tree and hands callers one holder with direct references to
 * its views. inflate creates the views from the layout resource and optionally attaches them to a
 * parent. bind then looks up twelve required descendants by ID and stores them, with the
 * ConstraintLayout root, in final fields. The two Group fields are ConstraintLayout helpers, each
 * of which sets the visibility of the views it references. If any lookup fails, bind throws
 * instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

/**
 * Instances are created only through bind, so every public field refers to a view that existed
 * when the binding was made.
 */
public final class ModulePlayerDialogRedPacketBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot so that the ViewBinding interface exposes the tree's
   * top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ID container among the root's descendants, so it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group groupNoPrize;

  @NonNull
  public final Group groupRedPacket;

  @NonNull
  public final ImageView closeRedPacketDialogIcon;

  @NonNull
  public final ImageView redPacketIcon;

  @NonNull
  public final TextView checkAccountText;

  @NonNull
  public final TextView checkActivityText;

  @NonNull
  public final TextView myAccountText;

  @NonNull
  public final TextView noPrizeText;

  @NonNull
  public final TextView redPacketAccountText;

  @NonNull
  public final TextView redPacketMoneyText;

  @NonNull
  public final TextView redPacketMoneyUnitText;

  /**
   * Private so that bind stays the only path in, which keeps the non-null contract on all thirteen
   * fields.
   */
  private ModulePlayerDialogRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupNoPrize,
      @NonNull Group groupRedPacket, @NonNull ImageView closeRedPacketDialogIcon,
      @NonNull ImageView redPacketIcon, @NonNull TextView checkAccountText,
      @NonNull TextView checkActivityText, @NonNull TextView myAccountText,
      @NonNull TextView noPrizeText, @NonNull TextView redPacketAccountText,
      @NonNull TextView redPacketMoneyText, @NonNull TextView redPacketMoneyUnitText) {
    this.rootView = rootView;
    this.container = container;
    this.groupNoPrize = groupNoPrize;
    this.groupRedPacket = groupRedPacket;
    this.closeRedPacketDialogIcon = closeRedPacketDialogIcon;
    this.redPacketIcon = redPacketIcon;
    this.checkAccountText = checkAccountText;
    this.checkActivityText = checkActivityText;
    this.myAccountText = myAccountText;
    this.noPrizeText = noPrizeText;
    this.redPacketAccountText = redPacketAccountText;
    this.redPacketMoneyText = redPacketMoneyText;
    this.redPacketMoneyUnitText = redPacketMoneyUnitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that LayoutParams are created from it, while
    // this method still decides whether to attach. If attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.module_player_dialog_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned holder points at the same views that were added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ModulePlayerDialogRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches, so a break leaves id holding the ID of the first
    // view not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.container;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.module_player_group_no_prize;
      Group groupNoPrize = ViewBindings.findChildViewById(rootView, id);
      if (groupNoPrize == null) {
        break missingId;
      }

      id = R.id.module_player_group_red_packet;
      Group groupRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (groupRedPacket == null) {
        break missingId;
      }

      id = R.id.module_player_iv_close_red_packet_dialog;
      ImageView closeRedPacketDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeRedPacketDialogIcon == null) {
        break missingId;
      }

      id = R.id.module_player_iv_red_packet;
      ImageView redPacketIcon = ViewBindings.findChildViewById(rootView, id);
      if (redPacketIcon == null) {
        break missingId;
      }

      id = R.id.module_player_tv_check_account;
      TextView checkAccountText = ViewBindings.findChildViewById(rootView, id);
      if (checkAccountText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_check_activity;
      TextView checkActivityText = ViewBindings.findChildViewById(rootView, id);
      if (checkActivityText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_my_account;
      TextView myAccountText = ViewBindings.findChildViewById(rootView, id);
      if (myAccountText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_no_prize;
      TextView noPrizeText = ViewBindings.findChildViewById(rootView, id);
      if (noPrizeText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_red_packet_account;
      TextView redPacketAccountText = ViewBindings.findChildViewById(rootView, id);
      if (redPacketAccountText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_red_packet_money;
      TextView redPacketMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (redPacketMoneyText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_red_packet_money_unit;
      TextView redPacketMoneyUnitText = ViewBindings.findChildViewById(rootView, id);
      if (redPacketMoneyUnitText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ModulePlayerDialogRedPacketBinding((ConstraintLayout) rootView, container,
          groupNoPrize, groupRedPacket, closeRedPacketDialogIcon, redPacketIcon, checkAccountText,
          checkActivityText, myAccountText, noPrizeText, redPacketAccountText, redPacketMoneyText,
          redPacketMoneyUnitText);
    }
    // getResourceName returns the name in package:type/entry form. For example, if noPrizeText is
    // absent, the message ends with id/module_player_tv_no_prize.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get an unchecked exception that names the missing view, never a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
