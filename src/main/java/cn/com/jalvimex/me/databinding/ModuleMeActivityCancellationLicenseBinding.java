/*
 * Binds the cancellation-license layout, which holds a title, a CommonWebView from the bridge
 * library, a checkbox image and an apply control. Inflation goes through inflate into bind. bind
 * checks the four children in a fixed order and builds the instance only if all are present, so
 * every public field is set once and is never null.
 */
package cn.com.jalvimex.me.databinding;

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

import cn.com.jalvimex.me.R;

import com.common.bridge.widget.CommonWebView;

/**
 * View binding for {@code R.layout.module_me_activity_cancellation_license}.
 * The root {@link androidx.constraintlayout.widget.ConstraintLayout} is returned by {@link #getRoot()}.
 */
public final class ModuleMeActivityCancellationLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView although it is named as a button, so only TextView methods are available
   * through it.
   */
  @NonNull
  public final TextView btnApplyCancellation;

  /**
   * An ImageView rather than a CompoundButton, so it carries no checked state of its own.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonWebView webView;

  private ModuleMeActivityCancellationLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApplyCancellation, @NonNull ImageView checkbox, @NonNull TextView title,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.btnApplyCancellation = btnApplyCancellation;
    this.checkbox = checkbox;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityCancellationLicenseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityCancellationLicenseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step rather than the inflater, so parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.module_me_activity_cancellation_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityCancellationLicenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If a layout has btn_apply_cancellation and checkbox but lacks title, the lookups stop at the
    // third step. id still holds R.id.title, and the web view is never looked up.
    missingId: {
      id = R.id.btn_apply_cancellation;
      TextView btnApplyCancellation = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCancellation == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ModuleMeActivityCancellationLicenseBinding((ConstraintLayout) rootView,
          btnApplyCancellation, checkbox, title, webView);
    }
    // Turns the numeric id into its full resource name, so the exception message names the view,
    // for example the web_view entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
