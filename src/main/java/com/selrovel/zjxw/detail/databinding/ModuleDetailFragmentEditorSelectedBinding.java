/*
 * Binds the editor-selected fragment layout, whose CoordinatorLayout root must hold ten views of
 * fixed types, and exposes each as a public final field. The inflate overloads create the tree and
 * hand its root to bind. bind looks the views up one by one in a fixed order and builds the
 * binding only when all ten are found; the first null lookup ends the search, so only that id is
 * named in the exception and any later gaps stay unreported.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailFragmentEditorSelectedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView week;

  @NonNull
  public final RecyclerView weekDateList;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private: instances come only from bind, which has checked every argument for null beforehand.
   */
  private ModuleDetailFragmentEditorSelectedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout loadingLayout, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout calendar, @NonNull ImageView header, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView closeButton, @NonNull TextView week,
      @NonNull RecyclerView weekDateList, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.appBar = appBar;
    this.calendar = calendar;
    this.header = header;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.closeButton = closeButton;
    this.week = week;
    this.weekDateList = weekDateList;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentEditorSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentEditorSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; with true it would return
    // parent, and bind would then search and wrap the parent instead.
    View root = inflater.inflate(R.layout.module_detail_fragment_editor_selected, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentEditorSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so that, at any break, it holds exactly the id that was
    // not found.
    missingId: {
      // Lookups run in this order; reordering them changes which id a layout with several missing
      // views reports.
      id = R.id.loading;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.module_news_editor_selected_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.module_news_editor_selected_calendar;
      LinearLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.module_news_editor_selected_header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.module_news_editor_selected_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.module_news_editor_selected_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.module_news_editor_selected_top_bar_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.module_news_editor_selected_week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.module_news_editor_selected_week_date_list;
      // Two RecyclerViews are bound here and below, told apart only by their ids.
      RecyclerView weekDateList = ViewBindings.findChildViewById(rootView, id);
      if (weekDateList == null) {
        break missingId;
      }

      // recycler is looked up last, so it is reported only when every earlier view exists.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException if the root is of another type, and
      // it runs only after all ten lookups have succeeded.
      return new ModuleDetailFragmentEditorSelectedBinding((CoordinatorLayout) rootView, loadingLayout,
          appBar, calendar, header, toolbar, topLayout, closeButton, week, weekDateList, recycler);
    }
    // Example: if the week lookup fails, id is R.id.module_news_editor_selected_week and
    // getResourceName renders it as package:id/module_news_editor_selected_week for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
