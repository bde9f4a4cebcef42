/*
 * Binds the circle recommendation grid item layout to typed view references. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind finds the header image, the
 * introduction text and the title text, then wraps them with the ConstraintLayout root. Callers
 * read the public fields instead of calling findViewById themselves.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListLayoutItemCirclesRecommendGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView circleHeader;

  @NonNull
  public final TextView circleIntroduce;

  @NonNull
  public final TextView circleTitle;

  private ModuleListLayoutItemCirclesRecommendGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView circleHeader, @NonNull TextView circleIntroduce,
      @NonNull TextView circleTitle) {
    this.rootView = rootView;
    this.circleHeader = circleHeader;
    this.circleIntroduce = circleIntroduce;
    this.circleTitle = circleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutItemCirclesRecommendGridItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutItemCirclesRecommendGridItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root picks up the parent's layout parameters, and the
    // returned view stays the item root rather than the parent; addView then does the attaching,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_layout_item_circles_recommend_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutItemCirclesRecommendGridItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the first required
    // view not found; for example, if the header is found but the introduction is missing, the
    // message names the introduction's resource.
    int id;
    missingId: {
      id = R.id.ivCircleHeader;
      ImageFilterView circleHeader = ViewBindings.findChildViewById(rootView, id);
      if (circleHeader == null) {
        break missingId;
      }

      id = R.id.tvCircleIntroduce;
      TextView circleIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (circleIntroduce == null) {
        break missingId;
      }

      id = R.id.tvCircleTitle;
      TextView circleTitle = ViewBindings.findChildViewById(rootView, id);
      if (circleTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ModuleListLayoutItemCirclesRecommendGridItemBinding((ConstraintLayout) rootView,
          circleHeader, circleIntroduce, circleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
