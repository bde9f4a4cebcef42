/*
 * Binds the bottom comment bar's two views, an ImageView and a TextView, to typed fields. inflate
 * adds the layout's children into the given parent and binds that parent, so getRoot returns the
 * caller's container. bind throws naming the first of the two ids it cannot find, so a returned
 * binding holds both views.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import zjol.com.cn.player.R;

public final class ModulePlayerVideoBottomCommentContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emojiKeyboard;

  @NonNull
  public final TextView commentInput;

  private ModulePlayerVideoBottomCommentContainerBinding(@NonNull View rootView,
      @NonNull ImageView emojiKeyboard, @NonNull TextView commentInput) {
    this.rootView = rootView;
    this.emojiKeyboard = emojiKeyboard;
    this.commentInput = commentInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerVideoBottomCommentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both ids are missing the message names this one.
      id = R.id.module_player_comment_emoji_keyboard;
      ImageView emojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyboard == null) {
        break missingId;
      }

      id = R.id.module_player_comment_input;
      // The assignment casts to TextView; a layout element of an unrelated type would throw
      // ClassCastException here.
      TextView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      return new ModulePlayerVideoBottomCommentContainerBinding(rootView, emojiKeyboard,
          commentInput);
    }
    // id holds the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModulePlayerVideoBottomCommentContainerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is merged into it and then bound as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.module_player_video_bottom_comment_container, parent);
    return bind(parent);
  }
}
