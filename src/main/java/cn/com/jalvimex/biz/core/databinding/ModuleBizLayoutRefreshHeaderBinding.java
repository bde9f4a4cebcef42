/*
 * Gives typed access to a refresh header's loading animation view and its text view. The inflate
 * method adds the layout's views directly to a required parent and then binds against that parent,
 * so getRoot returns the caller's own ViewGroup.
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

import com.selrovel.core.ui.widget.LoadingLogoView;

import java.util.Objects;

public final class ModuleBizLayoutRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingLogoView animRefresh;

  @NonNull
  public final TextView tvRefresh;

  private ModuleBizLayoutRefreshHeaderBinding(@NonNull View rootView,
      @NonNull LoadingLogoView animRefresh, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.animRefresh = animRefresh;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A missing parent fails fast with a NullPointerException carrying "parent". The layout is
    // attached into the parent and has no separate root to return.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.module_biz_layout_refresh_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleBizLayoutRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both views are absent, only
      // anim_refresh is reported.
      id = R.id.anim_refresh;
      LoadingLogoView animRefresh = ViewBindings.findChildViewById(rootView, id);
      if (animRefresh == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new ModuleBizLayoutRefreshHeaderBinding(rootView, animRefresh, tvRefresh);
    }
    // id names the view whose lookup failed, which turns a layout mismatch into a readable error
    // that gives the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
