/*
 * Wraps the recommended aggregation tab item, a CardView root holding a normal icon and a selected
 * icon. inflate builds the tree and calls bind, which uses the root itself as card and then finds
 * the two icons by id. bind returns a complete instance or throws naming the first missing icon
 * id. Callers reach both icons through the public fields, and getRoot() and card give the same
 * CardView.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListRecommendAggregationTabHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView. bind casts the root rather than looking this view up by id.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView normalIcon;

  @NonNull
  public final ImageView selectedIcon;

  private ModuleListRecommendAggregationTabHolderBinding(@NonNull CardView rootView,
      @NonNull CardView card, @NonNull ImageView normalIcon, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.card = card;
    this.normalIcon = normalIcon;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendAggregationTabHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the card's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendAggregationTabHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.module_list_recommend_aggregation_tab_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendAggregationTabHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException before either icon is checked. The break path reads id only after one
      // of the two assignments below has run.
      CardView card = (CardView) rootView;

      id = R.id.module_list_iv_normal;
      ImageView normalIcon = ViewBindings.findChildViewById(rootView, id);
      if (normalIcon == null) {
        break missingId;
      }

      id = R.id.module_list_iv_selected;
      // The selected icon is checked after the normal icon. If both are missing,
      // module_list_iv_normal is reported.
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new ModuleListRecommendAggregationTabHolderBinding((CardView) rootView, card,
          normalIcon, selectedIcon);
    }
    // Produces a message ending in the full package:id/name of the missing icon rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
