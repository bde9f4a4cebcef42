/*
 * Binds the recommendation aggregation item layout, a ConstraintLayout root with a required title
 * text and a point view. inflate creates the tree and passes its root to bind. bind finds both
 * views or throws a NullPointerException that names the first missing ID.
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

import zjol.com.cn.list.R;

public final class ModuleListLayoutRecommendAggregationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Held as a plain View, so only base View operations such as visibility changes are available
   * through this field.
   */
  @NonNull
  public final View viewPoint;

  private ModuleListLayoutRecommendAggregationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.title = title;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutRecommendAggregationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommendAggregationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated item root rather than parent, since attaching is done
    // separately by addView; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_list_layout_recommend_aggregation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutRecommendAggregationItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break the resource name of the
    // first missing view, title before point, goes into the exception message.
    int id;
    missingId: {
      id = R.id.module_list_tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.module_list_view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException once both
      // lookups have passed.
      return new ModuleListLayoutRecommendAggregationItemBinding((ConstraintLayout) rootView, title,
          viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
