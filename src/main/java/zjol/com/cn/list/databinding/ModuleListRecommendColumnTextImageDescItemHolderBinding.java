/*
 * Gives typed access to a layout whose ConstraintLayout root holds an avatar image and two text
 * views. Both inflate overloads end in bind. bind looks up each child by ID and calls the private
 * constructor only after all three are found, so a built instance never holds a missing view.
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
 * ModuleListRecommendColumnTextImageDescItemHolderBinding 是布局 module_list_recommend_column_text_image_desc_item_holder
 * 的 View Binding 类，用于访问该布局中定义的控件。
 */
public final class ModuleListRecommendColumnTextImageDescItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleListIvStudioAvatar;

  @NonNull
  public final TextView moduleListTvStudioDescription;

  @NonNull
  public final TextView moduleListTvStudioName;

  private ModuleListRecommendColumnTextImageDescItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleListIvStudioAvatar, @NonNull TextView moduleListTvStudioDescription,
      @NonNull TextView moduleListTvStudioName) {
    this.rootView = rootView;
    this.moduleListIvStudioAvatar = moduleListIvStudioAvatar;
    this.moduleListTvStudioDescription = moduleListTvStudioDescription;
    this.moduleListTvStudioName = moduleListTvStudioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendColumnTextImageDescItemHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendColumnTextImageDescItemHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout params here, and attachment is done
    // separately below. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.module_list_recommend_column_text_image_desc_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendColumnTextImageDescItemHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.module_list_iv_studio_avatar;
      // Lookups run in field order, so when several views are missing the exception names the
      // first one tried, the avatar.
      ImageView moduleListIvStudioAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleListIvStudioAvatar == null) {
        break missingId;
      }

      id = R.id.module_list_tv_studio_description;
      TextView moduleListTvStudioDescription = ViewBindings.findChildViewById(rootView, id);
      if (moduleListTvStudioDescription == null) {
        break missingId;
      }

      id = R.id.module_list_tv_studio_name;
      TextView moduleListTvStudioName = ViewBindings.findChildViewById(rootView, id);
      if (moduleListTvStudioName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ModuleListRecommendColumnTextImageDescItemHolderBinding((ConstraintLayout) rootView,
          moduleListIvStudioAvatar, moduleListTvStudioDescription, moduleListTvStudioName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
