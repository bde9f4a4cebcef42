/*
 * Binds the empty state of the contacts list. The layout module_me_contacts_empty has a
 * ConstraintLayout root, which also serves as contentLayout, and a message TextView. inflate loads
 * it and calls bind, which casts the root and finds the message by id. If the message is missing,
 * bind throws with that id's resource name.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeContactsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageView;

  private ModuleMeContactsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeContactsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeContactsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent yields layout params for the root, and inflate still returns the root because
    // attach is false.
    View root = inflater.inflate(R.layout.module_me_contacts_empty, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeContactsEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast happens before the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when the message view is present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_empty_message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ModuleMeContactsEmptyBinding((ConstraintLayout) rootView, contentLayout,
          messageView);
    }
    // The only id that can fail is tv_empty_message, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
