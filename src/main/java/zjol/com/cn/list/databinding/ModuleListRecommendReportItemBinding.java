/*
 * Binds the module_list_recommend_report_item layout, giving callers its root ConstraintLayout
 * together with a process-tip text, a status image and a title text. bind resolves the three
 * children under the given root and either returns a fully populated binding or throws a
 * NullPointerException carrying the resource name of the first child it did not find.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListRecommendReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView processTipText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  private ModuleListRecommendReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView processTipText, @NonNull ImageView statusImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.processTipText = processTipText;
    this.statusImage = statusImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form suits callers that add the root themselves; it still runs the full bind
    // check on the inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs; the optional attach is done by hand next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.module_list_recommend_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendReportItemBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups go through the same labelled block, and each one sets id first, so the
    // exception message always matches the lookup that returned null.
    missingId: {
      id = R.id.module_list_recommend_report_process_tip;
      TextView processTipText = ViewBindings.findChildViewById(rootView, id);
      if (processTipText == null) {
        break missingId;
      }

      id = R.id.module_list_recommend_report_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.module_list_recommend_report_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All three lookups have passed; the root is cast here, so a layout whose top-level element
      // is not a ConstraintLayout throws ClassCastException at this point instead of the
      // missing-ID error.
      return new ModuleListRecommendReportItemBinding((ConstraintLayout) rootView, processTipText,
          statusImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
