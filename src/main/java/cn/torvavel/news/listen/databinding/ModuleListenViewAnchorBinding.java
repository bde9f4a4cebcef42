/*
 * Binds the anchor view layout: an AutoScrollRecyclerView list and an image title under a
 * ConstraintLayout root. Both inflate overloads lead to bind, so a holder exists only when both
 * children resolve; otherwise bind throws naming the missing id.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.AutoScrollRecyclerView;
import cn.torvavel.news.listen.R;

public final class ModuleListenViewAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollRecyclerView moduleListenAnchorList;

  @NonNull
  public final ImageView moduleListenAnchorTitle;

  private ModuleListenViewAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollRecyclerView moduleListenAnchorList,
      @NonNull ImageView moduleListenAnchorTitle) {
    this.rootView = rootView;
    this.moduleListenAnchorList = moduleListenAnchorList;
    this.moduleListenAnchorTitle = moduleListenAnchorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenViewAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenViewAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the new root is returned and parent only lends layout parameters;
    // with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.module_listen_view_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenViewAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.module_listen_anchor_list;
      AutoScrollRecyclerView moduleListenAnchorList = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenAnchorList == null) {
        break missingId;
      }
      // Checked second, so if both children are absent the error names the list id, not this one.
      id = R.id.module_listen_anchor_title;
      ImageView moduleListenAnchorTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleListenAnchorTitle == null) {
        break missingId;
      }
      // The root is cast only after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new ModuleListenViewAnchorBinding((ConstraintLayout) rootView, moduleListenAnchorList,
          moduleListenAnchorTitle);
    }
    // getResourceName expands the failed id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
