/*
 * Wraps the attention widget layout, whose LinearLayout root holds an add image and a text view.
 * Both inflate overloads end in bind. bind looks up those two children by id and reuses the root
 * as containerLayout, so containerLayout and getRoot() are one object.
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

public final class ModuleDetailWidgetAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView attentionText;

  private ModuleDetailWidgetAttentionBinding(@NonNull LinearLayout rootView,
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
  public static ModuleDetailWidgetAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailWidgetAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from the parent. Attaching below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_widget_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailWidgetAttentionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Example: if the add image is missing, id is still module_detail_widget_attention_add at
      // the break. The text view is then never searched, and the exception names the add image.
      id = R.id.module_detail_widget_attention_add;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      // The cast comes after the add-image lookup. A missing add image therefore reports the
      // missing-view error before a wrong root type could raise ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.module_detail_widget_attention_text;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as containerLayout.
      return new ModuleDetailWidgetAttentionBinding((LinearLayout) rootView, addImage,
          containerLayout, attentionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
