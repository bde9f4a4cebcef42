/*
 * Binds module_gpt_dialog_guess_guide, a layout whose only bound view is its ConstraintLayout
 * root. Because there are no child views to look up, bind does no id search and only checks and
 * casts the root.
 */
package cn.com.dorvabex.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dorvabex.gpt.R;

/**
 * Holds direct references to the views of module_gpt_dialog_guess_guide,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleGptDialogGuessGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModuleGptDialogGuessGuideBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGptDialogGuessGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's width and height are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGptDialogGuessGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_gpt_dialog_guess_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGptDialogGuessGuideBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in rootView. This explicit check is what keeps
    // getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
    return new ModuleGptDialogGuessGuideBinding((ConstraintLayout) rootView);
  }
}
