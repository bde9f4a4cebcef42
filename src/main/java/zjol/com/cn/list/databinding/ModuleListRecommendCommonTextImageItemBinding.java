/*
 * Gives typed access to a layout whose ConstraintLayout root holds an ImageView and a TextView.
 * Both inflate overloads end in bind, which requires both children and throws on the first one
 * missing, so the constructor only receives found views.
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

/**
 * ModuleListRecommendCommonTextImageItemBinding 是布局 module_list_recommend_common_text_image_item
 * 的 View Binding 类，用于访问该布局中定义的控件。
 */
public final class ModuleListRecommendCommonTextImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleListIvColumnAvatar;

  @NonNull
  public final TextView moduleListTvColumnName;

  private ModuleListRecommendCommonTextImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleListIvColumnAvatar, @NonNull TextView moduleListTvColumnName) {
    this.rootView = rootView;
    this.moduleListIvColumnAvatar = moduleListIvColumnAvatar;
    this.moduleListTvColumnName = moduleListTvColumnName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendCommonTextImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendCommonTextImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_recommend_common_text_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendCommonTextImageItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.module_list_iv_column_avatar;
      // The image is looked up before the text, so if both are missing the message names
      // module_list_iv_column_avatar.
      ImageView moduleListIvColumnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleListIvColumnAvatar == null) {
        break missingId;
      }

      id = R.id.module_list_tv_column_name;
      TextView moduleListTvColumnName = ViewBindings.findChildViewById(rootView, id);
      if (moduleListTvColumnName == null) {
        break missingId;
      }

      // Reached only when both children exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ModuleListRecommendCommonTextImageItemBinding((ConstraintLayout) rootView,
          moduleListIvColumnAvatar, moduleListTvColumnName);
    }
    // After a break, id holds the failed ID, and getResourceName turns it into a
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
