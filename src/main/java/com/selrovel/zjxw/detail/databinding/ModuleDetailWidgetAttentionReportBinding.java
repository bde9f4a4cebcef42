/*
 * Wraps the attention report layout, which has a LinearLayout root, an add image and a text view.
 * It looks up the same two child ids as the plain attention binding but inflates
 * module_detail_widget_attention_report. Both inflate overloads end in bind, which reuses the root
 * as containerLayout, so containerLayout and getRoot() return one object.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailWidgetAttentionReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  /**
   * Same instance as rootView; it is filled from the root cast in bind.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView attentionText;

  private ModuleDetailWidgetAttentionReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImage, @NonNull LinearLayout containerLayout,
      @NonNull TextView attentionText) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.containerLayout = containerLayout;
    this.attentionText = attentionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailWidgetAttentionReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailWidgetAttentionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent=true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.module_detail_widget_attention_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailWidgetAttentionReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Example: if the add image is absent, the exception names
      // module_detail_widget_attention_add and the text view is not searched.
      id = R.id.module_detail_widget_attention_add;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      // The cast runs only after the add image is found, so a wrong root type surfaces as
      // ClassCastException only in that case.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.module_detail_widget_attention_text;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      // The root fills both rootView and containerLayout.
      return new ModuleDetailWidgetAttentionReportBinding((LinearLayout) rootView, addImage,
          containerLayout, attentionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
