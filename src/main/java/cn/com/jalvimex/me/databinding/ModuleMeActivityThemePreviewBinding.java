/*
 * Connects the theme preview layout, whose root is a ConstraintLayout, to a constraint Barrier, a
 * background image, a back icon, theme text views and a ViewPager2. Both inflate overloads end in
 * bind, which looks up all nine children by id in the order of their id names. bind builds the
 * holder only when every child exists, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityThemePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * The Barrier is a constraint helper that positions other views, but it must still be present
   * because bind treats it as required.
   */
  @NonNull
  public final Barrier themeBarrier;

  @NonNull
  public final TextView currentThemeText;

  @NonNull
  public final TextView recoverThemeText;

  @NonNull
  public final ImageView themeBackIcon;

  @NonNull
  public final TextView themeIntroText;

  @NonNull
  public final TextView themeNameText;

  @NonNull
  public final TextView useThemeText;

  @NonNull
  public final ViewPager2 themePager;

  /**
   * The parameter order is not the field declaration order, because themeBarrier comes before
   * backgroundImage here. Five parameters are TextView, so the call in bind must follow this
   * signature exactly, or text fields end up pointing at the wrong views.
   */
  private ModuleMeActivityThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier themeBarrier, @NonNull ImageView backgroundImage,
      @NonNull TextView currentThemeText, @NonNull TextView recoverThemeText,
      @NonNull ImageView themeBackIcon, @NonNull TextView themeIntroText,
      @NonNull TextView themeNameText, @NonNull TextView useThemeText,
      @NonNull ViewPager2 themePager) {
    this.rootView = rootView;
    this.themeBarrier = themeBarrier;
    this.backgroundImage = backgroundImage;
    this.currentThemeText = currentThemeText;
    this.recoverThemeText = recoverThemeText;
    this.themeBackIcon = themeBackIcon;
    this.themeIntroText = themeIntroText;
    this.themeNameText = themeNameText;
    this.useThemeText = useThemeText;
    this.themePager = themePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences the root's LayoutParams at this step.
    View root = inflater.inflate(R.layout.module_me_activity_theme_preview, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityThemePreviewBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // The barrier id sorts first, so it is checked first. If the layout is missing both it and
      // module_me_vp_theme, only the barrier is reported.
      id = R.id.module_me_barrier_theme;
      Barrier themeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (themeBarrier == null) {
        break missingId;
      }

      id = R.id.module_me_iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.module_me_tv_current_theme;
      TextView currentThemeText = ViewBindings.findChildViewById(rootView, id);
      if (currentThemeText == null) {
        break missingId;
      }

      id = R.id.module_me_tv_recover_theme;
      TextView recoverThemeText = ViewBindings.findChildViewById(rootView, id);
      if (recoverThemeText == null) {
        break missingId;
      }

      // The id name contains "tv", but the lookup is typed as ImageView, so the view in the layout
      // must be an ImageView.
      id = R.id.module_me_tv_theme_back;
      ImageView themeBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeBackIcon == null) {
        break missingId;
      }

      id = R.id.module_me_tv_theme_introduction;
      TextView themeIntroText = ViewBindings.findChildViewById(rootView, id);
      if (themeIntroText == null) {
        break missingId;
      }

      id = R.id.module_me_tv_theme_name;
      TextView themeNameText = ViewBindings.findChildViewById(rootView, id);
      if (themeNameText == null) {
        break missingId;
      }

      id = R.id.module_me_tv_use_theme;
      TextView useThemeText = ViewBindings.findChildViewById(rootView, id);
      if (useThemeText == null) {
        break missingId;
      }

      id = R.id.module_me_vp_theme;
      ViewPager2 themePager = ViewBindings.findChildViewById(rootView, id);
      if (themePager == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the barrier second. The cast
      // requires a ConstraintLayout root.
      return new ModuleMeActivityThemePreviewBinding((ConstraintLayout) rootView, themeBarrier,
          backgroundImage, currentThemeText, recoverThemeText, themeBackIcon, themeIntroText,
          themeNameText, useThemeText, themePager);
    }
    // For example, a missing module_me_tv_use_theme leaves id at that value, and the message ends
    // in ":id/module_me_tv_use_theme".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
