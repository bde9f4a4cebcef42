/*
 * Binds the follow recommendation dialog layout: a ConstraintLayout root holding a close image, a
 * RecyclerView, a fetch-follow text and a plain View named for a gradient. Creation runs inflate
 * and then bind, which fetches the four children by id in declaration order. A missing child
 * aborts binding and is reported by resource name. Callers then reach the list and controls
 * through the public final fields and reach the root through getRoot.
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

public final class ModuleBizDialogFollowNavRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleBizIvRecommendClose;

  /**
   * Only referenced here; no adapter or layout manager is set in this class, so that setup falls
   * to the caller.
   */
  @NonNull
  public final RecyclerView moduleBizRvFollowRecommend;

  @NonNull
  public final TextView moduleBizTvFetchFollow;

  /**
   * Declared as plain View, so a view of any type under this id binds without a cast failure.
   */
  @NonNull
  public final View moduleBizViewFollowGradient;

  private ModuleBizDialogFollowNavRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleBizIvRecommendClose,
      @NonNull RecyclerView moduleBizRvFollowRecommend, @NonNull TextView moduleBizTvFetchFollow,
      @NonNull View moduleBizViewFollowGradient) {
    this.rootView = rootView;
    this.moduleBizIvRecommendClose = moduleBizIvRecommendClose;
    this.moduleBizRvFollowRecommend = moduleBizRvFollowRecommend;
    this.moduleBizTvFetchFollow = moduleBizTvFetchFollow;
    this.moduleBizViewFollowGradient = moduleBizViewFollowGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogFollowNavRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_ attributes are not applied
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogFollowNavRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root even when parent is given. Adding
    // to parent happens on the next line only if requested.
    View root = inflater.inflate(R.layout.module_biz_dialog_follow_nav_recommend, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogFollowNavRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters only for error reporting: if both the close image and the list are absent,
      // the message names the close image.
      id = R.id.module_biz_iv_recommend_close;
      ImageView moduleBizIvRecommendClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvRecommendClose == null) {
        break missingId;
      }

      id = R.id.module_biz_rv_follow_recommend;
      RecyclerView moduleBizRvFollowRecommend = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRvFollowRecommend == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_fetch_follow;
      TextView moduleBizTvFetchFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvFetchFollow == null) {
        break missingId;
      }

      id = R.id.module_biz_view_follow_gradient;
      View moduleBizViewFollowGradient = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizViewFollowGradient == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here, after all four lookups
      // have already succeeded.
      return new ModuleBizDialogFollowNavRecommendBinding((ConstraintLayout) rootView,
          moduleBizIvRecommendClose, moduleBizRvFollowRecommend, moduleBizTvFetchFollow,
          moduleBizViewFollowGradient);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
