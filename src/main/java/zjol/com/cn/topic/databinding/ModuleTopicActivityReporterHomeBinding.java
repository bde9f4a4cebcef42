/*
 * Wraps one inflated copy of the module_topic_activity_reporter_home layout and holds direct,
 * non-null references to its views, so callers need no findViewById calls. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each required view by id and stops at
 * the first one that is absent, reporting it by resource name; otherwise it builds the binding
 * through the private constructor. getRoot returns the top CoordinatorLayout. All fields are final
 * and set once, so a binding always reflects the tree it was bound to.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.google.android.material.appbar.CollapsingToolbarLayout;

import zjol.com.cn.topic.R;

public final class ModuleTopicActivityReporterHomeBinding implements ViewBinding {
  /**
   * Top of the tree, typed CoordinatorLayout because bind casts the passed root to that class; it
   * stays private and is reached through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view class that carries R.id.indicator without a
   * cast failure.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final AppBarLayout moduleTopicReporterHomeAppBar;

  @NonNull
  public final TextView moduleTopicReporterHomeArticleCount;

  @NonNull
  public final TextView moduleTopicReporterHomeDesc;

  @NonNull
  public final ImageView moduleTopicReporterHomeExpandBack;

  @NonNull
  public final ImageView moduleTopicReporterHomeHeader;

  @NonNull
  public final ImageView moduleTopicReporterHomeLogo;

  /**
   * This is the AppCompat Toolbar class, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar moduleTopicReporterHomeNormalToolbar;

  @NonNull
  public final TextView moduleTopicReporterHomeTitle;

  @NonNull
  public final CollapsingToolbarLayout moduleTopicReporterHomeToolbarLayout;

  @NonNull
  public final ConstraintLayout moduleTopicReporterHomeTop;

  @NonNull
  public final ImageView moduleTopicReporterHomeTopBarBack;

  @NonNull
  public final ImageView moduleTopicReporterHomeTopBarLogo;

  @NonNull
  public final TextView moduleTopicReporterHomeTopBarTitle;

  @NonNull
  public final ConstraintLayout moduleTopicReporterHomeTopbar;

  @NonNull
  public final TextView moduleTopicTvReport;

  @NonNull
  public final TextView moduleTopicTvToobarReport;

  /**
   * Bound from R.id.recycler; the binding only holds the reference and sets nothing up on the
   * list.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Private so that the only way in is bind, which has already found every argument; the
   * constructor stores them without further checks.
   */
  private ModuleTopicActivityReporterHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View indicator, @NonNull AppBarLayout moduleTopicReporterHomeAppBar,
      @NonNull TextView moduleTopicReporterHomeArticleCount,
      @NonNull TextView moduleTopicReporterHomeDesc,
      @NonNull ImageView moduleTopicReporterHomeExpandBack,
      @NonNull ImageView moduleTopicReporterHomeHeader,
      @NonNull ImageView moduleTopicReporterHomeLogo,
      @NonNull Toolbar moduleTopicReporterHomeNormalToolbar,
      @NonNull TextView moduleTopicReporterHomeTitle,
      @NonNull CollapsingToolbarLayout moduleTopicReporterHomeToolbarLayout,
      @NonNull ConstraintLayout moduleTopicReporterHomeTop,
      @NonNull ImageView moduleTopicReporterHomeTopBarBack,
      @NonNull ImageView moduleTopicReporterHomeTopBarLogo,
      @NonNull TextView moduleTopicReporterHomeTopBarTitle,
      @NonNull ConstraintLayout moduleTopicReporterHomeTopbar,
      @NonNull TextView moduleTopicTvReport, @NonNull TextView moduleTopicTvToobarReport,
      @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.moduleTopicReporterHomeAppBar = moduleTopicReporterHomeAppBar;
    this.moduleTopicReporterHomeArticleCount = moduleTopicReporterHomeArticleCount;
    this.moduleTopicReporterHomeDesc = moduleTopicReporterHomeDesc;
    this.moduleTopicReporterHomeExpandBack = moduleTopicReporterHomeExpandBack;
    this.moduleTopicReporterHomeHeader = moduleTopicReporterHomeHeader;
    this.moduleTopicReporterHomeLogo = moduleTopicReporterHomeLogo;
    this.moduleTopicReporterHomeNormalToolbar = moduleTopicReporterHomeNormalToolbar;
    this.moduleTopicReporterHomeTitle = moduleTopicReporterHomeTitle;
    this.moduleTopicReporterHomeToolbarLayout = moduleTopicReporterHomeToolbarLayout;
    this.moduleTopicReporterHomeTop = moduleTopicReporterHomeTop;
    this.moduleTopicReporterHomeTopBarBack = moduleTopicReporterHomeTopBarBack;
    this.moduleTopicReporterHomeTopBarLogo = moduleTopicReporterHomeTopBarLogo;
    this.moduleTopicReporterHomeTopBarTitle = moduleTopicReporterHomeTopBarTitle;
    this.moduleTopicReporterHomeTopbar = moduleTopicReporterHomeTopbar;
    this.moduleTopicTvReport = moduleTopicTvReport;
    this.moduleTopicTvToobarReport = moduleTopicTvToobarReport;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * parent; the caller must place it, for example as activity content.
   */
  @NonNull
  public static ModuleTopicActivityReporterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicActivityReporterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the inflater can derive layout params
    // from it, while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.module_topic_activity_reporter_home, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; the view is added as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is reported only once the root is already
    // in the parent.
    return bind(root);
  }

  /**
   * Expects the root of this layout: each required id is searched for among rootView's children,
   * and the root must be a CoordinatorLayout for the final cast. The first id not found ends the
   * search with a NullPointerException that names it.
   */
  @NonNull
  public static ModuleTopicActivityReporterHomeBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; id holds the one that was missing when the block is left.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are missing the error names the
      // earliest in the list, starting with indicator.
      id = R.id.indicator;
      // If two views share an id, findViewById returns the first one met while walking the root's
      // children in order, and that one is bound.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_app_bar;
      // findChildViewById is generic, so the result is cast to the local's declared class here; a
      // view with this id but another class throws ClassCastException rather than breaking out of
      // the block.
      AppBarLayout moduleTopicReporterHomeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeAppBar == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_article_count;
      TextView moduleTopicReporterHomeArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeArticleCount == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_desc;
      TextView moduleTopicReporterHomeDesc = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeDesc == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_expand_back;
      ImageView moduleTopicReporterHomeExpandBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeExpandBack == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_header;
      ImageView moduleTopicReporterHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeHeader == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_logo;
      ImageView moduleTopicReporterHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeLogo == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_normal_toolbar;
      Toolbar moduleTopicReporterHomeNormalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeNormalToolbar == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_title;
      TextView moduleTopicReporterHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeTitle == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_toolbar_layout;
      CollapsingToolbarLayout moduleTopicReporterHomeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeToolbarLayout == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_top;
      ConstraintLayout moduleTopicReporterHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeTop == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_top_bar_back;
      ImageView moduleTopicReporterHomeTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeTopBarBack == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_top_bar_logo;
      ImageView moduleTopicReporterHomeTopBarLogo = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeTopBarLogo == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_top_bar_title;
      TextView moduleTopicReporterHomeTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeTopBarTitle == null) {
        break missingId;
      }

      id = R.id.module_topic_reporter_home_topbar;
      ConstraintLayout moduleTopicReporterHomeTopbar = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicReporterHomeTopbar == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_report;
      TextView moduleTopicTvReport = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvReport == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_toobar_report;
      TextView moduleTopicTvToobarReport = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvToobarReport == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      // Last lookup; reaching the return below means every id above was found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; a root of any other class fails here
      // with ClassCastException after all lookups have passed.
      return new ModuleTopicActivityReporterHomeBinding((CoordinatorLayout) rootView, indicator,
          moduleTopicReporterHomeAppBar, moduleTopicReporterHomeArticleCount,
          moduleTopicReporterHomeDesc, moduleTopicReporterHomeExpandBack,
          moduleTopicReporterHomeHeader, moduleTopicReporterHomeLogo,
          moduleTopicReporterHomeNormalToolbar, moduleTopicReporterHomeTitle,
          moduleTopicReporterHomeToolbarLayout, moduleTopicReporterHomeTop,
          moduleTopicReporterHomeTopBarBack, moduleTopicReporterHomeTopBarLogo,
          moduleTopicReporterHomeTopBarTitle, moduleTopicReporterHomeTopbar, moduleTopicTvReport,
          moduleTopicTvToobarReport, recycler, title);
    }
    // Only reached through a break, so id is the first missing one; for example, if the app bar is
    // absent, getResourceName yields a name of the form
    // package:id/module_topic_reporter_home_app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name; for example, it reads Missing required view
    // with ID: package:id/title when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
