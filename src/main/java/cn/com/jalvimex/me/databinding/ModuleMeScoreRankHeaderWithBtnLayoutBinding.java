/*
 * Binds the rank header variant that has a title, an update time and a see-all TextView, all under
 * a ConstraintLayout root. The three-argument inflate builds the tree and hands it to bind. bind
 * looks up the three children by id and builds the instance only if all are present.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeScoreRankHeaderWithBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextView updateTime;

  private ModuleMeScoreRankHeaderWithBtnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitle, @NonNull TextView seeAll, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.seeAll = seeAll;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and does not attach, leaving the caller to add getRoot() to a
   * container.
   */
  @NonNull
  public static ModuleMeScoreRankHeaderWithBtnLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeScoreRankHeaderWithBtnLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false defers attaching to the check below, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.module_me_score_rank_header_with_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeScoreRankHeaderWithBtnLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its id.
    int id;
    // Lookups run title, then see-all, then update time; the first null exits with id still set to
    // that view's id.
    missingId: {
      id = R.id.tv_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // Reaching here means all three lookups returned views, matching the @NonNull fields.
      return new ModuleMeScoreRankHeaderWithBtnLayoutBinding((ConstraintLayout) rootView,
          headerTitle, seeAll, updateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
