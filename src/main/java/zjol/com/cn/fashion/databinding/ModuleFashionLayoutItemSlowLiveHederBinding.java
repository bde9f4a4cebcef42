/*
 * Gives typed access to the slow-live header item: a title image, a SlowLiveHeaderLooperContainer,
 * a SlowLiveHeaderViewPager and a ConstraintLayout child, all under a ConstraintLayout root.
 * inflate builds the layout and calls bind, which looks up the four children by id and throws
 * naming the first one absent; the private constructor only stores them.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.widget.SlowLiveHeaderLooperContainer;
import zjol.com.cn.fashion.widget.SlowLiveHeaderViewPager;

public final class ModuleFashionLayoutItemSlowLiveHederBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSlowLiveTitle;

  /**
   * Typed as SlowLiveHeaderLooperContainer; a view of another class under this id fails with
   * ClassCastException at the lookup in bind.
   */
  @NonNull
  public final SlowLiveHeaderLooperContainer pagerContainer;

  @NonNull
  public final SlowLiveHeaderViewPager slowLiveHeaderLoopPager;

  @NonNull
  public final ConstraintLayout slowLiveHeaderWebContainer;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private ModuleFashionLayoutItemSlowLiveHederBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSlowLiveTitle, @NonNull SlowLiveHeaderLooperContainer pagerContainer,
      @NonNull SlowLiveHeaderViewPager slowLiveHeaderLoopPager,
      @NonNull ConstraintLayout slowLiveHeaderWebContainer) {
    this.rootView = rootView;
    this.ivSlowLiveTitle = ivSlowLiveTitle;
    this.pagerContainer = pagerContainer;
    this.slowLiveHeaderLoopPager = slowLiveHeaderLoopPager;
    this.slowLiveHeaderWebContainer = slowLiveHeaderWebContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionLayoutItemSlowLiveHederBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionLayoutItemSlowLiveHederBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params fitted to that parent
    // while keeping the inflated layout, not the parent, as the bound root; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_fashion_layout_item_slow_live_heder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionLayoutItemSlowLiveHederBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with its id kept in id; the checks run title image,
    // pagerContainer, slowLiveHeaderLoopPager, slowLiveHeaderWebContainer, so with the last two
    // both missing only slowLiveHeaderLoopPager's id is reported.
    missingId: {
      id = R.id.ivSlowLiveTitle;
      ImageView ivSlowLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSlowLiveTitle == null) {
        break missingId;
      }

      id = R.id.pagerContainer;
      SlowLiveHeaderLooperContainer pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.slowLiveHeaderLoopPager;
      SlowLiveHeaderViewPager slowLiveHeaderLoopPager = ViewBindings.findChildViewById(rootView, id);
      if (slowLiveHeaderLoopPager == null) {
        break missingId;
      }

      id = R.id.slowLiveHeaderWebContainer;
      ConstraintLayout slowLiveHeaderWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (slowLiveHeaderWebContainer == null) {
        break missingId;
      }

      return new ModuleFashionLayoutItemSlowLiveHederBinding((ConstraintLayout) rootView,
          ivSlowLiveTitle, pagerContainer, slowLiveHeaderLoopPager, slowLiveHeaderWebContainer);
    }
    // getResourceName gives the package:type/name form of the failed id for the message, and no
    // partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
