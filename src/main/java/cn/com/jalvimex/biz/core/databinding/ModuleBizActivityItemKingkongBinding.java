/*
 * Binds the layout for one picture-and-label item, rooted at a LinearLayout, and exposes its image
 * and text children as fields. inflate loads the layout and passes its root to bind, which looks
 * up both children in order and throws if either is missing, so a returned instance always holds
 * both.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizActivityItemKingkongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moduleMeKingKongPic;

  @NonNull
  public final TextView moduleMeKingKongText;

  private ModuleBizActivityItemKingkongBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moduleMeKingKongPic, @NonNull TextView moduleMeKingKongText) {
    this.rootView = rootView;
    this.moduleMeKingKongPic = moduleMeKingKongPic;
    this.moduleMeKingKongText = moduleMeKingKongText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizActivityItemKingkongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizActivityItemKingkongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, only when
    // requested, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_activity_item_kingkong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizActivityItemKingkongBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing child: if the image is
    // found but the text is not, the message names module_me_king_kong_text.
    missingId: {
      id = R.id.module_me_king_kong_pic;
      ImageView moduleMeKingKongPic = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeKingKongPic == null) {
        break missingId;
      }

      id = R.id.module_me_king_kong_text;
      TextView moduleMeKingKongText = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeKingKongText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which is the type getRoot returns.
      return new ModuleBizActivityItemKingkongBinding((LinearLayout) rootView, moduleMeKingKongPic,
          moduleMeKingKongText);
    }
    // Converts the numeric ID back to its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
