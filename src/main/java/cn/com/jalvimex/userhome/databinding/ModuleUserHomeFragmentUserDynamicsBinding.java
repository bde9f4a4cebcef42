/*
 * Binds the dynamics fragment layout, a FrameLayout root holding one RecyclerView. inflate
 * delegates to bind, which either returns the binding or throws naming the missing ID.
 */
package cn.com.jalvimex.userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.userhome.R;

public final class ModuleUserHomeFragmentUserDynamicsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the FrameLayout type.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView recycler;

  private ModuleUserHomeFragmentUserDynamicsBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserHomeFragmentUserDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHomeFragmentUserDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment happens below.
    View root = inflater.inflate(R.layout.module_user_home_fragment_user_dynamics, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserHomeFragmentUserDynamicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child; if the ID is absent beneath rootView, the block is left with id
      // still holding it.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Casting to FrameLayout throws a ClassCastException if the layout root is some other type.
      return new ModuleUserHomeFragmentUserDynamicsBinding((FrameLayout) rootView, recycler);
    }
    // Only the break path reaches this, so the message names recycler's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
