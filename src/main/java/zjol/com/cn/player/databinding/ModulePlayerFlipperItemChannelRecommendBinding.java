/*
 * Binds the channel recommend item layout, whose LinearLayout root also serves as the container
 * field, next to a single TextView found by ID. inflate builds the tree and bind wraps it; a
 * missing text view ends in an exception rather than a partial binding.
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

public final class ModulePlayerFlipperItemChannelRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelRecommendText;

  @NonNull
  public final LinearLayout container;

  private ModulePlayerFlipperItemChannelRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView channelRecommendText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.channelRecommendText = channelRecommendText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerFlipperItemChannelRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerFlipperItemChannelRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params from it without attaching.
    // Attachment happens only through the explicit addView, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.module_player_flipper_item_channel_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerFlipperItemChannelRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds one lookup; a break leaves id on the text view's ID for the error
    // message below.
    missingId: {
      id = R.id.module_player_tv_channel_recommend;
      TextView channelRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (channelRecommendText == null) {
        break missingId;
      }

      // container is the root itself, cast rather than searched for, because findChildViewById
      // looks only below rootView and would not find it. The container and rootView fields
      // therefore hold the same object.
      LinearLayout container = (LinearLayout) rootView;

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ModulePlayerFlipperItemChannelRecommendBinding((LinearLayout) rootView,
          channelRecommendText, container);
    }
    // Reached only when the text view is absent; the message names it as
    // package:id/module_player_tv_channel_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
