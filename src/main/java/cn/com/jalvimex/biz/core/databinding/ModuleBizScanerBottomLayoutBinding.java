/*
 * Binds a bottom bar layout whose LinearLayout root holds three TextViews: tvCancel, tvSaveImg and
 * tvScanerImg. Both inflate overloads inflate the layout, optionally add it to a parent, and hand
 * the root to bind. bind requires all three children and throws with the name of the first one
 * missing.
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

/**
 * A view binding class for the single root layout file.
 */
public final class ModuleBizScanerBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveImg;

  @NonNull
  public final TextView tvScanerImg;

  private ModuleBizScanerBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSaveImg, @NonNull TextView tvScanerImg) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSaveImg = tvSaveImg;
    this.tvScanerImg = tvScanerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizScanerBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizScanerBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is left to addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_biz_scaner_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizScanerBottomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order cancel, save, scan. If the first two are found and tv_scaner_img is
      // not, id equals R.id.tv_scaner_img at the break.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_img;
      TextView tvSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImg == null) {
        break missingId;
      }

      id = R.id.tv_scaner_img;
      TextView tvScanerImg = ViewBindings.findChildViewById(rootView, id);
      if (tvScanerImg == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-LinearLayout root fails
      // here with ClassCastException, not with the missing-id error.
      return new ModuleBizScanerBottomLayoutBinding((LinearLayout) rootView, tvCancel, tvSaveImg,
          tvScanerImg);
    }
    // id is the lookup that returned null, turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
