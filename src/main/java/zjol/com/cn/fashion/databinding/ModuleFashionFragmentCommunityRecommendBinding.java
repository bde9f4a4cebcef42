/*
 * Binds a layout whose ConstraintLayout root must contain one RecyclerView child, exposing it as a
 * final field. inflate loads the layout and calls bind. bind throws if the list id is missing;
 * otherwise it wraps the root and the list.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.fashion.R;

public final class ModuleFashionFragmentCommunityRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendList;

  private ModuleFashionFragmentCommunityRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recommendList) {
    this.rootView = rootView;
    this.recommendList = recommendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This narrows ViewBinding's View return type to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ModuleFashionFragmentCommunityRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionFragmentCommunityRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against the parent but not attached yet. If attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.module_fashion_fragment_community_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionFragmentCommunityRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // With a single id, the labelled block has two outcomes: either the list is found and
    // returned, or id still holds module_fashion_rv_community_recommend for the message.
    missingId: {
      id = R.id.module_fashion_rv_community_recommend;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though the
      // list was found.
      return new ModuleFashionFragmentCommunityRecommendBinding((ConstraintLayout) rootView,
          recommendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
