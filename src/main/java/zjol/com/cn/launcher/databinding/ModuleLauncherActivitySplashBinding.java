/*
 * Inflates or wraps the launcher splash layout and exposes its ConstraintLayout root and four
 * children, among them a NoScrollViewPager and a CircleProgress. inflate adds the root to a parent
 * only on request and then hands it to bind. bind resolves each child by id in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package zjol.com.cn.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.launcher.R;
import zjol.com.cn.launcher.widget.CircleProgress;
import zjol.com.cn.launcher.widget.NoScrollViewPager;

public final class ModuleLauncherActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final ImageView bottomContainer;

  @NonNull
  public final CircleProgress circleProgress;

  private ModuleLauncherActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull NoScrollViewPager viewPager,
      @NonNull ImageView bottomContainer, @NonNull CircleProgress circleProgress) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.viewPager = viewPager;
    this.bottomContainer = bottomContainer;
    this.circleProgress = circleProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLauncherActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLauncherActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind later
    // casts; attaching is done by hand below.
    View root = inflater.inflate(R.layout.module_launcher_activity_splash, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLauncherActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.module_launcher_view_bg;
      // Lookups run in declaration order, so when several ids are absent, the background view's id
      // is the one reported.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.module_launcher_vp_splash;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.splash_bottom_container;
      ImageView bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.splash_circle_progress;
      CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // The root's type is checked only here, so a root of another type throws ClassCastException,
      // and only after all four children were found.
      return new ModuleLauncherActivitySplashBinding((ConstraintLayout) rootView, backgroundView,
          viewPager, bottomContainer, circleProgress);
    }
    // Converts the int id left by the failed lookup into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
