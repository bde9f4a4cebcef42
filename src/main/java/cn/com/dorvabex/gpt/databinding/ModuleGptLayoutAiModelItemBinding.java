/*
 * Binds module_gpt_layout_ai_model_item, a layout holding two ImageViews and two TextViews under a
 * ConstraintLayout root. inflate produces the views and passes them to bind, which resolves
 * iv_icon, iv_selected, tv_intro and tv_name in that order. It builds the binding only when all
 * four are present.
 */
package cn.com.dorvabex.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dorvabex.gpt.R;

/**
 * Holds direct references to the views of module_gpt_layout_ai_model_item,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleGptLayoutAiModelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  private ModuleGptLayoutAiModelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivSelected, @NonNull TextView tvIntro, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGptLayoutAiModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params from the XML, so its declared size
    // is not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGptLayoutAiModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used for layout params only. When attachToParent
    // is true it is added below, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.module_gpt_layout_ai_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGptLayoutAiModelItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // The first missing view ends the search. For example, with iv_icon and iv_selected found but
    // tv_intro absent, id stays on tv_intro and tv_name is never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root other than ConstraintLayout makes this cast throw a ClassCastException.
      return new ModuleGptLayoutAiModelItemBinding((ConstraintLayout) rootView, ivIcon, ivSelected, tvIntro, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
