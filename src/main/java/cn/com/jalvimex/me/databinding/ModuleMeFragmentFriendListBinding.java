/*
 * Binds the friend list layout, a FrameLayout root containing one RecyclerView with id recycler.
 * Inflation always ends in bind, which checks for the list and keeps it with the root.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeFragmentFriendListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private ModuleMeFragmentFriendListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeFragmentFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the return value is the inflated FrameLayout; attaching is done afterwards
    // only if asked.
    View root = inflater.inflate(R.layout.module_me_fragment_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeFragmentFriendListBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new ModuleMeFragmentFriendListBinding((FrameLayout) rootView, recycler);
    }
    // Only the recycler lookup can fail, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
