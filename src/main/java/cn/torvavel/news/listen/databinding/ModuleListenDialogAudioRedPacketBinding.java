/*
 * Ties the views of module_listen_dialog_audio_red_packet to typed fields: a close button, a
 * ProgressBar, and three red packets, each with an image and a time text. inflate builds the
 * layout and hands its root to bind. bind checks the eight views in a fixed order and throws
 * naming the first one absent; otherwise it builds the binding over the root cast to
 * ConstraintLayout. The binding holds no state besides these final fields.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;

/**
 * Holds direct references to the views of module_listen_dialog_audio_red_packet,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleListenDialogAudioRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView firstRedPacket;

  @NonNull
  public final TextView firstRedPacketTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView secondRedPacket;

  @NonNull
  public final TextView secondRedPacketTime;

  @NonNull
  public final ImageView thirdRedPacket;

  @NonNull
  public final TextView thirdRedPacketTime;

  /**
   * Private; bind calls it only once every one of the eight lookups has returned a view.
   */
  private ModuleListenDialogAudioRedPacketBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull ImageView firstRedPacket, @NonNull TextView firstRedPacketTime, @NonNull ProgressBar progressBar, @NonNull ImageView secondRedPacket, @NonNull TextView secondRedPacketTime, @NonNull ImageView thirdRedPacket, @NonNull TextView thirdRedPacketTime) {
    this.rootView = rootView;
    this.close = close;
    this.firstRedPacket = firstRedPacket;
    this.firstRedPacketTime = firstRedPacketTime;
    this.progressBar = progressBar;
    this.secondRedPacket = secondRedPacket;
    this.secondRedPacketTime = secondRedPacketTime;
    this.thirdRedPacket = thirdRedPacket;
    this.thirdRedPacketTime = thirdRedPacketTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenDialogAudioRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenDialogAudioRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params because attachToRoot is false. addView below does the
    // attach, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_listen_dialog_audio_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenDialogAudioRedPacketBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Order decides the message: if first_red_packet_time and progress_bar are both absent, the
    // break happens at first_red_packet_time, so that id is the one named.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.first_red_packet;
      ImageView firstRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (firstRedPacket == null) {
        break missingId;
      }

      id = R.id.first_red_packet_time;
      TextView firstRedPacketTime = ViewBindings.findChildViewById(rootView, id);
      if (firstRedPacketTime == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.second_red_packet;
      ImageView secondRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (secondRedPacket == null) {
        break missingId;
      }

      id = R.id.second_red_packet_time;
      TextView secondRedPacketTime = ViewBindings.findChildViewById(rootView, id);
      if (secondRedPacketTime == null) {
        break missingId;
      }

      id = R.id.third_red_packet;
      ImageView thirdRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (thirdRedPacket == null) {
        break missingId;
      }

      id = R.id.third_red_packet_time;
      TextView thirdRedPacketTime = ViewBindings.findChildViewById(rootView, id);
      if (thirdRedPacketTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new ModuleListenDialogAudioRedPacketBinding((ConstraintLayout) rootView, close, firstRedPacket, firstRedPacketTime, progressBar, secondRedPacket, secondRedPacketTime, thirdRedPacket, thirdRedPacketTime);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable name, such
    // as one ending in id/third_red_packet_time when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
