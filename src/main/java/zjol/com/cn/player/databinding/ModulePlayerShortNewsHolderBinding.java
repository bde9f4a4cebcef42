/*
 * Holds typed references to the views of the short-news holder layout, whose root is a
 * ConstraintLayout. The inflate overloads build the view tree and pass it to bind. bind looks up
 * twelve required children by ID in a fixed order. It then either returns a binding with those
 * children plus the root, or throws naming the first ID it could not find. Every field is final,
 * so a binding always reflects the one tree it was bound to.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.banner.BannerView;
import com.selrovel.core.ui.widget.CustomViewFlipper;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.shortnews.ImagePlayIndicatorLayout;
import zjol.com.cn.player.ui.widget.GiftRelativeLayout;
import zjol.com.cn.player.ui.widget.VideoCommentWidgetContainer;
import zjol.com.cn.player.ui.widget.VideoWidgetContainer;

public final class ModulePlayerShortNewsHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as rootLayout, because bind casts the one root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier shadowBarrier;

  @NonNull
  public final VideoWidgetContainer rightContainer;

  @NonNull
  public final VideoCommentWidgetContainer commentContainer;

  /**
   * Still a placeholder when bound. Once inflated, the stub replaces itself in the tree with its
   * content, while this field keeps referring to the stub.
   */
  @NonNull
  public final ViewStub contentStub;

  /**
   * Not a child lookup: this is the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GiftRelativeLayout giftLayout;

  @NonNull
  public final ImagePlayIndicatorLayout indicator;

  @NonNull
  public final BannerView playBanner;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView statePlay;

  @NonNull
  public final View viewControl;

  @NonNull
  public final CustomViewFlipper viewFlipper;

  @NonNull
  public final View viewShadow;

  private ModulePlayerShortNewsHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier shadowBarrier, @NonNull VideoWidgetContainer rightContainer,
      @NonNull VideoCommentWidgetContainer commentContainer, @NonNull ViewStub contentStub,
      @NonNull ConstraintLayout rootLayout, @NonNull GiftRelativeLayout giftLayout,
      @NonNull ImagePlayIndicatorLayout indicator, @NonNull BannerView playBanner,
      @NonNull ImageView preview, @NonNull ImageView statePlay, @NonNull View viewControl,
      @NonNull CustomViewFlipper viewFlipper, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.shadowBarrier = shadowBarrier;
    this.rightContainer = rightContainer;
    this.commentContainer = commentContainer;
    this.contentStub = contentStub;
    this.rootLayout = rootLayout;
    this.giftLayout = giftLayout;
    this.indicator = indicator;
    this.playBanner = playBanner;
    this.preview = preview;
    this.statePlay = statePlay;
    this.viewControl = viewControl;
    this.viewFlipper = viewFlipper;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerShortNewsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerShortNewsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, and attaching is then done by hand. A true attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_player_short_news_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerShortNewsHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // id is set before every lookup, so on break it still holds the ID that was not found. If
    // several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.module_player_barrier_shadow;
      Barrier shadowBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shadowBarrier == null) {
        break missingId;
      }

      id = R.id.module_player_right_container;
      VideoWidgetContainer rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.module_player_short_news_comment_container;
      VideoCommentWidgetContainer commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.module_player_short_news_content;
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      // The cast runs after the first four lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.module_player_short_news_gift_layout;
      GiftRelativeLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.module_player_short_news_indicator;
      ImagePlayIndicatorLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.module_player_short_news_play;
      BannerView playBanner = ViewBindings.findChildViewById(rootView, id);
      if (playBanner == null) {
        break missingId;
      }

      id = R.id.module_player_short_news_preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.module_player_short_news_state_play;
      ImageView statePlay = ViewBindings.findChildViewById(rootView, id);
      if (statePlay == null) {
        break missingId;
      }

      id = R.id.module_player_view_control;
      View viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      id = R.id.module_player_view_flipper;
      CustomViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.module_player_view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ModulePlayerShortNewsHolderBinding((ConstraintLayout) rootView, shadowBarrier,
          rightContainer, commentContainer, contentStub, rootLayout, giftLayout, indicator,
          playBanner, preview, statePlay, viewControl, viewFlipper, viewShadow);
    }
    // getResourceName turns the numeric ID into its package:type/name form. If the preview lookup
    // fails, for example, the message ends in id/module_player_short_news_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
