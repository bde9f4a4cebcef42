/*
 * Binds the four child views of the published-article detail dialog, whose root is a
 * ConstraintLayout. inflate creates the layout and delegates to bind. bind finds the divider, the
 * list, the close text and the title by id, in that order. It returns a binding only when all four
 * exist and otherwise throws with the first missing id's name.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizDialogArticlePublishedDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view given to bind only after all four children are
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View moduleBizPublishedDivider;

  @NonNull
  public final RecyclerView moduleBizPublishedList;

  @NonNull
  public final TextView moduleBizPublishedListClose;

  @NonNull
  public final TextView moduleBizPublishedTitle;

  private ModuleBizDialogArticlePublishedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View moduleBizPublishedDivider, @NonNull RecyclerView moduleBizPublishedList,
      @NonNull TextView moduleBizPublishedListClose, @NonNull TextView moduleBizPublishedTitle) {
    this.rootView = rootView;
    this.moduleBizPublishedDivider = moduleBizPublishedDivider;
    this.moduleBizPublishedList = moduleBizPublishedList;
    this.moduleBizPublishedListClose = moduleBizPublishedListClose;
    this.moduleBizPublishedTitle = moduleBizPublishedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogArticlePublishedDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogArticlePublishedDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params and the
    // returned view stays the layout root that bind expects. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_dialog_article_published_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogArticlePublishedDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block whose break skips the return and leaves id at the lookup that failed.
    // Example: if the divider and list exist but module_biz_published_list_close does not, id
    // holds that close id when the break happens, and the message names it.
    missingId: {
      id = R.id.module_biz_published_divider;
      View moduleBizPublishedDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizPublishedDivider == null) {
        break missingId;
      }

      id = R.id.module_biz_published_list;
      RecyclerView moduleBizPublishedList = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizPublishedList == null) {
        break missingId;
      }

      id = R.id.module_biz_published_list_close;
      TextView moduleBizPublishedListClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizPublishedListClose == null) {
        break missingId;
      }

      id = R.id.module_biz_published_title;
      TextView moduleBizPublishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizPublishedTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ModuleBizDialogArticlePublishedDetailBinding((ConstraintLayout) rootView,
          moduleBizPublishedDivider, moduleBizPublishedList, moduleBizPublishedListClose,
          moduleBizPublishedTitle);
    }
    // getResourceName gives the id's full resource name, so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
