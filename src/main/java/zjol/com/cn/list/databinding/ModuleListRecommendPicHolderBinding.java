/*
 * Binds the module_list_recommend_pic_holder layout to four typed fields: a title layout, the
 * title view, an auto-scrolling list and a "more" text. The inflate overloads create the view and
 * pass it to bind. bind checks each child ID in turn and constructs the binding only after all
 * four are found; otherwise it throws a NullPointerException that names the first absent ID.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.AutoScrollRecyclerView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

public final class ModuleListRecommendPicHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendTitleView recommendTitle;

  @NonNull
  public final ConstraintLayout recommendTitleLayout;

  @NonNull
  public final AutoScrollRecyclerView list;

  @NonNull
  public final TextView moreText;

  private ModuleListRecommendPicHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendTitleView recommendTitle, @NonNull ConstraintLayout recommendTitleLayout,
      @NonNull AutoScrollRecyclerView list, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.recommendTitle = recommendTitle;
    this.recommendTitleLayout = recommendTitleLayout;
    this.list = list;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendPicHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout_ attributes are not turned into layout
    // parameters until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendPicHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_recommend_pic_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendPicHolderBinding bind(@NonNull View rootView) {
    int id;
    // The break happens at the first null, so if both rvList and tvMore were absent the error
    // would name rvList, since it is looked up first.
    missingId: {
      id = R.id.clRecommendTitle;
      ConstraintLayout recommendTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleLayout == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      AutoScrollRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout is reported only
      // after all four children have been found.
      return new ModuleListRecommendPicHolderBinding((ConstraintLayout) rootView, recommendTitle,
          recommendTitleLayout, list, moreText);
    }
    // id still holds the value set just before the failing lookup, which is why every step assigns
    // it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
