/*
 * Binds the save-picture chooser layout, a ConstraintLayout root with a close icon, a list, save
 * and select-all buttons and a title. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each child by id and constructs the binding only when all five are
 * present; otherwise it throws with the name of the first absent id.
 */
package zjol.com.cn.player.databinding;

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

import zjol.com.cn.player.R;

public final class ModulePlayerDialogChooseSavePicBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the five public views all live beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView title;

  private ModulePlayerDialogChooseSavePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView list, @NonNull TextView save,
      @NonNull TextView selectAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.list = list;
    this.save = save;
    this.selectAll = selectAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDialogChooseSavePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerDialogChooseSavePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams here; attaching is done separately so it
    // follows attachToParent, which must not be true with a null parent.
    View root = inflater.inflate(R.layout.module_player_dialog_choose_save_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerDialogChooseSavePicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Lookups run in id-name order rather than constructor order, so close is checked last. If
    // both the list and close are absent, the error names the list's id.
    missingId: {
      id = R.id.module_player_choose_save_pic_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.module_player_choose_save_pic_save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.module_player_choose_save_pic_select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.module_player_choose_save_pic_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.module_player_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type fails this cast even though every
      // child was found.
      return new ModulePlayerDialogChooseSavePicBinding((ConstraintLayout) rootView, close, list,
          save, selectAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
