/*
 * Gives typed access to a layout whose ConstraintLayout root holds two ConstraintLayouts, two
 * CardViews, two ImageViews and two TextViews. Both inflate overloads end in bind, which checks
 * the eight children one by one in a fixed order and throws on the first one missing. The private
 * constructor runs only after all eight are found, so each public field is non-null for the life
 * of the instance.
 */
package zjol.com.cn.list.databinding;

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

import zjol.com.cn.list.R;

/**
 * ModuleListRecommendColumnTextImageFollowItemHolderBinding 是布局 module_list_recommend_column_text_image_follow_item_holder
 * 的 View Binding 类，用于访问该布局中定义的控件。
 */
public final class ModuleListRecommendColumnTextImageFollowItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final ConstraintLayout cvContainer;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  private ModuleListRecommendColumnTextImageFollowItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFollow, @NonNull ConstraintLayout cvContainer,
      @NonNull CardView cvContent, @NonNull CardView cvHeader, @NonNull ImageView ivFollow,
      @NonNull ImageView ivPic, @NonNull TextView tvFollow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clFollow = clFollow;
    this.cvContainer = cvContainer;
    this.cvContent = cvContent;
    this.cvHeader = cvHeader;
    this.ivFollow = ivFollow;
    this.ivPic = ivPic;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by bind; all the child fields sit inside it, so this is the view to
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendColumnTextImageFollowItemHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendColumnTextImageFollowItemHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from it while leaving attachment to the check below. With attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.module_list_recommend_column_text_image_follow_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when attachToParent was true the returned root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendColumnTextImageFollowItemHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // Each child is looked up in this fixed order, from cl_follow to tv_name. id is reassigned
      // before every lookup, so it always holds the view being sought when a break happens.
      id = R.id.cl_follow;
      ConstraintLayout clFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.cv_container;
      ConstraintLayout cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ModuleListRecommendColumnTextImageFollowItemHolderBinding((ConstraintLayout) rootView,
          clFollow, cvContainer, cvContent, cvHeader, ivFollow, ivPic, tvFollow, tvName);
    }
    // This is reached only through a break, and id still holds the last ID tried: R.id.iv_pic if
    // ivPic was null, for example. getResourceName turns it into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
