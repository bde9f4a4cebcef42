/*
 * Inflates or wraps the launcher's main activity layout and exposes its ConstraintLayout root plus
 * seven child views as final fields. Both inflate overloads lead into bind. bind looks up each
 * child by resource id in a fixed order and builds the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find. The root view
 * is also exposed as the layout field.
 */
package zjol.com.cn.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.launcher.R;
import zjol.com.cn.launcher.widget.OnlineRadioGroup;

public final class ModuleLauncherActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind assigns it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final OnlineRadioGroup launcherBottom;

  @NonNull
  public final FrameLayout launcherContent;

  @NonNull
  public final View moduleLauncherHeader;

  @NonNull
  public final FrameLayout preloadWebContainer;

  @NonNull
  public final View shortcutBgView;

  /**
   * Holds the ViewStub object found during bind; the final field keeps referring to that stub
   * object even after the stub is inflated and replaced in the hierarchy.
   */
  @NonNull
  public final ViewStub liveViewStub;

  @NonNull
  public final ViewStub popViewStub;

  private ModuleLauncherActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull OnlineRadioGroup launcherBottom,
      @NonNull FrameLayout launcherContent, @NonNull View moduleLauncherHeader,
      @NonNull FrameLayout preloadWebContainer, @NonNull View shortcutBgView,
      @NonNull ViewStub liveViewStub, @NonNull ViewStub popViewStub) {
    this.rootView = rootView;
    this.layout = layout;
    this.launcherBottom = launcherBottom;
    this.launcherContent = launcherContent;
    this.moduleLauncherHeader = moduleLauncherHeader;
    this.preloadWebContainer = preloadWebContainer;
    this.shortcutBgView = shortcutBgView;
    this.liveViewStub = liveViewStub;
    this.popViewStub = popViewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLauncherActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached anywhere and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLauncherActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own top view instead of parent, and
    // bind can cast it; the parent only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.module_launcher_activity_main, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException, so
      // callers asking to attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLauncherActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view exception.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.launcher_bottom;
      // The lookup searches the views below rootView; a null result jumps past the constructor
      // call with id still holding this lookup's resource id.
      OnlineRadioGroup launcherBottom = ViewBindings.findChildViewById(rootView, id);
      if (launcherBottom == null) {
        break missingId;
      }

      id = R.id.launcher_content;
      FrameLayout launcherContent = ViewBindings.findChildViewById(rootView, id);
      if (launcherContent == null) {
        break missingId;
      }

      id = R.id.module_launcher_header;
      View moduleLauncherHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleLauncherHeader == null) {
        break missingId;
      }

      id = R.id.module_launcher_preload_web_container;
      FrameLayout preloadWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (preloadWebContainer == null) {
        break missingId;
      }

      id = R.id.module_launcher_view_shortcut_bg;
      View shortcutBgView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutBgView == null) {
        break missingId;
      }

      id = R.id.module_launcher_view_stub_live;
      ViewStub liveViewStub = ViewBindings.findChildViewById(rootView, id);
      if (liveViewStub == null) {
        break missingId;
      }

      id = R.id.module_launcher_view_stub_pop;
      ViewStub popViewStub = ViewBindings.findChildViewById(rootView, id);
      if (popViewStub == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every field of the result is non-null.
      return new ModuleLauncherActivityMainBinding((ConstraintLayout) rootView, layout,
          launcherBottom, launcherContent, moduleLauncherHeader, preloadWebContainer,
          shortcutBgView, liveViewStub, popViewStub);
    }
    // getResourceName turns the numeric id into its package:type/entry name; if the bottom group
    // is found but the content frame is not, id still holds R.id.launcher_content and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
