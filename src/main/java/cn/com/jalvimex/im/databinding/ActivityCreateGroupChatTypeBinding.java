/*
 * Binds the group-type step of group creation: a next button inside a card, a RecyclerView of
 * group types, and title and step-counter texts. inflate builds
 * R.layout.activity_create_group_chat_type and passes the root to bind. bind resolves the six
 * views in order and creates the binding only when all are present. The first missing id is turned
 * into a NullPointerException message.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ActivityCreateGroupChatTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button, because the view under btn_next is assigned to a TextView. Any
   * TextView subclass there satisfies the cast.
   */
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final CardView nextCard;

  @NonNull
  public final RecyclerView groupTypeList;

  @NonNull
  public final TextView currentStepText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalStepText;

  /**
   * Private; bind is the only caller, so no field of a constructed binding is null.
   */
  private ActivityCreateGroupChatTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextButton, @NonNull CardView nextCard,
      @NonNull RecyclerView groupTypeList, @NonNull TextView currentStepText,
      @NonNull TextView titleText, @NonNull TextView totalStepText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nextCard = nextCard;
    this.groupTypeList = groupTypeList;
    this.currentStepText = currentStepText;
    this.titleText = titleText;
    this.totalStepText = totalStepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupChatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to the parent afterwards if requested. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_create_group_chat_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupChatTypeBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.cv_next;
      CardView nextCard = ViewBindings.findChildViewById(rootView, id);
      if (nextCard == null) {
        break missingId;
      }

      id = R.id.group_type_list;
      // Only the RecyclerView itself is bound here; its adapter and layout manager are left for
      // the caller to set.
      RecyclerView groupTypeList = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeList == null) {
        break missingId;
      }

      id = R.id.tv_current_step;
      // The current-step and total-step texts come from separate ids, so the layout needs both
      // views.
      TextView currentStepText = ViewBindings.findChildViewById(rootView, id);
      if (currentStepText == null) {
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

      // Reached only when all six views are found; the root must then be a ConstraintLayout or the
      // cast throws.
      return new ActivityCreateGroupChatTypeBinding((ConstraintLayout) rootView, nextButton,
          nextCard, groupTypeList, currentStepText, titleText, totalStepText);
    }
    // Example: if group_type_list is missing, the third lookup breaks out with id set to
    // R.id.group_type_list. The exception names that resource, even though the later ids were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
