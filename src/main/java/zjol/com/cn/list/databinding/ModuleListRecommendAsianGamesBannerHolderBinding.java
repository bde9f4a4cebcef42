/*
 * Binds the views of the module_list_recommend_asian_games_banner_holder layout to typed fields,
 * so callers reach them without repeated lookups. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind resolves fourteen child ids under
 * that root, casts each to its declared type and passes them all to the private constructor. bind
 * can also be called directly on a view that was inflated elsewhere. The object holds only final
 * references, so it stays tied to the one view tree it was built from, and all lookups happen
 * once, at bind time.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.carousel.CarouseRecyclerView;

import com.obribex.view.ratio.RatioConstraintLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommonIndicator;

public final class ModuleListRecommendAsianGamesBannerHolderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Each public field below is final and non-null once constructed, because bind reaches the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final CommonIndicator indicator;

  @NonNull
  public final RatioConstraintLayout bgLayout;

  @NonNull
  public final ConstraintLayout leftDayLayout;

  @NonNull
  public final ConstraintLayout logoLayout;

  @NonNull
  public final ImageView asianGamesLeftImage;

  @NonNull
  public final ImageView asianGamesLogoImage;

  @NonNull
  public final ImageView asianGamesRightImage;

  @NonNull
  public final ImageView asianGamesTopImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CarouseRecyclerView bannerRecyclerView;

  @NonNull
  public final Space asianGamesSpace;

  @NonNull
  public final TextView leftDayText;

  @NonNull
  public final TextView leftDayFirstText;

  @NonNull
  public final TextView leftDaySecondText;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * does no checks of its own.
   */
  private ModuleListRecommendAsianGamesBannerHolderBinding(@NonNull ConstraintLayout root,
      @NonNull CommonIndicator indicator, @NonNull RatioConstraintLayout bgLayout,
      @NonNull ConstraintLayout leftDayLayout, @NonNull ConstraintLayout logoLayout,
      @NonNull ImageView asianGamesLeftImage, @NonNull ImageView asianGamesLogoImage,
      @NonNull ImageView asianGamesRightImage, @NonNull ImageView asianGamesTopImage,
      @NonNull ImageView bgImage, @NonNull CarouseRecyclerView bannerRecyclerView,
      @NonNull Space asianGamesSpace, @NonNull TextView leftDayText,
      @NonNull TextView leftDayFirstText, @NonNull TextView leftDaySecondText) {
    this.root = root;
    this.indicator = indicator;
    this.bgLayout = bgLayout;
    this.leftDayLayout = leftDayLayout;
    this.logoLayout = logoLayout;
    this.asianGamesLeftImage = asianGamesLeftImage;
    this.asianGamesLogoImage = asianGamesLogoImage;
    this.asianGamesRightImage = asianGamesRightImage;
    this.asianGamesTopImage = asianGamesTopImage;
    this.bgImage = bgImage;
    this.bannerRecyclerView = bannerRecyclerView;
    this.asianGamesSpace = asianGamesSpace;
    this.leftDayText = leftDayText;
    this.leftDayFirstText = leftDayFirstText;
    this.leftDaySecondText = leftDaySecondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListRecommendAsianGamesBannerHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the layout attributes
    // on its root element are dropped and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendAsianGamesBannerHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // what bind needs; parent, when given, still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.module_list_recommend_asian_games_banner_holder, parent, false);
    // Attaching is done by hand here; a true flag needs a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent before bind runs, so a missing child makes this throw while
    // the inflated root stays attached.
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendAsianGamesBannerHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in order of their resource names, so when several are missing only the first
    // in that order is reported; with both module_list_cl_logo and module_list_tv_left_day absent,
    // the message names module_list_cl_logo.
    missingId: {
      id = R.id.module_list_banner_indicator;
      // A view that has this id but is of another type throws ClassCastException here rather than
      // the missing-view error.
      CommonIndicator indicator = (CommonIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.module_list_cl_bg;
      RatioConstraintLayout bgLayout = (RatioConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.module_list_cl_left_day;
      ConstraintLayout leftDayLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftDayLayout == null) {
        break missingId;
      }

      id = R.id.module_list_cl_logo;
      ConstraintLayout logoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.module_list_iv_asian_games_left;
      ImageView asianGamesLeftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (asianGamesLeftImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_asian_games_logo;
      ImageView asianGamesLogoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (asianGamesLogoImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_asian_games_right;
      ImageView asianGamesRightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (asianGamesRightImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_asian_games_top;
      ImageView asianGamesTopImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (asianGamesTopImage == null) {
        break missingId;
      }

      id = R.id.module_list_iv_bg;
      ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.module_list_rv_banner;
      CarouseRecyclerView bannerRecyclerView = (CarouseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.module_list_space_asian_games;
      Space asianGamesSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (asianGamesSpace == null) {
        break missingId;
      }

      id = R.id.module_list_tv_left_day;
      TextView leftDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftDayText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_left_day_first;
      TextView leftDayFirstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftDayFirstText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_left_day_second;
      TextView leftDaySecondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftDaySecondText == null) {
        break missingId;
      }

      // rootView is cast only now, after all lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when every child was found.
      return new ModuleListRecommendAsianGamesBannerHolderBinding((ConstraintLayout) rootView,
          indicator, bgLayout, leftDayLayout, logoLayout, asianGamesLeftImage, asianGamesLogoImage,
          asianGamesRightImage, asianGamesTopImage, bgImage, bannerRecyclerView, asianGamesSpace,
          leftDayText, leftDayFirstText, leftDaySecondText);
    }
    // Reached only through a break, where id still holds the id that was just looked up and not
    // found; getResourceName gives its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so callers never receive a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
