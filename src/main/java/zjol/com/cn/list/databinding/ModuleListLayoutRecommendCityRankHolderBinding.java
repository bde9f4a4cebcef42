/*
 * Gives typed access to the city-rank holder layout: a CardView, a logo ImageView and a
 * CustomViewFlipper under a ConstraintLayout root. The inflate overloads build the view tree and
 * then call bind. bind resolves the three children in the order card, logo, flipper, and
 * constructs the binding only when every lookup succeeds. The first missing one is reported by
 * resource name in a NullPointerException.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.CustomViewFlipper;

import zjol.com.cn.list.R;

public final class ModuleListLayoutRecommendCityRankHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final CustomViewFlipper viewFlipper;

  private ModuleListLayoutRecommendCityRankHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView logoView,
      @NonNull CustomViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.logoView = logoView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutRecommendCityRankHolderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // id is overwritten before every lookup, which lets the shared code after the block name
      // whichever view was not found. For example, it names module_list_iv_city_rank_logo when the
      // card is found but the logo is not.
      id = R.id.module_list_cl_card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.module_list_iv_city_rank_logo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.module_list_view_flipper_city_rank;
      CustomViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ModuleListLayoutRecommendCityRankHolderBinding((ConstraintLayout) rootView,
          cardView, logoView, viewFlipper);
    }
    // This point is reached only through a break, so id here is always the id of a view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModuleListLayoutRecommendCityRankHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommendCityRankHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added with addView after inflation, so a non-null
    // parent is a precondition in that case.
    View root = inflater.inflate(R.layout.module_list_layout_recommend_city_rank_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
