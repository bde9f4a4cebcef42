/*
 * Binds module_me_layout_theme_list_item to a CardView, an ImageView and four TextViews. Both
 * inflate overloads end in bind, which resolves the six ids in a fixed order and builds the
 * binding over a ConstraintLayout root, or throws with the resource name of the first id that was
 * not found.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

/**
 * Holds direct references to the views of module_me_layout_theme_list_item,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleMeLayoutThemeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView moduleMeCardTheme;

  @NonNull
  public final ImageView moduleMeIvThemeCover;

  @NonNull
  public final TextView moduleMeTvCurrentTheme;

  @NonNull
  public final TextView moduleMeTvThemeName;

  @NonNull
  public final TextView moduleMeTvThemeSummary;

  @NonNull
  public final TextView moduleMeTvThemeTip;

  /**
   * Four parameters are TextView, so the argument order in bind's call must match this list; a
   * swap would compile and put text into the wrong view.
   */
  private ModuleMeLayoutThemeListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView moduleMeCardTheme, @NonNull ImageView moduleMeIvThemeCover, @NonNull TextView moduleMeTvCurrentTheme, @NonNull TextView moduleMeTvThemeName, @NonNull TextView moduleMeTvThemeSummary, @NonNull TextView moduleMeTvThemeTip) {
    this.rootView = rootView;
    this.moduleMeCardTheme = moduleMeCardTheme;
    this.moduleMeIvThemeCover = moduleMeIvThemeCover;
    this.moduleMeTvCurrentTheme = moduleMeTvCurrentTheme;
    this.moduleMeTvThemeName = moduleMeTvThemeName;
    this.moduleMeTvThemeSummary = moduleMeTvThemeSummary;
    this.moduleMeTvThemeTip = moduleMeTvThemeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeLayoutThemeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so its layout_ attributes
    // take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeLayoutThemeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the inflated layout, since inflating
    // with true would return parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_me_layout_theme_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeLayoutThemeListItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // A break jumps past the return to the throw with id still holding the failed lookup; e.g. a
    // layout lacking module_me_tv_theme_summary passes four checks and the message names that
    // fifth id.
    missingId: {
      id = R.id.module_me_card_theme;
      CardView moduleMeCardTheme = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeCardTheme == null) {
        break missingId;
      }

      id = R.id.module_me_iv_theme_cover;
      ImageView moduleMeIvThemeCover = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeIvThemeCover == null) {
        break missingId;
      }

      id = R.id.module_me_tv_current_theme;
      TextView moduleMeTvCurrentTheme = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvCurrentTheme == null) {
        break missingId;
      }

      id = R.id.module_me_tv_theme_name;
      TextView moduleMeTvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvThemeName == null) {
        break missingId;
      }

      id = R.id.module_me_tv_theme_summary;
      TextView moduleMeTvThemeSummary = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvThemeSummary == null) {
        break missingId;
      }

      id = R.id.module_me_tv_theme_tip;
      TextView moduleMeTvThemeTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvThemeTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ModuleMeLayoutThemeListItemBinding((ConstraintLayout) rootView, moduleMeCardTheme, moduleMeIvThemeCover, moduleMeTvCurrentTheme, moduleMeTvThemeName, moduleMeTvThemeSummary, moduleMeTvThemeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
