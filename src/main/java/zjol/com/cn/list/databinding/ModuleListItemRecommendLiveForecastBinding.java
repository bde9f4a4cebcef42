/*
 * Binds module_list_item_recommend_live_forecast, a ConstraintLayout item, to three text views:
 * appointment, date and title. inflate builds the view and passes it to bind. bind finds the three
 * children in that order and either returns the binding or throws a NullPointerException naming
 * the first absent id.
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

public final class ModuleListItemRecommendLiveForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ModuleListItemRecommendLiveForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAppointment, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAppointment = tvAppointment;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListItemRecommendLiveForecastBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the layout_ attributes on the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListItemRecommendLiveForecastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The addView below does the attaching, only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.module_list_item_recommend_live_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListItemRecommendLiveForecastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.module_list_tv_appointment;
      // Example: with appointment and date present but module_list_tv_title missing, the first two
      // checks pass and id is set to R.id.module_list_tv_title. The third check then breaks, and
      // the message is built from that id.
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.module_list_tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.module_list_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleListItemRecommendLiveForecastBinding((ConstraintLayout) rootView,
          tvAppointment, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
