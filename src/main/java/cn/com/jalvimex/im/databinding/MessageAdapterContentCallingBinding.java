/*
 * Binds a call message body whose LinearLayout root doubles as the container, holding left and
 * right icons around a message text. inflate builds the tree and passes it to bind. bind casts the
 * root first, then resolves the three children in a fixed order and throws a NullPointerException
 * naming the first absent id. Because container is the root itself, container and the value of
 * getRoot are the same object.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class MessageAdapterContentCallingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child. Changes made through container apply to the
   * root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView msgBody;

  @NonNull
  public final ImageView rightIcon;

  private MessageAdapterContentCallingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView leftIcon, @NonNull TextView msgBody,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.container = container;
    this.leftIcon = leftIcon;
    this.msgBody = msgBody;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only, and the attach is manual. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.message_adapter_content_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentCallingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child can be reported. id is assigned only after
      // this point, yet every break follows an assignment, so the error path always has a valid
      // id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // Icons are checked before the text. With left_icon and msg_body_tv both absent, the error
      // names left_icon.
      id = R.id.msg_body_tv;
      TextView msgBody = ViewBindings.findChildViewById(rootView, id);
      if (msgBody == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new MessageAdapterContentCallingBinding((LinearLayout) rootView, container, leftIcon,
          msgBody, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
