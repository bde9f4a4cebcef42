/*
 * Binds the module_news_item_reporter_help_header layout, whose root must be a ConstraintLayout,
 * to two required ImageView fields. Both inflate overloads inflate the layout, optionally add it
 * to a parent, and then hand the view to bind. bind finds both icons by id and throws a
 * NullPointerException naming the first one that is missing, so a returned binding never has a
 * null field.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsItemReporterHelpHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView myReportIcon;

  @NonNull
  public final ImageView reportIcon;

  private ModuleNewsItemReporterHelpHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView myReportIcon, @NonNull ImageView reportIcon) {
    this.rootView = rootView;
    this.myReportIcon = myReportIcon;
    this.reportIcon = reportIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root. Attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_item_reporter_help_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If myReportIcon exists but reportIcon does not, the
    // exception names module_news_iv_report.
    missingId: {
      id = R.id.module_news_iv_my_report;
      ImageView myReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (myReportIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_report;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ModuleNewsItemReporterHelpHeaderBinding((ConstraintLayout) rootView, myReportIcon,
          reportIcon);
    }
    // Resolves the id captured at the break into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
