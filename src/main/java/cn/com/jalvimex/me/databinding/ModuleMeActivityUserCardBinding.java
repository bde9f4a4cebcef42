/*
 * Binds the user card screen. The inflate overloads load module_me_activity_user_card and pass its
 * root to bind. bind looks up the save button, the share button, the loading view and the
 * CommonWebView by id and keeps them in final fields. The root is held twice, as rootView for
 * getRoot and as cardLayout, and both refer to the same ConstraintLayout object. bind either
 * returns a binding with every field set or throws, so callers never get a partly filled binding.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

import com.common.bridge.widget.CommonWebView;

public final class ModuleMeActivityUserCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCardSave;

  @NonNull
  public final TextView btnCardShare;

  /**
   * This is the root view itself, cast by bind rather than found by id, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final View loadingView;

  @NonNull
  public final CommonWebView webCard;

  private ModuleMeActivityUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCardSave, @NonNull TextView btnCardShare,
      @NonNull ConstraintLayout cardLayout, @NonNull View loadingView,
      @NonNull CommonWebView webCard) {
    this.rootView = rootView;
    this.btnCardSave = btnCardSave;
    this.btnCardShare = btnCardShare;
    this.cardLayout = cardLayout;
    this.loadingView = loadingView;
    this.webCard = webCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit the parent.
    // Attaching stays false because inflate would then return the parent rather than the new root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.module_me_activity_user_card, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityUserCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_card_save;
      TextView btnCardSave = ViewBindings.findChildViewById(rootView, id);
      if (btnCardSave == null) {
        break missingId;
      }

      id = R.id.btn_card_share;
      TextView btnCardShare = ViewBindings.findChildViewById(rootView, id);
      if (btnCardShare == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both buttons
      // are found and before the loading view is checked.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.module_me_view_loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.web_card;
      CommonWebView webCard = ViewBindings.findChildViewById(rootView, id);
      if (webCard == null) {
        break missingId;
      }

      return new ModuleMeActivityUserCardBinding((ConstraintLayout) rootView, btnCardSave,
          btnCardShare, cardLayout, loadingView, webCard);
    }
    // This is reached only through a break, and id holds the lookup that failed. For example, if
    // btn_card_share is absent, the message ends with the full resource name: the package, then
    // ":id/btn_card_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
