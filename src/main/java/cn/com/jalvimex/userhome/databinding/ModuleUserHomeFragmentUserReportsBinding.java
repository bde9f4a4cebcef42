/*
 * Binds the reports fragment layout, a ConstraintLayout root with one RecyclerView. Both inflate
 * overloads end in bind, which checks that recycler exists before building the object.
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

public final class ModuleUserHomeFragmentUserReportsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind's cast fails if the layout root changes type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recycler;

  private ModuleUserHomeFragmentUserReportsBinding(@NonNull ConstraintLayout root,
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
  public static ModuleUserHomeFragmentUserReportsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHomeFragmentUserReportsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent contributes only matching layout params.
    View root = inflater.inflate(R.layout.module_user_home_fragment_user_reports, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserHomeFragmentUserReportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing recycler breaks out with id set, so the throw below can report it.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast runs only after recycler is found.
      return new ModuleUserHomeFragmentUserReportsBinding((ConstraintLayout) rootView, recycler);
    }
    // Resolves the ID to its full resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
