/*
 * Binds a card layout that groups a logo, an activity list and a "more" text inside a container.
 * inflate builds the tree, and bind resolves four children in order: cl_container, iv_logo,
 * rv_activity, tv_more. It stops at the first absent one and throws with its resource name. On
 * success the root card is stored twice, as the root and as cardView, alongside the found
 * children.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsLayoutSecondFloorActivityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final TextView moreText;

  private ModuleNewsLayoutSecondFloorActivityBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull CardView cardView,
      @NonNull ImageView logoView, @NonNull RecyclerView activityList,
      @NonNull TextView moreText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.cardView = cardView;
    this.logoView = logoView;
    this.activityList = activityList;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. Attaching
    // happens below only when asked, and a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.module_news_layout_second_floor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutSecondFloorActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root is cast right after cl_container is found and before the later lookups. A root
      // that is not a CardView therefore throws ClassCastException even if iv_logo or others are
      // missing. cardView and getRoot() return the same object.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_logo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      return new ModuleNewsLayoutSecondFloorActivityBinding((CardView) rootView, containerLayout,
          cardView, logoView, activityList, moreText);
    }
    // Example: with cl_container and iv_logo present but rv_activity absent, id was last set to
    // R.id.rv_activity, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
