/*
 * Binds the views of the module_list_news_text_holder layout to typed final fields, so a list
 * holder can reach them without its own lookups. Callers either go through an inflate overload,
 * which always ends in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child in a fixed order and throws on the first one absent, so a built instance never
 * carries a null field. The root must be a ConstraintLayout, and it is stored twice: as the
 * private root and as container.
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

public final class ModuleListNewsTextHolderBinding implements ViewBinding {
  /**
   * Same object as container: bind uses the one root view for both, so getRoot() and container
   * always return the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the stub itself, not the layout it expands into; after the stub is inflated it leaves
   * the hierarchy, and this final field keeps pointing at the detached stub.
   */
  @NonNull
  public final ViewStub searchContentStub;

  @NonNull
  public final ViewStub rlAuthorStub;

  @NonNull
  public final RelativeLayout bottomLayout;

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

  private ModuleListNewsTextHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTag, @NonNull ConstraintLayout container,
      @NonNull ViewStub searchContentStub, @NonNull ViewStub rlAuthorStub,
      @NonNull RelativeLayout bottomLayout, @NonNull FrameLayout tagContainer,
      @NonNull CustomFlexboxLayout tagLayout, @NonNull TextView tvOther, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull CommunityUserInfoWidget userInfoWidget) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.container = container;
    this.searchContentStub = searchContentStub;
    this.rlAuthorStub = rlAuthorStub;
    this.bottomLayout = bottomLayout;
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
  public static ModuleListNewsTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the layout's root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListNewsTextHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params here and the result is always the inflated root, never the parent. The addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_list_news_text_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id. A root that is not a
   * ConstraintLayout fails with ClassCastException at the container cast, but only once iv_tag has
   * been found.
   */
  @NonNull
  public static ModuleListNewsTextHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The checks run in this order, so the reported id is the earliest absent one: with iv_tag
    // present but rl_author missing, id holds R.id.rl_author when the break fires.
    missingId: {
      id = R.id.iv_tag;
      // findChildViewById searches the root's children rather than the root itself, and returns
      // null when no descendant has the id.
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root serves as container without a lookup; this cast runs after the iv_tag check, so a
      // missing iv_tag is reported before a wrong root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.module_list_tv_search_content;
      ViewStub searchContentStub = ViewBindings.findChildViewById(rootView, id);
      if (searchContentStub == null) {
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

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWidget == null) {
        break missingId;
      }

      return new ModuleListNewsTextHolderBinding((ConstraintLayout) rootView, ivTag, container,
          searchContentStub, rlAuthorStub, bottomLayout, tagContainer, tagLayout, tvOther, tvTag,
          tvTitle, userInfoWidget);
    }
    // getResourceName turns the int id back into its full package:id/name form for the message;
    // for example, the message ends in id/tv_title when only the title view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
