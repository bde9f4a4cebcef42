/*
 * Binds the change-avatar layout, whose LinearLayout root holds a login button and a RecyclerView.
 * bind resolves the button first and then the list, and only then constructs the binding. Callers
 * therefore get either fully populated fields or a NullPointerException naming the missing view.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

/**
 * View binding for {@code R.layout.module_me_activity_change_avatar}.
 * The root {@link android.widget.LinearLayout} is returned by {@link #getRoot()}.
 */
public final class ModuleMeActivityChangeAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Only the view reference is held here. Setting its adapter and layout manager is up to the
   * caller.
   */
  @NonNull
  public final RecyclerView recycler;

  private ModuleMeActivityChangeAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only, and attaching is done by hand below. So
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_me_activity_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityChangeAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btn_login is missing, id still holds it when the block is left, and recycler is never
    // searched. If only recycler is missing, the message names recycler.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ModuleMeActivityChangeAvatarBinding((LinearLayout) rootView, btnLogin, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
