/*
 * Binding for the AI model selection layout, holding a FrameLayout content area and a RecyclerView
 * of models. Both inflate overloads feed bind, which looks up fl_content first and then rv_models
 * and throws on the first one absent. A binding therefore never exists with either field unset.
 */
package cn.com.dorvabex.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dorvabex.gpt.R;

/**
 * Holds direct references to the views of module_gpt_ppw_select_ai_model,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleGptPpwSelectAiModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvModels;

  /**
   * Private; bind calls it only once both children have been found.
   */
  private ModuleGptPpwSelectAiModelBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent, @NonNull RecyclerView rvModels) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rvModels = rvModels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGptPpwSelectAiModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGptPpwSelectAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching derives layout params from it; the view is added
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.module_gpt_ppw_select_ai_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGptPpwSelectAiModelBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    missingId: {
      // Checked first, so when both views are absent the message names fl_content, not rv_models.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rv_models;
      RecyclerView rvModels = ViewBindings.findChildViewById(rootView, id);
      if (rvModels == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ModuleGptPpwSelectAiModelBinding((ConstraintLayout) rootView, flContent, rvModels);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
