/*
 * Binds module_gpt_layout_quick_question_image_holder: a ConstraintLayout root containing a second
 * ConstraintLayout, cl_content, and an ImageView. bind finds cl_content first and then iv_picture,
 * and builds the binding only when both exist. clContent and getRoot share a type but are
 * different views, so code that changes one does not touch the other.
 */
package cn.com.dorvabex.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dorvabex.gpt.R;

/**
 * Holds direct references to the views of module_gpt_layout_quick_question_image_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleGptLayoutQuickQuestionImageHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPicture;

  private ModuleGptLayoutQuickQuestionImageHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGptLayoutQuickQuestionImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params, so the XML's root size is ignored until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGptLayoutQuickQuestionImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. If attachToParent is true, addView below attaches it and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.module_gpt_layout_quick_question_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGptLayoutQuickQuestionImageHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // For example, if cl_content is found but iv_picture is absent, the second lookup breaks with
    // id on iv_picture, and that name is what the exception reports.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other type throws a ClassCastException here.
      return new ModuleGptLayoutQuickQuestionImageHolderBinding((ConstraintLayout) rootView, clContent, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
