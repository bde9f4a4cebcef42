/*
 * Binds the fingertip newspaper holder layout, holding its ConstraintLayout root and ten child
 * views: a barrier, a ratio container, three images, a newspaper list, a divider and three text
 * views. inflate creates the view tree and passes its root to bind. bind finds each child by id in
 * declaration order, leaves the labelled block at the first absent one and throws with that id's
 * name, so it only ever returns a fully populated binding.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioConstraintLayout;

import zjol.com.cn.list.R;

public final class ModuleListRecommendFingertipNewsPaperHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RatioConstraintLayout layoutContainer;

  @NonNull
  public final ImageView fingertipImage;

  @NonNull
  public final ImageView fingertipBgImage;

  @NonNull
  public final ImageView fingertipHeaderImage;

  @NonNull
  public final RecyclerView newsPaperList;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView recommendText;

  private ModuleListRecommendFingertipNewsPaperHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RatioConstraintLayout layoutContainer,
      @NonNull ImageView fingertipImage, @NonNull ImageView fingertipBgImage,
      @NonNull ImageView fingertipHeaderImage, @NonNull RecyclerView newsPaperList,
      @NonNull TextView dayText, @NonNull View dividerView, @NonNull TextView monthText,
      @NonNull TextView recommendText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.layoutContainer = layoutContainer;
    this.fingertipImage = fingertipImage;
    this.fingertipBgImage = fingertipBgImage;
    this.fingertipHeaderImage = fingertipHeaderImage;
    this.newsPaperList = newsPaperList;
    this.dayText = dayText;
    this.dividerView = dividerView;
    this.monthText = monthText;
    this.recommendText = recommendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object for the life of the binding, and the child fields all refer to
    // views found under this tree.
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendFingertipNewsPaperHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendFingertipNewsPaperHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is left to the branch below. That branch
    // requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_list_recommend_fingertip_news_paper_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendFingertipNewsPaperHolderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, for the error message below.
    int id;
    // If the barrier through the divider are all found but the month text is absent, the break at
    // the ninth lookup leaves id at module_list_tv_fingertip_month, and the recommend text is
    // never searched.
    missingId: {
      id = R.id.module_list_barrier_fingertip;
      // A Barrier is a ConstraintLayout helper that is itself a View, so it is looked up like any
      // child. A different view class under this id throws ClassCastException at the assignment.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.module_list_cl_fingertip_container;
      RatioConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.module_list_iv_fingertip;
      ImageView fingertipImage = ViewBindings.findChildViewById(rootView, id);
      if (fingertipImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_fingertip_bg;
      ImageView fingertipBgImage = ViewBindings.findChildViewById(rootView, id);
      if (fingertipBgImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_fingertip_header;
      ImageView fingertipHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (fingertipHeaderImage == null) {
        break missingId;
      }

      id = R.id.module_list_rv_fingertip_news_paper;
      RecyclerView newsPaperList = ViewBindings.findChildViewById(rootView, id);
      if (newsPaperList == null) {
        break missingId;
      }

      id = R.id.module_list_tv_fingertip_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_fingertip_divider;
      // The divider is bound as a plain View, so any view type under this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.module_list_tv_fingertip_month;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_fingertip_recommend;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      // Reached only when all ten children were found. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ModuleListRecommendFingertipNewsPaperHolderBinding((ConstraintLayout) rootView,
          barrier, layoutContainer, fingertipImage, fingertipBgImage, fingertipHeaderImage,
          newsPaperList, dayText, dividerView, monthText, recommendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
