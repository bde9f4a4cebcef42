/*
 * Binds the recommend dialog layout to five typed children under a ConstraintLayout root: a close
 * image, a RecyclerView, a follow-all text and two plain Views named for a divider and a gradient.
 * Both inflate overloads end in bind, which looks each child up by id in declaration order. bind
 * builds the instance only when all five exist and otherwise throws with the first missing id's
 * resource name.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizDialogRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleBizIvClose;

  /**
   * Only held here; adapter and layout manager setup is not done in this class.
   */
  @NonNull
  public final RecyclerView moduleBizRvRecommend;

  @NonNull
  public final TextView moduleBizTvFollowAll;

  /**
   * Plain View fields accept whatever view type the layout puts under these ids, so the layout can
   * change their class without breaking bind.
   */
  @NonNull
  public final View moduleBizViewDivider;

  @NonNull
  public final View moduleBizViewGradient;

  private ModuleBizDialogRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleBizIvClose, @NonNull RecyclerView moduleBizRvRecommend,
      @NonNull TextView moduleBizTvFollowAll, @NonNull View moduleBizViewDivider,
      @NonNull View moduleBizViewGradient) {
    this.rootView = rootView;
    this.moduleBizIvClose = moduleBizIvClose;
    this.moduleBizRvRecommend = moduleBizRvRecommend;
    this.moduleBizTvFollowAll = moduleBizTvFollowAll;
    this.moduleBizViewDivider = moduleBizViewDivider;
    this.moduleBizViewGradient = moduleBizViewGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the layout root, which bind needs. Passing parent
    // still lets its layout params be applied.
    View root = inflater.inflate(R.layout.module_biz_dialog_recommend, parent, false);
    // When true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each lookup searches only under rootView; a null result jumps past the constructor to the
      // error path.
      id = R.id.module_biz_iv_close;
      ImageView moduleBizIvClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvClose == null) {
        break missingId;
      }

      id = R.id.module_biz_rv_recommend;
      RecyclerView moduleBizRvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRvRecommend == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_follow_all;
      TextView moduleBizTvFollowAll = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvFollowAll == null) {
        break missingId;
      }

      id = R.id.module_biz_view_divider;
      View moduleBizViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizViewDivider == null) {
        break missingId;
      }

      id = R.id.module_biz_view_gradient;
      View moduleBizViewGradient = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizViewGradient == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException after the five
      // lookups succeed.
      return new ModuleBizDialogRecommendBinding((ConstraintLayout) rootView, moduleBizIvClose,
          moduleBizRvRecommend, moduleBizTvFollowAll, moduleBizViewDivider, moduleBizViewGradient);
    }
    // id is the last value assigned before the break, that is, the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
