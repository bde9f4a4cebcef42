/*
 * Maps the calendar-and-fragment screen layout onto typed references. inflate builds the tree from
 * the layout resource and always ends in bind. bind checks eight required children one after
 * another and builds the holder only if all eight are found. A single instance stays tied to one
 * inflated tree: its fields are set once in the private constructor and are never reassigned.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

/**
 * Holds references to the views of {@code module_detail_activity_morning_evening_news_paper}.
 */
public final class ModuleDetailActivityMorningEveningNewsPaperBinding implements ViewBinding {
  /**
   * Held privately and reachable only through getRoot. It is the rootView given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The calendar day, divider and month texts and the calendar image are separate fields. Callers
   * update them individually, and nothing here keeps them in sync.
   */
  @NonNull
  public final ConstraintLayout calendarLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final TextView calendarDividerText;

  @NonNull
  public final TextView calendarMonthText;

  /**
   * The constructor is private, so every instance comes from bind, which has already confirmed
   * that each argument is non-null.
   */
  private ModuleDetailActivityMorningEveningNewsPaperBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout calendarLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView backImage, @NonNull ImageView calendarImage,
      @NonNull ImageView shareImage, @NonNull TextView calendarDayText,
      @NonNull TextView calendarDividerText, @NonNull TextView calendarMonthText) {
    this.root = root;
    this.calendarLayout = calendarLayout;
    this.fragmentContainer = fragmentContainer;
    this.backImage = backImage;
    this.calendarImage = calendarImage;
    this.shareImage = shareImage;
    this.calendarDayText = calendarDayText;
    this.calendarDividerText = calendarDividerText;
    this.calendarMonthText = calendarMonthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailActivityMorningEveningNewsPaperBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload equals inflate(inflater, null, false). The result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityMorningEveningNewsPaperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree because the third argument is false. When
    // attachToParent is true, addView attaches it instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.module_detail_activity_morning_evening_news_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityMorningEveningNewsPaperBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. After a break it still names the view that failed. For
    // example, if only the share image is absent, the three earlier lookups succeed and id is left
    // at module_detail_iv_share.
    missingId: {
      id = R.id.module_detail_cl_calendar;
      ConstraintLayout calendarLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.module_detail_fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_back;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_calendar;
      ImageView calendarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_share;
      ImageView shareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_calendar_day;
      TextView calendarDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_calendar_divider;
      TextView calendarDividerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calendarDividerText == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_calendar_month;
      TextView calendarMonthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout. This cast runs only after all eight lookups have passed.
      return new ModuleDetailActivityMorningEveningNewsPaperBinding((ConstraintLayout) rootView,
          calendarLayout, fragmentContainer, backImage, calendarImage, shareImage, calendarDayText,
          calendarDividerText, calendarMonthText);
    }
    // The int id is resolved to its resource name so that the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
