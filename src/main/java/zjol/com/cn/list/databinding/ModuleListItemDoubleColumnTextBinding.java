/*
 * Binds the views of the module_list_item_double_column_text layout to typed fields, so a list
 * item can reach its title block, two image views, three text views and a CirclesBottomUserWidget
 * without repeated lookups. Both inflate overloads end in bind. bind looks up each child by id in
 * a fixed order and either returns a fully filled binding or throws, naming the first id it could
 * not find.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CirclesBottomUserWidget;

public final class ModuleListItemDoubleColumnTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvBoard;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final CirclesBottomUserWidget userWidget;

  private ModuleListItemDoubleColumnTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivSelected, @NonNull ImageView ivTip,
      @NonNull TextView tvBoard, @NonNull TextView tvTitle, @NonNull TextView tvTop,
      @NonNull CirclesBottomUserWidget userWidget) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivSelected = ivSelected;
    this.ivTip = ivTip;
    this.tvBoard = tvBoard;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.userWidget = userWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListItemDoubleColumnTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater ignores the layout_ attributes on the layout's
    // root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListItemDoubleColumnTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the view layout params suited to
    // parent while leaving the add to the next step. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_list_item_double_column_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListItemDoubleColumnTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.module_topic_cl_title;
      // Lookups stop at the first null. For example, if this one succeeds but
      // module_topic_tv_board is absent, id still holds R.id.module_topic_tv_board at the break,
      // and the message ends with that resource name, such as package:id/module_topic_tv_board.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_board;
      TextView tvBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvBoard == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.module_topic_user_widget;
      CirclesBottomUserWidget userWidget = ViewBindings.findChildViewById(rootView, id);
      if (userWidget == null) {
        break missingId;
      }

      return new ModuleListItemDoubleColumnTextBinding((ConstraintLayout) rootView, clTitle,
          ivSelected, ivTip, tvBoard, tvTitle, tvTop, userWidget);
    }
    // Only a break reaches this line, so id is always the id of the view that was missing, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
