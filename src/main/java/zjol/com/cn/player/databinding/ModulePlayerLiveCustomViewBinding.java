/*
 * Binds the module_player_live_custom_view layout to a caller-supplied parent and exposes seven
 * views: a status icon, a status LinearLayout and five TextViews. inflate adds the layout's views
 * to the parent and then calls bind on that parent, so getRoot returns the parent. bind looks the
 * views up one at a time in a fixed order and stops at the first missing one. It throws a
 * NullPointerException that names that view's resource id. It builds the binding only when every
 * lookup succeeds.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerLiveCustomViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView chatRoomText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView liveDocTitle;

  @NonNull
  public final TextView liveStatusText;

  @NonNull
  public final TextView sourceText;

  private ModulePlayerLiveCustomViewBinding(@NonNull View rootView, @NonNull ImageView statusIcon,
      @NonNull LinearLayout statusLayout, @NonNull TextView chatRoomText,
      @NonNull TextView detailText, @NonNull TextView liveDocTitle,
      @NonNull TextView liveStatusText, @NonNull TextView sourceText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.chatRoomText = chatRoomText;
    this.detailText = detailText;
    this.liveDocTitle = liveDocTitle;
    this.liveStatusText = liveStatusText;
    this.sourceText = sourceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLiveCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, because the @NonNull annotation does not stop a null
    // at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent directly, so the later lookups search beneath parent itself.
    inflater.inflate(R.layout.module_player_live_custom_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerLiveCustomViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view and reports it below.
    int id;
    // Each step assigns id before it searches, so a break leaves id holding the id whose view was
    // not found. Later lookups are skipped.
    missingId: {
      id = R.id.module_player_iv_live_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.module_player_ll_live_status;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.module_player_tv_go_to_chat_room;
      TextView chatRoomText = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_go_to_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_live_doc_tile;
      TextView liveDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveDocTitle == null) {
        break missingId;
      }

      id = R.id.module_player_tv_live_status;
      TextView liveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_source;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned non-null views.
      return new ModulePlayerLiveCustomViewBinding(rootView, statusIcon, statusLayout, chatRoomText,
          detailText, liveDocTitle, liveStatusText, sourceText);
    }
    // For example, if the status layout is absent, id is still R.id.module_player_ll_live_status,
    // and its resource name goes into the message. An id that the resources do not know would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
