/*
 * Binds the recycler view footer layout, whose root is a lone TextView with no child references;
 * inflate passes the inflated root to bind, which rejects null and casts it.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutRecyclerviewFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ModuleBizLayoutRecyclerviewFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutRecyclerviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutRecyclerviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_biz_layout_recyclerview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutRecyclerviewFooterBinding bind(@NonNull View rootView) {
    // No child lookups exist, so a null root is the only check and is reported by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ModuleBizLayoutRecyclerviewFooterBinding((TextView) rootView);
  }
}
