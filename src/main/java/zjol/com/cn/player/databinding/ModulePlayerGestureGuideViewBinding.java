/*
 * Binds the gesture guide view layout: a LinearLayout root holding an ImageView and a TextView,
 * both found by ID in bind. inflate builds the tree from the resource, and bind fails with an
 * exception naming the first view it cannot find.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerGestureGuideViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView guideText;

  private ModulePlayerGestureGuideViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView guideText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerGestureGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerGestureGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent contributes only LayoutParams. If attachToParent is true,
    // addView is invoked on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.module_player_gesture_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerGestureGuideViewBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first, then the text. Whichever is missing first leaves its ID in id
    // when the block is exited.
    missingId: {
      id = R.id.iv;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new ModulePlayerGestureGuideViewBinding((LinearLayout) rootView, iconView, guideText);
    }
    // Turns the stored id into a name such as package:id/tv, so the message identifies which of
    // the two views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
