/*
 * Exposes the single search text view of a location search header whose root is a LinearLayout.
 * inflate attaches the inflated root to a parent if asked and then binds it. bind throws if
 * tv_search is absent, so the field is never null.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutSearchLocationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearch;

  private ModuleBizLayoutSearchLocationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutSearchLocationHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the header is built detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutSearchLocationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching is controlled by attachToParent below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.module_biz_layout_search_location_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutSearchLocationHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ModuleBizLayoutSearchLocationHeaderBinding((LinearLayout) rootView, tvSearch);
    }
    // With only one lookup, any break means tv_search was not found, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
