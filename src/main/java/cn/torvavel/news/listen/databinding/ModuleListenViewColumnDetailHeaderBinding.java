/*
 * Gives direct handles to the column detail header layout under a ConstraintLayout root: four
 * image views for avatar, flag, picture and title decorator, three text views for anchor name,
 * description and column name, and a CardView. Both inflate overloads feed bind, which resolves
 * the eight children in a fixed order and wraps them in a holder with final fields. A missing
 * child ends the search at once and raises an exception with that child's resource name.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;

public final class ModuleListenViewColumnDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleListenColumnAnchorAvatar;

  @NonNull
  public final ImageView moduleListenColumnAnchorFlag;

  @NonNull
  public final TextView moduleListenColumnAnchorName;

  @NonNull
  public final TextView moduleListenColumnDesc;

  @NonNull
  public final TextView moduleListenColumnName;

  @NonNull
  public final ImageView moduleListenColumnPic;

  @NonNull
  public final ImageView moduleListenColumnTitleDecorator;

  @NonNull
  public final CardView moduleListenCvColumnHeader;

  private ModuleListenViewColumnDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleListenColumnAnchorAvatar,
      @NonNull ImageView moduleListenColumnAnchorFlag,
      @NonNull TextView moduleListenColumnAnchorName, @NonNull TextView moduleListenColumnDesc,
      @NonNull TextView moduleListenColumnName, @NonNull ImageView moduleListenColumnPic,
      @NonNull ImageView moduleListenColumnTitleDecorator,
      @NonNull CardView moduleListenCvColumnHeader) {
    this.rootView = rootView;
    this.moduleListenColumnAnchorAvatar = moduleListenColumnAnchorAvatar;
    this.moduleListenColumnAnchorFlag = moduleListenColumnAnchorFlag;
    this.moduleListenColumnAnchorName = moduleListenColumnAnchorName;
    this.moduleListenColumnDesc = moduleListenColumnDesc;
    this.moduleListenColumnName = moduleListenColumnName;
    this.moduleListenColumnPic = moduleListenColumnPic;
    this.moduleListenColumnTitleDecorator = moduleListenColumnTitleDecorator;
    this.moduleListenCvColumnHeader = moduleListenCvColumnHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenViewColumnDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenViewColumnDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the new root; parent, if given, only supplies layout
    // parameters until the optional addView below.
    View root = inflater.inflate(R.layout.module_listen_view_column_detail_header, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenViewColumnDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips construction and reaches the error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.module_listen_column_anchor_avatar;
      ImageView moduleListenColumnAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenColumnAnchorAvatar == null) {
        break missingId;
      }
      id = R.id.module_listen_column_anchor_flag;
      ImageView moduleListenColumnAnchorFlag = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenColumnAnchorFlag == null) {
        break missingId;
      }
      id = R.id.module_listen_column_anchor_name;
      TextView moduleListenColumnAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenColumnAnchorName == null) {
        break missingId;
      }
      id = R.id.module_listen_column_desc;
      TextView moduleListenColumnDesc = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenColumnDesc == null) {
        break missingId;
      }
      // Checked after the description, so if both the description and column name views are absent
      // the error names module_listen_column_desc.
      id = R.id.module_listen_column_name;
      TextView moduleListenColumnName = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenColumnName == null) {
        break missingId;
      }
      id = R.id.module_listen_column_pic;
      ImageView moduleListenColumnPic = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenColumnPic == null) {
        break missingId;
      }
      id = R.id.module_listen_column_title_decorator;
      ImageView moduleListenColumnTitleDecorator = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenColumnTitleDecorator == null) {
        break missingId;
      }
      id = R.id.module_listen_cv_column_header;
      CardView moduleListenCvColumnHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenCvColumnHeader == null) {
        break missingId;
      }
      // The root cast comes last, so a root that is not a ConstraintLayout is caught, as
      // ClassCastException, only after all eight children resolved.
      return new ModuleListenViewColumnDetailHeaderBinding((ConstraintLayout) rootView,
          moduleListenColumnAnchorAvatar, moduleListenColumnAnchorFlag,
          moduleListenColumnAnchorName, moduleListenColumnDesc, moduleListenColumnName,
          moduleListenColumnPic, moduleListenColumnTitleDecorator, moduleListenCvColumnHeader);
    }
    // getResourceName turns the failed id into its full package:type/entry name, for example the
    // column pic id when that image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
