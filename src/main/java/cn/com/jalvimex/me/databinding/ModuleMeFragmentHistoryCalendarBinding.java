/*
 * Wraps the module_me_fragment_history_calendar layout and gives typed references to its twelve
 * child views: two image views, a text view, a CompatViewPager, seven weekday text views and a
 * plain header view. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing root to bind, and both paths end in bind, which finds every child by id before
 * building the instance. The lookup stops at the first absent view and throws, so a returned
 * binding never holds a null field.
 */
package cn.com.jalvimex.me.databinding;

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

import cn.com.jalvimex.me.R;

import com.selrovel.core.ui.widget.CompatViewPager;

/**
 * Every field is final and set once from a single root, so each inflated layout needs its own
 * binding.
 */
public final class ModuleMeFragmentHistoryCalendarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the ConstraintLayout type that
   * bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView historyAfterMonth;

  @NonNull
  public final TextView historyCurMonth;

  @NonNull
  public final CompatViewPager historyMothViewPager;

  @NonNull
  public final ImageView historyPreMonth;

  @NonNull
  public final TextView moduleMeTvFriday;

  @NonNull
  public final TextView moduleMeTvMonday;

  @NonNull
  public final TextView moduleMeTvSaturday;

  @NonNull
  public final TextView moduleMeTvSunday;

  @NonNull
  public final TextView moduleMeTvThursday;

  @NonNull
  public final TextView moduleMeTvTuesday;

  @NonNull
  public final TextView moduleMeTvWednesday;

  @NonNull
  public final View moduleMeViewCalendarHeader;

  /**
   * Private so that instances come only from bind, after each view has been found non-null.
   */
  private ModuleMeFragmentHistoryCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView historyAfterMonth, @NonNull TextView historyCurMonth,
      @NonNull CompatViewPager historyMothViewPager, @NonNull ImageView historyPreMonth,
      @NonNull TextView moduleMeTvFriday, @NonNull TextView moduleMeTvMonday,
      @NonNull TextView moduleMeTvSaturday, @NonNull TextView moduleMeTvSunday,
      @NonNull TextView moduleMeTvThursday, @NonNull TextView moduleMeTvTuesday,
      @NonNull TextView moduleMeTvWednesday, @NonNull View moduleMeViewCalendarHeader) {
    this.rootView = rootView;
    this.historyAfterMonth = historyAfterMonth;
    this.historyCurMonth = historyCurMonth;
    this.historyMothViewPager = historyMothViewPager;
    this.historyPreMonth = historyPreMonth;
    this.moduleMeTvFriday = moduleMeTvFriday;
    this.moduleMeTvMonday = moduleMeTvMonday;
    this.moduleMeTvSaturday = moduleMeTvSaturday;
    this.moduleMeTvSunday = moduleMeTvSunday;
    this.moduleMeTvThursday = moduleMeTvThursday;
    this.moduleMeTvTuesday = moduleMeTvTuesday;
    this.moduleMeTvWednesday = moduleMeTvWednesday;
    this.moduleMeViewCalendarHeader = moduleMeViewCalendarHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeFragmentHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFragmentHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent rather than the
    // inflated view when asked to attach, and bind must receive the layout's own root; the parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.module_me_fragment_history_calendar, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeFragmentHistoryCalendarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this block on null, and the return inside runs only when all
    // twelve succeed. Example: if module_me_tv_monday is absent, the five lookups before it
    // succeed, id is left at module_me_tv_monday, and the exception below names that resource.
    missingId: {
      id = R.id.history_after_month;
      ImageView historyAfterMonth = ViewBindings.findChildViewById(rootView, id);
      if (historyAfterMonth == null) {
        break missingId;
      }

      id = R.id.history_cur_month;
      TextView historyCurMonth = ViewBindings.findChildViewById(rootView, id);
      if (historyCurMonth == null) {
        break missingId;
      }

      id = R.id.history_moth_ViewPager;
      CompatViewPager historyMothViewPager = ViewBindings.findChildViewById(rootView, id);
      if (historyMothViewPager == null) {
        break missingId;
      }

      id = R.id.history_pre_month;
      ImageView historyPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (historyPreMonth == null) {
        break missingId;
      }

      id = R.id.module_me_tv_friday;
      TextView moduleMeTvFriday = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvFriday == null) {
        break missingId;
      }

      id = R.id.module_me_tv_monday;
      TextView moduleMeTvMonday = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvMonday == null) {
        break missingId;
      }

      id = R.id.module_me_tv_saturday;
      TextView moduleMeTvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvSaturday == null) {
        break missingId;
      }

      id = R.id.module_me_tv_sunday;
      TextView moduleMeTvSunday = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvSunday == null) {
        break missingId;
      }

      id = R.id.module_me_tv_thursday;
      TextView moduleMeTvThursday = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvThursday == null) {
        break missingId;
      }

      id = R.id.module_me_tv_tuesday;
      TextView moduleMeTvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvTuesday == null) {
        break missingId;
      }

      id = R.id.module_me_tv_wednesday;
      TextView moduleMeTvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvWednesday == null) {
        break missingId;
      }

      id = R.id.module_me_view_calendar_header;
      View moduleMeViewCalendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeViewCalendarHeader == null) {
        break missingId;
      }

      // Assumes the root itself is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ModuleMeFragmentHistoryCalendarBinding((ConstraintLayout) rootView,
          historyAfterMonth, historyCurMonth, historyMothViewPager, historyPreMonth,
          moduleMeTvFriday, moduleMeTvMonday, moduleMeTvSaturday, moduleMeTvSunday,
          moduleMeTvThursday, moduleMeTvTuesday, moduleMeTvWednesday, moduleMeViewCalendarHeader);
    }
    // Reached only through a break; it turns the failing id into its resource name so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
