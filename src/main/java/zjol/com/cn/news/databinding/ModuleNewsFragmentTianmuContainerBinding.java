/*
 * Binds a container layout to a header image, a header view, a SlidingTabLayout and a
 * CompatViewPager under a ConstraintLayout root. inflate creates the tree and hands its root to
 * bind. bind looks the four views up in order and stops at the first missing one, so a binding is
 * created only with all four present. The tab layout and pager are exposed together so that
 * calling code can connect them; this class itself does not link them.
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

public final class ModuleNewsFragmentTianmuContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final View headerView;

  /**
   * Found by R.id.tab_layout. ModuleNewsHeaderLayoutBinding uses the same id, but each bind
   * searches only under the root it is given.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Typed as CompatViewPager, so only that class's API is reachable without a cast.
   */
  @NonNull
  public final CompatViewPager viewPager;

  /**
   * Private, so instances come only from bind once every lookup has returned non-null.
   */
  private ModuleNewsFragmentTianmuContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerImage, @NonNull View headerView,
      @NonNull SlidingTabLayout tabLayout, @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerView = headerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentTianmuContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentTianmuContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.module_news_fragment_tianmu_container, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentTianmuContainerBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // The order is header image, header view, tabs, pager. If only the pager is missing, id ends
    // as R.id.viewPager after three successful lookups.
    missingId: {
      id = R.id.module_tianmu_iv_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.module_tianmu_view_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ModuleNewsFragmentTianmuContainerBinding((ConstraintLayout) rootView, headerImage,
          headerView, tabLayout, viewPager);
    }
    // Reached only through a break. getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
