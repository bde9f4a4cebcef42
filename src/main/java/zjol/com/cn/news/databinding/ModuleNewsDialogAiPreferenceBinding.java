/*
 * Binds the module_news_dialog_ai_preference layout, a ConstraintLayout with a close ImageView, a
 * RecyclerView and two TextViews, to typed public fields. Both inflate overloads lead to bind.
 * bind finds the four children by ID in order and builds the binding only if every one exists.
 * Otherwise it throws with the resource name of the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsDialogAiPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The binding sets no adapter or layout manager on this list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView preferenceList;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  private ModuleNewsDialogAiPreferenceBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeIcon, @NonNull RecyclerView preferenceList,
      @NonNull TextView confirmText, @NonNull TextView titleText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.preferenceList = preferenceList;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsDialogAiPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsDialogAiPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root, not parent, because attachToRoot is false and any attaching
    // is done by addView. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.module_news_dialog_ai_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsDialogAiPreferenceBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // These IDs have no module prefix (iv_close, rv_preference, tv_confirm, tv_title). If iv_close
    // is absent, the block exits at once and the message names iv_close even when others are
    // missing too.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv_preference;
      RecyclerView preferenceList = ViewBindings.findChildViewById(rootView, id);
      if (preferenceList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleNewsDialogAiPreferenceBinding((ConstraintLayout) rootView, closeIcon,
          preferenceList, confirmText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
