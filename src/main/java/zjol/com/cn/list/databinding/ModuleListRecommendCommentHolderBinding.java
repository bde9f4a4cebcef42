/*
 * Gives typed access to a layout whose ConstraintLayout root holds an InterceptRecyclerView and a
 * RecommendTitleView. Both inflate overloads end in bind, which requires both children and throws
 * on the first one missing, so the constructor only ever receives two found views.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

/**
 * ModuleListRecommendCommentHolderBinding 是布局 module_list_recommend_comment_holder
 * 的 View Binding 类，用于访问该布局中定义的控件。
 */
public final class ModuleListRecommendCommentHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InterceptRecyclerView fashionCommentRecycler;

  @NonNull
  public final RecommendTitleView recommendTitle;

  private ModuleListRecommendCommentHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterceptRecyclerView fashionCommentRecycler,
      @NonNull RecommendTitleView recommendTitle) {
    this.rootView = rootView;
    this.fashionCommentRecycler = fashionCommentRecycler;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendCommentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendCommentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the root's layout params. Attachment, if asked for, follows below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_list_recommend_comment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendCommentHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.fashion_comment_recycler;
      // The recycler is looked up before the title, so if both are missing the exception names
      // fashion_comment_recycler.
      InterceptRecyclerView fashionCommentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fashionCommentRecycler == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // Both children have been found. The cast throws ClassCastException if the root view is not
      // a ConstraintLayout.
      return new ModuleListRecommendCommentHolderBinding((ConstraintLayout) rootView,
          fashionCommentRecycler, recommendTitle);
    }
    // id holds the ID whose lookup failed. Its resource name, rather than the bare integer, goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
