/*
 * Exposes the news-alerts holder layout as typed fields: a picture ImageView, a CardView, a
 * CustomViewFlipper and a RecommendTitleView, all inside a ConstraintLayout root. Either inflate
 * overload ends in bind, which finds the four children by id in declaration order. bind builds the
 * binding only if all four are found. The first absent view stops the search and is named in a
 * NullPointerException, so a binding never holds a null child.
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
import zjol.com.cn.list.widget.RecommendTitleView;

public final class ModuleListLayoutRecommendNewsAlertsHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomViewFlipper viewFlipper;

  @NonNull
  public final RecommendTitleView recommendTitleView;

  private ModuleListLayoutRecommendNewsAlertsHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView picView, @NonNull CardView cardView,
      @NonNull CustomViewFlipper viewFlipper, @NonNull RecommendTitleView recommendTitleView) {
    this.rootView = rootView;
    this.picView = picView;
    this.cardView = cardView;
    this.viewFlipper = viewFlipper;
    this.recommendTitleView = recommendTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutRecommendNewsAlertsHolderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order is iv_pic, module_list_cv, module_list_view_flipper, then recommendTitle. If
    // the flipper is missing, the recommendTitle lookup never runs and the message names
    // module_list_view_flipper.
    missingId: {
      id = R.id.iv_pic;
      ImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.module_list_cv;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.module_list_view_flipper;
      CustomViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The found view is assigned to a RecommendTitleView variable. A view of another class under
      // recommendTitle fails here with a ClassCastException instead of the missing-view message.
      id = R.id.recommendTitle;
      RecommendTitleView recommendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleView == null) {
        break missingId;
      }

      return new ModuleListLayoutRecommendNewsAlertsHolderBinding((ConstraintLayout) rootView,
          picView, cardView, viewFlipper, recommendTitleView);
    }
    // The resource name is resolved only on this failure path, never when all lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModuleListLayoutRecommendNewsAlertsHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommendNewsAlertsHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root, which is what bind
    // expects. Any attaching happens separately afterwards.
    View root = inflater.inflate(R.layout.module_list_layout_recommend_news_alerts_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
