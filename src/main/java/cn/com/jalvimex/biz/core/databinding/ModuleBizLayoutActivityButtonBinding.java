/*
 * Binds the module_biz_layout_activity_button layout, whose views are inflated straight into a
 * caller-supplied parent instead of under a root of their own. The only view it tracks is the
 * TextView tv, found by searching the parent after inflation.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import java.util.Objects;

public final class ModuleBizLayoutActivityButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tv;

  private ModuleBizLayoutActivityButtonBinding(@NonNull View rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutActivityButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so this binding has no
    // inflate overload that leaves the views detached.
    inflater.inflate(R.layout.module_biz_layout_activity_button, parent);
    // The parent itself serves as the binding root, so getRoot returns the caller's ViewGroup, not
    // a view from this layout.
    return bind(parent);
  }

  @NonNull
  public static ModuleBizLayoutActivityButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type may act as the root.
      return new ModuleBizLayoutActivityButtonBinding(rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
