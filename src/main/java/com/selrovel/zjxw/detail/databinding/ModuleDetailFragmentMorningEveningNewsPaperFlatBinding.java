/*
 * Binds the flat morning/evening newspaper fragment layout, a ConstraintLayout root with one
 * RecyclerView exposed as flatView; inflate builds the tree and hands its root to bind, which
 * rejects a tree lacking that view.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailFragmentMorningEveningNewsPaperFlatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView flatView;

  private ModuleDetailFragmentMorningEveningNewsPaperFlatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView flatView) {
    this.rootView = rootView;
    this.flatView = flatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentMorningEveningNewsPaperFlatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentMorningEveningNewsPaperFlatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's own root; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.module_detail_fragment_morning_evening_news_paper_flat, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentMorningEveningNewsPaperFlatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.module_detail_flat_view;
      // Searches only below the root, so the root itself is never matched by this id.
      RecyclerView flatView = ViewBindings.findChildViewById(rootView, id);
      if (flatView == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout.
      return new ModuleDetailFragmentMorningEveningNewsPaperFlatBinding((ConstraintLayout) rootView,
          flatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
