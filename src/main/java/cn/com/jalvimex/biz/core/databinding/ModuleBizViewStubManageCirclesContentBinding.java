/*
 * Binds the content layout for managing circles, where the ConstraintLayout root doubles as the
 * circles container. inflate builds the tree from module_biz_view_stub_manage_circles_content and
 * calls bind. bind casts the root first and then looks up the title text as its only child. A
 * missing title throws with its resource name.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizViewStubManageCirclesContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by searching its descendants.
   */
  @NonNull
  public final ConstraintLayout moduleBizClCircles;

  @NonNull
  public final TextView tvManageCirclesTitle;

  private ModuleBizViewStubManageCirclesContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moduleBizClCircles, @NonNull TextView tvManageCirclesTitle) {
    this.rootView = rootView;
    this.moduleBizClCircles = moduleBizClCircles;
    this.tvManageCirclesTitle = tvManageCirclesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizViewStubManageCirclesContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizViewStubManageCirclesContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params. The explicit addView below performs the attach
    // and needs parent non-null.
    View root = inflater.inflate(R.layout.module_biz_view_stub_manage_circles_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizViewStubManageCirclesContentBinding bind(@NonNull View rootView) {
    // The root view itself is the circles container.
    ConstraintLayout moduleBizClCircles = (ConstraintLayout) rootView;

    // Declared only for the error path, because the circles container needs no lookup.
    int id;
    missingId: {
      id = R.id.tv_manage_circles_title;
      TextView tvManageCirclesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManageCirclesTitle == null) {
        break missingId;
      }

      // The root is cast again into rootView. It is the same instance as moduleBizClCircles.
      return new ModuleBizViewStubManageCirclesContentBinding((ConstraintLayout) rootView,
          moduleBizClCircles, tvManageCirclesTitle);
    }
    // Only one lookup can fail, so this always names tv_manage_circles_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
