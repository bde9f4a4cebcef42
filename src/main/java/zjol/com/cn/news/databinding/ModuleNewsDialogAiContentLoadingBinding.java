/*
 * Binds the module_news_dialog_ai_content_loading layout to one public final field per child,
 * under a ConstraintLayout root. The children are a WrapConstraintLayout, a CardView, a
 * ScrollView, two ImageViews, four TextViews and a plain View. inflate produces the hierarchy and
 * passes it to bind. bind resolves the ten children one by one in a fixed order and only then
 * calls the private constructor. If any child is absent, bind throws a NullPointerException naming
 * that child's resource ID, so callers never receive a partly filled binding.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.WrapConstraintLayout;

import zjol.com.cn.news.R;

public final class ModuleNewsDialogAiContentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The container fields keep their concrete widget types, so callers can use
   * WrapConstraintLayout, CardView and ScrollView methods without casting.
   */
  @NonNull
  public final WrapConstraintLayout container;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bgView;

  /**
   * Arguments are positional, and several share a type, such as the four TextViews. The order here
   * and the order of the call in bind must stay aligned.
   */
  private ModuleNewsDialogAiContentLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull WrapConstraintLayout container, @NonNull CardView cardContainer,
      @NonNull ImageView bgImage, @NonNull ImageView closeIcon, @NonNull ScrollView scrollContainer,
      @NonNull TextView contentText, @NonNull TextView indicatorText, @NonNull TextView tipText,
      @NonNull TextView titleText, @NonNull View bgView) {
    this.root = root;
    this.container = container;
    this.cardContainer = cardContainer;
    this.bgImage = bgImage;
    this.closeIcon = closeIcon;
    this.scrollContainer = scrollContainer;
    this.contentText = contentText;
    this.indicatorText = indicatorText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsDialogAiContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsDialogAiContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent-specific layout params
    // to the root without adding it. The returned view is then the layout root itself.
    View root = inflater.inflate(R.layout.module_news_dialog_ai_content_loading, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsDialogAiContentLoadingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // There are ten lookups, and id is set before each one. If only the tenth,
    // module_news_view_bg, is missing, nine views are found and discarded before the exception
    // names that last ID.
    missingId: {
      id = R.id.module_news_cl_container;
      WrapConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.module_news_cv_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.module_news_iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.module_news_iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.module_news_sv_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // This and the other three module_news_tv_* IDs are assigned to TextView variables. If a
      // layout change gives any of them another widget type, the assignment fails with
      // ClassCastException.
      id = R.id.module_news_tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_indicator;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.module_news_view_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleNewsDialogAiContentLoadingBinding((ConstraintLayout) rootView, container,
          cardContainer, bgImage, closeIcon, scrollContainer, contentText, indicatorText, tipText,
          titleText, bgView);
    }
    // Reached only through a break. It resolves id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
