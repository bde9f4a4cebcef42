/*
 * Binds the caht_flow_react_item_layout2 layout: a LinearLayout root with an ImageView and a
 * TextView. The inflate overloads inflate the layout and hand the root to bind. bind looks up both
 * children in a fixed order and builds the binding only when both exist.
 */
package cn.com.jalvimex.im.databinding;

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

import cn.com.jalvimex.im.R;

public final class CahtFlowReactItemLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names differ from the layout IDs: faceImage comes from face_iv and usersText from
   * users_tv, so searches in the layout XML must use the ID names.
   */
  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final TextView usersText;

  private CahtFlowReactItemLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView faceImage, @NonNull TextView usersText) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.usersText = usersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CahtFlowReactItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CahtFlowReactItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameters without attaching
    // it. addView then runs only when attachToParent is true, and with a null parent it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.caht_flow_react_item_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CahtFlowReactItemLayout2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // face_iv is checked before users_tv, so if both are missing only face_iv is reported.
    missingId: {
      id = R.id.face_iv;
      ImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.users_tv;
      TextView usersText = ViewBindings.findChildViewById(rootView, id);
      if (usersText == null) {
        break missingId;
      }

      return new CahtFlowReactItemLayout2Binding((LinearLayout) rootView, faceImage, usersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
