/*
 * Wraps the module_me_activity_encourage_card layout, whose root is itself a RecyclerView; no
 * child lookup happens, so bind just casts the inflated view and exposes it twice, through getRoot
 * and through recyclerView.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityEncourageCardBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ModuleMeActivityEncourageCardBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityEncourageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityEncourageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_encourage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityEncourageCardBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts and be stored, because casting null
    // never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is anything other than a RecyclerView;
    // recyclerView and the root are the same object.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ModuleMeActivityEncourageCardBinding((RecyclerView) rootView, recyclerView);
  }
}
