/*
 * Typed view holder for the account-migrate dialog layout. inflate builds the view tree, bind
 * looks up six children by id in a fixed order, and the private constructor stores them in final
 * fields. bind throws if any child is missing. It also casts the root to ConstraintLayout, so a
 * layout whose root is another type fails with ClassCastException. Once built, an instance never
 * changes which views it holds.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeAccountMigrateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowAgreement;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView title;

  /**
   * Reached only through bind, which has already confirmed that every view argument was found.
   */
  private ModuleMeAccountMigrateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowAgreement, @NonNull TextView confirm, @NonNull RecyclerView list,
      @NonNull ImageView pic, @NonNull TextView skip, @NonNull TextView title) {
    this.rootView = rootView;
    this.allowAgreement = allowAgreement;
    this.confirm = confirm;
    this.list = list;
    this.pic = pic;
    this.skip = skip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeAccountMigrateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent only supplies layout params, then adds the root
   * itself when asked; either way bind runs on the new root.
   */
  @NonNull
  public static ModuleMeAccountMigrateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_account_migrate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeAccountMigrateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // For example, with allowAgreement present and confirm absent, id ends as the confirm id and
    // the later views are never searched.
    missingId: {
      id = R.id.module_me_migrate_allow_agreement;
      TextView allowAgreement = ViewBindings.findChildViewById(rootView, id);
      if (allowAgreement == null) {
        break missingId;
      }

      id = R.id.module_me_migrate_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.module_me_migrate_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.module_me_migrate_pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.module_me_migrate_skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.module_me_migrate_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ModuleMeAccountMigrateDialogBinding((ConstraintLayout) rootView, allowAgreement,
          confirm, list, pic, skip, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
