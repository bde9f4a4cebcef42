/*
 * Binds the contacts-list layout, a FrameLayout root with one RecyclerView. Inflation goes through
 * inflate and bind, which produce a binding whose recycler field is never null.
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

/**
 * View binding for {@code R.layout.module_me_activity_contacts_list}.
 * The root {@link android.widget.FrameLayout} is returned by {@link #getRoot()}.
 */
public final class ModuleMeActivityContactsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the reference is stored here. The adapter and layout manager are set by the caller, not
   * by bind.
   */
  @NonNull
  public final RecyclerView recycler;

  private ModuleMeActivityContactsListBinding(@NonNull FrameLayout rootView,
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
  public static ModuleMeActivityContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is done by hand below. So a true
    // flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_me_activity_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityContactsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the only possible failure is a missing recycler id, and the message
    // then names it.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, so any other root type throws ClassCastException.
      return new ModuleMeActivityContactsListBinding((FrameLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
