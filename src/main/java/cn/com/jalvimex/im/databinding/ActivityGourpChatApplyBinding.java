/*
 * Binds the views of the activity_gourp_chat_apply layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It finds each required
 * child by id, casts the root to ConstraintLayout and passes everything to the private
 * constructor. Every field is final and set once, and a failed lookup stops bind with a
 * NullPointerException naming the id, so a returned binding never holds a null view.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ActivityGourpChatApplyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object here and to the
   * public layout field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button applyButton;

  /**
   * Not a looked-up child: bind fills it with the root view itself cast to ConstraintLayout, so it
   * is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final TextView introductionTitleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView reasonLengthText;

  /**
   * Private, so instances come only from bind, which passes views that have already passed their
   * null checks.
   */
  private ActivityGourpChatApplyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button applyButton, @NonNull ConstraintLayout layout,
      @NonNull EditText reasonEditText, @NonNull ImageView avatarImage,
      @NonNull RecyclerView memberList, @NonNull ScrollView scrollView,
      @NonNull TextView introductionText, @NonNull TextView introductionTitleText,
      @NonNull TextView nameText, @NonNull TextView reasonText,
      @NonNull TextView reasonLengthText) {
    this.rootLayout = rootLayout;
    this.applyButton = applyButton;
    this.layout = layout;
    this.reasonEditText = reasonEditText;
    this.avatarImage = avatarImage;
    this.memberList = memberList;
    this.scrollView = scrollView;
    this.introductionText = introductionText;
    this.introductionTitleText = introductionTitleText;
    this.nameText = nameText;
    this.reasonText = reasonText;
    this.reasonLengthText = reasonLengthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityGourpChatApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGourpChatApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while attaching stays under the flag below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gourp_chat_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGourpChatApplyBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; with both the avatar and name views gone, the message names
      // module_im_iv_apply_group_avatar.
      id = R.id.module_im_btn_apply_group;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout; it runs
      // after the button lookup, so a missing button is reported first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.module_im_et_apply_group_reason;
      EditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.module_im_iv_apply_group_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.module_im_rv_apply_group_member;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.module_im_sv_apply_group;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.module_im_tv_apply_group_introduction;
      TextView introductionText = ViewBindings.findChildViewById(rootView, id);
      if (introductionText == null) {
        break missingId;
      }

      id = R.id.module_im_tv_apply_group_introduction_title;
      TextView introductionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (introductionTitleText == null) {
        break missingId;
      }

      id = R.id.module_im_tv_apply_group_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.module_im_tv_apply_group_reason;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.module_im_tv_apply_group_reason_length;
      TextView reasonLengthText = ViewBindings.findChildViewById(rootView, id);
      if (reasonLengthText == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, which is why rootLayout and layout end up as the
      // same object.
      return new ActivityGourpChatApplyBinding((ConstraintLayout) rootView, applyButton, layout,
          reasonEditText, avatarImage, memberList, scrollView, introductionText,
          introductionTitleText, nameText, reasonText, reasonLengthText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
