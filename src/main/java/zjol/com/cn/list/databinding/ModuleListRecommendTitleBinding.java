/*
 * Binds the module_list_recommend_title layout to a constraint Group, two images and a title text,
 * all held in final fields. Inflating through either overload ends in bind. bind resolves the four
 * children by ID in a fixed order and builds the binding only when every one is found; otherwise
 * it throws a NullPointerException naming the missing ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper: changing its visibility changes the visibility of the widgets
   * it references in the layout, and the binding itself does not record which widgets those are.
   */
  @NonNull
  public final Group titleGroup;

  @NonNull
  public final ImageView titleHeaderImage;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  private ModuleListRecommendTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group titleGroup, @NonNull ImageView titleHeaderImage, @NonNull ImageView titleImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleGroup = titleGroup;
    this.titleHeaderImage = titleHeaderImage;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the layout root because attach is passed as false; attaching to
    // parent is left to the branch below.
    View root = inflater.inflate(R.layout.module_list_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups fetch titleImage before titleHeaderImage, while the constructor takes
      // titleHeaderImage first. Both are ImageView, so swapping the two argument positions would
      // still compile and would silently exchange the views.
      id = R.id.groupImgTextTitle;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.ivTitleHeader;
      ImageView titleHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (titleHeaderImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleListRecommendTitleBinding((ConstraintLayout) rootView, titleGroup,
          titleHeaderImage, titleImage, titleText);
    }
    // The message names the first of groupImgTextTitle, ivTitle, ivTitleHeader and tvTitle, in
    // that order, that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
