/*
 * Binds a layout with a ConstraintLayout root and five children: an ImageFilterView background,
 * two ImageViews (living and picture), and two TextViews (programName and rate). bind checks the
 * five ids in the same order the fields are declared, throws a NullPointerException naming the
 * first one missing, and otherwise builds the binding with the root cast to ConstraintLayout. The
 * inflate overload that takes a parent lets the root's layout attributes resolve against that
 * parent, while leaving the decision to attach to the caller.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;

public final class ModuleListenLiveInteractItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageFilterView rather than plain ImageView, so a layout that puts a different view
   * class under this id makes bind throw ClassCastException instead of returning a binding.
   */
  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final ImageView living;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView rate;

  private ModuleListenLiveInteractItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull ImageView living, @NonNull ImageView picture,
      @NonNull TextView programName, @NonNull TextView rate) {
    this.rootView = rootView;
    this.background = background;
    this.living = living;
    this.picture = picture;
    this.programName = programName;
    this.rate = rate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_width and layout_height into layout
   * params, so the root gets params only when some container later adds it.
   */
  @NonNull
  public static ModuleListenLiveInteractItemHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenLiveInteractItemHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so bind receives the layout root rather than the
    // parent, even when attachToParent is true.
    View root = inflater.inflate(R.layout.module_listen_live_interact_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenLiveInteractItemHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom; for example, if living and rate are both absent, the break
      // fires at living and that id is the one reported.
      id = R.id.module_listen_live_interact_bg;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.module_listen_live_interact_living;
      ImageView living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
        break missingId;
      }

      id = R.id.module_listen_live_interact_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.module_listen_live_interact_program_name;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.module_listen_live_interact_rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // All five views are non-null by the time this runs.
      return new ModuleListenLiveInteractItemHolderBinding((ConstraintLayout) rootView, background,
          living, picture, programName, rate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id, so the exception points at the exact
    // layout entry that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
