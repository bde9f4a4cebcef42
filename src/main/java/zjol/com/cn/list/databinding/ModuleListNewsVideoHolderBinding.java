/*
 * Wraps the news video list item layout by inflating it, finding each required child view by id,
 * and keeping the found views in public final fields so callers need no further lookups. Both
 * inflate overloads end in bind, which is also the entry point for a view that is already
 * inflated. bind either returns an instance with every field set or throws, so no field of a
 * returned instance is null. The root must be a ConstraintLayout, and that one object is exposed
 * both by getRoot() and as contentLayout.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

public final class ModuleListNewsVideoHolderBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot(). It is the same object as
   * contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView tag;

  /**
   * No id lookup fills this field. bind assigns the root view itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout videoBottom;

  /**
   * Holds the stub object itself, and authorStub does the same. Once a ViewStub inflates, it is
   * removed from the hierarchy and replaced, but this final field still points at the stub.
   * Callers must keep the inflated view separately, and a second inflate call on the stub throws.
   */
  @NonNull
  public final ViewStub searchContentStub;

  @NonNull
  public final ViewStub authorStub;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final CustomFlexboxLayout tagLayout;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommunityUserInfoWidget userInfo;

  @NonNull
  public final RatioRelativeLayout videoContainer;

  private ModuleListNewsVideoHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView picture, @NonNull ImageView tag, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout videoBottom, @NonNull ViewStub searchContentStub,
      @NonNull ViewStub authorStub, @NonNull FrameLayout tagContainer,
      @NonNull CustomFlexboxLayout tagLayout, @NonNull TextView otherText,
      @NonNull TextView tagText, @NonNull TextView titleText, @NonNull CommunityUserInfoWidget userInfo,
      @NonNull RatioRelativeLayout videoContainer) {
    this.rootView = rootView;
    this.picture = picture;
    this.tag = tag;
    this.contentLayout = contentLayout;
    this.videoBottom = videoBottom;
    this.searchContentStub = searchContentStub;
    this.authorStub = authorStub;
    this.tagContainer = tagContainer;
    this.tagLayout = tagLayout;
    this.otherText = otherText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.userInfo = userInfo;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListNewsVideoHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the layout_
    // attributes on the layout's root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListNewsVideoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand. Passing parent still lets the
    // inflater build matching LayoutParams. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_list_news_video_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListNewsVideoHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break, id names exactly the view that
    // was not found. If several views are missing, only the first in this order is reported,
    // starting with iv_picture and then iv_tag.
    missingId: {
      id = R.id.iv_picture;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself. If a view with this id has another type, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // This cast runs only after iv_picture and iv_tag are found. A root that is not a
      // ConstraintLayout fails here with ClassCastException, and id keeps its last value because
      // no lookup is done at this step.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.module_list_ll_video_bottom;
      LinearLayout videoBottom = ViewBindings.findChildViewById(rootView, id);
      if (videoBottom == null) {
        break missingId;
      }

      id = R.id.module_list_tv_search_content;
      ViewStub searchContentStub = ViewBindings.findChildViewById(rootView, id);
      if (searchContentStub == null) {
        break missingId;
      }

      id = R.id.rl_author;
      ViewStub authorStub = ViewBindings.findChildViewById(rootView, id);
      if (authorStub == null) {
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
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.video_container;
      RatioRelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all twelve id lookups succeed.
      return new ModuleListNewsVideoHolderBinding((ConstraintLayout) rootView, picture, tag,
          contentLayout, videoBottom, searchContentStub, authorStub, tagContainer, tagLayout,
          otherText, tagText, titleText, userInfo, videoContainer);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
