/*
 * Binds the circles pager item, a ConstraintLayout root holding a RecyclerView with id
 * rvCirclesPager, and gives callers direct access to that list. inflate builds the view from its
 * layout and passes it to bind. bind either returns both views or throws, naming the id it could
 * not find.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

@SuppressWarnings("unused")
public final class ModuleListLayoutCirclesPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCirclesPager;

  private ModuleListLayoutCirclesPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCirclesPager) {
    this.rootView = rootView;
    this.rvCirclesPager = rvCirclesPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutCirclesPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutCirclesPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. The view is added to it on the next step, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_list_layout_circles_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutCirclesPagerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.rvCirclesPager;
      // findChildViewById is generic, so a view under this id that is not a RecyclerView throws
      // ClassCastException on assignment rather than yielding null.
      RecyclerView rvCirclesPager = ViewBindings.findChildViewById(rootView, id);
      if (rvCirclesPager == null) {
        break missingId;
      }

      // The root cast runs only after the child is found, so a missing child is reported before a
      // wrong root type.
      return new ModuleListLayoutCirclesPagerItemBinding((ConstraintLayout) rootView,
          rvCirclesPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
