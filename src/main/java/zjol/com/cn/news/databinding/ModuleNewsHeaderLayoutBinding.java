/*
 * Binds a header bar layout, rooted in a LinearLayout, to six required views: logo and search
 * images, left and right LinearLayout containers, a navigation icon and a SlidingTabLayout.
 * inflate creates the tree and passes its root to bind. bind looks the views up in a fixed order
 * and stops at the first missing one, so a binding is built only when all six are found. The
 * fields are final and set once by the private constructor.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public final class ModuleNewsHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.iv_logo. Several ids in this binding are short, generic names rather than
   * module-prefixed ones.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView searchImage;

  /**
   * The left and right containers are LinearLayouts, so callers can add children to them directly.
   */
  @NonNull
  public final LinearLayout leftContainer;

  /**
   * Found by R.id.module_news_nav_icon, the only module-prefixed id in this binding.
   */
  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * Found by R.id.tab_layout, the same id ModuleNewsFragmentTianmuContainerBinding resolves. Each
   * bind searches only under its own root.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Private, so instances come only from bind once every lookup has returned non-null.
   */
  private ModuleNewsHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView logoImage, @NonNull ImageView searchImage,
      @NonNull LinearLayout leftContainer, @NonNull ImageView navIcon,
      @NonNull LinearLayout rightContainer, @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.searchImage = searchImage;
    this.leftContainer = leftContainer;
    this.navIcon = navIcon;
    this.rightContainer = rightContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; the parent, if any, only affects layout
    // params.
    View root = inflater.inflate(R.layout.module_news_header_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // Lookups follow the order of the fields. For example, if the search icon is missing, id ends
    // as R.id.iv_search after the logo passes, and the four later lookups are skipped.
    missingId: {
      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.module_news_nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ModuleNewsHeaderLayoutBinding((LinearLayout) rootView, logoImage, searchImage,
          leftContainer, navIcon, rightContainer, tabLayout);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
