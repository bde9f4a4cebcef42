/*
 * Binding for the fund search list layout, with one RecyclerView under a ConstraintLayout root.
 * Inflation goes through bind, which either returns the binding or throws NullPointerException
 * carrying the resource name of rv_fund.
 */
package cn.com.dorvabex.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dorvabex.gpt.R;

/**
 * Holds direct references to the views of module_gpt_ppw_search_fund,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleGptPpwSearchFundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFund;

  private ModuleGptPpwSearchFundBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFund) {
    this.rootView = rootView;
    this.rvFund = rvFund;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGptPpwSearchFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no container, so layout_ attributes on the root take effect only once some
    // parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGptPpwSearchFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is left to the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_gpt_ppw_search_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGptPpwSearchFundBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    missingId: {
      id = R.id.rv_fund;
      // A non-RecyclerView child with this id fails the implicit cast with ClassCastException.
      RecyclerView rvFund = ViewBindings.findChildViewById(rootView, id);
      if (rvFund == null) {
        break missingId;
      }

      // Reached only when rvFund was found; the root cast throws if the layout root is not a
      // ConstraintLayout.
      return new ModuleGptPpwSearchFundBinding((ConstraintLayout) rootView, rvFund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
