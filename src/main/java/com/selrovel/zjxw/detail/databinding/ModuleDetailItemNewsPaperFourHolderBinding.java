/*
 * Binds the four-item newspaper page layout: a ConstraintLayout root holding a page title, four
 * NewsPaperNewsLayout items and three divider Views. Both inflate overloads funnel into bind,
 * which resolves each child by id. It constructs the binding only once all eight have been found,
 * and otherwise throws with the first missing id's resource name. The fields are final and set
 * once in the private constructor, so a binding always points at the views bind found.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.morningevening.widget.NewsPaperNewsLayout;

public final class ModuleDetailItemNewsPaperFourHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewsPaperNewsLayout firstNews;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final NewsPaperNewsLayout fourthNews;

  @NonNull
  public final NewsPaperNewsLayout secondNews;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final NewsPaperNewsLayout thirdNews;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView pageTitle;

  /**
   * Parameter order follows field declaration order, not the order bind looks views up, so the
   * constructor call in bind must match these positions exactly.
   */
  private ModuleDetailItemNewsPaperFourHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewsPaperNewsLayout firstNews, @NonNull View firstDivider,
      @NonNull NewsPaperNewsLayout fourthNews, @NonNull NewsPaperNewsLayout secondNews,
      @NonNull View secondDivider, @NonNull NewsPaperNewsLayout thirdNews,
      @NonNull View thirdDivider, @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.firstNews = firstNews;
    this.firstDivider = firstDivider;
    this.fourthNews = fourthNews;
    this.secondNews = secondNews;
    this.secondDivider = secondDivider;
    this.thirdNews = thirdNews;
    this.thirdDivider = thirdDivider;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFourHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFourHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the layout root. A given parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.module_detail_item_news_paper_four_holder, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFourHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Views are looked up in id-name order, which differs from field order: pageTitle is checked
    // before the dividers. Suppose the fourth news item and the third divider are both missing.
    // The lookup stops at the fourth news item, and the message names
    // module_detail_cl_fourth_news.
    missingId: {
      id = R.id.module_detail_cl_first_news;
      NewsPaperNewsLayout firstNews = ViewBindings.findChildViewById(rootView, id);
      if (firstNews == null) {
        break missingId;
      }

      id = R.id.module_detail_cl_fourth_news;
      NewsPaperNewsLayout fourthNews = ViewBindings.findChildViewById(rootView, id);
      if (fourthNews == null) {
        break missingId;
      }

      id = R.id.module_detail_cl_second_news;
      NewsPaperNewsLayout secondNews = ViewBindings.findChildViewById(rootView, id);
      if (secondNews == null) {
        break missingId;
      }

      id = R.id.module_detail_cl_third_news;
      NewsPaperNewsLayout thirdNews = ViewBindings.findChildViewById(rootView, id);
      if (thirdNews == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.module_detail_view_news_first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.module_detail_view_news_second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.module_detail_view_news_third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a ConstraintLayout. The
      // arguments are reordered here to match the constructor.
      return new ModuleDetailItemNewsPaperFourHolderBinding((ConstraintLayout) rootView, firstNews,
          firstDivider, fourthNews, secondNews, secondDivider, thirdNews, thirdDivider, pageTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
