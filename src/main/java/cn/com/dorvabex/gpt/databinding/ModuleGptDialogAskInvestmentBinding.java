/*
 * Binds the module_gpt_dialog_ask_investment layout to typed fields. inflate turns the layout
 * resource into views and delegates to bind, which looks up the close ImageView, a confirm
 * TextView, the content ConstraintLayout and two separate RecyclerViews. The constructor runs only
 * after all five lookups succeed. Callers must not mix up rvDimension and rvQuestion: they share a
 * type, so the compiler does not catch a swap.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dorvabex.gpt.R;

/**
 * Holds direct references to the views of module_gpt_dialog_ask_investment,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleGptDialogAskInvestmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RecyclerView rvDimension;

  @NonNull
  public final RecyclerView rvQuestion;

  private ModuleGptDialogAskInvestmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnConfirm, @NonNull ConstraintLayout layoutContent, @NonNull RecyclerView rvDimension, @NonNull RecyclerView rvQuestion) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.layoutContent = layoutContent;
    this.rvDimension = rvDimension;
    this.rvQuestion = rvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGptDialogAskInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without layout params taken from the XML. Sizing is then
    // decided by whichever container the caller adds getRoot to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGptDialogAskInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, even when a parent is given. Attaching is done only by
    // the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_gpt_dialog_ask_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGptDialogAskInvestmentBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // A break carries id out of the block unchanged. For example, if rv_question alone is missing,
    // four lookups succeed, the fifth breaks, and the error names rv_question.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv_dimension;
      RecyclerView rvDimension = ViewBindings.findChildViewById(rootView, id);
      if (rvDimension == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException before any
      // binding is returned.
      return new ModuleGptDialogAskInvestmentBinding((ConstraintLayout) rootView, btnClose, btnConfirm, layoutContent, rvDimension, rvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
