/*
 * Gives typed access to a header layout whose RelativeLayout root holds two RelativeLayout
 * children, module_news_rl_header_has_follow and module_news_rl_header_no_follow. inflate builds
 * the layout and delegates to bind, which needs both children and throws naming the first absent
 * one.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.fashion.R;

public final class ModuleFashionHeaderFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout moduleNewsRlHeaderHasFollow;

  @NonNull
  public final RelativeLayout moduleNewsRlHeaderNoFollow;

  /**
   * Private; instances come only from bind, which guarantees that all three arguments are
   * non-null.
   */
  private ModuleFashionHeaderFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout moduleNewsRlHeaderHasFollow,
      @NonNull RelativeLayout moduleNewsRlHeaderNoFollow) {
    this.rootView = rootView;
    this.moduleNewsRlHeaderHasFollow = moduleNewsRlHeaderHasFollow;
    this.moduleNewsRlHeaderNoFollow = moduleNewsRlHeaderNoFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ModuleFashionHeaderFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionHeaderFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_fashion_header_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionHeaderFollowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // The has_follow child is checked first, so when both children are absent the message names
    // module_news_rl_header_has_follow.
    missingId: {
      id = R.id.module_news_rl_header_has_follow;
      RelativeLayout moduleNewsRlHeaderHasFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsRlHeaderHasFollow == null) {
        break missingId;
      }

      id = R.id.module_news_rl_header_no_follow;
      RelativeLayout moduleNewsRlHeaderNoFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsRlHeaderNoFollow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ModuleFashionHeaderFollowBinding((RelativeLayout) rootView,
          moduleNewsRlHeaderHasFollow, moduleNewsRlHeaderNoFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
