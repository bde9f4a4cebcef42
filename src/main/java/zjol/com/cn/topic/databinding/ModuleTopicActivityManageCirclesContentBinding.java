/*
 * Binds the manage-circles content layout. inflate builds the view tree from its layout resource
 * and hands it to bind, which must find a ConstraintLayout container, a SlidingTabLayout and a
 * CompatViewPager below the root before storing them with the root. A missing child, or a root
 * that is not a ConstraintLayout, makes bind throw instead of returning a partial binding.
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

public final class ModuleTopicActivityManageCirclesContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The tab layout and the pager are only stored side by side; nothing here links them, so any
   * pairing of tabs to pages is left to callers.
   */
  @NonNull
  public final SlidingTabLayout tabLayoutCircles;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleTopicActivityManageCirclesContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull SlidingTabLayout tabLayoutCircles,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tabLayoutCircles = tabLayoutCircles;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicActivityManageCirclesContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicActivityManageCirclesContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with false so it can build layout params for the root without
    // attaching it. The explicit addView then does the attaching, so passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.module_topic_activity_manage_circles_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicActivityManageCirclesContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out past the return, leaving id set to that lookup's id for the error
    // path below.
    missingId: {
      id = R.id.module_topic_cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.module_topic_tab_layout_circles;
      SlidingTabLayout tabLayoutCircles = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCircles == null) {
        break missingId;
      }

      id = R.id.module_topic_view_pager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though all three children were found.
      return new ModuleTopicActivityManageCirclesContentBinding((ConstraintLayout) rootView, clContainer,
          tabLayoutCircles, viewPager);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
