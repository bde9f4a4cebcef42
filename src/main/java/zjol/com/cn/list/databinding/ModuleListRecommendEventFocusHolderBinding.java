/*
 * Binds the event focus holder layout: a ConstraintLayout root with an indicator, a ratio
 * container, a background image, a carousel list, a spacer and a web view, each kept in a final
 * public field. The inflate methods inflate the layout and hand the root to bind. bind resolves
 * the six children by id one after another and throws on the first one missing, so a returned
 * binding never holds a null view.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.carousel.CarouseRecyclerView;

import com.obribex.view.ratio.RatioConstraintLayout;
import com.common.bridge.widget.CommonWebView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommonIndicator;

public final class ModuleListRecommendEventFocusHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIndicator indicatorView;

  @NonNull
  public final RatioConstraintLayout layoutContainer;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CarouseRecyclerView bannerList;

  @NonNull
  public final Space space;

  @NonNull
  public final CommonWebView webView;

  private ModuleListRecommendEventFocusHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIndicator indicatorView, @NonNull RatioConstraintLayout layoutContainer,
      @NonNull ImageView bgImage, @NonNull CarouseRecyclerView bannerList, @NonNull Space space,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.layoutContainer = layoutContainer;
    this.bgImage = bgImage;
    this.bannerList = bannerList;
    this.space = space;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendEventFocusHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its XML layout attributes
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendEventFocusHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches, and the parent, when given, only supplies
    // layout params. If attachToParent is true and parent is null, addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_list_recommend_event_focus_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendEventFocusHolderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.module_list_banner_indicator;
      // findChildViewById is generic, so each assignment casts to the declared type. A view with
      // the right id but another class, such as a plain View where CommonIndicator is expected,
      // throws ClassCastException rather than breaking out.
      CommonIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.module_list_cl_bg;
      RatioConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.module_list_iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.module_list_rv_banner;
      CarouseRecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }

      id = R.id.module_list_space_asian_games;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.module_list_web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, and throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ModuleListRecommendEventFocusHolderBinding((ConstraintLayout) rootView,
          indicatorView, layoutContainer, bgImage, bannerList, space, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
