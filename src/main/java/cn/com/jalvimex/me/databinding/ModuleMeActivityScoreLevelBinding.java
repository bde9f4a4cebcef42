/*
 * Binds the score level layout, rooted in a RelativeLayout, to five child views found by id.
 * inflate loads R.layout.module_me_activity_score_level and hands the root to bind. bind checks
 * the children in field order, stops at the first missing one and names it in a
 * NullPointerException. Only when all five are found does the private constructor run.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityScoreLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moduleMeTotalScore;

  @NonNull
  public final TextView moduleMeTotalScoreTitle;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A RelativeLayout found by its own id lookup beneath the root, separate from the root that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvScoreNumber;

  private ModuleMeActivityScoreLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView moduleMeTotalScore, @NonNull TextView moduleMeTotalScoreTitle,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvScoreNumber) {
    this.rootView = rootView;
    this.moduleMeTotalScore = moduleMeTotalScore;
    this.moduleMeTotalScoreTitle = moduleMeTotalScoreTitle;
    this.recycler = recycler;
    this.rlTitle = rlTitle;
    this.tvScoreNumber = tvScoreNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityScoreLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityScoreLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root. A non-null parent still
    // supplies layout params, and attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.module_me_activity_score_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityScoreLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Example: if both total score views exist but R.id.recycler does not, id still holds
    // R.id.recycler when the block breaks. The message then ends with id/recycler, and rl_title
    // and tv_score_number are never looked up.
    missingId: {
      id = R.id.module_me_total_score;
      TextView moduleMeTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTotalScore == null) {
        break missingId;
      }

      id = R.id.module_me_total_score_title;
      TextView moduleMeTotalScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTotalScoreTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_number;
      TextView tvScoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNumber == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view error.
      return new ModuleMeActivityScoreLevelBinding((RelativeLayout) rootView, moduleMeTotalScore,
          moduleMeTotalScoreTitle, recycler, rlTitle, tvScoreNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
