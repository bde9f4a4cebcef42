/*
 * Binds the circle publish-tip dialog: an image, an emoji-capable title and two text views, under
 * a ConstraintLayout root. Both inflate overloads end in bind, which looks up the four children in
 * order and throws NullPointerException naming the first one not found. The fields are final and
 * filled only by the private constructor, so a built instance has every view set.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizDialogCommonCirclePublishTipBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleBizCommonCirclePublishTipAction;

  @NonNull
  public final TextView moduleBizCommonCirclePublishTipDesc;

  @NonNull
  public final ImageView moduleBizCommonCirclePublishTipPic;

  @NonNull
  public final EmojiTextView moduleBizCommonCirclePublishTipTitle;

  private ModuleBizDialogCommonCirclePublishTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleBizCommonCirclePublishTipAction,
      @NonNull TextView moduleBizCommonCirclePublishTipDesc,
      @NonNull ImageView moduleBizCommonCirclePublishTipPic,
      @NonNull EmojiTextView moduleBizCommonCirclePublishTipTitle) {
    this.rootView = rootView;
    this.moduleBizCommonCirclePublishTipAction = moduleBizCommonCirclePublishTipAction;
    this.moduleBizCommonCirclePublishTipDesc = moduleBizCommonCirclePublishTipDesc;
    this.moduleBizCommonCirclePublishTipPic = moduleBizCommonCirclePublishTipPic;
    this.moduleBizCommonCirclePublishTipTitle = moduleBizCommonCirclePublishTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogCommonCirclePublishTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogCommonCirclePublishTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching waits for addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_dialog_common_circle_publish_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogCommonCirclePublishTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.module_biz_common_circle_publish_tip_action;
      TextView moduleBizCommonCirclePublishTipAction = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCommonCirclePublishTipAction == null) {
        break missingId;
      }

      id = R.id.module_biz_common_circle_publish_tip_desc;
      TextView moduleBizCommonCirclePublishTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCommonCirclePublishTipDesc == null) {
        break missingId;
      }

      id = R.id.module_biz_common_circle_publish_tip_pic;
      ImageView moduleBizCommonCirclePublishTipPic = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCommonCirclePublishTipPic == null) {
        break missingId;
      }

      id = R.id.module_biz_common_circle_publish_tip_title;
      // The generic lookup is cast at this assignment. A title view in the layout that is not an
      // EmojiTextView throws ClassCastException instead of the missing-view error.
      EmojiTextView moduleBizCommonCirclePublishTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCommonCirclePublishTipTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ModuleBizDialogCommonCirclePublishTipBinding((ConstraintLayout) rootView,
          moduleBizCommonCirclePublishTipAction, moduleBizCommonCirclePublishTipDesc,
          moduleBizCommonCirclePublishTipPic, moduleBizCommonCirclePublishTipTitle);
    }
    // id still holds the id that failed. If the pic view is missing, the action and desc were
    // already found, the title is never checked, and the message names
    // package:id/module_biz_common_circle_publish_tip_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
