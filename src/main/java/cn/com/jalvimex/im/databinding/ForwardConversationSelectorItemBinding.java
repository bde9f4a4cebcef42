/*
 * Binds the forward_conversation_selector_item layout so callers get its ConversationIconView as a
 * typed field. The inflate overloads inflate without attaching, add the root to a parent if asked,
 * and then call bind. bind resolves the icon view once; after that the holder only hands out the
 * stored references.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuiconversation.ui.view.ConversationIconView;

public final class ForwardConversationSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationIconView userIconView;

  private ForwardConversationSelectorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationIconView userIconView) {
    this.rootView = rootView;
    this.userIconView = userIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardConversationSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height have no container to build params
    // from, so they are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardConversationSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forward_conversation_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardConversationSelectorItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.conversation_user_icon_view;
      // findChildViewById searches only the descendants of rootView and never matches the root
      // itself, so the icon must sit inside the item.
      ConversationIconView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      return new ForwardConversationSelectorItemBinding((LinearLayout) rootView, userIconView);
    }
    // This is reached only through the break, when the icon lookup returned null. The message ends
    // with the resource name, for example one ending in id/conversation_user_icon_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
