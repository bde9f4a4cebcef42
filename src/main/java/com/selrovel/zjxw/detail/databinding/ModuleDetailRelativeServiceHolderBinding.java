/*
 * Wraps a layout whose root is a RecyclerView. Both inflate overloads produce that root and pass
 * it to bind. bind checks it for null, casts it and stores it.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailRelativeServiceHolderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, because the RecyclerView is the whole layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ModuleDetailRelativeServiceHolderBinding(@NonNull RecyclerView rootView,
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
  public static ModuleDetailRelativeServiceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailRelativeServiceHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent; parent only supplies layout params. It
    // must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.module_detail_relative_service_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailRelativeServiceHolderBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since no child lookup here would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ModuleDetailRelativeServiceHolderBinding((RecyclerView) rootView, recyclerView);
  }
}
