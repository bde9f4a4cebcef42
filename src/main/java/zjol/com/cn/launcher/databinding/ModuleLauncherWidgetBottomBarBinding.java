/*
 * Binds the bottom bar layout's child views to typed final fields, so callers reach the tab
 * containers, their labels, their Lottie animations, the background image, the sign tip image and
 * the message count text without repeated lookups. A caller either inflates the layout into a
 * parent with inflate, which then hands that parent to bind, or passes an already inflated view
 * straight to bind. bind looks up each child under the given root and calls the private
 * constructor only when every lookup succeeds. A single missing child aborts the whole binding
 * with an exception naming that view's resource.
 */
package zjol.com.cn.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import zjol.com.cn.launcher.R;
import zjol.com.cn.launcher.widget.CustomLottieAnimationView;

/**
 * Instances come only from bind, so each public field holds a non-null view found under rootView.
 */
public final class ModuleLauncherWidgetBottomBarBinding implements ViewBinding {
  /**
   * The view the children were looked up under; after inflate this is the caller's parent, not a
   * separately inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomLottieAnimationView fashionAnim;

  @NonNull
  public final CustomLottieAnimationView firstTierAnim;

  @NonNull
  public final CustomLottieAnimationView homeAnim;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSignTips;

  @NonNull
  public final CustomLottieAnimationView mineAnim;

  @NonNull
  public final TextView msgCountTip;

  @NonNull
  public final CustomLottieAnimationView videoAnim;

  @NonNull
  public final ConstraintLayout rlFashion;

  @NonNull
  public final RelativeLayout rlFirstTier;

  @NonNull
  public final ConstraintLayout rlHome;

  @NonNull
  public final ConstraintLayout rlMine;

  @NonNull
  public final ConstraintLayout rlVideo;

  @NonNull
  public final TextView tvLauncherFashion;

  @NonNull
  public final TextView tvLauncherHome;

  @NonNull
  public final TextView tvLauncherMine;

  @NonNull
  public final TextView tvLauncherVideo;

  /**
   * Private so that only bind, after all seventeen lookups have succeeded, can build an instance;
   * it just stores the views.
   */
  private ModuleLauncherWidgetBottomBarBinding(@NonNull View rootView,
      @NonNull CustomLottieAnimationView fashionAnim,
      @NonNull CustomLottieAnimationView firstTierAnim,
      @NonNull CustomLottieAnimationView homeAnim, @NonNull ImageView ivBg,
      @NonNull ImageView ivSignTips, @NonNull CustomLottieAnimationView mineAnim,
      @NonNull TextView msgCountTip, @NonNull CustomLottieAnimationView videoAnim,
      @NonNull ConstraintLayout rlFashion, @NonNull RelativeLayout rlFirstTier,
      @NonNull ConstraintLayout rlHome, @NonNull ConstraintLayout rlMine,
      @NonNull ConstraintLayout rlVideo, @NonNull TextView tvLauncherFashion,
      @NonNull TextView tvLauncherHome, @NonNull TextView tvLauncherMine,
      @NonNull TextView tvLauncherVideo) {
    this.rootView = rootView;
    this.fashionAnim = fashionAnim;
    this.firstTierAnim = firstTierAnim;
    this.homeAnim = homeAnim;
    this.ivBg = ivBg;
    this.ivSignTips = ivSignTips;
    this.mineAnim = mineAnim;
    this.msgCountTip = msgCountTip;
    this.videoAnim = videoAnim;
    this.rlFashion = rlFashion;
    this.rlFirstTier = rlFirstTier;
    this.rlHome = rlHome;
    this.rlMine = rlMine;
    this.rlVideo = rlVideo;
    this.tvLauncherFashion = tvLauncherFashion;
    this.tvLauncherHome = tvLauncherHome;
    this.tvLauncherMine = tvLauncherMine;
    this.tvLauncherVideo = tvLauncherVideo;
  }

  /**
   * Returns exactly the view that was passed to bind, which for inflate is the parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment to parent, so the layout's children are added under parent, and then
   * binds parent itself as the root. Callers cannot choose to leave the views detached.
   */
  @NonNull
  public static ModuleLauncherWidgetBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before any inflation work, with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.module_launcher_widget_bottom_bar, parent);
    return bind(parent);
  }

  /**
   * Returns a fully populated binding or throws; it never returns a partial one.
   */
  @NonNull
  public static ModuleLauncherWidgetBottomBarBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    missingId: {
      // Lookup order decides which id the error names: if both module_launcher_iv_bg and rl_home
      // are absent, the message names module_launcher_iv_bg, because that lookup runs first.
      id = R.id.module_launcher_fashion_anim;
      CustomLottieAnimationView fashionAnim = ViewBindings.findChildViewById(rootView, id);
      if (fashionAnim == null) {
        break missingId;
      }

      id = R.id.module_launcher_first_tier_anim;
      CustomLottieAnimationView firstTierAnim = ViewBindings.findChildViewById(rootView, id);
      if (firstTierAnim == null) {
        break missingId;
      }

      id = R.id.module_launcher_home_anim;
      CustomLottieAnimationView homeAnim = ViewBindings.findChildViewById(rootView, id);
      if (homeAnim == null) {
        break missingId;
      }

      id = R.id.module_launcher_iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.module_launcher_iv_sign_tips;
      ImageView ivSignTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSignTips == null) {
        break missingId;
      }

      id = R.id.module_launcher_mine_anim;
      CustomLottieAnimationView mineAnim = ViewBindings.findChildViewById(rootView, id);
      if (mineAnim == null) {
        break missingId;
      }

      id = R.id.module_launcher_msg_count_tip;
      TextView msgCountTip = ViewBindings.findChildViewById(rootView, id);
      if (msgCountTip == null) {
        break missingId;
      }

      id = R.id.module_launcher_video_anim;
      CustomLottieAnimationView videoAnim = ViewBindings.findChildViewById(rootView, id);
      if (videoAnim == null) {
        break missingId;
      }

      id = R.id.rl_fashion;
      ConstraintLayout rlFashion = ViewBindings.findChildViewById(rootView, id);
      if (rlFashion == null) {
        break missingId;
      }

      id = R.id.rl_first_tier;
      RelativeLayout rlFirstTier = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstTier == null) {
        break missingId;
      }

      id = R.id.rl_home;
      ConstraintLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_mine;
      ConstraintLayout rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.rl_video;
      ConstraintLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_launcher_fashion;
      TextView tvLauncherFashion = ViewBindings.findChildViewById(rootView, id);
      if (tvLauncherFashion == null) {
        break missingId;
      }

      id = R.id.tv_launcher_home;
      TextView tvLauncherHome = ViewBindings.findChildViewById(rootView, id);
      if (tvLauncherHome == null) {
        break missingId;
      }

      id = R.id.tv_launcher_mine;
      TextView tvLauncherMine = ViewBindings.findChildViewById(rootView, id);
      if (tvLauncherMine == null) {
        break missingId;
      }

      id = R.id.tv_launcher_video;
      TextView tvLauncherVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLauncherVideo == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups returned null.
      return new ModuleLauncherWidgetBottomBarBinding(rootView, fashionAnim, firstTierAnim,
          homeAnim, ivBg, ivSignTips, mineAnim, msgCountTip, videoAnim, rlFashion, rlFirstTier,
          rlHome, rlMine, rlVideo, tvLauncherFashion, tvLauncherHome, tvLauncherMine,
          tvLauncherVideo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
