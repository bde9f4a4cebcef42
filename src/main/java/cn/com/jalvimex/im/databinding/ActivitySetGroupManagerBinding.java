/*
 * Binds the views of the activity_set_group_manager layout under a LinearLayout root, including a
 * custom image view and a title bar. inflate creates the tree without attaching and calls bind.
 * bind finds eight children by id, in the order written, and throws a NullPointerException naming
 * the first one missing. When all are found, it casts the root to LinearLayout and passes the
 * views to the private constructor. The fields are final, so the binding keeps the same views for
 * its lifetime.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.TitleBarLayout;
import cn.com.jalvimex.im.tencent.tuicore.component.gatherimage.ShadeImageView;

public final class ActivitySetGroupManagerBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout addManagerLayout;

  @NonNull
  public final LinearLayout groupOwnerLayout;

  @NonNull
  public final TextView managerLabel;

  @NonNull
  public final RecyclerView managerList;

  /**
   * Assigned in bind without an explicit cast, because findChildViewById returns the type of the
   * variable it is assigned to.
   */
  @NonNull
  public final ShadeImageView ownerFace;

  @NonNull
  public final TextView ownerLabel;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Called only from bind, after each of the eight lookups has returned a non-null view.
   */
  private ActivitySetGroupManagerBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout addManagerLayout, @NonNull LinearLayout groupOwnerLayout,
      @NonNull TextView managerLabel, @NonNull RecyclerView managerList,
      @NonNull ShadeImageView ownerFace, @NonNull TextView ownerLabel, @NonNull TextView ownerName,
      @NonNull TitleBarLayout titleBar) {
    this.rootLayout = rootLayout;
    this.addManagerLayout = addManagerLayout;
    this.groupOwnerLayout = groupOwnerLayout;
    this.managerLabel = managerLabel;
    this.managerList = managerList;
    this.ownerFace = ownerFace;
    this.ownerLabel = ownerLabel;
    this.ownerName = ownerName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySetGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the flag below, so parent only supplies layout params; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_set_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetGroupManagerBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup failed, which the throw reports.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // throw.
    missingId: {
      // Lookups run in this order, so if both the owner face and the title bar are missing, the
      // message names set_group_manager_owner_face.
      id = R.id.set_group_manager_add_manager;
      LinearLayout addManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addManagerLayout == null) {
        break missingId;
      }

      id = R.id.set_group_manager_group_owner;
      LinearLayout groupOwnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupOwnerLayout == null) {
        break missingId;
      }

      id = R.id.set_group_manager_manager_label;
      TextView managerLabel = ViewBindings.findChildViewById(rootView, id);
      if (managerLabel == null) {
        break missingId;
      }

      id = R.id.set_group_manager_manager_list;
      RecyclerView managerList = ViewBindings.findChildViewById(rootView, id);
      if (managerList == null) {
        break missingId;
      }

      id = R.id.set_group_manager_owner_face;
      ShadeImageView ownerFace = ViewBindings.findChildViewById(rootView, id);
      if (ownerFace == null) {
        break missingId;
      }

      id = R.id.set_group_manager_owner_label;
      TextView ownerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownerLabel == null) {
        break missingId;
      }

      id = R.id.set_group_manager_owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.set_group_manager_title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout; this runs only once
      // all eight views are found.
      return new ActivitySetGroupManagerBinding((LinearLayout) rootView, addManagerLayout,
          groupOwnerLayout, managerLabel, managerList, ownerFace, ownerLabel, ownerName, titleBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
