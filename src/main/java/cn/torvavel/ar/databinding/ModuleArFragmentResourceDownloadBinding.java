/*
 * Binds the module_ar_fragment_resource_download layout: a LinearLayout root with a required
 * SeekBar, button text view and tips text view. inflate creates the layout and bind looks up the
 * three children, throwing NullPointerException with the first missing ID.
 */
package cn.torvavel.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.ar.R;

public final class ModuleArFragmentResourceDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SeekBar, so a view with this ID that is not a SeekBar fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTips;

  private ModuleArFragmentResourceDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar progressBar, @NonNull TextView tvBtn, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvBtn = tvBtn;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleArFragmentResourceDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleArFragmentResourceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached and is added to parent only on request, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_ar_fragment_resource_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleArFragmentResourceDownloadBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one missing is reported by its ID.
    int id;
    // Order is progress_bar, tv_btn, tv_tips; with only tv_tips present, the error names
    // progress_bar, the first failed lookup.
    missingId: {
      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ModuleArFragmentResourceDownloadBinding((LinearLayout) rootView, progressBar,
          tvBtn, tvTips);
    }
    // id holds the last attempted ID, converted to its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
