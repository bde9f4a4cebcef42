/*
 * Binds a layout with a ConstraintLayout root that holds a PublishVideoLayout and a RecyclerView,
 * keeping final references to both. Both inflate overloads end in bind. bind looks the two ids up
 * under the root and throws for the first one missing, so a returned binding has both fields set.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.widget.PublishVideoLayout;

public final class ModuleFashionFragmentFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PublishVideoLayout publishVideoLayout;

  @NonNull
  public final RecyclerView followList;

  /**
   * This constructor is private; only bind calls it, with both children already checked.
   */
  private ModuleFashionFragmentFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublishVideoLayout publishVideoLayout, @NonNull RecyclerView followList) {
    this.rootView = rootView;
    this.publishVideoLayout = publishVideoLayout;
    this.followList = followList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionFragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionFragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.module_fashion_fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionFragmentFollowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // If both ids are missing, only module_news_rl_publish_video is named, because the break comes
    // before the RecyclerView lookup runs.
    missingId: {
      id = R.id.module_news_rl_publish_video;
      PublishVideoLayout publishVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishVideoLayout == null) {
        break missingId;
      }

      id = R.id.module_news_rv_follow;
      // A view with this id that is not a RecyclerView fails the typed assignment with
      // ClassCastException rather than the missing-id exception.
      RecyclerView followList = ViewBindings.findChildViewById(rootView, id);
      if (followList == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ModuleFashionFragmentFollowBinding((ConstraintLayout) rootView,
          publishVideoLayout, followList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
