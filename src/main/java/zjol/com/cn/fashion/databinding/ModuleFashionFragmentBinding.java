/*
 * Gives a screen layout's code direct, typed access to seven child views: three ImageViews, a
 * TextView, a nested ConstraintLayout, a SlidingTabLayout and a CompatViewPager. Layouts come in
 * through inflate, which loads the resource and defers to bind, or straight through bind for a
 * root made elsewhere. bind looks up each id under the root in a fixed order. It constructs the
 * binding only when all seven were found, so every instance has each field set and final.
 */
package zjol.com.cn.fashion.databinding;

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

import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.fashion.R;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public final class ModuleFashionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatPublishButton;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView messageCountText;

  /**
   * This inner ConstraintLayout is held apart from rootView. getRoot returns the outer layout, not
   * this one.
   */
  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CompatViewPager viewPager;

  /**
   * This constructor is private; its only caller is bind, after each argument has passed its null
   * check.
   */
  private ModuleFashionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView floatPublishButton, @NonNull ImageView messageIcon,
      @NonNull ImageView searchIcon, @NonNull TextView messageCountText,
      @NonNull ConstraintLayout tabContainer, @NonNull SlidingTabLayout tabLayout,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.floatPublishButton = floatPublishButton;
    this.messageIcon = messageIcon;
    this.searchIcon = searchIcon;
    this.messageCountText = messageCountText;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflate with no parent and no attaching. The caller then owns adding
    // getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_fashion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // For example, if module_fashion_iv_search and view_pager are both missing, the first two
    // lookups succeed and the third breaks out. The exception then names module_fashion_iv_search,
    // and view_pager is never tried.
    missingId: {
      id = R.id.module_fashion_float_publish;
      ImageView floatPublishButton = ViewBindings.findChildViewById(rootView, id);
      if (floatPublishButton == null) {
        break missingId;
      }

      id = R.id.module_fashion_iv_msg;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.module_fashion_iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_msg_count;
      TextView messageCountText = ViewBindings.findChildViewById(rootView, id);
      if (messageCountText == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // findChildViewById returns whatever view carries this id, typed to the variable. If that
      // view is of another class, the assignment throws ClassCastException instead of reaching the
      // missing-id branch.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ModuleFashionFragmentBinding((ConstraintLayout) rootView, floatPublishButton,
          messageIcon, searchIcon, messageCountText, tabContainer, tabLayout, viewPager);
    }
    // This point is reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
