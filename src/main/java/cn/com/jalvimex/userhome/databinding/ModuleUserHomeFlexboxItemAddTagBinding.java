/*
 * Binds a layout with a LinearLayout root: inflate() builds the item and passes it to bind(),
 * which finds the single TextView with id module_user_tv_add_tag and exposes it as addTagText. The
 * field name does not follow the id, so callers use addTagText rather than a name derived from
 * module_user_tv_add_tag.
 */
package cn.com.jalvimex.userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.userhome.R;

public final class ModuleUserHomeFlexboxItemAddTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTagText;

  private ModuleUserHomeFlexboxItemAddTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTagText) {
    this.rootView = rootView;
    this.addTagText = addTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserHomeFlexboxItemAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHomeFlexboxItemAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item itself; the parent supplies layout
    // params, and addView attaches the item only when attachToParent is true.
    View root = inflater.inflate(R.layout.module_user_home_flexbox_item_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserHomeFlexboxItemAddTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.module_user_tv_add_tag;
      TextView addTagText = ViewBindings.findChildViewById(rootView, id);
      if (addTagText == null) {
        break missingId;
      }

      return new ModuleUserHomeFlexboxItemAddTagBinding((LinearLayout) rootView, addTagText);
    }
    // Reached only when the lookup returns null; id then names module_user_tv_add_tag for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
