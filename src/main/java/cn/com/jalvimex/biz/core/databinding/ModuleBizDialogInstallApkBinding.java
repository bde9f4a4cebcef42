/*
 * Binds the install-APK dialog layout, a RelativeLayout root with a close image, an install text
 * and a version text. bind resolves close, install and version by id. It also exposes the root
 * itself as the public field rootView, while getRoot returns the private rootView_. Both fields
 * hold the same object.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizDialogInstallApkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView install;

  /**
   * Filled from the root passed to bind, not from a lookup, so it can never be the cause of the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView version;

  private ModuleBizDialogInstallApkBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView close, @NonNull TextView install, @NonNull RelativeLayout rootView,
      @NonNull TextView version) {
    this.rootView_ = rootView_;
    this.close = close;
    this.install = install;
    this.rootView = rootView;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootView_, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ModuleBizDialogInstallApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogInstallApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_biz_dialog_install_apk, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogInstallApkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.install;
      TextView install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      // No lookup is done for this field: the root, cast to RelativeLayout, fills it. The cast
      // throws ClassCastException for any other root type.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root object, one backing getRoot and one the
      // public rootView field.
      return new ModuleBizDialogInstallApkBinding((RelativeLayout) rootView, close, install,
          rootView_, version);
    }
    // id still holds close, install or version, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
