/*
 * Binds an audio row layout whose root is a ConstraintLayout to an image view, two duration text
 * views, a play image view and the root itself. inflate builds the tree and passes it to bind,
 * which finds each child id in turn and constructs the binding only if none is missing. The
 * container field and rootView are the same object, so container gives public access to the root.
 */
package com.selrovel.zjxw.detail.databinding;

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

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailArticleAudioHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioFm;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final TextView audioDurationPre;

  /**
   * Same instance as rootView, obtained by cast, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView play;

  private ModuleDetailArticleAudioHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioFm, @NonNull TextView audioDuration,
      @NonNull TextView audioDurationPre, @NonNull ConstraintLayout container,
      @NonNull ImageView play) {
    this.rootView = rootView;
    this.audioFm = audioFm;
    this.audioDuration = audioDuration;
    this.audioDurationPre = audioDurationPre;
    this.container = container;
    this.play = play;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailArticleAudioHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailArticleAudioHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true it must be non-null and
    // receives the root here, keeping the layout's root as the bound view.
    View root = inflater.inflate(R.layout.module_detail_article_audio_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailArticleAudioHolderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, with its id in "id".
    int id;
    missingId: {
      id = R.id.iv_audio_fm;
      ImageView audioFm = ViewBindings.findChildViewById(rootView, id);
      if (audioFm == null) {
        break missingId;
      }

      // Both duration views use module_detail ids that differ from their field names, so layout
      // edits must keep these ids.
      id = R.id.module_detail_audio_duration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.module_detail_audio_duration_pre;
      TextView audioDurationPre = ViewBindings.findChildViewById(rootView, id);
      if (audioDurationPre == null) {
        break missingId;
      }

      // The cast sits between lookups and leaves id unchanged; a root that is not a
      // ConstraintLayout throws a ClassCastException here, after the first three children were
      // found and before play is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.module_detail_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container.
      return new ModuleDetailArticleAudioHolderBinding((ConstraintLayout) rootView, audioFm,
          audioDuration, audioDurationPre, container, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
