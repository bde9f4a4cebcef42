/*
 * Wraps one inflated layout in an object whose final fields point at its fourteen child views, so
 * callers can reach them without repeated lookups. Both inflate overloads create the view tree and
 * then hand its root to bind, and callers who already have a root can call bind directly. bind
 * resolves each child by resource ID, throws NullPointerException naming the first absent ID, and
 * otherwise builds the holder. getRoot then gives the ConstraintLayout root to attach or display.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;

/**
 * Every field is final and set once in the private constructor, so an instance always refers to
 * the exact view tree it was bound from and never to a later inflation.
 */
public final class ModuleListenActivityBroadcastPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which types it as ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View articleBg;

  @NonNull
  public final ImageView articleClose;

  @NonNull
  public final ImageView articlePic;

  @NonNull
  public final CardView articlePicContainer;

  @NonNull
  public final TextView articleReporter;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final LinearLayout playListContainer;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final ImageView playPrevious;

  @NonNull
  public final LinearLayout regularTimeContainer;

  @NonNull
  public final LinearLayout squareContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvRegularTime;

  /**
   * Only bind calls this, after it has checked every argument for null. The arguments are
   * positional and six of them are ImageView, so reordering this list without matching the call in
   * bind would silently swap views instead of failing to compile.
   */
  private ModuleListenActivityBroadcastPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View articleBg, @NonNull ImageView articleClose, @NonNull ImageView articlePic,
      @NonNull CardView articlePicContainer, @NonNull TextView articleReporter,
      @NonNull TextView articleTitle, @NonNull ImageView audioPlay,
      @NonNull LinearLayout playListContainer, @NonNull ImageView playNext,
      @NonNull ImageView playPrevious, @NonNull LinearLayout regularTimeContainer,
      @NonNull LinearLayout squareContainer, @NonNull ImageView ivLogo,
      @NonNull TextView tvRegularTime) {
    this.rootView = rootView;
    this.articleBg = articleBg;
    this.articleClose = articleClose;
    this.articlePic = articlePic;
    this.articlePicContainer = articlePicContainer;
    this.articleReporter = articleReporter;
    this.articleTitle = articleTitle;
    this.audioPlay = audioPlay;
    this.playListContainer = playListContainer;
    this.playNext = playNext;
    this.playPrevious = playPrevious;
    this.regularTimeContainer = regularTimeContainer;
    this.squareContainer = squareContainer;
    this.ivLogo = ivLogo;
    this.tvRegularTime = tvRegularTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenActivityBroadcastPlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenActivityBroadcastPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so parent only supplies layout params. Attaching happens
    // below instead, so that root stays the inflated layout itself; inflate would return the
    // parent if it attached.
    View root = inflater.inflate(R.layout.module_listen_activity_broadcast_play, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so the
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenActivityBroadcastPlayBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts binding.
    int id;
    // A break leaves the labeled block, skipping the constructor call and landing on the error
    // path with id still holding the ID that failed.
    missingId: {
      // Lookups run in alphabetical ID order, so when several views are missing, the error reports
      // the alphabetically first one, e.g. module_listen_audio_article_bg before
      // module_listen_iv_logo.
      id = R.id.module_listen_audio_article_bg;
      // The generic return type is taken from the variable, so a view with this ID but an
      // incompatible class throws ClassCastException here rather than yielding null.
      View articleBg = ViewBindings.findChildViewById(rootView, id);
      if (articleBg == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_article_close;
      ImageView articleClose = ViewBindings.findChildViewById(rootView, id);
      if (articleClose == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_article_pic;
      ImageView articlePic = ViewBindings.findChildViewById(rootView, id);
      if (articlePic == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_article_pic_container;
      CardView articlePicContainer = ViewBindings.findChildViewById(rootView, id);
      if (articlePicContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_article_reporter;
      TextView articleReporter = ViewBindings.findChildViewById(rootView, id);
      if (articleReporter == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_play;
      ImageView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_play_list_container;
      LinearLayout playListContainer = ViewBindings.findChildViewById(rootView, id);
      if (playListContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_play_next;
      ImageView playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_play_previous;
      ImageView playPrevious = ViewBindings.findChildViewById(rootView, id);
      if (playPrevious == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_regular_time_container;
      LinearLayout regularTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularTimeContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_square_container;
      LinearLayout squareContainer = ViewBindings.findChildViewById(rootView, id);
      if (squareContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.module_listen_tv_regular_time;
      TextView tvRegularTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the view given to bind is not a ConstraintLayout,
      // even if all fourteen children were found.
      return new ModuleListenActivityBroadcastPlayBinding((ConstraintLayout) rootView, articleBg,
          articleClose, articlePic, articlePicContainer, articleReporter, articleTitle,
          audioPlay, playListContainer, playNext, playPrevious, regularTimeContainer,
          squareContainer, ivLogo, tvRegularTime);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in, e.g.,
    // id/module_listen_tv_regular_time when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
