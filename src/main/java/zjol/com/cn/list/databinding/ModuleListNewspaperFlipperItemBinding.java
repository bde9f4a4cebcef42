/*
 * Wraps the newspaper flipper item layout, which has two title TextViews and a second View under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, which finds the three
 * children by id. bind returns an instance with all three set, or throws a NullPointerException
 * naming the first id it could not find. Callers use the public fields to fill the item and attach
 * getRoot() where it belongs.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListNewspaperFlipperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  /**
   * Typed as plain View, so the layout may use any view class for this id. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View secondView;

  private ModuleListNewspaperFlipperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTitle, @NonNull TextView secondTitle,
      @NonNull View secondView) {
    this.rootView = rootView;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListNewspaperFlipperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListNewspaperFlipperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand when asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.module_list_newspaper_flipper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListNewspaperFlipperItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order title_first, title_second, view_second. Because id is set before
    // each search, a break reports the first of these that is absent.
    missingId: {
      id = R.id.module_list_tv_title_first;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.module_list_tv_title_second;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.module_list_view_second;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The root cast comes after all three lookups succeed, so a non-ConstraintLayout root passes
      // the id checks and then fails here with ClassCastException.
      return new ModuleListNewspaperFlipperItemBinding((ConstraintLayout) rootView, firstTitle,
          secondTitle, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
