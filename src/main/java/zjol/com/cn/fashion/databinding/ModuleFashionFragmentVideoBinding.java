/*
 * Gives typed references to the video fragment layout's tab background view, search image,
 * RelativeLayout tab row, SlidingTabLayout and CompatViewPager. The inflate overloads build the
 * layout and call bind, which looks up the five children and throws with the first missing id;
 * getRoot returns the ConstraintLayout root.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.fashion.R;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public final class ModuleFashionFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View moduleFashionBgTab;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final RelativeLayout mRlTab;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final CompatViewPager mViewPager;

  private ModuleFashionFragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View moduleFashionBgTab, @NonNull ImageView mIvSearch,
      @NonNull RelativeLayout mRlTab, @NonNull SlidingTabLayout mTabLayout,
      @NonNull CompatViewPager mViewPager) {
    this.rootView = rootView;
    this.moduleFashionBgTab = moduleFashionBgTab;
    this.mIvSearch = mIvSearch;
    this.mRlTab = mRlTab;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; the separate addView keeps the inflated
    // layout as the bound root, and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.module_fashion_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionFragmentVideoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookups follow id order rather than field order, ending with module_fashion_bg_tab; if
    // mIvSearch and module_fashion_bg_tab are both absent, the error names mIvSearch, since the
    // block exits at the first failure.
    missingId: {
      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mRlTab;
      RelativeLayout mRlTab = ViewBindings.findChildViewById(rootView, id);
      if (mRlTab == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      // The result is cast to SlidingTabLayout at this assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      SlidingTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CompatViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.module_fashion_bg_tab;
      View moduleFashionBgTab = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionBgTab == null) {
        break missingId;
      }

      // The constructor takes moduleFashionBgTab first although it was looked up last; the root
      // must be a ConstraintLayout for this cast to succeed.
      return new ModuleFashionFragmentVideoBinding((ConstraintLayout) rootView, moduleFashionBgTab,
          mIvSearch, mRlTab, mTabLayout, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
