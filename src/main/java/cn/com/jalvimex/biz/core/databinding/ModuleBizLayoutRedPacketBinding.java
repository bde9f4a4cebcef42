/*
 * Binds the red packet layout's animation view and progress bar to typed fields, so callers can
 * reach them without looking them up. The layout is inflated straight into a parent the caller
 * supplies, and that parent becomes the root. For that reason inflate always attaches, and bind
 * runs on the parent rather than on a separate inflated view.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

public final class ModuleBizLayoutRedPacketBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView moduleBizLavRedPacket;

  @NonNull
  public final ProgressBar moduleBizPbRedPacket;

  private ModuleBizLayoutRedPacketBinding(@NonNull View rootView,
      @NonNull LottieAnimationView moduleBizLavRedPacket,
      @NonNull ProgressBar moduleBizPbRedPacket) {
    this.rootView = rootView;
    this.moduleBizLavRedPacket = moduleBizLavRedPacket;
    this.moduleBizPbRedPacket = moduleBizPbRedPacket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens. This layout has no standalone root of its own, so it cannot be inflated
    // without a parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.module_biz_layout_red_packet, parent);
    // The inflated views now sit inside parent, so parent is both the root that bind searches and
    // the view that getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static ModuleBizLayoutRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that could not be
    // found.
    missingId: {
      id = R.id.module_biz_lav_red_packet;
      LottieAnimationView moduleBizLavRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizLavRedPacket == null) {
        break missingId;
      }

      id = R.id.module_biz_pb_red_packet;
      ProgressBar moduleBizPbRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizPbRedPacket == null) {
        break missingId;
      }

      return new ModuleBizLayoutRedPacketBinding(rootView, moduleBizLavRedPacket,
          moduleBizPbRedPacket);
    }
    // Reached only through a break. For example, if the progress bar is absent, id still holds
    // R.id.module_biz_pb_red_packet, and its resource name in package:id/name form ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
