/*
 * Binds a dialog layout whose root is a ConstraintLayout holding a RecyclerView, a TextView and a
 * plain View. Unlike the bindings that inflate into a parent, inflate here creates its own root,
 * adds it to a parent only on request, and then binds against that root.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

/**
 * Public API: ViewBinding for R.layout.module_player_dialog_active_action_record. Expose {@link #inflate} and {@link
 * #bind(View)}.
 */
public final class ModulePlayerDialogActiveActionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final View dividerView;

  private ModulePlayerDialogActiveActionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recordList, @NonNull TextView recordTitle, @NonNull View dividerView) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.recordTitle = recordTitle;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDialogActiveActionRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerDialogActiveActionRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params. Attaching,
    // if wanted, is done by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_player_dialog_active_action_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerDialogActiveActionRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mudule_player_record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; bind on any other view class
      // throws ClassCastException here, after all three lookups passed.
      return new ModulePlayerDialogActiveActionRecordBinding((ConstraintLayout) rootView, recordList,
          recordTitle, dividerView);
    }
    // id names the last lookup attempted, which is the one that failed; getResourceName turns it
    // into the text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
