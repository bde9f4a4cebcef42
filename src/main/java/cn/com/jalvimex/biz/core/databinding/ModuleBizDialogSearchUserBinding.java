/*
 * Holds direct references to the views of the module_biz_dialog_search_user layout: a
 * ConstraintLayout root with a search EditText, two ImageViews, a RecyclerView and a TextView.
 * Both inflate overloads build the tree and pass it to bind. bind looks up every id under the root
 * and either returns a fully populated binding or throws; code that already has the inflated root
 * calls bind itself.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizDialogSearchUserBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleBizAtAiTip;

  @NonNull
  public final EditText moduleBizEtSearch;

  @NonNull
  public final ImageView moduleBizIvClear;

  @NonNull
  public final RecyclerView moduleBizRvUser;

  @NonNull
  public final TextView moduleBizTvClose;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private ModuleBizDialogSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleBizAtAiTip, @NonNull EditText moduleBizEtSearch,
      @NonNull ImageView moduleBizIvClear, @NonNull RecyclerView moduleBizRvUser,
      @NonNull TextView moduleBizTvClose) {
    this.rootView = rootView;
    this.moduleBizAtAiTip = moduleBizAtAiTip;
    this.moduleBizEtSearch = moduleBizEtSearch;
    this.moduleBizIvClear = moduleBizIvClear;
    this.moduleBizRvUser = moduleBizRvUser;
    this.moduleBizTvClose = moduleBizTvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create the root's layout params
    // for that parent without adding it; adding happens in the next step.
    View root = inflater.inflate(R.layout.module_biz_dialog_search_user, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogSearchUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.module_biz_at_ai_tip;
      ImageView moduleBizAtAiTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizAtAiTip == null) {
        break missingId;
      }

      id = R.id.module_biz_et_search;
      EditText moduleBizEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEtSearch == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_clear;
      ImageView moduleBizIvClear = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvClear == null) {
        break missingId;
      }

      id = R.id.module_biz_rv_user;
      RecyclerView moduleBizRvUser = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRvUser == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_close;
      TextView moduleBizTvClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvClose == null) {
        break missingId;
      }

      return new ModuleBizDialogSearchUserBinding((ConstraintLayout) rootView, moduleBizAtAiTip,
          moduleBizEtSearch, moduleBizIvClear, moduleBizRvUser, moduleBizTvClose);
    }
    // Lookups run in the order shown, so if both module_biz_iv_clear and module_biz_tv_close are
    // absent only module_biz_iv_clear is named, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
