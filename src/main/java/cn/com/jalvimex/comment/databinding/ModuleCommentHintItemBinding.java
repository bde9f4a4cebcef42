/*
 * Binds the hint item layout, whose root view is itself the only TextView, so the binding holds
 * one view under two names. Callers either inflate the layout through this class or pass an
 * already inflated root to bind.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.comment.R;

public final class ModuleCommentHintItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final TextView hintText;

  private ModuleCommentHintItemBinding(@NonNull TextView rootView, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, while the parent still supplies
    // layout params; any attaching is done by hand just after.
    View root = inflater.inflate(R.layout.module_comment_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentHintItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView hintText = (TextView) rootView;

    return new ModuleCommentHintItemBinding((TextView) rootView, hintText);
  }
}
