/*
 * Binds the score item layout, a ConstraintLayout root with eight required children: six
 * TextViews, an ImageView and a LinearLayout. Most children are found under score_-prefixed IDs.
 * inflate produces the view tree, and bind resolves each child once. After that the final fields
 * never change.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeItemScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the score_ prefix of their IDs, so this one comes from score_category_name;
   * search by the ID when editing the layout.
   */
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryScore;

  @NonNull
  public final TextView categoryTotalScore;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView itemIcon;

  /**
   * Comes from score_next, which keeps the prefix in the field name, unlike its neighbours.
   */
  @NonNull
  public final TextView scoreNext;

  /**
   * Bound from score_title, a LinearLayout; the name titleContainer does not appear in the layout.
   */
  @NonNull
  public final LinearLayout titleContainer;

  /**
   * This ID has no score_ prefix: it is tv_time, the same ID name the date and praise item
   * bindings look up.
   */
  @NonNull
  public final TextView tvTime;

  private ModuleMeItemScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull TextView categoryScore,
      @NonNull TextView categoryTotalScore, @NonNull TextView description,
      @NonNull ImageView itemIcon, @NonNull TextView scoreNext,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryScore = categoryScore;
    this.categoryTotalScore = categoryTotalScore;
    this.description = description;
    this.itemIcon = itemIcon;
    this.scoreNext = scoreNext;
    this.titleContainer = titleContainer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached here; any requested attachment happens below, so the binding wraps the item
    // root.
    View root = inflater.inflate(R.layout.module_me_item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeItemScoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Resolves eight IDs in order. A layout that has the five score_ views before score_next but
    // lacks score_next fails with a message naming score_next, and titleContainer and tvTime are
    // never looked up.
    missingId: {
      id = R.id.score_category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.score_category_score;
      TextView categoryScore = ViewBindings.findChildViewById(rootView, id);
      if (categoryScore == null) {
        break missingId;
      }

      id = R.id.score_category_total_score;
      TextView categoryTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (categoryTotalScore == null) {
        break missingId;
      }

      id = R.id.score_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.score_item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.score_next;
      TextView scoreNext = ViewBindings.findChildViewById(rootView, id);
      if (scoreNext == null) {
        break missingId;
      }

      id = R.id.score_title;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ModuleMeItemScoreBinding((ConstraintLayout) rootView, categoryName, categoryScore,
          categoryTotalScore, description, itemIcon, scoreNext, titleContainer, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
