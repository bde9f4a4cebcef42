/*
 * Binds the six views of layout module_news_activity_reporter_help_zone: image views, a
 * SlidingTabLayout and a CompatViewPager. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds each view by id, casts it, and throws on the first missing one, so a
 * returned binding always has every field set. The root must be a ConstraintLayout, and getRoot
 * returns it.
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

import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.news.R;
import zjol.com.cn.tab_layout.SlidingTabLayout;

/**
 * Instances are created only by bind, so all six view fields and the root are non-null once
 * construction succeeds.
 */
public final class ModuleNewsActivityReporterHelpZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView moduleNewsReporterHelpZoneBack;

  @NonNull
  public final ImageView moduleNewsReporterHelpZoneFloatPublish;

  @NonNull
  public final ImageView moduleNewsReporterHelpZoneHeader;

  @NonNull
  public final SlidingTabLayout moduleNewsReporterHelpZoneTabLayout;

  @NonNull
  public final CompatViewPager moduleNewsReporterHelpZoneViewpager;

  /**
   * Parameter order must match the call in bind; four of the six views are ImageViews, so mixing
   * them up would not be caught at compile time.
   */
  private ModuleNewsActivityReporterHelpZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShare, @NonNull ImageView moduleNewsReporterHelpZoneBack,
      @NonNull ImageView moduleNewsReporterHelpZoneFloatPublish,
      @NonNull ImageView moduleNewsReporterHelpZoneHeader,
      @NonNull SlidingTabLayout moduleNewsReporterHelpZoneTabLayout,
      @NonNull CompatViewPager moduleNewsReporterHelpZoneViewpager) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.moduleNewsReporterHelpZoneBack = moduleNewsReporterHelpZoneBack;
    this.moduleNewsReporterHelpZoneFloatPublish = moduleNewsReporterHelpZoneFloatPublish;
    this.moduleNewsReporterHelpZoneHeader = moduleNewsReporterHelpZoneHeader;
    this.moduleNewsReporterHelpZoneTabLayout = moduleNewsReporterHelpZoneTabLayout;
    this.moduleNewsReporterHelpZoneViewpager = moduleNewsReporterHelpZoneViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static ModuleNewsActivityReporterHelpZoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by addView only when asked, which requires a non-null parent; the root is added
   * before bind can fail.
   */
  @NonNull
  public static ModuleNewsActivityReporterHelpZoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, while attachment stays deferred (false).
    View root = inflater.inflate(R.layout.module_news_activity_reporter_help_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six required views in field order and constructs the binding, or throws naming
   * the first id it could not find.
   */
  @NonNull
  public static ModuleNewsActivityReporterHelpZoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Setting id before the lookup leaves it pointing at the failed view when a check breaks
      // out.
      id = R.id.iv_share;
      // Searches only below rootView, not rootView itself. A view with this id but a different
      // class fails the implicit cast with ClassCastException.
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_zone_back;
      ImageView moduleNewsReporterHelpZoneBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterHelpZoneBack == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_zone_float_publish;
      ImageView moduleNewsReporterHelpZoneFloatPublish = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterHelpZoneFloatPublish == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_zone_header;
      ImageView moduleNewsReporterHelpZoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterHelpZoneHeader == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_zone_tabLayout;
      SlidingTabLayout moduleNewsReporterHelpZoneTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterHelpZoneTabLayout == null) {
        break missingId;
      }

      id = R.id.module_news_reporter_help_zone_viewpager;
      CompatViewPager moduleNewsReporterHelpZoneViewpager = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsReporterHelpZoneViewpager == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws if the layout's top view is another type.
      return new ModuleNewsActivityReporterHelpZoneBinding((ConstraintLayout) rootView, ivShare,
          moduleNewsReporterHelpZoneBack, moduleNewsReporterHelpZoneFloatPublish,
          moduleNewsReporterHelpZoneHeader, moduleNewsReporterHelpZoneTabLayout,
          moduleNewsReporterHelpZoneViewpager);
    }
    // Converts the last id assigned, which is the first missing view, into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
