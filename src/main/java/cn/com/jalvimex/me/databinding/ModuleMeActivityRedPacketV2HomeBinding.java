/*
 * Binds the red-packet home layout to typed fields: a CoordinatorLayout root holding a collapsing
 * app bar with header, user and toolbar views, a RecyclerView, a my-packet row, and a separate
 * error frame with its own top bar and back icon. inflate parses
 * module_me_activity_red_packet_v2_home and hands the root to bind. bind resolves nineteen child
 * ids in resource-name order and throws, naming the first that is missing. The root is exposed
 * twice: getRoot() and coordinatorLayout return the same object.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ModuleMeActivityRedPacketV2HomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same reference as rootView; bind fills it by casting the root, with no id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView errorBackIcon;

  /**
   * Bound from R.id.error_conetent; the field name repeats the id's spelling, and the lookup
   * depends only on the id.
   */
  @NonNull
  public final FrameLayout errorConetent;

  /**
   * Bound from R.id.fl_error but typed LinearLayout, so that view must be a LinearLayout in the
   * layout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout errorFrame;

  @NonNull
  public final RelativeLayout errorTopbar;

  /**
   * Typed as plain View, so R.id.error_view may be any view type.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final ImageView headerImage;

  /**
   * Bound from R.id.iv_spand_back; rlSpandTopbar comes from R.id.rl_spand_topbar, spelled the same
   * way.
   */
  @NonNull
  public final ImageView spandBackIcon;

  @NonNull
  public final ImageView topBarBackIcon;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlMyPacket;

  @NonNull
  public final RelativeLayout rlSpandTopbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * An androidx Toolbar bound from R.id.module_me_red_packet_toolbar; a framework Toolbar under
   * that id would fail the typed assignment.
   */
  @NonNull
  public final Toolbar moduleMeRedPacketToolbar;

  @NonNull
  public final TextView myPacketText;

  /**
   * Bound from R.id.ll_top but typed RelativeLayout, so the view under that id must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final TextView userNameText;

  /**
   * Parameter order is field order, which differs from bind's lookup order; a new view must be
   * inserted at matching positions here and in bind's final call.
   */
  private ModuleMeActivityRedPacketV2HomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView errorBackIcon, @NonNull FrameLayout errorConetent,
      @NonNull LinearLayout errorFrame, @NonNull RelativeLayout errorTopbar,
      @NonNull View errorView, @NonNull ImageView headerImage, @NonNull ImageView spandBackIcon,
      @NonNull ImageView topBarBackIcon, @NonNull ImageView userImage,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlMyPacket,
      @NonNull RelativeLayout rlSpandTopbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull Toolbar moduleMeRedPacketToolbar, @NonNull TextView myPacketText,
      @NonNull RelativeLayout topLayout, @NonNull TextView topBarTitle,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.errorBackIcon = errorBackIcon;
    this.errorConetent = errorConetent;
    this.errorFrame = errorFrame;
    this.errorTopbar = errorTopbar;
    this.errorView = errorView;
    this.headerImage = headerImage;
    this.spandBackIcon = spandBackIcon;
    this.topBarBackIcon = topBarBackIcon;
    this.userImage = userImage;
    this.recycler = recycler;
    this.rlMyPacket = rlMyPacket;
    this.rlSpandTopbar = rlSpandTopbar;
    this.toolbarLayout = toolbarLayout;
    this.moduleMeRedPacketToolbar = moduleMeRedPacketToolbar;
    this.myPacketText = myPacketText;
    this.topLayout = topLayout;
    this.topBarTitle = topBarTitle;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityRedPacketV2HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout params only and attached by addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ModuleMeActivityRedPacketV2HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_red_packet_v2_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves nineteen ids in resource-name order, app_bar first and tv_user_name last, and keeps
   * the one being tried in id. Each lookup also casts to the local variable's type. Example: if
   * iv_header is missing and tv_user_name is the wrong type, the break at iv_header comes first,
   * so the missing-id exception is thrown before the later cast can fail.
   */
  @NonNull
  public static ModuleMeActivityRedPacketV2HomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This cast runs after only app_bar has been found; a root that is not a CoordinatorLayout
      // throws ClassCastException here, before any error-frame lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.error_conetent;
      FrameLayout errorConetent = ViewBindings.findChildViewById(rootView, id);
      if (errorConetent == null) {
        break missingId;
      }

      id = R.id.error_topbar;
      RelativeLayout errorTopbar = ViewBindings.findChildViewById(rootView, id);
      if (errorTopbar == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fl_error;
      LinearLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
      if (errorFrame == null) {
        break missingId;
      }

      id = R.id.iv_error_back;
      ImageView errorBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_spand_back;
      ImageView spandBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (spandBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView topBarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.module_me_red_packet_toolbar;
      Toolbar moduleMeRedPacketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeRedPacketToolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_my_packet;
      RelativeLayout rlMyPacket = ViewBindings.findChildViewById(rootView, id);
      if (rlMyPacket == null) {
        break missingId;
      }

      id = R.id.rl_spand_topbar;
      RelativeLayout rlSpandTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSpandTopbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_packet;
      TextView myPacketText = ViewBindings.findChildViewById(rootView, id);
      if (myPacketText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinatorLayout, and the
      // remaining arguments follow the constructor's order.
      return new ModuleMeActivityRedPacketV2HomeBinding((CoordinatorLayout) rootView, appBar,
          coordinatorLayout, errorBackIcon, errorConetent, errorFrame, errorTopbar, errorView,
          headerImage, spandBackIcon, topBarBackIcon, userImage, recycler, rlMyPacket, rlSpandTopbar,
          toolbarLayout, moduleMeRedPacketToolbar, myPacketText, topLayout, topBarTitle,
          userNameText);
    }
    // Resources.getResourceName gives the full "package:type/entry" name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
