/*
 * View binding for a toolbar layout that is inflated straight into a caller's ViewGroup. inflate
 * adds the layout's views to parent, then bind finds five child views by id under that parent and
 * keeps parent itself as the root. The binding therefore does not own its root; getRoot returns
 * the ViewGroup the caller supplied.
 */
package com.selrovel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.R;

import java.util.Objects;

public final class ModuleCoreLayoutCommonToolBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView moduleCoreCtIvBack;

  @NonNull
  public final ImageView moduleCoreCtIvRight;

  @NonNull
  public final TextView moduleCoreCtTvRight;

  @NonNull
  public final TextView moduleCoreCtTvTitle;

  @NonNull
  public final View moduleCoreCtViewDivider;

  private ModuleCoreLayoutCommonToolBarBinding(@NonNull View rootView,
      @NonNull ImageView moduleCoreCtIvBack, @NonNull ImageView moduleCoreCtIvRight,
      @NonNull TextView moduleCoreCtTvRight, @NonNull TextView moduleCoreCtTvTitle,
      @NonNull View moduleCoreCtViewDivider) {
    this.rootView = rootView;
    this.moduleCoreCtIvBack = moduleCoreCtIvBack;
    this.moduleCoreCtIvRight = moduleCoreCtIvRight;
    this.moduleCoreCtTvRight = moduleCoreCtTvRight;
    this.moduleCoreCtTvTitle = moduleCoreCtTvTitle;
    this.moduleCoreCtViewDivider = moduleCoreCtViewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCoreLayoutCommonToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, since the layout is attached into it and it becomes the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, and its return value is dropped
    // because bind works from parent.
    inflater.inflate(R.layout.module_core_layout_common_tool_bar, parent);
    // If parent already holds other children with these ids, findChildViewById walks children in
    // index order and binds the first match.
    return bind(parent);
  }

  @NonNull
  public static ModuleCoreLayoutCommonToolBarBinding bind(@NonNull View rootView) {
    // Looks each required child up in order; the first missing one is reported by its id.
    int id;
    // Lookup order is back icon, right icon, right text, title, divider. For example, if both the
    // title and divider are absent, only module_core_ct_tv_title is reported.
    missingId: {
      id = R.id.module_core_ct_iv_back;
      ImageView moduleCoreCtIvBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCtIvBack == null) {
        break missingId;
      }

      id = R.id.module_core_ct_iv_right;
      ImageView moduleCoreCtIvRight = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCtIvRight == null) {
        break missingId;
      }

      id = R.id.module_core_ct_tv_right;
      TextView moduleCoreCtTvRight = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCtTvRight == null) {
        break missingId;
      }

      id = R.id.module_core_ct_tv_title;
      TextView moduleCoreCtTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCtTvTitle == null) {
        break missingId;
      }

      id = R.id.module_core_ct_view_divider;
      View moduleCoreCtViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCtViewDivider == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any parent type is accepted here.
      return new ModuleCoreLayoutCommonToolBarBinding(rootView, moduleCoreCtIvBack,
          moduleCoreCtIvRight, moduleCoreCtTvRight, moduleCoreCtTvTitle, moduleCoreCtViewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
