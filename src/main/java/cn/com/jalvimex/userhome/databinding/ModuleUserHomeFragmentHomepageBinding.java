/*
 * Wraps the inflated user home page layout so that its 43 child views can be used as typed final
 * fields instead of repeated ID lookups. Both inflate overloads inflate the layout resource and
 * pass its root to bind. bind looks up each child in a fixed order and builds the object only when
 * every lookup succeeds. If any view is missing, bind throws and names the first missing ID. No
 * state is shared between instances, and an instance never changes after bind returns it.
 */
package cn.com.jalvimex.userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.userhome.R;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.tab_layout.SlidingTabLayout;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null for the lifetime of the object.
 */
public final class ModuleUserHomeFragmentHomepageBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; bind casts it to
   * CoordinatorLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout containerFans;

  @NonNull
  public final LinearLayout containerFollow;

  @NonNull
  public final ImageView ivAvatarBorder;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivToolbarAvatar;

  @NonNull
  public final ImageView ivToolbarCert;

  @NonNull
  public final ImageView ivTopBarAvatarBorder;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final ImageView ivTopBarShare;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * A ConstraintLayout helper; bind still requires it, so renaming or removing its ID in the
   * layout makes bind throw.
   */
  @NonNull
  public final Barrier moduleUserHomeBarrier;

  @NonNull
  public final TextView moduleUserHomeChaoId;

  @NonNull
  public final ConstraintLayout moduleUserHomeClAvatar;

  @NonNull
  public final ImageView moduleUserHomeIvFollow;

  @NonNull
  public final ImageView moduleUserHomeIvSendMsg;

  @NonNull
  public final LinearLayout moduleUserHomeLlEditInfo;

  @NonNull
  public final LinearLayout moduleUserHomeLlFollow;

  @NonNull
  public final LinearLayout moduleUserHomeLlLike;

  @NonNull
  public final ImageView moduleUserHomeMedal;

  @NonNull
  public final ImageView moduleUserHomeOfficialCert;

  @NonNull
  public final LinearLayout moduleUserHomeOfficialCertContainer;

  @NonNull
  public final RecyclerView moduleUserHomeRvTag;

  @NonNull
  public final ImageView moduleUserHomeTopBarMedal;

  @NonNull
  public final Space moduleUserHomeTopBarSpace;

  @NonNull
  public final TextView moduleUserHomeTvFollow;

  @NonNull
  public final TextView moduleUserHomeTvOfficialCertInfo;

  @NonNull
  public final TextView moduleUserHomeTvToolbarFollow;

  /**
   * Typed as plain View, so this lookup accepts any widget class that carries the ID.
   */
  @NonNull
  public final View moduleUserHomeViewHeader;

  @NonNull
  public final View moduleUserHomeViewTabDivider;

  @NonNull
  public final ImageView moduleUserIvToolbarOfficialCert;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNumberFans;

  @NonNull
  public final TextView tvNumberFollowing;

  @NonNull
  public final TextView tvNumberPhrase;

  @NonNull
  public final TextView tvToolbarUsername;

  /**
   * Must be a ReadMoreTextView in the layout; a plain TextView with this ID would make the
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final ReadMoreTextView tvUserDes;

  @NonNull
  public final TextView tvUserName;

  /**
   * Its lookup in bind is the last one, so a missing view pager is reported only after every other
   * view has been found.
   */
  @NonNull
  public final CompatViewPager viewpager;

  /**
   * Only takes references that bind has already checked for null; it performs no lookups or
   * validation of its own.
   */
  private ModuleUserHomeFragmentHomepageBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout containerFans,
      @NonNull LinearLayout containerFollow, @NonNull ImageView ivAvatarBorder,
      @NonNull ImageView ivCert, @NonNull ImageView ivHeader, @NonNull ImageView ivToolbarAvatar,
      @NonNull ImageView ivToolbarCert, @NonNull ImageView ivTopBarAvatarBorder,
      @NonNull ImageView ivTopBarBack, @NonNull ImageView ivTopBarShare,
      @NonNull ImageView ivUserAvatar, @NonNull Barrier moduleUserHomeBarrier,
      @NonNull TextView moduleUserHomeChaoId, @NonNull ConstraintLayout moduleUserHomeClAvatar,
      @NonNull ImageView moduleUserHomeIvFollow, @NonNull ImageView moduleUserHomeIvSendMsg,
      @NonNull LinearLayout moduleUserHomeLlEditInfo, @NonNull LinearLayout moduleUserHomeLlFollow,
      @NonNull LinearLayout moduleUserHomeLlLike, @NonNull ImageView moduleUserHomeMedal,
      @NonNull ImageView moduleUserHomeOfficialCert,
      @NonNull LinearLayout moduleUserHomeOfficialCertContainer,
      @NonNull RecyclerView moduleUserHomeRvTag, @NonNull ImageView moduleUserHomeTopBarMedal,
      @NonNull Space moduleUserHomeTopBarSpace, @NonNull TextView moduleUserHomeTvFollow,
      @NonNull TextView moduleUserHomeTvOfficialCertInfo,
      @NonNull TextView moduleUserHomeTvToolbarFollow, @NonNull View moduleUserHomeViewHeader,
      @NonNull View moduleUserHomeViewTabDivider,
      @NonNull ImageView moduleUserIvToolbarOfficialCert, @NonNull SlidingTabLayout tabLayout,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvIpAddress, @NonNull TextView tvLevel,
      @NonNull TextView tvNumberFans, @NonNull TextView tvNumberFollowing,
      @NonNull TextView tvNumberPhrase, @NonNull TextView tvToolbarUsername,
      @NonNull ReadMoreTextView tvUserDes, @NonNull TextView tvUserName,
      @NonNull CompatViewPager viewpager) {
    // Plain field stores; the order of these assignments has no effect because nothing here reads
    // the fields.
    this.root = root;
    this.appBar = appBar;
    this.containerFans = containerFans;
    this.containerFollow = containerFollow;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivCert = ivCert;
    this.ivHeader = ivHeader;
    this.ivToolbarAvatar = ivToolbarAvatar;
    this.ivToolbarCert = ivToolbarCert;
    this.ivTopBarAvatarBorder = ivTopBarAvatarBorder;
    this.ivTopBarBack = ivTopBarBack;
    this.ivTopBarShare = ivTopBarShare;
    this.ivUserAvatar = ivUserAvatar;
    this.moduleUserHomeBarrier = moduleUserHomeBarrier;
    this.moduleUserHomeChaoId = moduleUserHomeChaoId;
    this.moduleUserHomeClAvatar = moduleUserHomeClAvatar;
    this.moduleUserHomeIvFollow = moduleUserHomeIvFollow;
    this.moduleUserHomeIvSendMsg = moduleUserHomeIvSendMsg;
    this.moduleUserHomeLlEditInfo = moduleUserHomeLlEditInfo;
    this.moduleUserHomeLlFollow = moduleUserHomeLlFollow;
    this.moduleUserHomeLlLike = moduleUserHomeLlLike;
    this.moduleUserHomeMedal = moduleUserHomeMedal;
    this.moduleUserHomeOfficialCert = moduleUserHomeOfficialCert;
    this.moduleUserHomeOfficialCertContainer = moduleUserHomeOfficialCertContainer;
    this.moduleUserHomeRvTag = moduleUserHomeRvTag;
    this.moduleUserHomeTopBarMedal = moduleUserHomeTopBarMedal;
    this.moduleUserHomeTopBarSpace = moduleUserHomeTopBarSpace;
    this.moduleUserHomeTvFollow = moduleUserHomeTvFollow;
    this.moduleUserHomeTvOfficialCertInfo = moduleUserHomeTvOfficialCertInfo;
    this.moduleUserHomeTvToolbarFollow = moduleUserHomeTvToolbarFollow;
    this.moduleUserHomeViewHeader = moduleUserHomeViewHeader;
    this.moduleUserHomeViewTabDivider = moduleUserHomeViewTabDivider;
    this.moduleUserIvToolbarOfficialCert = moduleUserIvToolbarOfficialCert;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvIpAddress = tvIpAddress;
    this.tvLevel = tvLevel;
    this.tvNumberFans = tvNumberFans;
    this.tvNumberFollowing = tvNumberFollowing;
    this.tvNumberPhrase = tvNumberPhrase;
    this.tvToolbarUsername = tvToolbarUsername;
    this.tvUserDes = tvUserDes;
    this.tvUserName = tvUserName;
    this.viewpager = viewpager;
  }

  /**
   * The return type narrows ViewBinding's View to CoordinatorLayout, so callers can use
   * coordinator-specific APIs without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * suited to callers that set the content view directly.
   */
  @NonNull
  public static ModuleUserHomeFragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ModuleUserHomeFragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater create layout params that match
    // the parent's type without adding the view yet. That way the binding can be built first and
    // attachment stays under this method's control.
    View root = inflater.inflate(R.layout.module_user_home_fragment_homepage, parent, false);
    // Attaching here gives the same result as inflating with attachToRoot true, but every path
    // still goes through bind afterwards.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the exception from bind, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root that was already inflated elsewhere. Each lookup searches the views beneath
   * rootView and returns null when nothing has the ID. The result is implicitly cast to the
   * field's declared type, so a type mismatch throws ClassCastException rather than returning
   * null.
   */
  @NonNull
  public static ModuleUserHomeFragmentHomepageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup just failed; the throw below reads it.
    int id;
    // Breaking from this labelled block skips the return and jumps straight to the throw. The
    // lookups stop at the first null, so only one missing ID is ever reported.
    missingId: {
      // Each step sets id before the lookup, which is what keeps the error message pointing at the
      // current view.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container_fans;
      LinearLayout containerFans = ViewBindings.findChildViewById(rootView, id);
      if (containerFans == null) {
        break missingId;
      }

      id = R.id.container_follow;
      LinearLayout containerFollow = ViewBindings.findChildViewById(rootView, id);
      if (containerFollow == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border;
      ImageView ivAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_avatar;
      ImageView ivToolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAvatar == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_cert;
      ImageView ivToolbarCert = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarCert == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_avatar_border;
      ImageView ivTopBarAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_share;
      ImageView ivTopBarShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarShare == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // A Barrier is looked up like any other child; leaving it out of the layout is as fatal as a
      // missing visible view.
      id = R.id.module_user_home_barrier;
      Barrier moduleUserHomeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeBarrier == null) {
        break missingId;
      }

      id = R.id.module_user_home_chao_id;
      TextView moduleUserHomeChaoId = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeChaoId == null) {
        break missingId;
      }

      id = R.id.module_user_home_cl_avatar;
      ConstraintLayout moduleUserHomeClAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeClAvatar == null) {
        break missingId;
      }

      id = R.id.module_user_home_iv_follow;
      ImageView moduleUserHomeIvFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeIvFollow == null) {
        break missingId;
      }

      id = R.id.module_user_home_iv_send_msg;
      ImageView moduleUserHomeIvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeIvSendMsg == null) {
        break missingId;
      }

      id = R.id.module_user_home_ll_edit_info;
      LinearLayout moduleUserHomeLlEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeLlEditInfo == null) {
        break missingId;
      }

      id = R.id.module_user_home_ll_follow;
      LinearLayout moduleUserHomeLlFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeLlFollow == null) {
        break missingId;
      }

      id = R.id.module_user_home_ll_like;
      LinearLayout moduleUserHomeLlLike = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeLlLike == null) {
        break missingId;
      }

      id = R.id.module_user_home_medal;
      ImageView moduleUserHomeMedal = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeMedal == null) {
        break missingId;
      }

      id = R.id.module_user_home_official_cert;
      ImageView moduleUserHomeOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeOfficialCert == null) {
        break missingId;
      }

      id = R.id.module_user_home_official_cert_container;
      LinearLayout moduleUserHomeOfficialCertContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeOfficialCertContainer == null) {
        break missingId;
      }

      id = R.id.module_user_home_rv_tag;
      RecyclerView moduleUserHomeRvTag = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeRvTag == null) {
        break missingId;
      }

      id = R.id.module_user_home_top_bar_medal;
      ImageView moduleUserHomeTopBarMedal = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeTopBarMedal == null) {
        break missingId;
      }

      id = R.id.module_user_home_top_bar_space;
      Space moduleUserHomeTopBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeTopBarSpace == null) {
        break missingId;
      }

      id = R.id.module_user_home_tv_follow;
      TextView moduleUserHomeTvFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeTvFollow == null) {
        break missingId;
      }

      id = R.id.module_user_home_tv_official_cert_info;
      TextView moduleUserHomeTvOfficialCertInfo = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeTvOfficialCertInfo == null) {
        break missingId;
      }

      id = R.id.module_user_home_tv_toolbar_follow;
      TextView moduleUserHomeTvToolbarFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeTvToolbarFollow == null) {
        break missingId;
      }

      // Because the declared type is View, only a missing ID, never a wrong widget class, can fail
      // here.
      id = R.id.module_user_home_view_header;
      View moduleUserHomeViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeViewHeader == null) {
        break missingId;
      }

      id = R.id.module_user_home_view_tab_divider;
      View moduleUserHomeViewTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserHomeViewTabDivider == null) {
        break missingId;
      }

      id = R.id.module_user_iv_toolbar_official_cert;
      ImageView moduleUserIvToolbarOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserIvToolbarOfficialCert == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_number_fans;
      TextView tvNumberFans = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFans == null) {
        break missingId;
      }

      id = R.id.tv_number_following;
      TextView tvNumberFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFollowing == null) {
        break missingId;
      }

      id = R.id.tv_number_phrase;
      TextView tvNumberPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPhrase == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_username;
      TextView tvToolbarUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarUsername == null) {
        break missingId;
      }

      // The implicit cast to ReadMoreTextView is checked at this assignment, before the null test
      // below runs.
      id = R.id.tv_user_des;
      ReadMoreTextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Passing this last null check means all 43 lookups succeeded, so every constructor argument
      // below is non-null.
      id = R.id.viewpager;
      CompatViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A root of the wrong type is
      // therefore reported as a ClassCastException, and only when no child is missing.
      return new ModuleUserHomeFragmentHomepageBinding((CoordinatorLayout) rootView, appBar,
          containerFans, containerFollow, ivAvatarBorder, ivCert, ivHeader, ivToolbarAvatar,
          ivToolbarCert, ivTopBarAvatarBorder, ivTopBarBack, ivTopBarShare, ivUserAvatar,
          moduleUserHomeBarrier, moduleUserHomeChaoId, moduleUserHomeClAvatar,
          moduleUserHomeIvFollow, moduleUserHomeIvSendMsg, moduleUserHomeLlEditInfo,
          moduleUserHomeLlFollow, moduleUserHomeLlLike, moduleUserHomeMedal,
          moduleUserHomeOfficialCert, moduleUserHomeOfficialCertContainer, moduleUserHomeRvTag,
          moduleUserHomeTopBarMedal, moduleUserHomeTopBarSpace, moduleUserHomeTvFollow,
          moduleUserHomeTvOfficialCertInfo, moduleUserHomeTvToolbarFollow, moduleUserHomeViewHeader,
          moduleUserHomeViewTabDivider, moduleUserIvToolbarOfficialCert, tabLayout, toolbar,
          tvIpAddress, tvLevel, tvNumberFans, tvNumberFollowing, tvNumberPhrase,
          tvToolbarUsername, tvUserDes, tvUserName, viewpager);
    }
    // Reached only through a break. For example, if every view before tv_level exists but tv_level
    // does not, id holds R.id.tv_level. getResourceName then returns its full package:type/entry
    // name, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a custom type; catching it around inflate or bind
    // also catches null misuse such as a null parent with attachToParent true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
