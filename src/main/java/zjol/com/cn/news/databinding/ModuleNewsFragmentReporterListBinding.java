/*
 * Binds the reporter-list layout, rooted in a ConstraintLayout, to its single required
 * RecyclerView, stored as reporterList. The inflate overloads create the view tree and hand its
 * root to bind. bind resolves the list and either returns the binding or throws, naming the view
 * it could not find.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentReporterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.module_news_rv_reporter, not from a field-named id, and non-null in any
   * constructed binding.
   */
  @NonNull
  public final RecyclerView reporterList;

  private ModuleNewsFragmentReporterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reporterList) {
    this.rootView = rootView;
    this.reporterList = reporterList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentReporterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no layout params from a container and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentReporterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so the returned view is the layout root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.module_news_fragment_reporter_list, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentReporterListBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // With a single lookup, a break here always means the reporter list was not found.
    missingId: {
      id = R.id.module_news_rv_reporter;
      RecyclerView reporterList = ViewBindings.findChildViewById(rootView, id);
      if (reporterList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ModuleNewsFragmentReporterListBinding((ConstraintLayout) rootView, reporterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
