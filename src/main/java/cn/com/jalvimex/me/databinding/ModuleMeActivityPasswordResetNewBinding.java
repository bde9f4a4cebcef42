/*
 * Binds the module_me_activity_password_reset_new layout, whose root is a LinearLayout, to three
 * required child views. Inflating passes the root to bind. bind checks the children in order and
 * either throws with the name of the first missing one or returns a binding holding all of them.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityPasswordResetNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final ImageView ivPasswordIndicator;

  /**
   * Fields are set once here from bind's non-null results and are final afterwards.
   */
  private ModuleMeActivityPasswordResetNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText inputPassword,
      @NonNull ImageView ivPasswordIndicator) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputPassword = inputPassword;
    this.ivPasswordIndicator = ivPasswordIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityPasswordResetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityPasswordResetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it happens on the next
    // line and only when asked.
    View root = inflater.inflate(R.layout.module_me_activity_password_reset_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityPasswordResetNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // If btn_confirm is present but input_password is not, id holds input_password's value at
      // the break, and that name is what the exception reports.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_indicator;
      ImageView ivPasswordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ModuleMeActivityPasswordResetNewBinding((LinearLayout) rootView, btnConfirm,
          inputPassword, ivPasswordIndicator);
    }
    // id always names the lookup that failed, since each one is assigned just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
