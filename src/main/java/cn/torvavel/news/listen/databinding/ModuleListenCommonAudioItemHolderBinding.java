/*
 * Ties the six views of module_listen_common_audio_item_holder, such as title, cover and
 * playingState, to typed fields. Either inflate overload builds the layout and hands its root to
 * bind. bind looks the views up in a fixed order and throws naming the first one absent; otherwise
 * it builds the binding over the root, which must be a ConstraintLayout. getRoot returns that same
 * root.
 */
package cn.torvavel.news.listen.databinding;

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

import cn.torvavel.news.listen.R;

/**
 * Holds direct references to the views of module_listen_common_audio_item_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleListenCommonAudioItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView column;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView playingState;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after all six lookups have returned views.
   */
  private ModuleListenCommonAudioItemHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText, @NonNull TextView column, @NonNull ImageView cover, @NonNull ImageView playingState, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.column = column;
    this.cover = cover;
    this.playingState = playingState;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenCommonAudioItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenCommonAudioItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only lends layout params. addView below does the
    // attach, only when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.module_listen_common_audio_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenCommonAudioItemHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Lookups run action_text, column, cover, playing_state, time, title. The first null breaks
    // out with id left on that view, so if time and title are both absent, time is the one named.
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.column;
      TextView column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.playing_state;
      ImageView playingState = ViewBindings.findChildViewById(rootView, id);
      if (playingState == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleListenCommonAudioItemHolderBinding((ConstraintLayout) rootView, actionText, column, cover, playingState, time, title);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
