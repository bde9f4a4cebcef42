/*
 * Wraps the digital journalist holder layout, exposing its ConstraintLayout root and four
 * children: a CardView, an ImageView, a RecyclerView and a TextView. Instances come from inflate,
 * which inflates the layout and calls bind, or from bind on an existing view. bind resolves the
 * four ids in order and builds the instance only when all are present; otherwise it throws.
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
 * Holds direct references to the views of module_news_layout_digital_journalist_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleNewsLayoutDigitalJournalistHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private; bind is the single place that creates instances, after checking every argument for
   * null.
   */
  private ModuleNewsLayoutDigitalJournalistHolderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ImageView ivTitle, @NonNull RecyclerView recyclerView, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutDigitalJournalistHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so no attaching and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutDigitalJournalistHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true the root is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_news_layout_digital_journalist_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutDigitalJournalistHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // The break fires at the first null; for example, a missing iv_title leaves id at
    // R.id.iv_title and neither recycler_view nor tv_sub_title is searched.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; a root that is not a ConstraintLayout throws
      // here.
      return new ModuleNewsLayoutDigitalJournalistHolderBinding((ConstraintLayout) rootView, cardView, ivTitle, recyclerView, tvSubTitle);
    }
    // The unresolved id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
