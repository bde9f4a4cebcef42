/*
 * Binds a popup-style layout whose ConstraintLayout root holds a CardView, two ConstraintLayout
 * rows named short news and short video, each with an ImageView and a TextView, and a divider View
 * named for the short-video row. Both inflate overloads inflate the layout, optionally attach it,
 * and pass the root to bind. bind resolves the eight child ids in order and casts the root only
 * once all of them are found. A missing child produces a NullPointerException carrying that view's
 * resource name.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

/**
 * A view binding class for the single root layout file.
 */
public final class ModuleBizPpwPublishCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView moduleBizCardView;

  @NonNull
  public final ConstraintLayout moduleBizClShortNews;

  @NonNull
  public final ConstraintLayout moduleBizClShortVideo;

  @NonNull
  public final ImageView moduleBizIvShortNews;

  @NonNull
  public final ImageView moduleBizIvShortVideo;

  @NonNull
  public final TextView moduleBizTvShortNews;

  @NonNull
  public final TextView moduleBizTvShortVideo;

  @NonNull
  public final View moduleBizViewDividerShortVideo;

  private ModuleBizPpwPublishCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView moduleBizCardView, @NonNull ConstraintLayout moduleBizClShortNews,
      @NonNull ConstraintLayout moduleBizClShortVideo, @NonNull ImageView moduleBizIvShortNews,
      @NonNull ImageView moduleBizIvShortVideo, @NonNull TextView moduleBizTvShortNews,
      @NonNull TextView moduleBizTvShortVideo, @NonNull View moduleBizViewDividerShortVideo) {
    this.rootView = rootView;
    this.moduleBizCardView = moduleBizCardView;
    this.moduleBizClShortNews = moduleBizClShortNews;
    this.moduleBizClShortVideo = moduleBizClShortVideo;
    this.moduleBizIvShortNews = moduleBizIvShortNews;
    this.moduleBizIvShortVideo = moduleBizIvShortVideo;
    this.moduleBizTvShortNews = moduleBizTvShortNews;
    this.moduleBizTvShortVideo = moduleBizTvShortVideo;
    this.moduleBizViewDividerShortVideo = moduleBizViewDividerShortVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ModuleBizPpwPublishCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizPpwPublishCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the inflater here; attaching happens through addView, so attachToParent
    // must be false whenever parent is null.
    View root = inflater.inflate(R.layout.module_biz_ppw_publish_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizPpwPublishCommunityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order is card, rows, icons, labels, divider. For example, with everything present except
      // module_biz_tv_short_video, the block breaks with id equal to
      // R.id.module_biz_tv_short_video.
      id = R.id.module_biz_card_view;
      CardView moduleBizCardView = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCardView == null) {
        break missingId;
      }

      id = R.id.module_biz_cl_short_news;
      ConstraintLayout moduleBizClShortNews = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClShortNews == null) {
        break missingId;
      }

      id = R.id.module_biz_cl_short_video;
      ConstraintLayout moduleBizClShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClShortVideo == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_short_news;
      ImageView moduleBizIvShortNews = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvShortNews == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_short_video;
      ImageView moduleBizIvShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvShortVideo == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_short_news;
      TextView moduleBizTvShortNews = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvShortNews == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_short_video;
      TextView moduleBizTvShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvShortVideo == null) {
        break missingId;
      }

      id = R.id.module_biz_view_divider_short_video;
      View moduleBizViewDividerShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizViewDividerShortVideo == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups succeeded, so a root that is not
      // a ConstraintLayout but has every child still throws ClassCastException at this point.
      return new ModuleBizPpwPublishCommunityBinding((ConstraintLayout) rootView, moduleBizCardView,
          moduleBizClShortNews, moduleBizClShortVideo, moduleBizIvShortNews, moduleBizIvShortVideo,
          moduleBizTvShortNews, moduleBizTvShortVideo, moduleBizViewDividerShortVideo);
    }
    // The message ends with the package:id/entry name of the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
