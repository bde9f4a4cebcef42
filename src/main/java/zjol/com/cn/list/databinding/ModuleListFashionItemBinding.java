/*
 * Wraps the fashion item layout and exposes its ConstraintLayout root, two images, a title text
 * and a community user-info widget. Both inflate overloads pass the root to bind, which looks up
 * the four children by id in order and casts the root. bind then builds the instance through the
 * private constructor or throws a NullPointerException that names the first missing id.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListFashionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView moduleListIvVideo;

  /**
   * 主要内容
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommunityUserInfoWidget userInfoLayout;

  /**
   * The root view comes in twice, as rootView and as root. bind passes the same cast object for
   * both.
   */
  private ModuleListFashionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView moduleListIvVideo,
      @NonNull ConstraintLayout root, @NonNull TextView tvTitle,
      @NonNull CommunityUserInfoWidget userInfoLayout) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.moduleListIvVideo = moduleListIvVideo;
    this.root = root;
    this.tvTitle = tvTitle;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListFashionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done manually after inflating with attach set to false, so that bind sees the
   * inflated root and not the parent. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ModuleListFashionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_fashion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListFashionItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every break here is taken only after id has been set to the lookup that failed.
    missingId: {
      id = R.id.iv_picture;
      // The generic lookup casts the result to ImageView. A view with this id of another class
      // throws ClassCastException instead of reaching the missing-view path.
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.module_list_iv_video;
      ImageView moduleListIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleListIvVideo == null) {
        break missingId;
      }

      // The cast leaves id untouched, and it throws ClassCastException if the layout's top element
      // is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      return new ModuleListFashionItemBinding((ConstraintLayout) rootView, ivPicture,
          moduleListIvVideo, root, tvTitle, userInfoLayout);
    }
    // Example: if ivPicture and moduleListIvVideo are found but tv_title is not, the message names
    // tv_title, and user_info_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
