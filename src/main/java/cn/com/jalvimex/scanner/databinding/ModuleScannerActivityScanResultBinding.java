/*
 * Binds the scan-result layout to a single TextView field. inflate loads
 * module_scanner_activity_scan_result and passes the root to bind, which looks up tv_text_result.
 * If that child is absent, bind throws a NullPointerException with the id's resource name. The
 * root must be a ConstraintLayout.
 */
package cn.com.jalvimex.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.scanner.R;

public final class ModuleScannerActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textResult;

  private ModuleScannerActivityScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textResult) {
    this.rootView = rootView;
    this.textResult = textResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleScannerActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleScannerActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true, the root is
    // added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.module_scanner_activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleScannerActivityScanResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one lookup happens here, so a break always means tv_text_result was not found.
    missingId: {
      id = R.id.tv_text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is some other view type.
      return new ModuleScannerActivityScanResultBinding((ConstraintLayout) rootView, textResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
