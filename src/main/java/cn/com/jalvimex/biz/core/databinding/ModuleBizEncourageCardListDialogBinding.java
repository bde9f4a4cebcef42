/*
 * Binds the module_biz_encourage_card_list_dialog layout to a RecyclerView list, a close image and
 * a title text view. Both inflate overloads end in bind, which checks the three ids in order. Only
 * then does it build the binding around the cast ConstraintLayout root. A missing view ends
 * binding with a NullPointerException carrying the resource name of the first id not found.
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

public final class ModuleBizEncourageCardListDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the three public fields are its descendants found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView moduleBizEncourageCardList;

  @NonNull
  public final ImageView moduleBizEncourageCardListClose;

  @NonNull
  public final TextView moduleBizEncourageCardListTitle;

  private ModuleBizEncourageCardListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView moduleBizEncourageCardList,
      @NonNull ImageView moduleBizEncourageCardListClose,
      @NonNull TextView moduleBizEncourageCardListTitle) {
    this.rootView = rootView;
    this.moduleBizEncourageCardList = moduleBizEncourageCardList;
    this.moduleBizEncourageCardListClose = moduleBizEncourageCardListClose;
    this.moduleBizEncourageCardListTitle = moduleBizEncourageCardListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizEncourageCardListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizEncourageCardListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the returned view is the layout root itself; parent,
    // if given, only provides layout parameters.
    View root = inflater.inflate(R.layout.module_biz_encourage_card_list_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the view is added after inflation, so bind still
      // receives the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizEncourageCardListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id in id before checking, so a break always leaves id pointing at
      // the view that was not found.
      id = R.id.module_biz_encourage_card_list;
      RecyclerView moduleBizEncourageCardList = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardList == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_card_list_close;
      ImageView moduleBizEncourageCardListClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardListClose == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_card_list_title;
      TextView moduleBizEncourageCardListTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardListTitle == null) {
        break missingId;
      }

      return new ModuleBizEncourageCardListDialogBinding((ConstraintLayout) rootView,
          moduleBizEncourageCardList, moduleBizEncourageCardListClose,
          moduleBizEncourageCardListTitle);
    }
    // For example, a layout lacking only the title reaches here with id equal to
    // R.id.module_biz_encourage_card_list_title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
