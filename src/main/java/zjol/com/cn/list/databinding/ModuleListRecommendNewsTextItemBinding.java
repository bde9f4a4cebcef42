/*
 * Binds a row rooted in a LinearLayout that holds two RecommendNewsTextContainer views and a
 * divider between them. The inflate overloads build the view tree from its layout resource and
 * pass it to bind. bind finds the three children by id and builds the holder only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendNewsTextContainer;

public final class ModuleListRecommendNewsTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.custom_view0; secondContainer comes from R.id.custom_view1.
   */
  @NonNull
  public final RecommendNewsTextContainer firstContainer;

  @NonNull
  public final RecommendNewsTextContainer secondContainer;

  @NonNull
  public final View divider;

  private ModuleListRecommendNewsTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecommendNewsTextContainer firstContainer,
      @NonNull RecommendNewsTextContainer secondContainer, @NonNull View divider) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendNewsTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendNewsTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Passing false keeps the returned view the row root
    // rather than parent.
    View root = inflater.inflate(R.layout.module_list_recommend_news_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendNewsTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in order first container, second container, divider, and the first null
    // exits with id naming it. For example, a layout missing only custom_view1 reports that id and
    // never searches for the divider.
    missingId: {
      id = R.id.custom_view0;
      RecommendNewsTextContainer firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.custom_view1;
      RecommendNewsTextContainer secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. This is unlike the other
      // holders, whose roots are cast to ConstraintLayout.
      return new ModuleListRecommendNewsTextItemBinding((LinearLayout) rootView, firstContainer,
          secondContainer, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
