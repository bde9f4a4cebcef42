/*
 * Gives a fragment typed, non-null references to the views of the long-news publishing layout, so
 * its code needs no id lookups of its own. Either inflate overload builds the layout from its
 * resource and passes the root to bind. bind looks up fourteen child views by id in a fixed order
 * and hands them to the private constructor, which only stores them. If any of them is absent,
 * bind stops at the first one and throws, so a binding object never exists with a missing view.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.SwitchView;

import zjol.com.cn.fashion.R;

/**
 * All fields are final and set once, so a binding reflects the view tree as bind found it; views
 * added or swapped in later are not picked up.
 */
public final class ModuleFashionFragmentPublishLongNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier moduleFashionBarrier;

  @NonNull
  public final ConstraintLayout moduleFashionClWatermark;

  @NonNull
  public final ImageView moduleFashionIvBack;

  @NonNull
  public final ImageView moduleFashionIvCircles;

  @NonNull
  public final ImageView moduleFashionIvCover;

  @NonNull
  public final ImageView moduleFashionIvDeleteCover;

  @NonNull
  public final SwitchView moduleFashionSvWatermark;

  @NonNull
  public final TextView moduleFashionTvContent;

  @NonNull
  public final TextView moduleFashionTvSubmit;

  @NonNull
  public final TextView moduleFashionTvTitle;

  @NonNull
  public final TextView moduleFashionTvWatermark;

  @NonNull
  public final View moduleFashionViewWatermark;

  /**
   * Holds the stub itself; once the stub is inflated it is replaced in the hierarchy, so this
   * field still points at the detached stub and the inflated content has to come from the stub's
   * inflate() result.
   */
  @NonNull
  public final ViewStub moduleFashionVsCircles;

  @NonNull
  public final View viewCoverDivider;

  /**
   * Private, so instances come only from bind; it checks nothing because bind has already rejected
   * every null.
   */
  private ModuleFashionFragmentPublishLongNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier moduleFashionBarrier, @NonNull ConstraintLayout moduleFashionClWatermark,
      @NonNull ImageView moduleFashionIvBack, @NonNull ImageView moduleFashionIvCircles,
      @NonNull ImageView moduleFashionIvCover, @NonNull ImageView moduleFashionIvDeleteCover,
      @NonNull SwitchView moduleFashionSvWatermark, @NonNull TextView moduleFashionTvContent,
      @NonNull TextView moduleFashionTvSubmit, @NonNull TextView moduleFashionTvTitle,
      @NonNull TextView moduleFashionTvWatermark, @NonNull View moduleFashionViewWatermark,
      @NonNull ViewStub moduleFashionVsCircles, @NonNull View viewCoverDivider) {
    this.rootView = rootView;
    this.moduleFashionBarrier = moduleFashionBarrier;
    this.moduleFashionClWatermark = moduleFashionClWatermark;
    this.moduleFashionIvBack = moduleFashionIvBack;
    this.moduleFashionIvCircles = moduleFashionIvCircles;
    this.moduleFashionIvCover = moduleFashionIvCover;
    this.moduleFashionIvDeleteCover = moduleFashionIvDeleteCover;
    this.moduleFashionSvWatermark = moduleFashionSvWatermark;
    this.moduleFashionTvContent = moduleFashionTvContent;
    this.moduleFashionTvSubmit = moduleFashionTvSubmit;
    this.moduleFashionTvTitle = moduleFashionTvTitle;
    this.moduleFashionTvWatermark = moduleFashionTvWatermark;
    this.moduleFashionViewWatermark = moduleFashionViewWatermark;
    this.moduleFashionVsCircles = moduleFashionVsCircles;
    this.viewCoverDivider = viewCoverDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionFragmentPublishLongNewsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root have no container to be
    // resolved against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionFragmentPublishLongNewsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to that
    // parent without adding the view; doing the add below keeps the inflated root, not the parent,
    // as the value that gets bound.
    View root = inflater.inflate(R.layout.module_fashion_fragment_publish_long_news, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionFragmentPublishLongNewsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // The labelled block gives one exit for every failure: each null lookup breaks out with id
    // still holding the id that failed, and the return inside the block is reached only when all
    // fourteen lookups succeed.
    missingId: {
      id = R.id.module_fashion_barrier;
      // findChildViewById searches the root's descendants, not the root itself; its result is cast
      // to the declared type at this assignment, so a view of another class under this id fails
      // with ClassCastException rather than producing a null.
      Barrier moduleFashionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionBarrier == null) {
        break missingId;
      }

      id = R.id.module_fashion_cl_watermark;
      ConstraintLayout moduleFashionClWatermark = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionClWatermark == null) {
        break missingId;
      }

      id = R.id.module_fashion_iv_back;
      ImageView moduleFashionIvBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionIvBack == null) {
        break missingId;
      }

      id = R.id.module_fashion_iv_circles;
      ImageView moduleFashionIvCircles = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionIvCircles == null) {
        break missingId;
      }

      // Order only affects the message: if both the cover image and the submit text are absent,
      // the cover id is reported because it is checked first.
      id = R.id.module_fashion_iv_cover;
      ImageView moduleFashionIvCover = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionIvCover == null) {
        break missingId;
      }

      id = R.id.module_fashion_iv_delete_cover;
      ImageView moduleFashionIvDeleteCover = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionIvDeleteCover == null) {
        break missingId;
      }

      id = R.id.module_fashion_sv_watermark;
      SwitchView moduleFashionSvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionSvWatermark == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_content;
      TextView moduleFashionTvContent = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionTvContent == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_submit;
      TextView moduleFashionTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionTvSubmit == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_title;
      TextView moduleFashionTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionTvTitle == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_watermark;
      TextView moduleFashionTvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionTvWatermark == null) {
        break missingId;
      }

      id = R.id.module_fashion_view_watermark;
      View moduleFashionViewWatermark = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionViewWatermark == null) {
        break missingId;
      }

      id = R.id.module_fashion_vs_circles;
      ViewStub moduleFashionVsCircles = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionVsCircles == null) {
        break missingId;
      }

      id = R.id.view_cover_divider;
      View viewCoverDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ModuleFashionFragmentPublishLongNewsBinding((ConstraintLayout) rootView,
          moduleFashionBarrier, moduleFashionClWatermark, moduleFashionIvBack,
          moduleFashionIvCircles, moduleFashionIvCover, moduleFashionIvDeleteCover,
          moduleFashionSvWatermark, moduleFashionTvContent, moduleFashionTvSubmit,
          moduleFashionTvTitle, moduleFashionTvWatermark, moduleFashionViewWatermark,
          moduleFashionVsCircles, viewCoverDivider);
    }
    // Only reached through a break; getResourceName turns the int id into its package:type/name
    // form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
