/*
 * Binds the no-prize dialog layout, a ConstraintLayout root with a close icon, a container layout
 * and a hint text. The inflate overloads funnel into bind, which resolves the three child ids in
 * order and returns a binding only when all exist. A missing child raises an exception naming the
 * first id not found, so callers can rely on every field being non-null.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerDialogNoPrizeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout noPrizeLayout;

  @NonNull
  public final TextView noPrizeHint;

  private ModulePlayerDialogNoPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout noPrizeLayout,
      @NonNull TextView noPrizeHint) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.noPrizeLayout = noPrizeLayout;
    this.noPrizeHint = noPrizeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDialogNoPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerDialogNoPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.module_player_dialog_no_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerDialogNoPrizeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // id keeps the value of the last lookup attempted, which is the one reported if the block is
    // left early; the close icon is checked first.
    missingId: {
      id = R.id.module_player_iv_close_no_prize_dialog;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.module_player_ll_no_prize;
      LinearLayout noPrizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPrizeLayout == null) {
        break missingId;
      }

      id = R.id.module_player_tv_no_prize;
      TextView noPrizeHint = ViewBindings.findChildViewById(rootView, id);
      if (noPrizeHint == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout.
      return new ModulePlayerDialogNoPrizeBinding((ConstraintLayout) rootView, closeIcon,
          noPrizeLayout, noPrizeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
