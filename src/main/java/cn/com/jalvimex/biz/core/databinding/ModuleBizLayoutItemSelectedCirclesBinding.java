/*
 * Binds the selected-circles item layout: a logo image, a selected-state image and a name text
 * view under a ConstraintLayout root. Either inflate overload builds the tree and hands it to
 * bind, which looks up the three children by id. bind throws on the first one missing, so a
 * returned binding always has all three.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutItemSelectedCirclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleBizIvCirclesLogo;

  @NonNull
  public final ImageView moduleBizIvCirclesSelected;

  @NonNull
  public final TextView moduleBizTvCirclesName;

  /**
   * Only bind calls this, once all three children are found.
   */
  private ModuleBizLayoutItemSelectedCirclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleBizIvCirclesLogo, @NonNull ImageView moduleBizIvCirclesSelected,
      @NonNull TextView moduleBizTvCirclesName) {
    this.rootView = rootView;
    this.moduleBizIvCirclesLogo = moduleBizIvCirclesLogo;
    this.moduleBizIvCirclesSelected = moduleBizIvCirclesSelected;
    this.moduleBizTvCirclesName = moduleBizTvCirclesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutItemSelectedCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's LayoutParams stay unset until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutItemSelectedCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams and attach is false; the addView below attaches when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_item_selected_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutItemSelectedCirclesBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Checked as logo, selected, name; with both selected and name absent, the message names
    // module_biz_iv_circles_selected.
    missingId: {
      id = R.id.module_biz_iv_circles_logo;
      ImageView moduleBizIvCirclesLogo = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvCirclesLogo == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_circles_selected;
      ImageView moduleBizIvCirclesSelected = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvCirclesSelected == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_circles_name;
      TextView moduleBizTvCirclesName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvCirclesName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // lookups have passed.
      return new ModuleBizLayoutItemSelectedCirclesBinding((ConstraintLayout) rootView,
          moduleBizIvCirclesLogo, moduleBizIvCirclesSelected, moduleBizTvCirclesName);
    }
    // Reached only by a break, so id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
