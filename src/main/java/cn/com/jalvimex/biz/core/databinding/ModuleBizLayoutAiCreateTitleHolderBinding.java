/*
 * Binds the module_biz_layout_ai_create_title_holder layout, whose root is a lone TextView. bind
 * checks the root for null and exposes that one TextView both as getRoot and as tvTitle; there are
 * no child lookups, so the missing-view error seen in other bindings cannot arise here.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.biz.core.R;

import java.util.Objects;

public final class ModuleBizLayoutAiCreateTitleHolderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ModuleBizLayoutAiCreateTitleHolderBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutAiCreateTitleHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutAiCreateTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, the TextView is added
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_ai_create_title_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutAiCreateTitleHolderBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a TextView throws ClassCastException here; a null root has already failed
    // above with the message "rootView".
    TextView tvTitle = (TextView) rootView;

    // Both arguments are the same object, so rootView and tvTitle always refer to one TextView.
    return new ModuleBizLayoutAiCreateTitleHolderBinding((TextView) rootView, tvTitle);
  }
}
