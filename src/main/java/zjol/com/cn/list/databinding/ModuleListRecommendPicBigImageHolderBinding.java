/*
 * Wraps the inflated module_list_recommend_pic_big_image_holder layout and exposes its seven
 * required child views as typed final fields, so callers do not repeat view lookups. Callers
 * either inflate the layout through one of the two inflate overloads, both of which end in bind,
 * or call bind directly on a view they already hold. bind resolves every child by ID and only then
 * builds the instance through the private constructor, so a returned binding never holds a null
 * view. A missing child stops the process with a NullPointerException that names that view's
 * resource ID.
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

import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

public final class ModuleListRecommendPicBigImageHolderBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only through getRoot; bind casts it
   * to ConstraintLayout, so a layout whose root is another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final InterceptRecyclerView list;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final RecommendTitleView recommendTitle;

  @NonNull
  public final ConstraintLayout recommendTitleLayout;

  private ModuleListRecommendPicBigImageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurImage, @NonNull ImageView image,
      @NonNull InterceptRecyclerView list, @NonNull TextView moreText,
      @NonNull TextView numText, @NonNull RecommendTitleView recommendTitle,
      @NonNull ConstraintLayout recommendTitleLayout) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.image = image;
    this.list = list;
    this.moreText = moreText;
    this.numText = numText;
    this.recommendTitle = recommendTitle;
    this.recommendTitleLayout = recommendTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendPicBigImageHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendPicBigImageHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters and return the layout
    // root itself; attaching by hand afterwards keeps that root as the value given to bind. With
    // attachToParent set to true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.module_list_recommend_pic_big_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendPicBigImageHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding exactly the ID that
    // returned null. Because the lookups run in this fixed order, when several views are absent
    // the first one checked here, clRecommendTitle, is the one reported.
    missingId: {
      id = R.id.clRecommendTitle;
      ConstraintLayout recommendTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleLayout == null) {
        break missingId;
      }

      id = R.id.ivBlur;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      InterceptRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded; the constructor takes its arguments in
      // a different order than the lookups ran.
      return new ModuleListRecommendPicBigImageHolderBinding((ConstraintLayout) rootView, blurImage,
          image, list, moreText, numText, recommendTitle, recommendTitleLayout);
    }
    // getResourceName turns the numeric ID left by the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
