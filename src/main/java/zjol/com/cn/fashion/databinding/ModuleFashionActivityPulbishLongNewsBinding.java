/*
 * Binds the long news publish layout. Its children are a title EditText, a nested ConstraintLayout
 * and text for a title count, two ImageViews, a container FrameLayout, cancel, next and title
 * texts, a divider, a RichTextEditorWebView for the body and a loading view. Both inflate
 * overloads lead to bind, which looks up the twelve children under the root ConstraintLayout in a
 * fixed order. It either passes them all to the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.widget.RichTextEditorWebView;

/**
 * A view binding class for the layout: <tt>R.layout.module_fashion_activity_pulbish_long_news</tt>
 */
public final class ModuleFashionActivityPulbishLongNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id. It is distinct from rootView, which is the layout's top
   * view and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout titleCountLayout;

  @NonNull
  public final ImageView aiTitleIcon;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView circlesIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleCountText;

  @NonNull
  public final View titleDivider;

  /**
   * RichTextEditorWebView is this module's own widget class. The view under
   * module_fashion_web_view must be that class, or bind throws ClassCastException.
   */
  @NonNull
  public final RichTextEditorWebView webView;

  @NonNull
  public final View loadingView;

  private ModuleFashionActivityPulbishLongNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleCountLayout, @NonNull ImageView aiTitleIcon,
      @NonNull EditText titleEdit, @NonNull FrameLayout containerLayout,
      @NonNull ImageView circlesIcon, @NonNull TextView cancelText, @NonNull TextView nextText,
      @NonNull TextView titleText, @NonNull TextView titleCountText, @NonNull View titleDivider,
      @NonNull RichTextEditorWebView webView, @NonNull View loadingView) {
    this.rootView = rootView;
    this.titleCountLayout = titleCountLayout;
    this.aiTitleIcon = aiTitleIcon;
    this.titleEdit = titleEdit;
    this.containerLayout = containerLayout;
    this.circlesIcon = circlesIcon;
    this.cancelText = cancelText;
    this.nextText = nextText;
    this.titleText = titleText;
    this.titleCountText = titleCountText;
    this.titleDivider = titleDivider;
    this.webView = webView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionActivityPulbishLongNewsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no parent LayoutParams, so its own layout_ size
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionActivityPulbishLongNewsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams, and attaching is done separately below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_fashion_activity_pulbish_long_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionActivityPulbishLongNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If only module_fashion_web_view were absent, the first ten
      // would succeed and id would be left at the web view's id. The message would name it, and
      // view_loading would never be checked.
      id = R.id.cl_title_count;
      ConstraintLayout titleCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleCountLayout == null) {
        break missingId;
      }

      id = R.id.module_fashion_ai_title;
      ImageView aiTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiTitleIcon == null) {
        break missingId;
      }

      id = R.id.module_fashion_et_title;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.module_fashion_fl_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.module_fashion_iv_circles;
      ImageView circlesIcon = ViewBindings.findChildViewById(rootView, id);
      if (circlesIcon == null) {
        break missingId;
      }

      // The short video edit binding uses the same R.id constant. Each lookup searches only under
      // the root passed here, so the two layouts do not clash.
      id = R.id.module_fashion_tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_title_count;
      TextView titleCountText = ViewBindings.findChildViewById(rootView, id);
      if (titleCountText == null) {
        break missingId;
      }

      id = R.id.module_fashion_view_title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.module_fashion_web_view;
      RichTextEditorWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.view_loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The unchecked cast needs a ConstraintLayout root. Any other root type throws
      // ClassCastException, even after every child was found.
      return new ModuleFashionActivityPulbishLongNewsBinding((ConstraintLayout) rootView,
          titleCountLayout, aiTitleIcon, titleEdit, containerLayout, circlesIcon, cancelText,
          nextText, titleText, titleCountText, titleDivider, webView, loadingView);
    }
    // Reached only by a break, because full success returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
