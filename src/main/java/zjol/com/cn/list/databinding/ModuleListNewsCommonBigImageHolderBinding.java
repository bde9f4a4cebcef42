/*
 * Binds a ConstraintLayout-rooted list item layout to fourteen typed references: three images,
 * three text views, two ViewStubs, a plain View, a RelativeLayout, a FrameLayout, a
 * CustomFlexboxLayout, a CommunityUserInfoWidget, and the root again as layout. Both inflate
 * overloads pass the inflated root to bind, which looks up thirteen children by id in a fixed
 * order and builds the binding through the private constructor. The first id that is not found
 * ends the lookup with a NullPointerException naming it; otherwise every field is non-null. The
 * layout field and getRoot() return the same object.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

public final class ModuleListNewsCommonBigImageHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final ImageView audio;

  /**
   * Holds the ViewStub itself. Once inflated, a stub is removed from the hierarchy, but this field
   * still points at it, so the inflated view must be taken from the return of ViewStub.inflate()
   * or from a later lookup.
   */
  @NonNull
  public final ViewStub searchContent;

  @NonNull
  public final View audioView;

  /**
   * Like searchContent, this field keeps the stub reference even after the stub has been inflated
   * and replaced.
   */
  @NonNull
  public final ViewStub authorStub;

  @NonNull
  public final RelativeLayout bottom;

  /**
   * The same object as rootView, taken without any child lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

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

  private ModuleListNewsCommonBigImageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView picture, @NonNull ImageView tag, @NonNull ImageView audio,
      @NonNull ViewStub searchContent, @NonNull View audioView, @NonNull ViewStub authorStub,
      @NonNull RelativeLayout bottom, @NonNull ConstraintLayout layout,
      @NonNull FrameLayout tagContainer, @NonNull CustomFlexboxLayout tagLayout,
      @NonNull TextView otherText, @NonNull TextView tagText, @NonNull TextView titleText,
      @NonNull CommunityUserInfoWidget userInfo) {
    this.rootView = rootView;
    this.picture = picture;
    this.tag = tag;
    this.audio = audio;
    this.searchContent = searchContent;
    this.audioView = audioView;
    this.authorStub = authorStub;
    this.bottom = bottom;
    this.layout = layout;
    this.tagContainer = tagContainer;
    this.tagLayout = tagLayout;
    this.otherText = otherText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListNewsCommonBigImageHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the item detached, so the root keeps no parent-derived
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListNewsCommonBigImageHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_news_common_big_image_holder, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListNewsCommonBigImageHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.module_list_iv_audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.module_list_tv_search_content;
      ViewStub searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.module_list_view_audio;
      // Bound as a plain View, so any view type under this id satisfies the check.
      View audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.rl_author;
      ViewStub authorStub = ViewBindings.findChildViewById(rootView, id);
      if (authorStub == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The root is used as-is for layout rather than looked up, so it adds no missing-id case.
      // The cast runs before the remaining lookups: a root that is not a ConstraintLayout throws a
      // ClassCastException even if later ids are also absent.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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
      // Checked last, so this id is reported only when the twelve earlier children are all
      // present.
      CommunityUserInfoWidget userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // This cast repeats the one already done for layout, so by this point it cannot fail.
      return new ModuleListNewsCommonBigImageHolderBinding((ConstraintLayout) rootView, picture, tag,
          audio, searchContent, audioView, authorStub, bottom, layout, tagContainer, tagLayout,
          otherText, tagText, titleText, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
