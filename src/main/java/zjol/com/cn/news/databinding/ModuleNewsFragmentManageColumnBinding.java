/*
 * Binds the column-management layout, a ConstraintLayout root holding a single list, to a typed
 * field. inflate creates the tree from the layout resource and hands it to bind. bind throws if
 * the list is absent, so every binding it returns holds a non-null list.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentManageColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView columnList;

  private ModuleNewsFragmentManageColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView columnList) {
    this.rootView = rootView;
    this.columnList = columnList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentManageColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentManageColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params at this step. Attaching happens below, so
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_news_fragment_manage_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentManageColumnBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // The list is found by the layout id rv_column, which is named differently from the
      // columnList field.
      id = R.id.rv_column;
      RecyclerView columnList = ViewBindings.findChildViewById(rootView, id);
      if (columnList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ModuleNewsFragmentManageColumnBinding((ConstraintLayout) rootView, columnList);
    }
    // With only one lookup in the block, id here is always rv_column, so the message can only name
    // that list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
