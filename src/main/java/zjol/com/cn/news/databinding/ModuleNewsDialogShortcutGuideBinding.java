/*
 * Binds the module_news_dialog_shortcut_guide layout to an ImageView, three TextViews and a plain
 * divider View under a ConstraintLayout root. Both inflate overloads end in bind, which checks
 * five child IDs in a fixed order. bind returns an immutable binding when all five exist.
 * Otherwise it throws a NullPointerException naming the first missing one.
 */
package zjol.com.cn.news.databinding;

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

import zjol.com.cn.news.R;

public final class ModuleNewsDialogShortcutGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View because bind requests it as View. Widget-specific methods need a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Called only from bind, after all five views were found.
   */
  private ModuleNewsDialogShortcutGuideBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView guideImage, @NonNull TextView confirmText, @NonNull TextView contentText,
      @NonNull TextView titleText, @NonNull View divider) {
    this.root = root;
    this.guideImage = guideImage;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsDialogShortcutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsDialogShortcutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view this layout's root. When attaching
    // is requested, it uses addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_dialog_shortcut_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsDialogShortcutGuideBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // The order is guide image, confirm, content, title, divider. id is updated before every
    // lookup, so after a break it holds the ID that just returned null.
    missingId: {
      id = R.id.module_news_iv_guide;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.module_news_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.module_news_view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleNewsDialogShortcutGuideBinding((ConstraintLayout) rootView, guideImage,
          confirmText, contentText, titleText, divider);
    }
    // For example, a missing divider yields a message ending in :id/module_news_view_divider,
    // since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
