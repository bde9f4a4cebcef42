/*
 * Binds the layout module_detail_item_report_image to typed fields. inflate builds the view tree
 * and hands it to bind, which finds the one required image view below the root and wraps both in a
 * holder whose fields are fixed. Callers either inflate a fresh tree or bind one that already
 * exists, then read reportDetailImage and getRoot.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemReportImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reportDetailImage;

  private ModuleDetailItemReportImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reportDetailImage) {
    this.rootView = rootView;
    this.reportDetailImage = reportDetailImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemReportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets it supply layout parameters, and the attach is done
    // by hand so bind always receives the layout's own root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_item_report_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemReportImageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.module_detail_report_detail_image;
      ImageView reportDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, not with the missing-view error.
      return new ModuleDetailItemReportImageBinding((ConstraintLayout) rootView, reportDetailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
