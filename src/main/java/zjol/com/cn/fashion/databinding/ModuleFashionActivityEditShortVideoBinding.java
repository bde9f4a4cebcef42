/*
 * Binds the short video edit layout. Nine required children are looked up under the root and kept
 * as public final fields: a rich text editor, a divider, six text views and a loading view. Both
 * inflate overloads create the root and pass it to bind, which is the only place instances are
 * made, so a built binding never holds a null view. Lookups stop at the first missing child and
 * throw a NullPointerException naming its resource.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.richedittext.RichEditText;

import zjol.com.cn.fashion.R;

/**
 * A view binding class for the layout: <tt>R.layout.module_fashion_activity_edit_short_video</tt>
 */
public final class ModuleFashionActivityEditShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's RichEditText, so the child under this id must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RichEditText contentEdit;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView selectTopicText;

  @NonNull
  public final TextView selectUserText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so any view class may sit under view_loading.
   */
  @NonNull
  public final View loadingView;

  /**
   * Private, so callers get instances only through inflate or bind.
   */
  private ModuleFashionActivityEditShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichEditText contentEdit, @NonNull View titleDivider, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView countText,
      @NonNull TextView selectTopicText, @NonNull TextView selectUserText,
      @NonNull TextView titleText, @NonNull View loadingView) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.titleDivider = titleDivider;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.countText = countText;
    this.selectTopicText = selectTopicText;
    this.selectUserText = selectUserText;
    this.titleText = titleText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionActivityEditShortVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionActivityEditShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent so its LayoutParams come from it, then attached by
    // hand only when asked. Asking with a null parent throws.
    View root = inflater.inflate(R.layout.module_fashion_activity_edit_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionActivityEditShortVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, and id always holds the one being tried. If the editor is found
      // but module_fashion_title_divider is not, the break leaves id at the divider's id. The
      // message then names that resource, and the seven later views are never looked up.
      id = R.id.module_fashion_et_content;
      RichEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.module_fashion_title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_select_topic;
      TextView selectTopicText = ViewBindings.findChildViewById(rootView, id);
      if (selectTopicText == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_select_user;
      TextView selectUserText = ViewBindings.findChildViewById(rootView, id);
      if (selectUserText == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // findChildViewById searches below the root but not the root itself. It returns null when
      // the root is not a ViewGroup, which ends in the missing-view exception for the first id.
      id = R.id.view_loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new ModuleFashionActivityEditShortVideoBinding((ConstraintLayout) rootView, contentEdit,
          titleDivider, cancelText, confirmText, countText, selectTopicText, selectUserText,
          titleText, loadingView);
    }
    // Reached only through a break, since success on every lookup returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
