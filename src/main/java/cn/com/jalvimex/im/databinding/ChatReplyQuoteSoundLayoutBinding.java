/*
 * Binds the chat_reply_quote_sound_layout resource, whose FrameLayout root must contain an
 * ImageView, a LinearLayout and a TextView, and keeps them in final fields. Both inflate overloads
 * produce the view tree and hand it to bind. bind resolves the three IDs one after another and
 * throws a NullPointerException with the first missing ID's resource name, so a successful call
 * yields a binding with every field set.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ChatReplyQuoteSoundLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView soundIconView;

  @NonNull
  public final LinearLayout soundLayout;

  @NonNull
  public final TextView soundTimeView;

  private ChatReplyQuoteSoundLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView soundIconView, @NonNull LinearLayout soundLayout,
      @NonNull TextView soundTimeView) {
    this.rootView = rootView;
    this.soundIconView = soundIconView;
    this.soundLayout = soundLayout;
    this.soundTimeView = soundTimeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyQuoteSoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyQuoteSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. attachToRoot is false so the inflated root,
    // not parent, comes back for bind to cast. Attaching afterwards with a null parent would
    // throw.
    View root = inflater.inflate(R.layout.chat_reply_quote_sound_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyQuoteSoundLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.sound_msg_icon_iv;
      // The result takes its type from this assignment. A view with this ID that is not an
      // ImageView therefore fails here with ClassCastException, not with the missing-view error
      // below.
      ImageView soundIconView = ViewBindings.findChildViewById(rootView, id);
      if (soundIconView == null) {
        break missingId;
      }

      id = R.id.sound_msg_layout;
      LinearLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.sound_msg_time_tv;
      TextView soundTimeView = ViewBindings.findChildViewById(rootView, id);
      if (soundTimeView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must still be a FrameLayout, or
      // the cast throws ClassCastException.
      return new ChatReplyQuoteSoundLayoutBinding((FrameLayout) rootView, soundIconView,
          soundLayout, soundTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
