/*
 * Binds the scanner activity layout to typed view fields. inflate loads
 * module_scanner_activity_scan and passes its root to bind. bind finds seven children by id and
 * returns a binding that holds all of them, or throws a NullPointerException naming the first one
 * it cannot find. The root view must be a ConstraintLayout, because bind casts it to one.
 */
package cn.com.jalvimex.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bertsir.zbar.Qr.CameraPreview;
import cn.com.jalvimex.scanner.R;
import cn.com.jalvimex.scanner.widget.ScanView;

public final class ModuleScannerActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final View viewHeader;

  private ModuleScannerActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraPreview cameraPreview, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlashLight, @NonNull ImageView ivSelectImage, @NonNull SeekBar seekBar,
      @NonNull ScanView scanView, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.ivSelectImage = ivSelectImage;
    this.seekBar = seekBar;
    this.scanView = scanView;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleScannerActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a container are not applied until the caller
    // adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleScannerActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done separately below so that bind always gets the layout's own root view.
    View root = inflater.inflate(R.layout.module_scanner_activity_scan, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleScannerActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching. A break therefore leaves id pointing at the view that
    // was missing, and the lookup order decides which id is reported when several are absent.
    missingId: {
      // The id cp fills cameraPreview and the id sv fills scanView, so the field names do not
      // match the ids.
      id = R.id.cp;
      CameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      ImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sv;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, even after
      // every child has been found.
      return new ModuleScannerActivityScanBinding((ConstraintLayout) rootView, cameraPreview,
          ivBack, ivFlashLight, ivSelectImage, seekBar, scanView, viewHeader);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
