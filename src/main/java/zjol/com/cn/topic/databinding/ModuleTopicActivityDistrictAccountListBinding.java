/*
 * Binds the district account list layout, which pairs a SlidingTabLayout with a CompatViewPager.
 * inflate builds R.layout.module_topic_activity_district_account_list and hands its root to bind,
 * which returns a binding only when both views are found and otherwise throws naming the missing
 * id.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.tab_layout.SlidingTabLayout;
import zjol.com.cn.topic.R;

/**
 * A view binding class for the layout R.layout.module_topic_activity_district_account_list.<br>
 * A {@link ViewBinding} can be used to reference views within an inflate layout safely. Instances of this class
 * will hold strong references to all views within the inflated layout.<br>
 */
public final class ModuleTopicActivityDistrictAccountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CompatViewPager viewPager;

  /**
   * Takes the tab layout before the view pager, the reverse of the order in which bind looks them
   * up.
   */
  private ModuleTopicActivityDistrictAccountListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull CompatViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleTopicActivityDistrictAccountListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicActivityDistrictAccountListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflated root, not the parent, reaches bind; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.module_topic_activity_district_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicActivityDistrictAccountListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The pager is looked up before the tab layout, so when both are missing the exception names
      // module_topic_view_pager. The tab layout is found under the unprefixed id tab_layout.
      id = R.id.module_topic_view_pager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ModuleTopicActivityDistrictAccountListBinding((ConstraintLayout) rootView,
          tabLayout, viewPager);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
