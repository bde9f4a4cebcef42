/*
 * Binds the book-rank item layout: a ConstraintLayout root with an author TextView and a title
 * TextView. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind resolves both text views by id and throws if either is absent, so every returned instance
 * has all three references set.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListLayoutRecommendBookRankItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView titleView;

  private ModuleListLayoutRecommendBookRankItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.authorView = authorView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutRecommendBookRankItemHolderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Author is looked up before title. When both are missing, only the author id is reported,
    // because the first failed check leaves the block.
    missingId: {
      id = R.id.module_list_tv_author;
      TextView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.module_list_tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. A root of another
      // type throws ClassCastException even after both lookups succeed.
      return new ModuleListLayoutRecommendBookRankItemHolderBinding((ConstraintLayout) rootView,
          authorView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModuleListLayoutRecommendBookRankItemHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommendBookRankItemHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies inflation parameters here. Because nothing is attached yet, the
    // inflater returns the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.module_list_layout_recommend_book_rank_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
