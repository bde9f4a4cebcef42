/*
 * Binds the scan-frame layout to typed fields for four corner views, a scan line and an inner
 * container. inflate loads module_scanner_layout_scan_view and passes the root to bind. bind finds
 * all six children in a fixed order and throws a NullPointerException naming the first missing id.
 * The root must be a ConstraintLayout, and it is kept apart from the inner container field.
 */
package cn.com.jalvimex.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.scanner.R;
import cn.com.jalvimex.scanner.widget.CornerView;
import cn.com.jalvimex.scanner.widget.ScanLineView;

public final class ModuleScannerLayoutScanViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerView cnvLeftBottom;

  @NonNull
  public final CornerView cnvLeftTop;

  @NonNull
  public final CornerView cnvRightBottom;

  @NonNull
  public final CornerView cnvRightTop;

  @NonNull
  public final ScanLineView scanLineView;

  /**
   * A ConstraintLayout found by id below the root, not the root itself, which is available only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout moduleScannerContainer;

  private ModuleScannerLayoutScanViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerView cnvLeftBottom, @NonNull CornerView cnvLeftTop,
      @NonNull CornerView cnvRightBottom, @NonNull CornerView cnvRightTop,
      @NonNull ScanLineView scanLineView, @NonNull ConstraintLayout moduleScannerContainer) {
    this.rootView = rootView;
    this.cnvLeftBottom = cnvLeftBottom;
    this.cnvLeftTop = cnvLeftTop;
    this.cnvRightBottom = cnvRightBottom;
    this.cnvRightTop = cnvRightTop;
    this.scanLineView = scanLineView;
    this.moduleScannerContainer = moduleScannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleScannerLayoutScanViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleScannerLayoutScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating. A true attachToParent needs a non-null parent, because the
    // root is added by hand afterwards.
    View root = inflater.inflate(R.layout.module_scanner_layout_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleScannerLayoutScanViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search so that, after a break, it names the missing child. Lookups run
    // in this order: the corners left-bottom, left-top, right-bottom, right-top, then the scan
    // line, then the container.
    missingId: {
      id = R.id.cnv_left_bottom;
      CornerView cnvLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (cnvLeftBottom == null) {
        break missingId;
      }

      id = R.id.cnv_left_top;
      CornerView cnvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (cnvLeftTop == null) {
        break missingId;
      }

      id = R.id.cnv_right_bottom;
      CornerView cnvRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (cnvRightBottom == null) {
        break missingId;
      }

      id = R.id.cnv_right_top;
      CornerView cnvRightTop = ViewBindings.findChildViewById(rootView, id);
      if (cnvRightTop == null) {
        break missingId;
      }

      // The id iv_scan_line fills the scanLineView field, which is a ScanLineView and not an
      // ImageView.
      id = R.id.iv_scan_line;
      ScanLineView scanLineView = ViewBindings.findChildViewById(rootView, id);
      if (scanLineView == null) {
        break missingId;
      }

      id = R.id.module_scanner_container;
      ConstraintLayout moduleScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleScannerContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new ModuleScannerLayoutScanViewBinding((ConstraintLayout) rootView, cnvLeftBottom,
          cnvLeftTop, cnvRightBottom, cnvRightTop, scanLineView, moduleScannerContainer);
    }
    // Resolves the numeric id of the failed lookup to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
