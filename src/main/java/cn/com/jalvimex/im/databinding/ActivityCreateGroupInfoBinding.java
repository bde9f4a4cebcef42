/*
 * Binds the group-info step of group creation: name and introduction inputs, a head-image upload
 * icon with its tip, section titles, step counters and a create button. inflate builds
 * R.layout.activity_create_group_info and passes the root to bind. bind looks up ten child views
 * in order and builds the binding only if every lookup succeeds. The first missing id aborts the
 * rest and is named in a NullPointerException. The current-step, total-step and title ids match
 * those used by the group-type step's binding, so the two layouts share that header naming.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ActivityCreateGroupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the btn_create_group id as a TextView, so that view may be any TextView
   * subclass.
   */
  @NonNull
  public final TextView createGroupButton;

  /**
   * Both text inputs are EditText fields. A plain TextView under et_group_introduce or
   * et_group_name would fail the cast in bind.
   */
  @NonNull
  public final EditText groupIntroduceEdit;

  @NonNull
  public final EditText groupNameEdit;

  @NonNull
  public final ImageView uploadGroupHeadIcon;

  @NonNull
  public final TextView currentStepText;

  @NonNull
  public final TextView groupIntroduceTitle;

  @NonNull
  public final TextView groupNameTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalStepText;

  @NonNull
  public final TextView uploadGroupTip;

  /**
   * Private; instances exist only after bind has found all ten views, so none of these fields is
   * null.
   */
  private ActivityCreateGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createGroupButton, @NonNull EditText groupIntroduceEdit,
      @NonNull EditText groupNameEdit, @NonNull ImageView uploadGroupHeadIcon,
      @NonNull TextView currentStepText, @NonNull TextView groupIntroduceTitle,
      @NonNull TextView groupNameTitle, @NonNull TextView titleText, @NonNull TextView totalStepText,
      @NonNull TextView uploadGroupTip) {
    this.rootView = rootView;
    this.createGroupButton = createGroupButton;
    this.groupIntroduceEdit = groupIntroduceEdit;
    this.groupNameEdit = groupNameEdit;
    this.uploadGroupHeadIcon = uploadGroupHeadIcon;
    this.currentStepText = currentStepText;
    this.groupIntroduceTitle = groupIntroduceTitle;
    this.groupNameTitle = groupNameTitle;
    this.titleText = titleText;
    this.totalStepText = totalStepText;
    this.uploadGroupTip = uploadGroupTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually only when attachToParent is true. That path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupInfoBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_create_group;
      // Lookups run in field order. Each id is stored before its search so that, if the search
      // fails, the throw below reports the right id.
      TextView createGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (createGroupButton == null) {
        break missingId;
      }

      id = R.id.et_group_introduce;
      EditText groupIntroduceEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupIntroduceEdit == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText groupNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEdit == null) {
        break missingId;
      }

      id = R.id.iv_upload_group_head;
      // The upload control is bound as an ImageView only; any click handling or image loading is
      // left to the caller.
      ImageView uploadGroupHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadGroupHeadIcon == null) {
        break missingId;
      }

      id = R.id.tv_current_step;
      TextView currentStepText = ViewBindings.findChildViewById(rootView, id);
      if (currentStepText == null) {
        break missingId;
      }

      id = R.id.tv_group_introduce_title;
      TextView groupIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_name_title;
      TextView groupNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_total_step;
      TextView totalStepText = ViewBindings.findChildViewById(rootView, id);
      if (totalStepText == null) {
        break missingId;
      }

      id = R.id.tv_upload_group_tip;
      TextView uploadGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (uploadGroupTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast happens only after all ten lookups pass.
      return new ActivityCreateGroupInfoBinding((ConstraintLayout) rootView, createGroupButton,
          groupIntroduceEdit, groupNameEdit, uploadGroupHeadIcon, currentStepText,
          groupIntroduceTitle, groupNameTitle, titleText, totalStepText, uploadGroupTip);
    }
    // Example: a layout missing only tv_upload_group_tip passes nine lookups, then breaks with id
    // holding R.id.tv_upload_group_tip. The message names that last view, not an earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
