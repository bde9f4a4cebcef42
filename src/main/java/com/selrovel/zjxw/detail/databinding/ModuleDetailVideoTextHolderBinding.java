/*
 * Wraps the text holder layout. The binding holds a ConstraintLayout root and four typed children:
 * a dot image, a line view, a time text and a ReadMoreTextView title. Both inflate overloads end
 * in bind, which looks up each child once and passes them all to the private constructor. The
 * final fields make the binding read-only after construction.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailVideoTextHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ReadMoreTextView titleText;

  private ModuleDetailVideoTextHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dotImage, @NonNull View lineView, @NonNull TextView timeText,
      @NonNull ReadMoreTextView titleText) {
    this.rootView = rootView;
    this.dotImage = dotImage;
    this.lineView = lineView;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailVideoTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailVideoTextHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params and is told not to attach. Attaching
    // happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_video_text_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailVideoTextHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If both ivDot and tv_time are missing,
      // only ivDot appears in the exception.
      id = R.id.ivDot;
      ImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // If the tv_title view is not a ReadMoreTextView, the assignment throws ClassCastException
      // instead of reaching the missing-view message.
      ReadMoreTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ModuleDetailVideoTextHolderBinding((ConstraintLayout) rootView, dotImage, lineView,
          timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
