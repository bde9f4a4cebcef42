/*
 * Binds the column fragment layout, whose ConstraintLayout root holds a CardView, a RecyclerView
 * and a footer TextView. bind looks up those three children by id and throws a
 * NullPointerException naming the first one that is absent. Otherwise it builds the binding with
 * the root cast to ConstraintLayout. Both inflate methods inflate the layout and pass its root to
 * bind.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;

public final class ModuleListenFragmentColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView footer;

  private ModuleListenFragmentColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView list, @NonNull TextView footer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.list = list;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenFragmentColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenFragmentColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment, if requested, happens
    // through addView, so the value returned stays the layout root.
    View root = inflater.inflate(R.layout.module_listen_fragment_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenFragmentColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order here (list, then card, then footer) differs from the field and
      // constructor order, so when both list and card are missing, the list id is the one
      // reported.
      id = R.id.module_listen_column_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.module_listen_cv_column;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (cardView before list), not the lookup order.
      // Because the two have different types, swapping them would not compile.
      return new ModuleListenFragmentColumnBinding((ConstraintLayout) rootView, cardView, list,
          footer);
    }
    // Only the first missing id reaches the message; the lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
