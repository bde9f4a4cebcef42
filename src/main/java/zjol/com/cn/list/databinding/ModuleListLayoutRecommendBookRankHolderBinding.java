/*
 * Holds typed references to the book-rank holder layout's logo image, divider view and
 * CustomViewFlipper, plus its ConstraintLayout root. Both inflate overloads inflate the same
 * layout resource and delegate to bind. bind is the one place where the three required children
 * are resolved, so a binding object exists only once all of them are present.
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

import com.selrovel.core.ui.widget.CustomViewFlipper;

import zjol.com.cn.list.R;

public final class ModuleListLayoutRecommendBookRankHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final View dividerView;

  /**
   * The news-alerts holder binding looks up the same module_list_view_flipper id, each within its
   * own root.
   */
  @NonNull
  public final CustomViewFlipper viewFlipper;

  private ModuleListLayoutRecommendBookRankHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoView, @NonNull View dividerView,
      @NonNull CustomViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.dividerView = dividerView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutRecommendBookRankHolderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup reassigns id before searching, so breaking out at any check leaves id naming
    // exactly the view that was absent. For example, a missing divider produces a message naming
    // module_list_view_divider.
    missingId: {
      id = R.id.module_list_iv_logo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.module_list_view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.module_list_view_flipper;
      CustomViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ModuleListLayoutRecommendBookRankHolderBinding((ConstraintLayout) rootView,
          logoView, dividerView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException rather than a null field, so callers
    // never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModuleListLayoutRecommendBookRankHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommendBookRankHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_layout_recommend_book_rank_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
