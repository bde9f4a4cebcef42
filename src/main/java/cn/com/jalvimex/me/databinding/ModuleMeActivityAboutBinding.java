/*
 * Holds typed references to four views of the about-screen layout, found under a RelativeLayout
 * root. inflate creates the tree and hands it to bind, which checks iv_logo, iv_qrcode,
 * tv_flings_num and tv_version in that order. bind throws NullPointerException naming the first
 * absent id; otherwise the private constructor fills the final fields.
 */
package cn.com.jalvimex.me.databinding;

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

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView flingsNum;

  @NonNull
  public final TextView version;

  /**
   * Called only from bind after each view has been found, so no field is ever null.
   */
  private ModuleMeActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull ImageView qrcode, @NonNull TextView flingsNum, @NonNull TextView version) {
    this.rootView = rootView;
    this.logo = logo;
    this.qrcode = qrcode;
    this.flingsNum = flingsNum;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params; the root is added by hand when
   * attachToParent is true, and the one-argument overload passes null and false.
   */
  @NonNull
  public static ModuleMeActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.tv_flings_num;
      TextView flingsNum = ViewBindings.findChildViewById(rootView, id);
      if (flingsNum == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ModuleMeActivityAboutBinding((RelativeLayout) rootView, logo, qrcode, flingsNum,
          version);
    }
    // id still holds the failing lookup's id, for example tv_version when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
