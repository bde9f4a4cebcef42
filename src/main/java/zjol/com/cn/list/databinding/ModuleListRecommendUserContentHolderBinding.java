/*
 * Binds the views of the module_list_recommend_user_content_holder layout to typed fields, using
 * the same four child ids and field types as the big-card holder binding. inflate creates the view
 * tree and passes its root to bind; bind can also be called on a root inflated elsewhere. The
 * constructor is private, so bind is the only way to get an instance, and it fails fast rather
 * than leaving any field null.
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

public final class ModuleListRecommendUserContentHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the clRecommendTitle id, not from an id named titleLayout.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final RecommendTitleView recommendTitle;

  @NonNull
  public final AutoScrollRecyclerView rvList;

  @NonNull
  public final TextView tvMore;

  private ModuleListRecommendUserContentHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull RecommendTitleView recommendTitle,
      @NonNull AutoScrollRecyclerView rvList, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.recommendTitle = recommendTitle;
    this.rvList = rvList;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendUserContentHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching; the caller adds getRoot() to a parent
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendUserContentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_recommend_user_content_holder, parent, false);
    // Attaching separately from inflate keeps bind's input as the layout root itself rather than
    // parent. parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendUserContentHolderBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.clRecommendTitle;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      AutoScrollRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ModuleListRecommendUserContentHolderBinding((ConstraintLayout) rootView,
          titleLayout, recommendTitle, rvList, tvMore);
    }
    // Example: if rvList is absent, id still holds R.id.rvList, and the message ends with its full
    // resource name in package:id/rvList form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
