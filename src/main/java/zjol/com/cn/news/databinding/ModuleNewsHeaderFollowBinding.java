/*
 * Binds a follow header whose root is a LinearLayout to two required LinearLayout children, one
 * for adding follows and one for the user's follows. inflate builds the tree and passes its root
 * to bind. bind checks the two ids in order and throws at the first missing one, so a binding
 * exists only with both present. The root and both children share the LinearLayout type.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsHeaderFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.module_news_add_follow; non-null once constructed.
   */
  @NonNull
  public final LinearLayout addFollowLayout;

  /**
   * Resolved from R.id.module_news_my_follow; non-null once constructed.
   */
  @NonNull
  public final LinearLayout myFollowLayout;

  private ModuleNewsHeaderFollowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addFollowLayout, @NonNull LinearLayout myFollowLayout) {
    this.rootView = rootView;
    this.addFollowLayout = addFollowLayout;
    this.myFollowLayout = myFollowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHeaderFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHeaderFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.module_news_header_follow, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHeaderFollowBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // The add-follow lookup runs first. If both views are absent, the message names
    // module_news_add_follow and the second lookup never runs.
    missingId: {
      id = R.id.module_news_add_follow;
      LinearLayout addFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFollowLayout == null) {
        break missingId;
      }

      id = R.id.module_news_my_follow;
      LinearLayout myFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFollowLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ModuleNewsHeaderFollowBinding((LinearLayout) rootView, addFollowLayout,
          myFollowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
