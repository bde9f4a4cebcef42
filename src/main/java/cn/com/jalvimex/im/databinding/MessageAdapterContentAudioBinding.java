/*
 * Binds an audio message body under a RelativeLayout root: a LinearLayout content area, a play
 * icon and a duration text. inflate builds the tree and passes it to bind. bind resolves the three
 * children in a fixed order, stops at the first absent id and throws a NullPointerException with
 * that id's resource name. A returned binding always has all three fields set, so an adapter can
 * update icon and duration without null checks.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class MessageAdapterContentAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioContent;

  @NonNull
  public final ImageView audioPlayIcon;

  @NonNull
  public final TextView audioTime;

  private MessageAdapterContentAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioContent, @NonNull ImageView audioPlayIcon,
      @NonNull TextView audioTime) {
    this.rootView = rootView;
    this.audioContent = audioContent;
    this.audioPlayIcon = audioPlayIcon;
    this.audioTime = audioTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params with attachToRoot false. attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.message_adapter_content_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order is content area, play icon, duration. If audio_play_iv and audio_time_tv are both
    // absent, the message names audio_play_iv.
    missingId: {
      id = R.id.audio_content_ll;
      LinearLayout audioContent = ViewBindings.findChildViewById(rootView, id);
      if (audioContent == null) {
        break missingId;
      }

      id = R.id.audio_play_iv;
      ImageView audioPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIcon == null) {
        break missingId;
      }

      id = R.id.audio_time_tv;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after all lookups, so a wrongly typed root gives
      // ClassCastException rather than the missing-id error.
      return new MessageAdapterContentAudioBinding((RelativeLayout) rootView, audioContent,
          audioPlayIcon, audioTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
