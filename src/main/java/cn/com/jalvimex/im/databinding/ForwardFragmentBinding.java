/*
 * Binds the forward_fragment layout, whose root is a RelativeLayout, to a holder with the OK text
 * button, the ForwardSelectLayout conversation picker, the selection RecyclerView and the
 * RelativeLayout around that list. Callers inflate through the overloads or call bind on a root
 * they already have. bind resolves all four children in turn and throws on the first one missing,
 * so a holder is never built with only some views.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuiconversation.ui.view.ForwardSelectLayout;

public final class ForwardFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ForwardSelectLayout conversationLayout;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final RelativeLayout selectListLayout;

  private ForwardFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView okButton,
      @NonNull ForwardSelectLayout conversationLayout, @NonNull RecyclerView selectList,
      @NonNull RelativeLayout selectListLayout) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.conversationLayout = conversationLayout;
    this.selectList = selectList;
    this.selectListLayout = selectListLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, which bind needs; parent only
    // lends layout params here.
    View root = inflater.inflate(R.layout.forward_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // Each binding searches only its own root's subtree, so the btn_msg_ok id can also appear in
      // other layouts, such as the group contact selector, without clashing.
      id = R.id.btn_msg_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.forward_conversation_layout;
      ForwardSelectLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.forward_select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      // selectListLayout and selectList are each looked up from the root; nothing here checks that
      // the list sits inside that layout.
      id = R.id.forward_select_list_layout;
      RelativeLayout selectListLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectListLayout == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of forward_fragment.
      return new ForwardFragmentBinding((RelativeLayout) rootView, okButton, conversationLayout,
          selectList, selectListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
