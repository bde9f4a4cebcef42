/*
 * Gives typed access to the account migration submit dialog layout: a RelativeLayout root with
 * cancel, confirm and protocol title TextViews and a LinearLayout bottom container. bind checks
 * the four children in declaration order and either returns a fully populated instance or throws,
 * naming the first missing id. Both inflate methods create the tree and then call bind.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeFragmentDialogMigrateSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two buttons are TextViews, found by ids module_me_account_migrate_cancel and
   * module_me_account_migrate_confirm.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView protocolTitle;

  /**
   * Found by id module_me_migrate_bottom_container, whose prefix differs from the other three ids.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  private ModuleMeFragmentDialogMigrateSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView protocolTitle, @NonNull LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.protocolTitle = protocolTitle;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeFragmentDialogMigrateSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFragmentDialogMigrateSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own RelativeLayout; the
    // parent, if any, only informs its layout params.
    View root = inflater.inflate(R.layout.module_me_fragment_dialog_migrate_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeFragmentDialogMigrateSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Order matters only for the error message: cancel is checked first, then confirm, protocol
      // title and bottom container.
      id = R.id.module_me_account_migrate_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.module_me_account_migrate_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.module_me_account_migrate_protocol_title;
      TextView protocolTitle = ViewBindings.findChildViewById(rootView, id);
      if (protocolTitle == null) {
        break missingId;
      }

      id = R.id.module_me_migrate_bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // A non-RelativeLayout root makes this cast throw ClassCastException.
      return new ModuleMeFragmentDialogMigrateSubmitBinding((RelativeLayout) rootView, cancelButton,
          confirmButton, protocolTitle, bottomContainer);
    }
    // For example, if the cancel and confirm TextViews exist but
    // module_me_account_migrate_protocol_title does not, id holds that third id and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
