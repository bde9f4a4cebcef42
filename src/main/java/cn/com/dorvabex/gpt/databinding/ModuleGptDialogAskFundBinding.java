/*
 * Gives typed access to the module_gpt_dialog_ask_fund layout. inflate builds the tree from the
 * layout resource, optionally adds it to a container, and then hands it to bind. bind resolves the
 * close button, the RichEditText, the panel, the RecyclerView and the submit TextView in that
 * order. It constructs the binding only after every lookup has succeeded, so a caller never sees a
 * partly filled instance.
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

import cn.com.jalvimex.biz.core.ui.widget.richedittext.RichEditText;

import cn.com.dorvabex.gpt.R;

/**
 * Holds direct references to the views of module_gpt_dialog_ask_fund,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleGptDialogAskFundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RichEditText etContent;

  @NonNull
  public final ConstraintLayout layoutPanel;

  @NonNull
  public final RecyclerView rvDimension;

  @NonNull
  public final TextView tvSubmit;

  private ModuleGptDialogAskFundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull RichEditText etContent, @NonNull ConstraintLayout layoutPanel, @NonNull RecyclerView rvDimension, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etContent = etContent;
    this.layoutPanel = layoutPanel;
    this.rvDimension = rvDimension;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGptDialogAskFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's XML width and height are not turned into layout
    // params. Whatever container later receives getRoot decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGptDialogAskFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater itself; parent is used only for layout params.
    // When attachToParent is true the root is added by hand below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.module_gpt_dialog_ask_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGptDialogAskFundBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // The lookups run in a fixed order and stop at the first miss. For example, with btn_close,
    // et_content and layout_panel present but rv_dimension absent, three lookups pass and the
    // fourth breaks with id on rv_dimension. The thrown message then carries that id's resource
    // name.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_content;
      RichEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout_panel;
      ConstraintLayout layoutPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel == null) {
        break missingId;
      }

      id = R.id.rv_dimension;
      RecyclerView rvDimension = ViewBindings.findChildViewById(rootView, id);
      if (rvDimension == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means the layout must keep a ConstraintLayout at its
      // top; changing the root type makes this line throw a ClassCastException.
      return new ModuleGptDialogAskFundBinding((ConstraintLayout) rootView, btnClose, etContent, layoutPanel, rvDimension, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
