/*
 * Binds the module_biz_encourage_article_list_dialog layout, whose views are a RecyclerView list,
 * a close image, a title text view and a tip image. inflate builds the view tree, optionally adds
 * it to parent and then calls bind, so both entry paths share the same id checks. bind looks the
 * four views up in a fixed order and builds the binding only when all are found. The first missing
 * one is reported by name in a NullPointerException.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizEncourageArticleListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * List view found by id under the root; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView moduleBizEncourageArticleList;

  @NonNull
  public final ImageView moduleBizEncourageArticleListClose;

  @NonNull
  public final TextView moduleBizEncourageArticleListTitle;

  @NonNull
  public final ImageView moduleBizEncourageTip;

  private ModuleBizEncourageArticleListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView moduleBizEncourageArticleList,
      @NonNull ImageView moduleBizEncourageArticleListClose,
      @NonNull TextView moduleBizEncourageArticleListTitle,
      @NonNull ImageView moduleBizEncourageTip) {
    this.rootView = rootView;
    this.moduleBizEncourageArticleList = moduleBizEncourageArticleList;
    this.moduleBizEncourageArticleListClose = moduleBizEncourageArticleListClose;
    this.moduleBizEncourageArticleListTitle = moduleBizEncourageArticleListTitle;
    this.moduleBizEncourageTip = moduleBizEncourageTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizEncourageArticleListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving getRoot() unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizEncourageArticleListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root that bind
    // expects, even when parent is given.
    View root = inflater.inflate(R.layout.module_biz_encourage_article_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizEncourageArticleListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run list, close, title, tip; this order decides which id is reported when several
      // are missing at once.
      id = R.id.module_biz_encourage_article_list;
      RecyclerView moduleBizEncourageArticleList = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageArticleList == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_article_list_close;
      ImageView moduleBizEncourageArticleListClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageArticleListClose == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_article_list_title;
      TextView moduleBizEncourageArticleListTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageArticleListTitle == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_tip;
      ImageView moduleBizEncourageTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageTip == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; another type fails here with
      // ClassCastException.
      return new ModuleBizEncourageArticleListDialogBinding((ConstraintLayout) rootView,
          moduleBizEncourageArticleList, moduleBizEncourageArticleListClose,
          moduleBizEncourageArticleListTitle, moduleBizEncourageTip);
    }
    // For example, if the title and the tip are both absent, id still holds
    // R.id.module_biz_encourage_article_list_title, because bind stops at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
