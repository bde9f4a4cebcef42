/*
 * Binds the module_me_sign_date_item layout: a ConstraintLayout root with a plain View, an
 * ImageView, a Space and three TextViews. Both inflate overloads end in bind, which resolves six
 * ids in a fixed order. bind calls the private constructor only when all six are found.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeSignDateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any subclass under divider_start satisfies the lookup.
   */
  @NonNull
  public final View dividerStart;

  /**
   * Found by id iv_current; the other fields keep names close to their ids, such as date from
   * tv_date.
   */
  @NonNull
  public final ImageView currentIcon;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView top;

  private ModuleMeSignDateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerStart, @NonNull ImageView currentIcon, @NonNull Space space,
      @NonNull TextView date, @NonNull TextView sign, @NonNull TextView top) {
    this.rootView = rootView;
    this.dividerStart = dividerStart;
    this.currentIcon = currentIcon;
    this.space = space;
    this.date = date;
    this.sign = sign;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeSignDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeSignDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching, when requested, happens below so that
    // bind gets the item's root.
    View root = inflater.inflate(R.layout.module_me_sign_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeSignDateItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its id.
    int id;
    // The order is divider_start, iv_current, space, tv_date, tv_sign, tv_top; if tv_sign and
    // tv_top are both missing, the message names tv_sign.
    missingId: {
      id = R.id.divider_start;
      View dividerStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart == null) {
        break missingId;
      }

      id = R.id.iv_current;
      ImageView currentIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentIcon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ModuleMeSignDateItemBinding((ConstraintLayout) rootView, dividerStart,
          currentIcon, space, date, sign, top);
    }
    // The full resource name of the failing id, used so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
