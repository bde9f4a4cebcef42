/*
 * Binds the module_news_item_reporter_help_home_fixed_zone layout to fifteen required views
 * arranged as five parallel entries: affairs, custom, group, help and shop. Each entry has a
 * ConstraintLayout, an ImageView and a TextView. inflate creates the view tree, adds it to a
 * parent if asked, and then defers to bind. bind resolves all fifteen ids and only then builds the
 * binding; otherwise it throws a NullPointerException naming the first missing id. Callers reach
 * the root through getRoot and each entry's views through the public fields.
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

public final class ModuleNewsItemReporterHelpHomeFixedZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five layout fields come first, followed by the five icons and then the five texts; each
   * group is listed in the same entry order: affairs, custom, group, help, shop.
   */
  @NonNull
  public final ConstraintLayout affairsLayout;

  @NonNull
  public final ConstraintLayout customLayout;

  @NonNull
  public final ConstraintLayout groupLayout;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final ConstraintLayout shopLayout;

  @NonNull
  public final ImageView affairsIcon;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final TextView affairsText;

  @NonNull
  public final TextView customText;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView shopText;

  /**
   * Parameters are grouped by kind: layouts, then icons, then texts. Five parameters share a type
   * within each group, so bind's positional call must keep this exact order, since swapping two
   * entries would compile and silently cross-wire them.
   */
  private ModuleNewsItemReporterHelpHomeFixedZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout affairsLayout, @NonNull ConstraintLayout customLayout,
      @NonNull ConstraintLayout groupLayout, @NonNull ConstraintLayout helpLayout,
      @NonNull ConstraintLayout shopLayout, @NonNull ImageView affairsIcon,
      @NonNull ImageView customIcon, @NonNull ImageView groupIcon, @NonNull ImageView helpIcon,
      @NonNull ImageView shopIcon, @NonNull TextView affairsText, @NonNull TextView customText,
      @NonNull TextView groupText, @NonNull TextView helpText, @NonNull TextView shopText) {
    this.rootView = rootView;
    this.affairsLayout = affairsLayout;
    this.customLayout = customLayout;
    this.groupLayout = groupLayout;
    this.helpLayout = helpLayout;
    this.shopLayout = shopLayout;
    this.affairsIcon = affairsIcon;
    this.customIcon = customIcon;
    this.groupIcon = groupIcon;
    this.helpIcon = helpIcon;
    this.shopIcon = shopIcon;
    this.affairsText = affairsText;
    this.customText = customText;
    this.groupText = groupText;
    this.helpText = helpText;
    this.shopText = shopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHomeFixedZoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHomeFixedZoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the root, not the parent, comes back for bind. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.module_news_item_reporter_help_home_fixed_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemReporterHelpHomeFixedZoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run by kind rather than by entry: all five layouts, then all icons, then all texts.
    // For example, if the help entry lacks both its icon and its text, the exception names
    // module_news_iv_help, because every icon lookup runs before any text lookup.
    missingId: {
      id = R.id.module_news_cl_affairs;
      ConstraintLayout affairsLayout = ViewBindings.findChildViewById(rootView, id);
      if (affairsLayout == null) {
        break missingId;
      }

      id = R.id.module_news_cl_custom;
      ConstraintLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.module_news_cl_group;
      ConstraintLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.module_news_cl_help;
      ConstraintLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.module_news_cl_shop;
      ConstraintLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.module_news_iv_affairs;
      ImageView affairsIcon = ViewBindings.findChildViewById(rootView, id);
      if (affairsIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_custom;
      ImageView customIcon = ViewBindings.findChildViewById(rootView, id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_group;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_help;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.module_news_iv_shop;
      ImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      // Text lookups start here and are reached only when all ten layouts and icons were found.
      id = R.id.module_news_tv_affairs;
      TextView affairsText = ViewBindings.findChildViewById(rootView, id);
      if (affairsText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_custom;
      TextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_group;
      TextView groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_help;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_shop;
      TextView shopText = ViewBindings.findChildViewById(rootView, id);
      if (shopText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ModuleNewsItemReporterHelpHomeFixedZoneBinding((ConstraintLayout) rootView,
          affairsLayout, customLayout, groupLayout, helpLayout, shopLayout, affairsIcon, customIcon,
          groupIcon, helpIcon, shopIcon, affairsText, customText, groupText, helpText, shopText);
    }
    // Resolves the id left in place at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing any of the fifteen views fails at bind time unless the caller
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
