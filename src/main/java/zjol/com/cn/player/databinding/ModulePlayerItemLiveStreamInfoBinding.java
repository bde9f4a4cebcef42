/*
 * Binds the live stream info item: a ConstraintLayout root with a cover image, a status image and
 * a name text. Either inflate overload hands the new view to bind, which resolves the three ids in
 * that order and stores them in final fields. The first absent id stops binding with an exception
 * that names it.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerItemLiveStreamInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView nameText;

  private ModulePlayerItemLiveStreamInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView statusImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.statusImage = statusImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerItemLiveStreamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument overload with a null parent and no attach, leaving
    // the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerItemLiveStreamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. addView below does it only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.module_player_item_live_stream_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerItemLiveStreamInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can report it.
    int id;
    // A null result breaks here to the throw, with id still holding the failing id. For example, a
    // found cover with a missing status reports module_player_iv_stream_status and skips the name
    // lookup.
    missingId: {
      id = R.id.module_player_iv_stream_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.module_player_iv_stream_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.module_player_tv_stream_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ModulePlayerItemLiveStreamInfoBinding((ConstraintLayout) rootView, coverImage,
          statusImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
