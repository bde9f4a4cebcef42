/*
 * Binds module_me_item_set_default_home to its CardView and ImageView. Both inflate overloads end
 * in bind, which checks the two ids in turn and either builds the binding over a ConstraintLayout
 * root or throws with the first id that was not found.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

/**
 * Holds direct references to the views of module_me_item_set_default_home,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleMeItemSetDefaultHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView moduleMeCardHome;

  @NonNull
  public final ImageView moduleMeIvHome;

  private ModuleMeItemSetDefaultHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView moduleMeCardHome, @NonNull ImageView moduleMeIvHome) {
    this.rootView = rootView;
    this.moduleMeCardHome = moduleMeCardHome;
    this.moduleMeIvHome = moduleMeIvHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeItemSetDefaultHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeItemSetDefaultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so root is the inflated
    // layout, not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_me_item_set_default_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeItemSetDefaultHomeBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // naming the failed lookup; e.g. if the card is found but module_me_iv_home is not, the
    // message names module_me_iv_home.
    missingId: {
      id = R.id.module_me_card_home;
      CardView moduleMeCardHome = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeCardHome == null) {
        break missingId;
      }

      id = R.id.module_me_iv_home;
      ImageView moduleMeIvHome = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeIvHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ModuleMeItemSetDefaultHomeBinding((ConstraintLayout) rootView, moduleMeCardHome, moduleMeIvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
