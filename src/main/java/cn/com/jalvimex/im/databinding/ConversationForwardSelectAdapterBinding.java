/*
 * Binds the conversation_forward_select_adapter layout, a RelativeLayout row with an arrow image
 * and a title text. Rows come either from inflate, which inflates detached, optionally attaches to
 * parent and then calls bind, or from bind directly. bind resolves forward_arrow, takes the root
 * as contentLayout and then resolves forward_title before calling the private constructor. A
 * missing child ends in a NullPointerException that carries its resource name.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ConversationForwardSelectAdapterBinding implements ViewBinding {
  /**
   * Shares its object with contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after both lookups succeed. Arguments are positional and contentLayout
   * comes before titleText, so a new view must keep the call in bind in the same order.
   */
  private ConversationForwardSelectAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationForwardSelectAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationForwardSelectAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated row as the return value; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.conversation_forward_select_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationForwardSelectAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both children are missing, id still holds forward_arrow when the block is left, because
    // the title lookup is never reached.
    missingId: {
      id = R.id.forward_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // This sits between the two lookups but needs no check, since only the cast can fail here,
      // with ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.forward_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ConversationForwardSelectAdapterBinding((RelativeLayout) rootView, arrowImage,
          contentLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
