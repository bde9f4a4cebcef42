/*
 * Binds the change-password layout: a title, a hint text, a confirm control, and two password
 * rows, old and new. Each row is bound as a LinearLayout container, an EditText and an indicator
 * ImageView. bind resolves the nine children in a fixed order and builds the binding only if all
 * of them exist, so every public field is left non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

/**
 * View binding for {@code R.layout.module_me_activity_change_password}.
 * The root {@link androidx.constraintlayout.widget.ConstraintLayout} is returned by {@link #getRoot()}.
 */
public final class ModuleMeActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * containerNew and containerOld are bound as their own fields. Whether they enclose the matching
   * input and indicator is decided by the layout, not here.
   */
  @NonNull
  public final LinearLayout containerNew;

  @NonNull
  public final LinearLayout containerOld;

  @NonNull
  public final EditText inputNew;

  @NonNull
  public final EditText inputOld;

  /**
   * Bound from iv_indicator_new, and indicatorOld is bound from iv_indicator_old, so these field
   * names drop the iv part of their ids.
   */
  @NonNull
  public final ImageView indicatorNew;

  @NonNull
  public final ImageView indicatorOld;

  /**
   * Bound from module_me_tv_password_hint, so the field name leaves out the module and tv parts of
   * the id.
   */
  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final TextView title;

  private ModuleMeActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull LinearLayout containerNew,
      @NonNull LinearLayout containerOld, @NonNull EditText inputNew, @NonNull EditText inputOld,
      @NonNull ImageView indicatorNew, @NonNull ImageView indicatorOld,
      @NonNull TextView passwordHint, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.containerNew = containerNew;
    this.containerOld = containerOld;
    this.inputNew = inputNew;
    this.inputOld = inputOld;
    this.indicatorNew = indicatorNew;
    this.indicatorOld = indicatorOld;
    this.passwordHint = passwordHint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout parameters to the root. Attaching is done by hand just below, when
    // requested.
    View root = inflater.inflate(R.layout.module_me_activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With nine lookups, the order matters when diagnosing a broken layout. If both input_new and
    // title are missing, only input_new is reported, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container_new;
      LinearLayout containerNew = ViewBindings.findChildViewById(rootView, id);
      if (containerNew == null) {
        break missingId;
      }

      id = R.id.container_old;
      LinearLayout containerOld = ViewBindings.findChildViewById(rootView, id);
      if (containerOld == null) {
        break missingId;
      }

      id = R.id.input_new;
      EditText inputNew = ViewBindings.findChildViewById(rootView, id);
      if (inputNew == null) {
        break missingId;
      }

      id = R.id.input_old;
      EditText inputOld = ViewBindings.findChildViewById(rootView, id);
      if (inputOld == null) {
        break missingId;
      }

      id = R.id.iv_indicator_new;
      ImageView indicatorNew = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNew == null) {
        break missingId;
      }

      id = R.id.iv_indicator_old;
      ImageView indicatorOld = ViewBindings.findChildViewById(rootView, id);
      if (indicatorOld == null) {
        break missingId;
      }

      id = R.id.module_me_tv_password_hint;
      TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout, so any other root type throws ClassCastException
      // even after all nine lookups succeed.
      return new ModuleMeActivityChangePasswordBinding((ConstraintLayout) rootView, btnConfirm,
          containerNew, containerOld, inputNew, inputOld, indicatorNew, indicatorOld, passwordHint,
          title);
    }
    // Resolves the stored id to its resource name for the message, so the failure points at an XML
    // id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
