/*
 * Binds the ad controller layout: a RelativeLayout with a volume CheckBox and a Wi-Fi hint
 * TextView. inflate builds the tree and calls bind, which resolves both children in order and
 * throws a NullPointerException naming the first missing id.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerAdControllerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox volumeCheckBox;

  @NonNull
  public final TextView wifiHint;

  private ModulePlayerAdControllerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox volumeCheckBox, @NonNull TextView wifiHint) {
    this.rootView = rootView;
    this.volumeCheckBox = volumeCheckBox;
    this.wifiHint = wifiHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerAdControllerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerAdControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies LayoutParams. It is added afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_player_ad_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerAdControllerViewBinding bind(@NonNull View rootView) {
    int id;
    // The volume box is checked first. If both views are missing, the message names
    // module_player_cb_ad_video_volume.
    missingId: {
      id = R.id.module_player_cb_ad_video_volume;
      CheckBox volumeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (volumeCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_wifi_hint;
      TextView wifiHint = ViewBindings.findChildViewById(rootView, id);
      if (wifiHint == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found. Another root type
      // fails here with ClassCastException.
      return new ModulePlayerAdControllerViewBinding((RelativeLayout) rootView, volumeCheckBox,
          wifiHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
