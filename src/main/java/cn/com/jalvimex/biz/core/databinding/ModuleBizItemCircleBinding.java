/*
 * Binds a circle item, a ConstraintLayout root holding a logo image, a name and a description, to
 * final typed fields. Both inflate overloads load the layout and pass its root to bind. bind looks
 * up the three ids in alphabetical order, throws naming the first missing one, and otherwise
 * constructs the binding with every field non-null.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizItemCircleBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which is the method ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleBizCircleDesc;

  @NonNull
  public final ImageView moduleBizCircleLogo;

  @NonNull
  public final TextView moduleBizCircleName;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private ModuleBizItemCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleBizCircleDesc, @NonNull ImageView moduleBizCircleLogo,
      @NonNull TextView moduleBizCircleName) {
    this.rootView = rootView;
    this.moduleBizCircleDesc = moduleBizCircleDesc;
    this.moduleBizCircleLogo = moduleBizCircleLogo;
    this.moduleBizCircleName = moduleBizCircleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is used only to give the root suitable layout
    // parameters.
    View root = inflater.inflate(R.layout.module_biz_item_circle, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizItemCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break exits with the id that failed. For example, if
    // both the logo and the name are absent, the logo is reported because it is checked before the
    // name, and the name is never searched.
    missingId: {
      id = R.id.module_biz_circle_desc;
      TextView moduleBizCircleDesc = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCircleDesc == null) {
        break missingId;
      }

      id = R.id.module_biz_circle_logo;
      ImageView moduleBizCircleLogo = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCircleLogo == null) {
        break missingId;
      }

      id = R.id.module_biz_circle_name;
      TextView moduleBizCircleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCircleName == null) {
        break missingId;
      }

      // Reached only when all three views exist. A root that isn't a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new ModuleBizItemCircleBinding((ConstraintLayout) rootView, moduleBizCircleDesc,
          moduleBizCircleLogo, moduleBizCircleName);
    }
    // Resolves the failing numeric id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException whose message carries that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
