/*
 * Binds the circle selected item layout: a LinearLayout root, which doubles as container, and one
 * TextView located by ID. inflate produces the tree and bind wraps it, throwing if the text view
 * is not present.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerFlipperItemCircleSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView circleSelectedText;

  @NonNull
  public final LinearLayout container;

  private ModulePlayerFlipperItemCircleSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView circleSelectedText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.circleSelectedText = circleSelectedText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerFlipperItemCircleSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerFlipperItemCircleSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams because attachToRoot is false. A true
    // attachToParent calls addView on it, so it must not be null then.
    View root = inflater.inflate(R.layout.module_player_flipper_item_circle_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerFlipperItemCircleSelectedBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the text view's ID in id for the error path below.
    missingId: {
      id = R.id.module_player_tv_circle_selected;
      TextView circleSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (circleSelectedText == null) {
        break missingId;
      }

      // The root is reused as container because a search by ID covers only descendants and could
      // not return the root. Both fields reference one LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // This cast, like the one above, requires the layout's root element to be a LinearLayout.
      return new ModulePlayerFlipperItemCircleSelectedBinding((LinearLayout) rootView,
          circleSelectedText, container);
    }
    // Converts the missing ID to its resource name so the thrown message reads
    // package:id/module_player_tv_circle_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
