/*
 * Binds module_me_activity_real_auth_info, a LinearLayout holding an id text, a name text and a
 * clear icon, to typed fields. inflate builds the tree and bind resolves the three child ids in
 * resource-name order. bind throws with the first missing id's name, so a returned object never
 * holds null.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityRealAuthInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.tv_id, the same id the real-auth layout binds as idLabel; each lookup searches
   * only under the root passed to bind, so the two screens do not share views.
   */
  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageView nameClearIcon;

  @NonNull
  public final TextView nameText;

  private ModuleMeActivityRealAuthInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idText, @NonNull ImageView nameClearIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.idText = idText;
    this.nameClearIcon = nameClearIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityRealAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true; that
   * case needs a non-null parent.
   */
  @NonNull
  public static ModuleMeActivityRealAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_real_auth_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_name_clear, then tv_id, then tv_name; the id in use when a lookup fails is the one
   * named in the exception.
   */
  @NonNull
  public static ModuleMeActivityRealAuthInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_name_clear;
      ImageView nameClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameClearIcon == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all three children were found.
      return new ModuleMeActivityRealAuthInfoBinding((LinearLayout) rootView, idText, nameClearIcon,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
