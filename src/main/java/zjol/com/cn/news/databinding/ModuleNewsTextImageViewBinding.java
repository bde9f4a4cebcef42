/*
 * Holds typed references to the views of a ConstraintLayout-rooted item: a picture inside a ratio
 * container, a tag icon and tag text inside a tag container, title and secondary texts, a bottom
 * bar, a spacer, and a stub for a small video-duration view. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing root to bind. Both paths end in bind,
 * which resolves all ten children by id and builds the holder only when every lookup succeeds.
 * Since every field is final, a holder keeps pointing at the tree it was bound to.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.news.R;

public final class ModuleNewsTextImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivTag;

  /**
   * This is the same object that getRoot returns, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the stub itself, not what it later inflates. A ViewStub removes itself from its parent
   * when inflated, so after that this field refers to a view that is no longer in the tree.
   */
  @NonNull
  public final ViewStub videoDurationStub;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RatioRelativeLayout picLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsTextImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivTag,
      @NonNull ConstraintLayout rootLayout, @NonNull ViewStub videoDurationStub,
      @NonNull RelativeLayout bottomLayout, @NonNull RatioRelativeLayout picLayout,
      @NonNull Space space, @NonNull FrameLayout tagContainer, @NonNull TextView tvOther,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivTag = ivTag;
    this.rootLayout = rootLayout;
    this.videoDurationStub = videoDurationStub;
    this.bottomLayout = bottomLayout;
    this.picLayout = picLayout;
    this.space = space;
    this.tagContainer = tagContainer;
    this.tvOther = tvOther;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsTextImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsTextImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent only lends layout params.
    // The explicit addView below does the attaching, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_text_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsTextImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id naming the
    // first missing view in the order below.
    missingId: {
      // Example: if iv_picture is present but iv_tag is absent, the block breaks with id equal to
      // R.id.iv_tag. The exception then names that id, and the views after it are never looked up.
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root itself serves as rootLayout rather than a looked-up child. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any later lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.module_list_view_stub_video_duration_small;
      // The stub is found only while it still sits in the tree, so bind expects a layout whose
      // stub has not yet been inflated.
      ViewStub videoDurationStub = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationStub == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RatioRelativeLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FrameLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned non-null views.
      return new ModuleNewsTextImageViewBinding((ConstraintLayout) rootView, ivPicture, ivTag,
          rootLayout, videoDurationStub, bottomLayout, picLayout, space, tagContainer, tvOther,
          tvTag, tvTitle);
    }
    // getResourceName renders the failing id as package:type/entry text. Resources throws
    // NotFoundException instead if it does not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
