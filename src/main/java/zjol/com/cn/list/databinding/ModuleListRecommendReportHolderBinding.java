/*
 * Holds typed references to the seven required children of the module_list_recommend_report_holder
 * layout, among them two InterceptRecyclerView lists, a background ImageFilterView, a title view
 * and two texts. Construction always runs inflate, then bind, then the private constructor. bind
 * looks up each ID below the root, breaks out at the first one it cannot find and turns that into
 * a NullPointerException. Otherwise it wraps the root and all the children in a single instance
 * whose fields are all final. getRoot returns that same root so it can be attached to a parent or
 * a holder.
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

import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

public final class ModuleListRecommendReportHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView backgroundImage;

  /**
   * A nested ConstraintLayout found by ID among the root's children, distinct from the private
   * root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final InterceptRecyclerView picList;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final InterceptRecyclerView reportList;

  @NonNull
  public final RecommendTitleView recommendTitle;

  @NonNull
  public final TextView titleSlogan;

  private ModuleListRecommendReportHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView backgroundImage, @NonNull ConstraintLayout containerLayout,
      @NonNull InterceptRecyclerView picList, @NonNull TextView reportText,
      @NonNull InterceptRecyclerView reportList, @NonNull RecommendTitleView recommendTitle,
      @NonNull TextView titleSlogan) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.containerLayout = containerLayout;
    this.picList = picList;
    this.reportText = reportText;
    this.reportList = reportList;
    this.recommendTitle = recommendTitle;
    this.titleSlogan = titleSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendReportHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendReportHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below, so the
    // view handed to bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.module_list_recommend_report_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendReportHolderBinding bind(@NonNull View rootView) {
    int id;
    // The check order differs from the field order: cl_container, iv_bg, the report list, the
    // title, the slogan, rv_pic, then tv_report. That sequence decides which name the exception
    // reports when more than one view is missing.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageFilterView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // reportList and picList have the same type, so only their IDs tell them apart; if the two
      // IDs were swapped in the layout, each list would bind to the other's field without any
      // error.
      id = R.id.module_list_recommend_report_list;
      InterceptRecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.module_list_recommend_title;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.module_list_recommend_title_slogan;
      TextView titleSlogan = ViewBindings.findChildViewById(rootView, id);
      if (titleSlogan == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      InterceptRecyclerView picList = ViewBindings.findChildViewById(rootView, id);
      if (picList == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order, so a new field must be
      // added to both.
      return new ModuleListRecommendReportHolderBinding((ConstraintLayout) rootView,
          backgroundImage, containerLayout, picList, reportText, reportList, recommendTitle,
          titleSlogan);
    }
    // Only reached by a break, so the id read here is that of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
