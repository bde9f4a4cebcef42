/*
 * Binds the text-size change layout, a LinearLayout root holding a cancel TextView, a SeekBar and
 * four TextViews named for text sizes. The inflate overloads create the tree and pass its root to
 * bind, which looks up all six views in a fixed order and builds the binding only when none is
 * missing; the first absent one is named in a NullPointerException.
 */
package com.selrovel.zjxw.detail.databinding;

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

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailFragmentTextSizeChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textSizeBig;

  @NonNull
  public final TextView textSizeNormal;

  @NonNull
  public final TextView textSizeSmall;

  @NonNull
  public final TextView textSizeSuperBig;

  /**
   * Private; bind is the only caller, and calls it only after every lookup has succeeded.
   */
  private ModuleDetailFragmentTextSizeChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull SeekBar seekBar, @NonNull TextView textSizeBig,
      @NonNull TextView textSizeNormal, @NonNull TextView textSizeSmall,
      @NonNull TextView textSizeSuperBig) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.seekBar = seekBar;
    this.textSizeBig = textSizeBig;
    this.textSizeNormal = textSizeNormal;
    this.textSizeSmall = textSizeSmall;
    this.textSizeSuperBig = textSizeSuperBig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentTextSizeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentTextSizeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; with true it would return parent and
    // bind would wrap the wrong view.
    View root = inflater.inflate(R.layout.module_detail_fragment_text_size_change, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentTextSizeChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the report: cancel first, then the seek bar, then the four size views
      // big, normal, small, super-big.
      id = R.id.module_detail_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.module_detail_seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.module_detail_text_size_big;
      TextView textSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (textSizeBig == null) {
        break missingId;
      }

      id = R.id.module_detail_text_size_normal;
      TextView textSizeNormal = ViewBindings.findChildViewById(rootView, id);
      if (textSizeNormal == null) {
        break missingId;
      }

      id = R.id.module_detail_text_size_small;
      TextView textSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSmall == null) {
        break missingId;
      }

      id = R.id.module_detail_text_size_super_big;
      TextView textSizeSuperBig = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSuperBig == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout; this is checked only after all six
      // lookups succeed.
      return new ModuleDetailFragmentTextSizeChangeBinding((LinearLayout) rootView, cancel, seekBar,
          textSizeBig, textSizeNormal, textSizeSmall, textSizeSuperBig);
    }
    // Example: a layout lacking both module_detail_text_size_small and
    // module_detail_text_size_super_big breaks at the small lookup, so only
    // package:id/module_detail_text_size_small is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
