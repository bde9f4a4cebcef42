/*
 * Binds the report container layout, a ConstraintLayout root holding a pager and a sliding tab
 * strip, to typed fields. inflate builds the tree from the layout resource and hands it to bind.
 * bind checks the pager first, then the tab strip, and throws on the first missing one, so a
 * returned binding always has both fields set.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.news.R;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public final class ModuleNewsFragmentReportContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompatViewPager viewPager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private ModuleNewsFragmentReportContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompatViewPager viewPager, @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentReportContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentReportContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The add below happens for a true flag
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.module_news_fragment_report_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentReportContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // This pager is found by module_news_view_pager, unlike the interact binding, which uses
      // view_pager. If both views are absent, the message names only module_news_view_pager.
      id = R.id.module_news_view_pager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor order, pager then tab strip. The root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ModuleNewsFragmentReportContainerBinding((ConstraintLayout) rootView, viewPager,
          tabLayout);
    }
    // id holds the failed lookup and is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
