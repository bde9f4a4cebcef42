/*
 * Wraps one inflated text-on-image list item: a ConstraintLayout root plus a background view, an
 * image and two text views, each held in a final field set once by the private constructor. Both
 * inflate methods end in bind, which looks the children up by id in a fixed order, stops at the
 * first that is absent and throws, so any binding it returns has all five fields non-null.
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

public final class ModuleListRecommendCommonTextOnImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final TextView reasonView;

  @NonNull
  public final TextView titleView;

  private ModuleListRecommendCommonTextOnImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull ImageView picView, @NonNull TextView reasonView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.picView = picView;
    this.reasonView = reasonView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendCommonTextOnImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the layout_ attributes
    // on its XML root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendCommonTextOnImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent only supplies layout params, and
    // attaching is done by the check below, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.module_list_recommend_common_text_on_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendCommonTextOnImageItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.module_list_common_bg;
      // Order decides the message: if both the background and the title are absent, the block
      // exits here and the exception names module_list_common_bg.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.module_list_common_pic;
      ImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.module_list_common_reason;
      TextView reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.module_list_common_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ModuleListRecommendCommonTextOnImageItemBinding((ConstraintLayout) rootView, bgView,
          picView, reasonView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
