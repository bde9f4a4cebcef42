/*
 * Wraps the interact screen layout, a ConstraintLayout root holding a header image, a sliding tab
 * strip and a pager, in typed fields. inflate builds the view tree from the layout resource and
 * passes it to bind. bind finds each required child and throws if any is absent, so every binding
 * it returns has all three fields non-null. bind can also be called directly on a view tree
 * inflated elsewhere.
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

public final class ModuleNewsFragmentInteractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView interactHeader;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleNewsFragmentInteractBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ImageView interactHeader,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.interactHeader = interactHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so parent only supplies layout params here. The root
    // is added below only when attachToParent is true, and passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.module_news_fragment_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentInteractBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // The header is looked up before the tab strip and the pager. So if the header is present
      // but tab_layout and view_pager are both missing, the message names only tab_layout.
      id = R.id.module_news_iv_interact_header;
      ImageView interactHeader = ViewBindings.findChildViewById(rootView, id);
      if (interactHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new ModuleNewsFragmentInteractBinding((ConstraintLayout) rootView, tabLayout,
          interactHeader, viewPager);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
