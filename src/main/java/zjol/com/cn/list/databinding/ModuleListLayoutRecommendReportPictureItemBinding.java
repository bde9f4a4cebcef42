/*
 * Binds the report-picture item layout, a ConstraintLayout root holding one ImageView. inflate
 * inflates the layout resource and delegates to bind. bind finds the image by iv_pic and throws if
 * it is absent, so a returned binding always has both fields set.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListLayoutRecommendReportPictureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView picView;

  private ModuleListLayoutRecommendReportPictureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView picView) {
    this.rootView = rootView;
    this.picView = picView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutRecommendReportPictureItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookup is scoped to rootView, so only an iv_pic under this root counts, even though the
    // news-alerts holder binding uses the same id.
    missingId: {
      id = R.id.iv_pic;
      ImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      return new ModuleListLayoutRecommendReportPictureItemBinding((ConstraintLayout) rootView,
          picView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModuleListLayoutRecommendReportPictureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommendReportPictureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation, and the inflated
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.module_list_layout_recommend_report_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
