/*
 * Exposes the broadcast view layout under a ConstraintLayout root: two text views, an
 * InterceptConstraintLayout, a CardView, four image views, a plain View and a ViewPager2. Callers
 * inflate the layout, optionally attaching it to a parent, or hand an existing tree to bind. bind
 * resolves the ten children in a fixed order and returns a holder whose public fields are final
 * and set only from successful lookups; the first child it cannot find ends the search with an
 * exception naming that id.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.widget.InterceptConstraintLayout;

public final class ModuleListenViewBroadcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goDetail;

  @NonNull
  public final TextView moduleListenAudioArticleTitle;

  @NonNull
  public final InterceptConstraintLayout moduleListenClBroadcast;

  @NonNull
  public final CardView moduleListenCvBroadcast;

  @NonNull
  public final ImageView moduleListenIvAudio;

  @NonNull
  public final ImageView moduleListenIvBg;

  @NonNull
  public final ImageView moduleListenIvGif;

  @NonNull
  public final ImageView moduleListenIvPlay;

  /**
   * Typed only as View, so any view class carrying this id passes the lookup and callers get no
   * subclass methods.
   */
  @NonNull
  public final View moduleListenViewBg;

  @NonNull
  public final ViewPager2 moduleListenVpBroadcast;

  private ModuleListenViewBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goDetail, @NonNull TextView moduleListenAudioArticleTitle,
      @NonNull InterceptConstraintLayout moduleListenClBroadcast,
      @NonNull CardView moduleListenCvBroadcast, @NonNull ImageView moduleListenIvAudio,
      @NonNull ImageView moduleListenIvBg, @NonNull ImageView moduleListenIvGif,
      @NonNull ImageView moduleListenIvPlay, @NonNull View moduleListenViewBg,
      @NonNull ViewPager2 moduleListenVpBroadcast) {
    this.rootView = rootView;
    this.goDetail = goDetail;
    this.moduleListenAudioArticleTitle = moduleListenAudioArticleTitle;
    this.moduleListenClBroadcast = moduleListenClBroadcast;
    this.moduleListenCvBroadcast = moduleListenCvBroadcast;
    this.moduleListenIvAudio = moduleListenIvAudio;
    this.moduleListenIvBg = moduleListenIvBg;
    this.moduleListenIvGif = moduleListenIvGif;
    this.moduleListenIvPlay = moduleListenIvPlay;
    this.moduleListenViewBg = moduleListenViewBg;
    this.moduleListenVpBroadcast = moduleListenVpBroadcast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenViewBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenViewBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the root just created; when attachToParent is true, the
    // next step adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.module_listen_view_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenViewBroadcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips construction and lands on the error path with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.go_detail;
      TextView goDetail = ViewBindings.findChildViewById(rootView, id);
      if (goDetail == null) {
        break missingId;
      }
      id = R.id.module_listen_audio_article_title;
      TextView moduleListenAudioArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenAudioArticleTitle == null) {
        break missingId;
      }
      id = R.id.module_listen_cl_broadcast;
      // The generic lookup's result is cast by this assignment, so a view with this id but of
      // another class throws ClassCastException instead of returning null.
      InterceptConstraintLayout moduleListenClBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenClBroadcast == null) {
        break missingId;
      }
      id = R.id.module_listen_cv_broadcast;
      CardView moduleListenCvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenCvBroadcast == null) {
        break missingId;
      }
      id = R.id.module_listen_iv_audio;
      ImageView moduleListenIvAudio = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenIvAudio == null) {
        break missingId;
      }
      id = R.id.module_listen_iv_bg;
      ImageView moduleListenIvBg = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenIvBg == null) {
        break missingId;
      }
      id = R.id.module_listen_iv_gif;
      ImageView moduleListenIvGif = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenIvGif == null) {
        break missingId;
      }
      id = R.id.module_listen_iv_play;
      ImageView moduleListenIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenIvPlay == null) {
        break missingId;
      }
      id = R.id.module_listen_view_bg;
      View moduleListenViewBg = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenViewBg == null) {
        break missingId;
      }
      id = R.id.module_listen_vp_broadcast;
      // Last lookup, so a missing pager is reported only when all nine earlier children were
      // found.
      ViewPager2 moduleListenVpBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenVpBroadcast == null) {
        break missingId;
      }
      // The root cast comes after all ten lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view exception.
      return new ModuleListenViewBroadcastBinding((ConstraintLayout) rootView, goDetail,
          moduleListenAudioArticleTitle, moduleListenClBroadcast, moduleListenCvBroadcast,
          moduleListenIvAudio, moduleListenIvBg, moduleListenIvGif, moduleListenIvPlay,
          moduleListenViewBg, moduleListenVpBroadcast);
    }
    // For example, if module_listen_iv_bg is absent, id still holds R.id.module_listen_iv_bg and
    // getResourceName expands it to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
