/*
 * Binds the module_detail_dialog_calendar layout to 21 typed children: morning and evening news
 * containers with their images and texts, a current-month label, previous and next month images,
 * seven weekday labels, date and header views, and a CompatViewPager. inflate inflates the layout
 * detached, optionally attaches it to parent, and passes the root to bind. bind looks up every
 * child by id in alphabetical order of id name and either builds the binding or throws with the
 * first missing id's resource name. The root must be a ConstraintLayout.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailDialogCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the module_detail_ prefix of their ids; for example, clEveningNews is looked
   * up under module_detail_cl_evening_news.
   */
  @NonNull
  public final ConstraintLayout clEveningNews;

  @NonNull
  public final ConstraintLayout clMorningNews;

  @NonNull
  public final ImageView moduleDetailIvEvening;

  @NonNull
  public final ImageView moduleDetailIvEveningNews;

  @NonNull
  public final ImageView moduleDetailIvMorning;

  @NonNull
  public final ImageView moduleDetailIvMorningNews;

  @NonNull
  public final TextView moduleDetailTvCurrentMonth;

  @NonNull
  public final TextView moduleDetailTvEveningNews;

  /**
   * One of seven weekday TextViews, one field per day; they are declared and looked up in
   * alphabetical order (Friday first, Wednesday last), not in week order.
   */
  @NonNull
  public final TextView moduleDetailTvFriday;

  @NonNull
  public final TextView moduleDetailTvMonday;

  @NonNull
  public final TextView moduleDetailTvMorningNews;

  /**
   * Typed as ImageView despite its name, so callers must treat it as an image; the view under
   * module_detail_tv_next_month must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView moduleDetailTvNextMonth;

  /**
   * Like the next-month field, this is an ImageView, and the layout must place an ImageView or a
   * subclass under module_detail_tv_pre_month.
   */
  @NonNull
  public final ImageView moduleDetailTvPreMonth;

  @NonNull
  public final TextView moduleDetailTvSaturday;

  @NonNull
  public final TextView moduleDetailTvSunday;

  @NonNull
  public final TextView moduleDetailTvThursday;

  @NonNull
  public final TextView moduleDetailTvTuesday;

  @NonNull
  public final TextView moduleDetailTvWednesday;

  /**
   * Held as a plain View, so any widget class is accepted under module_detail_view_date.
   */
  @NonNull
  public final View moduleDetailViewDate;

  @NonNull
  public final View moduleDetailViewHeader;

  /**
   * The view under module_detail_vp_calendar must be a CompatViewPager or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CompatViewPager moduleDetailVpCalendar;

  /**
   * Takes the root plus 21 children positionally. Many share a type, such as the seven weekday
   * TextViews, so a reordered argument list in bind would compile yet bind, say, Monday's view to
   * the Tuesday field.
   */
  private ModuleDetailDialogCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEveningNews, @NonNull ConstraintLayout clMorningNews,
      @NonNull ImageView moduleDetailIvEvening, @NonNull ImageView moduleDetailIvEveningNews,
      @NonNull ImageView moduleDetailIvMorning, @NonNull ImageView moduleDetailIvMorningNews,
      @NonNull TextView moduleDetailTvCurrentMonth, @NonNull TextView moduleDetailTvEveningNews,
      @NonNull TextView moduleDetailTvFriday, @NonNull TextView moduleDetailTvMonday,
      @NonNull TextView moduleDetailTvMorningNews, @NonNull ImageView moduleDetailTvNextMonth,
      @NonNull ImageView moduleDetailTvPreMonth, @NonNull TextView moduleDetailTvSaturday,
      @NonNull TextView moduleDetailTvSunday, @NonNull TextView moduleDetailTvThursday,
      @NonNull TextView moduleDetailTvTuesday, @NonNull TextView moduleDetailTvWednesday,
      @NonNull View moduleDetailViewDate, @NonNull View moduleDetailViewHeader,
      @NonNull CompatViewPager moduleDetailVpCalendar) {
    this.rootView = rootView;
    this.clEveningNews = clEveningNews;
    this.clMorningNews = clMorningNews;
    this.moduleDetailIvEvening = moduleDetailIvEvening;
    this.moduleDetailIvEveningNews = moduleDetailIvEveningNews;
    this.moduleDetailIvMorning = moduleDetailIvMorning;
    this.moduleDetailIvMorningNews = moduleDetailIvMorningNews;
    this.moduleDetailTvCurrentMonth = moduleDetailTvCurrentMonth;
    this.moduleDetailTvEveningNews = moduleDetailTvEveningNews;
    this.moduleDetailTvFriday = moduleDetailTvFriday;
    this.moduleDetailTvMonday = moduleDetailTvMonday;
    this.moduleDetailTvMorningNews = moduleDetailTvMorningNews;
    this.moduleDetailTvNextMonth = moduleDetailTvNextMonth;
    this.moduleDetailTvPreMonth = moduleDetailTvPreMonth;
    this.moduleDetailTvSaturday = moduleDetailTvSaturday;
    this.moduleDetailTvSunday = moduleDetailTvSunday;
    this.moduleDetailTvThursday = moduleDetailTvThursday;
    this.moduleDetailTvTuesday = moduleDetailTvTuesday;
    this.moduleDetailTvWednesday = moduleDetailTvWednesday;
    this.moduleDetailViewDate = moduleDetailViewDate;
    this.moduleDetailViewHeader = moduleDetailViewHeader;
    this.moduleDetailVpCalendar = moduleDetailVpCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailDialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailDialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog's own root; parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailDialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view. Because lookups run
    // alphabetically, if both module_detail_tv_friday and module_detail_tv_tuesday are absent, the
    // error names the Friday id.
    missingId: {
      id = R.id.module_detail_cl_evening_news;
      // findChildViewById searches every view under the root, not the root itself, and returns
      // null when nothing matches.
      ConstraintLayout clEveningNews = ViewBindings.findChildViewById(rootView, id);
      if (clEveningNews == null) {
        break missingId;
      }

      id = R.id.module_detail_cl_morning_news;
      ConstraintLayout clMorningNews = ViewBindings.findChildViewById(rootView, id);
      if (clMorningNews == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_evening;
      ImageView moduleDetailIvEvening = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvEvening == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_evening_news;
      ImageView moduleDetailIvEveningNews = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvEveningNews == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_morning;
      ImageView moduleDetailIvMorning = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvMorning == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_morning_news;
      ImageView moduleDetailIvMorningNews = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvMorningNews == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_current_month;
      TextView moduleDetailTvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_evening_news;
      TextView moduleDetailTvEveningNews = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvEveningNews == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_friday;
      TextView moduleDetailTvFriday = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvFriday == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_monday;
      TextView moduleDetailTvMonday = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvMonday == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_morning_news;
      TextView moduleDetailTvMorningNews = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvMorningNews == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_next_month;
      // Assigning the result to an ImageView means a TextView under this id would fail with
      // ClassCastException, not with the missing-view error.
      ImageView moduleDetailTvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvNextMonth == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_pre_month;
      ImageView moduleDetailTvPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvPreMonth == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_saturday;
      TextView moduleDetailTvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvSaturday == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_sunday;
      TextView moduleDetailTvSunday = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvSunday == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_thursday;
      TextView moduleDetailTvThursday = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvThursday == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_tuesday;
      TextView moduleDetailTvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvTuesday == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_wednesday;
      TextView moduleDetailTvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvWednesday == null) {
        break missingId;
      }

      id = R.id.module_detail_view_date;
      View moduleDetailViewDate = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailViewDate == null) {
        break missingId;
      }

      id = R.id.module_detail_view_header;
      View moduleDetailViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailViewHeader == null) {
        break missingId;
      }

      id = R.id.module_detail_vp_calendar;
      // This is the last lookup, so reaching the return below means all 21 children were found.
      CompatViewPager moduleDetailVpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailVpCalendar == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once every child has been found.
      return new ModuleDetailDialogCalendarBinding((ConstraintLayout) rootView, clEveningNews,
          clMorningNews, moduleDetailIvEvening, moduleDetailIvEveningNews, moduleDetailIvMorning,
          moduleDetailIvMorningNews, moduleDetailTvCurrentMonth, moduleDetailTvEveningNews,
          moduleDetailTvFriday, moduleDetailTvMonday, moduleDetailTvMorningNews,
          moduleDetailTvNextMonth, moduleDetailTvPreMonth, moduleDetailTvSaturday,
          moduleDetailTvSunday, moduleDetailTvThursday, moduleDetailTvTuesday,
          moduleDetailTvWednesday, moduleDetailViewDate, moduleDetailViewHeader,
          moduleDetailVpCalendar);
    }
    // Reached only through a break; the numeric id becomes its full resource name, so the message
    // shows which of the 21 ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
