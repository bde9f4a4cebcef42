/*
 * Wraps the daily paper layout: a ConstraintLayout root and nine child views, among them a
 * CardView, two nested ConstraintLayouts, a RecyclerView and two plain Views. inflate creates the
 * view tree and hands it to bind, which resolves the nine ids one after another and builds the
 * instance only when all are found. Callers that already hold the inflated view can call bind
 * directly; either way the result carries no null field.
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

/**
 * Holds direct references to the views of module_news_layout_ai_daily_paper,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleNewsLayoutAiDailyPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as plain View, so callers get only the View API for it without a cast.
   */
  @NonNull
  public final View preferenceEntry;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Also a plain View; bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvMore;

  /**
   * Private; the argument order must match the one bind passes, since several parameters share a
   * type, e.g. clGuide and clMore are both ConstraintLayout and would swap silently.
   */
  private ModuleNewsLayoutAiDailyPaperBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ConstraintLayout clGuide, @NonNull ConstraintLayout clMore, @NonNull ImageView ivArrow, @NonNull ImageView ivCover, @NonNull View preferenceEntry, @NonNull RecyclerView rvList, @NonNull View shadowView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clGuide = clGuide;
    this.clMore = clMore;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.preferenceEntry = preferenceEntry;
    this.rvList = rvList;
    this.shadowView = shadowView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutAiDailyPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutAiDailyPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.module_news_layout_ai_daily_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutAiDailyPaperBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Nine lookups in a fixed order, stopping at the first null; if both iv_arrow and tv_more were
    // absent, only iv_arrow would be named, because the break leaves id at R.id.iv_arrow.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_guide;
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.preference_entry;
      // Typed as View, this lookup succeeds for a view of any class with this id.
      View preferenceEntry = ViewBindings.findChildViewById(rootView, id);
      if (preferenceEntry == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned non-null; the root itself must be a
      // ConstraintLayout or the cast throws.
      return new ModuleNewsLayoutAiDailyPaperBinding((ConstraintLayout) rootView, cardView, clGuide, clMore, ivArrow, ivCover, preferenceEntry, rvList, shadowView, tvMore);
    }
    // id here is whichever lookup failed, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
