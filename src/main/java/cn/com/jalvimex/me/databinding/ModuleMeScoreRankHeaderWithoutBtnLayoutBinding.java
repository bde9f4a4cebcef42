/*
 * Binds the header variant that has a title and an update description but no see-all view, under a
 * ConstraintLayout root. Inflation passes false to the inflater and attaches afterwards when
 * asked. bind requires both TextViews before building the instance.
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

public final class ModuleMeScoreRankHeaderWithoutBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitle;

  /**
   * Bound from id tv_update_des, which is a different id from the tv_update_time used by the
   * header binding with a see-all view.
   */
  @NonNull
  public final TextView updateDes;

  private ModuleMeScoreRankHeaderWithoutBtnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitle, @NonNull TextView updateDes) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.updateDes = updateDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeScoreRankHeaderWithoutBtnLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeScoreRankHeaderWithoutBtnLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_score_rank_header_without_btn_layout, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeScoreRankHeaderWithoutBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If tv_header_title is missing, the block exits before tv_update_des is looked up, so only
    // the first absent view is reported.
    missingId: {
      id = R.id.tv_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_des;
      TextView updateDes = ViewBindings.findChildViewById(rootView, id);
      if (updateDes == null) {
        break missingId;
      }

      return new ModuleMeScoreRankHeaderWithoutBtnLayoutBinding((ConstraintLayout) rootView,
          headerTitle, updateDes);
    }
    // The id's full resource name, ending for example in id/tv_update_des, becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
