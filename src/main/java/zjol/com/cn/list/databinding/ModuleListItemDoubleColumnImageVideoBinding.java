/*
 * Holds typed references to the views of the module_list_item_double_column_image_video layout.
 * Its ConstraintLayout root holds picture, selected and video ImageViews, board, title and top
 * TextViews, and a CirclesBottomUserWidget. inflate builds the layout and calls bind, which casts
 * the root and then finds each child by id. It throws on the first one missing, so a returned
 * binding has all fields non-null.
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

public final class ModuleListItemDoubleColumnImageVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView boardText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topText;

  @NonNull
  public final CirclesBottomUserWidget userWidget;

  private ModuleListItemDoubleColumnImageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView pictureImage,
      @NonNull ImageView selectedImage, @NonNull ImageView videoImage, @NonNull TextView boardText,
      @NonNull TextView titleText, @NonNull TextView topText,
      @NonNull CirclesBottomUserWidget userWidget) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pictureImage = pictureImage;
    this.selectedImage = selectedImage;
    this.videoImage = videoImage;
    this.boardText = boardText;
    this.titleText = titleText;
    this.topText = topText;
    this.userWidget = userWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListItemDoubleColumnImageVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListItemDoubleColumnImageVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params; attachToRoot is false so bind
    // receives this layout's root, and attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_list_item_double_column_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListItemDoubleColumnImageVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs first, before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException without any child being searched. findChildViewById never
      // matches the root itself, which is why the root is not looked up by id.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Children are checked in this order, and the first null breaks out, so only that view's id
      // is reported.
      id = R.id.module_topic_iv_picture;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_selected;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_video;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_board;
      TextView boardText = ViewBindings.findChildViewById(rootView, id);
      if (boardText == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_top;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.module_topic_user_widget;
      // Declared as CirclesBottomUserWidget, so a view under this id of any other class fails with
      // ClassCastException, not the missing-view exception.
      CirclesBottomUserWidget userWidget = ViewBindings.findChildViewById(rootView, id);
      if (userWidget == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same instance as contentLayout.
      return new ModuleListItemDoubleColumnImageVideoBinding((ConstraintLayout) rootView,
          contentLayout, pictureImage, selectedImage, videoImage, boardText, titleText, topText,
          userWidget);
    }
    // Reached only by a break, so id is the lookup that returned null; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
