/*
 * Inflates or binds the live preview item layout and looks up its four child views by id. An
 * instance is built only when all four views are found. bind names the first missing id in a
 * NullPointerException, and it casts the root to ConstraintLayout.
 */
package zjol.com.cn.fashion.databinding;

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

import zjol.com.cn.fashion.R;

/**
 * Holds direct references to the views of module_fashion_layout_live_preview_item,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleFashionLayoutLivePreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvLiveNotice;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ModuleFashionLayoutLivePreviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvLiveNotice, @NonNull TextView tvReserve, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvLiveNotice = tvLiveNotice;
    this.tvReserve = tvReserve;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionLayoutLivePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionLayoutLivePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but the view is not attached
    // here. Attaching happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_fashion_layout_live_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionLayoutLivePreviewItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Any break skips the return and goes to the error path, with id holding the view that was not
    // found.
    missingId: {
      id = R.id.iv_cover;
      // Searches the views under rootView for the id.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_live_notice;
      TextView tvLiveNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNotice == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ModuleFashionLayoutLivePreviewItemBinding((ConstraintLayout) rootView, ivCover, tvLiveNotice, tvReserve, tvTitle);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
