/*
 * Binds the topic search dialog layout: an EditText for input, a clear image, a RecyclerView of
 * topics and a close text under a ConstraintLayout root. inflate builds the tree from
 * module_biz_dialog_search_topic and passes the root to bind. bind resolves the four children by
 * id, in that order, before building the instance. If any lookup fails, the block is left early
 * and a NullPointerException names the id.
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

public final class ModuleBizDialogSearchTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so the search field in the layout must be an EditText or a subclass, or
   * bind fails on assignment with ClassCastException.
   */
  @NonNull
  public final EditText moduleBizEtSearch;

  @NonNull
  public final ImageView moduleBizIvClear;

  @NonNull
  public final RecyclerView moduleBizRvTopic;

  @NonNull
  public final TextView moduleBizTvClose;

  private ModuleBizDialogSearchTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText moduleBizEtSearch, @NonNull ImageView moduleBizIvClear,
      @NonNull RecyclerView moduleBizRvTopic, @NonNull TextView moduleBizTvClose) {
    this.rootView = rootView;
    this.moduleBizEtSearch = moduleBizEtSearch;
    this.moduleBizIvClear = moduleBizIvClear;
    this.moduleBizRvTopic = moduleBizRvTopic;
    this.moduleBizTvClose = moduleBizTvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this returns it rather than parent; attaching, if asked,
    // is a separate addView.
    View root = inflater.inflate(R.layout.module_biz_dialog_search_topic, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogSearchTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The search field is checked first, so if it is missing the error names it even when later
      // ids are also absent.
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

      id = R.id.module_biz_rv_topic;
      RecyclerView moduleBizRvTopic = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRvTopic == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_close;
      TextView moduleBizTvClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ModuleBizDialogSearchTopicBinding((ConstraintLayout) rootView, moduleBizEtSearch,
          moduleBizIvClear, moduleBizRvTopic, moduleBizTvClose);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
