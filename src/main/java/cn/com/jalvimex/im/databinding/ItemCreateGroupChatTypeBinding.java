/*
 * Binds the item_create_group_chat_type layout, one row for choosing a group type: a name text, a
 * picture, a radio image and a selection mask view. Both inflate overloads end in bind, and bind
 * can also wrap a root inflated elsewhere. bind resolves the four ids one after another inside a
 * labeled block; the first id it cannot find ends the block and is turned into an exception naming
 * that resource.
 */
package cn.com.jalvimex.im.databinding;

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

import cn.com.jalvimex.im.R;

/**
 * Holds direct references to the views of item_create_group_chat_type,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ItemCreateGroupChatTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupTypeName;

  @NonNull
  public final ImageView groupTypePic;

  @NonNull
  public final ImageView groupTypeRadio;

  @NonNull
  public final View groupTypeSelectedMask;

  private ItemCreateGroupChatTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView groupTypeName, @NonNull ImageView groupTypePic, @NonNull ImageView groupTypeRadio, @NonNull View groupTypeSelectedMask) {
    this.rootView = rootView;
    this.groupTypeName = groupTypeName;
    this.groupTypePic = groupTypePic;
    this.groupTypeRadio = groupTypeRadio;
    this.groupTypeSelectedMask = groupTypeSelectedMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGroupChatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGroupChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching happens on the next lines, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_create_group_chat_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupChatTypeBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was
    // missing; for example a row without group_type_radio reports that id even though the name and
    // picture were found.
    missingId: {
      id = R.id.group_type_name;
      TextView groupTypeName = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeName == null) {
        break missingId;
      }

      id = R.id.group_type_pic;
      ImageView groupTypePic = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePic == null) {
        break missingId;
      }

      id = R.id.group_type_radio;
      ImageView groupTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeRadio == null) {
        break missingId;
      }

      id = R.id.group_type_selected_mask;
      View groupTypeSelectedMask = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeSelectedMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemCreateGroupChatTypeBinding((ConstraintLayout) rootView, groupTypeName, groupTypePic, groupTypeRadio, groupTypeSelectedMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
