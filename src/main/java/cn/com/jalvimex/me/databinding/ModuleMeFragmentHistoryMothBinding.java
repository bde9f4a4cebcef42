/*
 * Binds the module_me_fragment_history_moth layout, whose root is a ConstraintLayout holding one
 * RecyclerView. Both inflate overloads lead into bind. bind finds the RecyclerView by id and
 * throws a NullPointerException that names the id if the view is absent, so mothGridView is never
 * null on a returned binding.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeFragmentHistoryMothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mothGridView;

  private ModuleMeFragmentHistoryMothBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mothGridView) {
    this.rootView = rootView;
    this.mothGridView = mothGridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeFragmentHistoryMothBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFragmentHistoryMothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand afterwards, so bind gets the layout root rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.module_me_fragment_history_moth, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeFragmentHistoryMothBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so leaving this block without returning means moth_gridView was
    // missing, and id stays set for the message below.
    missingId: {
      id = R.id.moth_gridView;
      RecyclerView mothGridView = ViewBindings.findChildViewById(rootView, id);
      if (mothGridView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ModuleMeFragmentHistoryMothBinding((ConstraintLayout) rootView, mothGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
