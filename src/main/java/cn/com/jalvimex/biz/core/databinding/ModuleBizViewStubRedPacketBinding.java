/*
 * Binds a layout whose root is a RedPacketView with no child views to look up. inflate creates the
 * view from module_biz_view_stub_red_packet and bind only casts it, so binding cannot fail on a
 * missing id. It can fail only on a null root or a root of another type.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.ui.widget.RedPacketView;

public final class ModuleBizViewStubRedPacketBinding implements ViewBinding {
  @NonNull
  private final RedPacketView rootView;

  /**
   * Same object as rootView. Both fields are filled from one cast in bind.
   */
  @NonNull
  public final RedPacketView moduleBizRedPacketView;

  private ModuleBizViewStubRedPacketBinding(@NonNull RedPacketView rootView,
      @NonNull RedPacketView moduleBizRedPacketView) {
    this.rootView = rootView;
    this.moduleBizRedPacketView = moduleBizRedPacketView;
  }

  @Override
  @NonNull
  public RedPacketView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizViewStubRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizViewStubRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is the explicit step below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_view_stub_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizViewStubRedPacketBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time. This check turns a null root into a
    // NullPointerException naming the parameter, instead of a failure inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RedPacketView throws ClassCastException here.
    RedPacketView moduleBizRedPacketView = (RedPacketView) rootView;

    return new ModuleBizViewStubRedPacketBinding((RedPacketView) rootView,
        moduleBizRedPacketView);
  }
}
