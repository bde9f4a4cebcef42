/*
 * Binds the real-prize dialog layout, which shows prize images and name and collects the
 * recipient's name, phone and address in three text fields. Callers inflate through either
 * overload or bind an existing root. bind resolves ten child ids in a fixed order and reuses the
 * root itself as dialogRoot, so the binding carries eleven views plus the root. Construction only
 * happens when every lookup succeeds; otherwise the first missing id is named in the exception.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerDialogRealPrizeBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; dialogRoot holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText receiveAddress;

  @NonNull
  public final EditText receiveName;

  @NonNull
  public final EditText receivePhone;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final ImageView prizeLogo;

  @NonNull
  public final ImageView prizeTitleImage;

  @NonNull
  public final LinearLayout realPrizeLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so dialogRoot and getRoot()
   * return the same instance.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView receivePrize;

  private ModulePlayerDialogRealPrizeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull EditText receiveAddress,
      @NonNull EditText receiveName, @NonNull EditText receivePhone, @NonNull ImageView closeIcon,
      @NonNull ImageView prizeImage, @NonNull ImageView prizeLogo,
      @NonNull ImageView prizeTitleImage, @NonNull LinearLayout realPrizeLayout,
      @NonNull RelativeLayout dialogRoot, @NonNull TextView prizeName,
      @NonNull TextView receivePrize) {
    this.rootView = rootView;
    this.container = container;
    this.receiveAddress = receiveAddress;
    this.receiveName = receiveName;
    this.receivePhone = receivePhone;
    this.closeIcon = closeIcon;
    this.prizeImage = prizeImage;
    this.prizeLogo = prizeLogo;
    this.prizeTitleImage = prizeTitleImage;
    this.realPrizeLayout = realPrizeLayout;
    this.dialogRoot = dialogRoot;
    this.prizeName = prizeName;
    this.receivePrize = receivePrize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDialogRealPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerDialogRealPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following check; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.module_player_dialog_real_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerDialogRealPrizeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out with id set to that lookup; with container found but
    // module_player_et_receive_address absent, the thrown message names the address field.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.module_player_et_receive_address;
      EditText receiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddress == null) {
        break missingId;
      }

      id = R.id.module_player_et_receive_name;
      EditText receiveName = ViewBindings.findChildViewById(rootView, id);
      if (receiveName == null) {
        break missingId;
      }

      id = R.id.module_player_et_receive_phone;
      EditText receivePhone = ViewBindings.findChildViewById(rootView, id);
      if (receivePhone == null) {
        break missingId;
      }

      id = R.id.module_player_iv_close_prize_dialog;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.module_player_iv_real_prize;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.module_player_iv_real_prize_logo;
      ImageView prizeLogo = ViewBindings.findChildViewById(rootView, id);
      if (prizeLogo == null) {
        break missingId;
      }

      id = R.id.module_player_iv_real_prize_title;
      ImageView prizeTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitleImage == null) {
        break missingId;
      }

      id = R.id.module_player_ll_real_prize;
      LinearLayout realPrizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (realPrizeLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot fail a lookup; a
      // non-RelativeLayout root throws ClassCastException here instead. id still holds the
      // previous lookup's value at this point, which is harmless because no break follows before
      // id is reassigned.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      id = R.id.module_player_tv_real_prize_name;
      TextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.module_player_tv_receive_prize;
      TextView receivePrize = ViewBindings.findChildViewById(rootView, id);
      if (receivePrize == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as dialogRoot.
      return new ModulePlayerDialogRealPrizeBinding((RelativeLayout) rootView, container,
          receiveAddress, receiveName, receivePhone, closeIcon, prizeImage, prizeLogo,
          prizeTitleImage, realPrizeLayout, dialogRoot, prizeName, receivePrize);
    }
    // Reached only by a break; the resource name of the failed id is attached to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
