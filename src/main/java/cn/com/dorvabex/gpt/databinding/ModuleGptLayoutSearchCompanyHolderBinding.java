/*
 * Inflates or wraps the search company row layout and returns a binding with its two text views
 * already looked up. Both inflate overloads end in bind, which looks up each required child in
 * turn and throws on the first one absent, so no instance exists with a missing view.
 */
package cn.com.dorvabex.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dorvabex.gpt.R;

/**
 * Holds direct references to the views of module_gpt_layout_search_company_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleGptLayoutSearchCompanyHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ModuleGptLayoutSearchCompanyHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGptLayoutSearchCompanyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are ignored until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGptLayoutSearchCompanyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from that container
    // without adding the view; the add happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.module_gpt_layout_search_company_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGptLayoutSearchCompanyHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleGptLayoutSearchCompanyHolderBinding((ConstraintLayout) rootView, tvCode, tvName);
    }
    // Reached only by a break, so id still holds the failed lookup: if tv_code was found but
    // tv_name was not, the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
