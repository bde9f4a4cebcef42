/*
 * Binds the works fragment layout, a ConstraintLayout root containing one RecyclerView. Callers
 * use either inflate overload or pass an existing view to bind, which throws with the missing ID
 * if recycler is absent.
 */
package cn.com.jalvimex.userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.userhome.R;

public final class ModuleUserHomeFragmentUserWorksBinding implements ViewBinding {
  /**
   * Set only by the private constructor, which only bind calls.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recycler;

  private ModuleUserHomeFragmentUserWorksBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserHomeFragmentUserWorksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHomeFragmentUserWorksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag delays attachment, so the addView below decides it.
    View root = inflater.inflate(R.layout.module_user_home_fragment_user_works, parent, false);
    if (attachToParent) {
      // With a null parent this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserHomeFragmentUserWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same required ID as the other single-list bindings, but the search runs only beneath this
      // layout's own root.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ModuleUserHomeFragmentUserWorksBinding((ConstraintLayout) rootView, recycler);
    }
    // Reached only when recycler is missing; id still holds R.id.recycler for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
