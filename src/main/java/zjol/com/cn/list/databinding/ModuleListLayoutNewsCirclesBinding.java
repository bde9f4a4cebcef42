/*
 * Binds the news circles layout, a ConstraintLayout root with a required logo image and circles
 * text. inflate builds the view tree and hands its root to bind. bind finds both children and
 * wraps them, or throws a NullPointerException naming the first ID it could not find.
 */
package zjol.com.cn.list.databinding;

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

import zjol.com.cn.list.R;

public final class ModuleListLayoutNewsCirclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The logo image; it is always non-null once a binding exists, because bind refuses to construct
   * one without it.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView circlesText;

  private ModuleListLayoutNewsCirclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logo, @NonNull TextView circlesText) {
    this.rootView = rootView;
    this.logo = logo;
    this.circlesText = circlesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutNewsCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutNewsCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root correct layout parameters while
    // keeping it the returned view; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_list_layout_news_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutNewsCirclesBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up, so the error after a break reports the logo ID
    // if the logo is missing, or the text ID if only the text is missing.
    int id;
    missingId: {
      id = R.id.module_list_iv_circles_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.module_list_tv_circles;
      TextView circlesText = ViewBindings.findChildViewById(rootView, id);
      if (circlesText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new ModuleListLayoutNewsCirclesBinding((ConstraintLayout) rootView, logo,
          circlesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
