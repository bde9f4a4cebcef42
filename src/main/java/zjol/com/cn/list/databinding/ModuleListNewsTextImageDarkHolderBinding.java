/*
 * Binds the views of the module_list_news_text_image_dark_holder layout, a picture-bearing item
 * with audio, live-status and video-duration slots, to typed final fields. Both inflate overloads
 * inflate the layout unattached and hand the root to bind. bind looks up sixteen children in a
 * fixed order, throws on the first one missing, and otherwise builds one instance holding them
 * all. The root must be a ConstraintLayout and is exposed both through getRoot() and as container.
 * Unlike the other two bindings here, it binds no search-content or author stub and no user-info
 * widget.
 */
package zjol.com.cn.list.databinding;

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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

public final class ModuleListNewsTextImageDarkHolderBinding implements ViewBinding {
  /**
   * Same view as container; both come from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPictureBlur;

  @NonNull
  public final ImageView ivTag;

  /**
   * A Barrier is a ConstraintLayout helper with no visible content, yet it is required like any
   * other child, so a layout variant that drops it makes bind throw.
   */
  @NonNull
  public final Barrier textImageBarrier;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final Space newsSpace;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so bind accepts whatever widget carries this id; callers must cast before
   * using anything more specific.
   */
  @NonNull
  public final View audioView;

  /**
   * Holds the stub, not its inflated content; after ViewStub.inflate() the stub leaves the
   * hierarchy while this final field still references it.
   */
  @NonNull
  public final ViewStub liveStatusStub;

  @NonNull
  public final ViewStub videoDurationStub;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Declared with the library ratio layout type, so the layout must use that class for this id;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RatioRelativeLayout picLayout;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final CustomFlexboxLayout tagLayout;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ModuleListNewsTextImageDarkHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivPictureBlur, @NonNull ImageView ivTag,
      @NonNull Barrier textImageBarrier, @NonNull ImageView audioIcon, @NonNull Space newsSpace,
      @NonNull ConstraintLayout container, @NonNull View audioView,
      @NonNull ViewStub liveStatusStub, @NonNull ViewStub videoDurationStub,
      @NonNull RelativeLayout bottomLayout, @NonNull RatioRelativeLayout picLayout,
      @NonNull FrameLayout tagContainer, @NonNull CustomFlexboxLayout tagLayout,
      @NonNull TextView tvOther, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivPictureBlur = ivPictureBlur;
    this.ivTag = ivTag;
    this.textImageBarrier = textImageBarrier;
    this.audioIcon = audioIcon;
    this.newsSpace = newsSpace;
    this.container = container;
    this.audioView = audioView;
    this.liveStatusStub = liveStatusStub;
    this.videoDurationStub = videoDurationStub;
    this.bottomLayout = bottomLayout;
    this.picLayout = picLayout;
    this.tagContainer = tagContainer;
    this.tagLayout = tagLayout;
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
  public static ModuleListNewsTextImageDarkHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no params to become and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListNewsTextImageDarkHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached on purpose: the parent only provides layout params, and the explicit
    // addView below attaches. With attachToParent true, parent must not be null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.module_list_news_text_image_dark_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing required child. ClassCastException comes if
   * the root is not a ConstraintLayout or a found view has an unexpected type.
   */
  @NonNull
  public static ModuleListNewsTextImageDarkHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it names the failing view: with all
    // six lookups up to module_list_space_news passing and module_list_view_audio absent, the
    // message names module_list_view_audio.
    missingId: {
      id = R.id.iv_picture;
      // findChildViewById looks only among descendants of rootView and returns null when none has
      // the id.
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_picture_blur;
      ImageView ivPictureBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureBlur == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.module_list_barrier_text_image;
      Barrier textImageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textImageBarrier == null) {
        break missingId;
      }

      id = R.id.module_list_iv_audio;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.module_list_space_news;
      Space newsSpace = ViewBindings.findChildViewById(rootView, id);
      if (newsSpace == null) {
        break missingId;
      }

      // No lookup for container: it is the root itself, cast here after the first six lookups
      // succeed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.module_list_view_audio;
      View audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.module_list_view_stub_live_status;
      ViewStub liveStatusStub = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusStub == null) {
        break missingId;
      }

      // The id ends in _small, so the layout must use exactly this id for the duration stub; a
      // stub under another id leaves this lookup null and bind throws.
      id = R.id.module_list_view_stub_video_duration_small;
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

      id = R.id.tag_container;
      FrameLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      CustomFlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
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

      return new ModuleListNewsTextImageDarkHolderBinding((ConstraintLayout) rootView, ivPicture,
          ivPictureBlur, ivTag, textImageBarrier, audioIcon, newsSpace, container, audioView,
          liveStatusStub, videoDurationStub, bottomLayout, picLayout, tagContainer, tagLayout, tvOther,
          tvTag, tvTitle);
    }
    // Converts the numeric id into its package:id/name resource name so the exception text
    // identifies the view, for example a name ending in id/rl_pic when the picture layout was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
