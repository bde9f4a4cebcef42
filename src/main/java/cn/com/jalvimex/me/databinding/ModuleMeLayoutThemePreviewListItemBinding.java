/*
 * Wraps the inflated theme preview list item layout in a typed holder. inflate builds the view
 * tree without attaching it, adds it to the parent only on request, then passes the root to bind.
 * bind looks up the single required ImageView and stores it with the root in an immutable
 * instance. If the view is absent, bind throws, so no half-filled binding ever exists.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

/**
 * Holds direct references to the views of module_me_layout_theme_preview_list_item,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleMeLayoutThemePreviewListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleMeIvPreview;

  private ModuleMeLayoutThemePreviewListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moduleMeIvPreview) {
    this.rootView = rootView;
    this.moduleMeIvPreview = moduleMeIvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeLayoutThemePreviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeLayoutThemePreviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose, so inflate returns this layout's own root
    // rather than the parent. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.module_me_layout_theme_preview_list_item, parent, false);
    // Adding the view by hand here keeps the view handed to bind the layout root, whichever way
    // the caller asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeLayoutThemePreviewListItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Labeled block: breaking out of it skips the constructor call and falls through to the error
    // path below. A found view returns from inside the block.
    missingId: {
      id = R.id.module_me_iv_preview;
      ImageView moduleMeIvPreview = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeIvPreview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ModuleMeLayoutThemePreviewListItemBinding((ConstraintLayout) rootView, moduleMeIvPreview);
    }
    // getResourceName turns the numeric id of the view that was not found into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
