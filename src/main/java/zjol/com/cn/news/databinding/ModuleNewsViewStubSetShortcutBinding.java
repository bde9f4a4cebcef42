/*
 * Holds typed references for a ConstraintLayout-rooted layout with four TextViews: an add-shortcut
 * text, a title, a subtitle and a cancel text. Both inflate overloads inflate
 * R.layout.module_news_view_stub_set_shortcut and finish in bind. bind looks up the four children
 * in a fixed order and stops at the first one that is missing. No holder exists unless every view
 * was found, so its fields are never null. The root object is exposed both as getRoot and as
 * rootLayout.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.news.R;

public final class ModuleNewsViewStubSetShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by bind with the root itself rather than a child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Like the other three texts, a plain TextView; bind sets no listeners on any of them.
   */
  @NonNull
  public final TextView addShortcutText;

  @NonNull
  public final TextView addShortcutSubTitle;

  @NonNull
  public final TextView addShortcutTitle;

  @NonNull
  public final TextView cancelAddShortcut;

  private ModuleNewsViewStubSetShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView addShortcutText,
      @NonNull TextView addShortcutSubTitle, @NonNull TextView addShortcutTitle,
      @NonNull TextView cancelAddShortcut) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.addShortcutText = addShortcutText;
    this.addShortcutSubTitle = addShortcutSubTitle;
    this.addShortcutTitle = addShortcutTitle;
    this.cancelAddShortcut = cancelAddShortcut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsViewStubSetShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so the caller has to add the root and give
    // it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsViewStubSetShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes layout params. The addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_view_stub_set_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsViewStubSetShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The order is add text, subtitle, title, cancel. Because id is set before each search, a
      // break carries the first missing id out of the block.
      id = R.id.module_news_tv_add_shortcut;
      TextView addShortcutText = ViewBindings.findChildViewById(rootView, id);
      if (addShortcutText == null) {
        break missingId;
      }

      id = R.id.module_news_tv_add_shortcut_sub_title;
      TextView addShortcutSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (addShortcutSubTitle == null) {
        break missingId;
      }

      id = R.id.module_news_tv_add_shortcut_title;
      TextView addShortcutTitle = ViewBindings.findChildViewById(rootView, id);
      if (addShortcutTitle == null) {
        break missingId;
      }

      // Example: if the first three are found but this one is not, id equals
      // R.id.module_news_tv_cancel_add_shortcut when the block breaks, and the exception names it.
      id = R.id.module_news_tv_cancel_add_shortcut;
      TextView cancelAddShortcut = ViewBindings.findChildViewById(rootView, id);
      if (cancelAddShortcut == null) {
        break missingId;
      }

      // Reached only once all four lookups have returned views.
      return new ModuleNewsViewStubSetShortcutBinding((ConstraintLayout) rootView, rootLayout,
          addShortcutText, addShortcutSubTitle, addShortcutTitle, cancelAddShortcut);
    }
    // Turns the failing id into its resource name. Resources throws NotFoundException instead if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
