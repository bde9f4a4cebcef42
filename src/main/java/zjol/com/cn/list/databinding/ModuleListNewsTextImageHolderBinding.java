/*
 * Binds the views of the module_list_news_text_image_holder layout to typed final fields for a
 * picture-bearing list item. It has twenty-two public fields, the most of the three bindings here.
 * Both inflate overloads inflate the layout unattached and pass the root to bind. bind looks up
 * twenty-one children in a fixed order, leaves its labelled block on the first one missing, and
 * throws an exception naming it; otherwise it passes every view to the private constructor. The
 * root must be a ConstraintLayout and is used both as the private root and as container. Besides
 * the picture and audio parts, it requires a circles widget with its barrier, search-content and
 * author stubs, and a user-info widget.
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
import zjol.com.cn.list.widget.CommunityCirclesWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

public final class ModuleListNewsTextImageHolderBinding implements ViewBinding {
  /**
   * Same view as container; the constructor receives the root twice, once cast for each.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPictureBlur;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final Barrier textImageBarrier;

  /**
   * A second Barrier, distinct from textImageBarrier; both are required, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier circlesBarrier;

  /**
   * Bound by the module_list_cl_circles_name id, so the view under that id must be a
   * CommunityCirclesWidget or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommunityCirclesWidget circlesWidget;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final Space newsSpace;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The stub itself, not its content: once inflated, the stub is replaced in the hierarchy and
   * this final field keeps the detached stub.
   */
  @NonNull
  public final ViewStub searchContentStub;

  /**
   * Typed as plain View, so any widget with this id satisfies bind, and callers cast if they need
   * more.
   */
  @NonNull
  public final View audioView;

  @NonNull
  public final ViewStub liveStatusStub;

  @NonNull
  public final ViewStub videoDurationStub;

  /**
   * Another stub kept as the stub; calling inflate() on it a second time fails, because the first
   * inflate removes it from its parent.
   */
  @NonNull
  public final ViewStub rlAuthorStub;

  @NonNull
  public final RelativeLayout bottomLayout;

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

  @NonNull
  public final CommunityUserInfoWidget userInfoWidget;

  private ModuleListNewsTextImageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivPictureBlur, @NonNull ImageView ivTag,
      @NonNull Barrier textImageBarrier, @NonNull Barrier circlesBarrier,
      @NonNull CommunityCirclesWidget circlesWidget, @NonNull ImageView audioIcon,
      @NonNull Space newsSpace, @NonNull ConstraintLayout container,
      @NonNull ViewStub searchContentStub, @NonNull View audioView,
      @NonNull ViewStub liveStatusStub, @NonNull ViewStub videoDurationStub,
      @NonNull ViewStub rlAuthorStub, @NonNull RelativeLayout bottomLayout,
      @NonNull RatioRelativeLayout picLayout, @NonNull FrameLayout tagContainer,
      @NonNull CustomFlexboxLayout tagLayout, @NonNull TextView tvOther, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull CommunityUserInfoWidget userInfoWidget) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivPictureBlur = ivPictureBlur;
    this.ivTag = ivTag;
    this.textImageBarrier = textImageBarrier;
    this.circlesBarrier = circlesBarrier;
    this.circlesWidget = circlesWidget;
    this.audioIcon = audioIcon;
    this.newsSpace = newsSpace;
    this.container = container;
    this.searchContentStub = searchContentStub;
    this.audioView = audioView;
    this.liveStatusStub = liveStatusStub;
    this.videoDurationStub = videoDurationStub;
    this.rlAuthorStub = rlAuthorStub;
    this.bottomLayout = bottomLayout;
    this.picLayout = picLayout;
    this.tagContainer = tagContainer;
    this.tagLayout = tagLayout;
    this.tvOther = tvOther;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.userInfoWidget = userInfoWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListNewsTextImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root tag's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListNewsTextImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case, so the parent only supplies layout params;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_list_news_text_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success every field is non-null. A missing child gives NullPointerException with its
   * resource name; a root that is not a ConstraintLayout gives ClassCastException once the first
   * eight lookups have passed.
   */
  @NonNull
  public static ModuleListNewsTextImageHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookup order decides which id is reported when several are missing: if both
    // module_list_cl_circles_name and user_info_layout are absent, the break fires at the circles
    // widget, so only its name appears.
    missingId: {
      id = R.id.iv_picture;
      // findChildViewById searches descendants of rootView, not the root itself, and returns null
      // for an id it cannot find.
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

      id = R.id.module_list_barrier_text_image_circles;
      Barrier circlesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (circlesBarrier == null) {
        break missingId;
      }

      id = R.id.module_list_cl_circles_name;
      CommunityCirclesWidget circlesWidget = ViewBindings.findChildViewById(rootView, id);
      if (circlesWidget == null) {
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

      // container needs no lookup: it is the root cast to ConstraintLayout, done here after the
      // first eight children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.module_list_tv_search_content;
      ViewStub searchContentStub = ViewBindings.findChildViewById(rootView, id);
      if (searchContentStub == null) {
        break missingId;
      }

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

      id = R.id.module_list_view_stub_video_duration_small;
      ViewStub videoDurationStub = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationStub == null) {
        break missingId;
      }

      id = R.id.rl_author;
      ViewStub rlAuthorStub = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthorStub == null) {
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

      // The last required child. Only once it is found does control reach the constructor call, so
      // the code after the block runs only for a missing view.
      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWidget == null) {
        break missingId;
      }

      return new ModuleListNewsTextImageHolderBinding((ConstraintLayout) rootView, ivPicture,
          ivPictureBlur, ivTag, textImageBarrier, circlesBarrier, circlesWidget, audioIcon, newsSpace,
          container, searchContentStub, audioView, liveStatusStub, videoDurationStub, rlAuthorStub,
          bottomLayout, picLayout, tagContainer, tagLayout, tvOther, tvTag, tvTitle, userInfoWidget);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:id/name string for the message, for example one ending in id/tv_tag when only tv_tag
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
