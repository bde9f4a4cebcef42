/*
 * Gives typed access to a matrix-category item's text and indicator views. inflate creates the
 * tree from the layout resource and passes it to bind. bind looks up both children in a fixed
 * order. It either returns the holder, with the root cast to ConstraintLayout, or throws naming
 * the first id it could not find.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsLayoutItemMatrixCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final View indicatorView;

  private ModuleNewsLayoutItemMatrixCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryText, @NonNull View indicatorView) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutItemMatrixCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutItemMatrixCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added to it afterwards only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_news_layout_item_matrix_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutItemMatrixCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The category text is checked before the indicator, so when both are missing only
      // module_tianmu_tv_category is reported.
      id = R.id.module_tianmu_tv_category;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.module_tianmu_view_indicator;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The cast comes after both lookups. A root that is not a ConstraintLayout therefore throws
      // ClassCastException instead of the missing-view error.
      return new ModuleNewsLayoutItemMatrixCategoryBinding((ConstraintLayout) rootView,
          categoryText, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
