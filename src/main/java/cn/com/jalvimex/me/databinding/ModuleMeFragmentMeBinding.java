/*
 * Gives callers typed references to every required widget in the module_me_fragment_me layout, so
 * they can reach each widget without looking it up again. A caller either uses inflate, which
 * inflates the layout, may add it to a parent, and passes the root to bind, or calls bind on a
 * root it already has. bind looks up each required child by id in a fixed order and builds the
 * holder only when all of them are found. Otherwise it throws, naming the first id that was not
 * found. The root is cast to CompatScrollView, returned by getRoot and also stored as scrollView.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.CompatScrollView;
import cn.com.jalvimex.me.widget.GraphTextItemLayout;
import cn.com.jalvimex.me.widget.UserBanner;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once,
 * so the holder keeps the views found at bind time even if the hierarchy changes afterwards.
 */
public final class ModuleMeFragmentMeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the same root object here and as
   * scrollView, so the two always refer to one view.
   */
  @NonNull
  private final CompatScrollView rootView;

  @NonNull
  public final UserBanner bannerRecommend;

  @NonNull
  public final UserBanner bannerRecommendBottom;

  /**
   * Not looked up by id: bind casts the root itself and assigns it here, so this is always the
   * object getRoot returns.
   */
  @NonNull
  public final CompatScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flWallet;

  @NonNull
  public final ConstraintLayout groupLogin;

  @NonNull
  public final ConstraintLayout groupLogout;

  @NonNull
  public final GraphTextItemLayout itemActivityCenter;

  @NonNull
  public final GraphTextItemLayout itemCollection;

  @NonNull
  public final RelativeLayout itemFeedback;

  @NonNull
  public final GraphTextItemLayout itemHistory;

  @NonNull
  public final GraphTextItemLayout itemHotPush;

  @NonNull
  public final RelativeLayout itemInviteFriend;

  @NonNull
  public final GraphTextItemLayout itemMsgNotification;

  @NonNull
  public final GraphTextItemLayout itemPrizeRecord;

  @NonNull
  public final RelativeLayout itemReport;

  @NonNull
  public final GraphTextItemLayout itemScoreCenter;

  @NonNull
  public final GraphTextItemLayout itemScoreMall;

  @NonNull
  public final ImageView ivAvatarBorder;

  @NonNull
  public final ImageView ivAvatarLogin;

  @NonNull
  public final ImageView ivPortraitCert;

  @NonNull
  public final LinearLayout llNumberFans;

  @NonNull
  public final LinearLayout llNumberFollowing;

  /**
   * A Barrier is a ConstraintLayout helper view, so it sits in the hierarchy and is found by id
   * like the widgets around it.
   */
  @NonNull
  public final Barrier moduleMeBarrierHeader;

  @NonNull
  public final TextView moduleMeChaoId;

  @NonNull
  public final ImageView moduleMeIvBg;

  @NonNull
  public final ImageView moduleMeIvChaoId;

  @NonNull
  public final ImageView moduleMeIvScan;

  @NonNull
  public final ImageView moduleMeIvSetting;

  @NonNull
  public final LinearLayout moduleMeMyOrder;

  @NonNull
  public final RelativeLayout moduleMeMyTicket;

  @NonNull
  public final ImageView moduleMeMyTicketIcon;

  @NonNull
  public final LinearLayout moduleMeMyWallet;

  @NonNull
  public final ImageView moduleMeOfficialCert;

  @NonNull
  public final TextView moduleMeTicketCount;

  @NonNull
  public final TextView moduleMeTvFans;

  @NonNull
  public final TextView moduleMeTvFollow;

  @NonNull
  public final TextView moduleMeTvLoginTip;

  @NonNull
  public final ConstraintLayout rlSign;

  @NonNull
  public final LinearLayout rlWallet;

  /**
   * bind only finds this list and sets no adapter on it; the caller supplies one.
   */
  @NonNull
  public final RecyclerView signView;

  @NonNull
  public final TextView tvExpireScore;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNameLogin;

  @NonNull
  public final TextView tvNumberFans;

  @NonNull
  public final TextView tvNumberFollowing;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUserHome;

  /**
   * Stores the views that bind has already resolved and does no checks of its own, so the non-null
   * annotations hold only because bind checks each lookup before calling this.
   */
  private ModuleMeFragmentMeBinding(@NonNull CompatScrollView rootView,
      @NonNull UserBanner bannerRecommend, @NonNull UserBanner bannerRecommendBottom,
      @NonNull CompatScrollView scrollView, @NonNull View divider, @NonNull FrameLayout flWallet,
      @NonNull ConstraintLayout groupLogin, @NonNull ConstraintLayout groupLogout,
      @NonNull GraphTextItemLayout itemActivityCenter, @NonNull GraphTextItemLayout itemCollection,
      @NonNull RelativeLayout itemFeedback, @NonNull GraphTextItemLayout itemHistory,
      @NonNull GraphTextItemLayout itemHotPush, @NonNull RelativeLayout itemInviteFriend,
      @NonNull GraphTextItemLayout itemMsgNotification,
      @NonNull GraphTextItemLayout itemPrizeRecord, @NonNull RelativeLayout itemReport,
      @NonNull GraphTextItemLayout itemScoreCenter, @NonNull GraphTextItemLayout itemScoreMall,
      @NonNull ImageView ivAvatarBorder, @NonNull ImageView ivAvatarLogin,
      @NonNull ImageView ivPortraitCert, @NonNull LinearLayout llNumberFans,
      @NonNull LinearLayout llNumberFollowing, @NonNull Barrier moduleMeBarrierHeader,
      @NonNull TextView moduleMeChaoId, @NonNull ImageView moduleMeIvBg,
      @NonNull ImageView moduleMeIvChaoId, @NonNull ImageView moduleMeIvScan,
      @NonNull ImageView moduleMeIvSetting, @NonNull LinearLayout moduleMeMyOrder,
      @NonNull RelativeLayout moduleMeMyTicket, @NonNull ImageView moduleMeMyTicketIcon,
      @NonNull LinearLayout moduleMeMyWallet, @NonNull ImageView moduleMeOfficialCert,
      @NonNull TextView moduleMeTicketCount, @NonNull TextView moduleMeTvFans,
      @NonNull TextView moduleMeTvFollow, @NonNull TextView moduleMeTvLoginTip,
      @NonNull ConstraintLayout rlSign, @NonNull LinearLayout rlWallet,
      @NonNull RecyclerView signView, @NonNull TextView tvExpireScore, @NonNull TextView tvLevel,
      @NonNull TextView tvLogin, @NonNull TextView tvNameLogin, @NonNull TextView tvNumberFans,
      @NonNull TextView tvNumberFollowing, @NonNull TextView tvScore, @NonNull TextView tvSign,
      @NonNull TextView tvUserHome) {
    // Field assignments, parameters, lookups in bind and the constructor call all follow one
    // order. Arguments are positional and many share a type, so swapping two TextView arguments
    // would still compile but wire the wrong widget to a field. When adding a view, change all
    // four places together.
    this.rootView = rootView;
    this.bannerRecommend = bannerRecommend;
    this.bannerRecommendBottom = bannerRecommendBottom;
    this.scrollView = scrollView;
    this.divider = divider;
    this.flWallet = flWallet;
    this.groupLogin = groupLogin;
    this.groupLogout = groupLogout;
    this.itemActivityCenter = itemActivityCenter;
    this.itemCollection = itemCollection;
    this.itemFeedback = itemFeedback;
    this.itemHistory = itemHistory;
    this.itemHotPush = itemHotPush;
    this.itemInviteFriend = itemInviteFriend;
    this.itemMsgNotification = itemMsgNotification;
    this.itemPrizeRecord = itemPrizeRecord;
    this.itemReport = itemReport;
    this.itemScoreCenter = itemScoreCenter;
    this.itemScoreMall = itemScoreMall;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivAvatarLogin = ivAvatarLogin;
    this.ivPortraitCert = ivPortraitCert;
    this.llNumberFans = llNumberFans;
    this.llNumberFollowing = llNumberFollowing;
    this.moduleMeBarrierHeader = moduleMeBarrierHeader;
    this.moduleMeChaoId = moduleMeChaoId;
    this.moduleMeIvBg = moduleMeIvBg;
    this.moduleMeIvChaoId = moduleMeIvChaoId;
    this.moduleMeIvScan = moduleMeIvScan;
    this.moduleMeIvSetting = moduleMeIvSetting;
    this.moduleMeMyOrder = moduleMeMyOrder;
    this.moduleMeMyTicket = moduleMeMyTicket;
    this.moduleMeMyTicketIcon = moduleMeMyTicketIcon;
    this.moduleMeMyWallet = moduleMeMyWallet;
    this.moduleMeOfficialCert = moduleMeOfficialCert;
    this.moduleMeTicketCount = moduleMeTicketCount;
    this.moduleMeTvFans = moduleMeTvFans;
    this.moduleMeTvFollow = moduleMeTvFollow;
    this.moduleMeTvLoginTip = moduleMeTvLoginTip;
    this.rlSign = rlSign;
    this.rlWallet = rlWallet;
    this.signView = signView;
    this.tvExpireScore = tvExpireScore;
    this.tvLevel = tvLevel;
    this.tvLogin = tvLogin;
    this.tvNameLogin = tvNameLogin;
    this.tvNumberFans = tvNumberFans;
    this.tvNumberFollowing = tvNumberFollowing;
    this.tvScore = tvScore;
    this.tvSign = tvSign;
    this.tvUserHome = tvUserHome;
  }

  /**
   * The return type is narrowed to CompatScrollView because bind always casts the root to that
   * type before construction.
   */
  @Override
  @NonNull
  public CompatScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the three-argument path does not touch parent here;
    // the caller adds the returned root where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and parent only supplies layout params. The addView below does the attaching.
    // Passing true instead would hand the parent to bind, and the CompatScrollView cast would
    // fail.
    View root = inflater.inflate(R.layout.module_me_fragment_me, parent, false);
    // Nothing checks parent first: attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds these ids, so it can wrap a view inflated elsewhere. The
   * root must be a CompatScrollView, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static ModuleMeFragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found. A full run returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.banner_recommend;
      // findChildViewById searches beneath the root. The first null ends the scan, so when several
      // views are absent, only the earliest in this order is reported.
      UserBanner bannerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecommend == null) {
        break missingId;
      }

      id = R.id.banner_recommend_bottom;
      UserBanner bannerRecommendBottom = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecommendBottom == null) {
        break missingId;
      }

      // The root needs no lookup and no null check, since bind already holds it. A root of any
      // other class fails here with ClassCastException rather than the missing-view exception,
      // unless a lookup above has already broken out.
      CompatScrollView scrollView = (CompatScrollView) rootView;

      id = R.id.divider;
      // Assigned to plain View, so any widget class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_wallet;
      // Typed lookups cast the found view implicitly: a view that carries this id but is not a
      // FrameLayout throws ClassCastException instead of taking the null branch.
      FrameLayout flWallet = ViewBindings.findChildViewById(rootView, id);
      if (flWallet == null) {
        break missingId;
      }

      id = R.id.group_login;
      ConstraintLayout groupLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.group_logout;
      ConstraintLayout groupLogout = ViewBindings.findChildViewById(rootView, id);
      if (groupLogout == null) {
        break missingId;
      }

      id = R.id.item_activity_center;
      // GraphTextItemLayout is a custom class from this module's widget package, so the layout
      // must declare this id on that exact class for the implicit cast to succeed.
      GraphTextItemLayout itemActivityCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityCenter == null) {
        break missingId;
      }

      id = R.id.item_collection;
      GraphTextItemLayout itemCollection = ViewBindings.findChildViewById(rootView, id);
      if (itemCollection == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      RelativeLayout itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_history;
      GraphTextItemLayout itemHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemHistory == null) {
        break missingId;
      }

      id = R.id.item_hot_push;
      GraphTextItemLayout itemHotPush = ViewBindings.findChildViewById(rootView, id);
      if (itemHotPush == null) {
        break missingId;
      }

      id = R.id.item_invite_friend;
      RelativeLayout itemInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteFriend == null) {
        break missingId;
      }

      id = R.id.item_msg_notification;
      GraphTextItemLayout itemMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgNotification == null) {
        break missingId;
      }

      id = R.id.item_prize_record;
      GraphTextItemLayout itemPrizeRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemPrizeRecord == null) {
        break missingId;
      }

      id = R.id.item_report;
      RelativeLayout itemReport = ViewBindings.findChildViewById(rootView, id);
      if (itemReport == null) {
        break missingId;
      }

      id = R.id.item_score_center;
      GraphTextItemLayout itemScoreCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreCenter == null) {
        break missingId;
      }

      id = R.id.item_score_mall;
      GraphTextItemLayout itemScoreMall = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreMall == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border;
      ImageView ivAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_avatar_login;
      ImageView ivAvatarLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLogin == null) {
        break missingId;
      }

      id = R.id.iv_portrait_cert;
      ImageView ivPortraitCert = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitCert == null) {
        break missingId;
      }

      id = R.id.ll_number_fans;
      LinearLayout llNumberFans = ViewBindings.findChildViewById(rootView, id);
      if (llNumberFans == null) {
        break missingId;
      }

      id = R.id.ll_number_following;
      LinearLayout llNumberFollowing = ViewBindings.findChildViewById(rootView, id);
      if (llNumberFollowing == null) {
        break missingId;
      }

      id = R.id.module_me_barrier_header;
      // Checked like the widgets; a layout that drops the barrier fails binding even though no
      // text or image depends on it directly.
      Barrier moduleMeBarrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeBarrierHeader == null) {
        break missingId;
      }

      id = R.id.module_me_chao_id;
      TextView moduleMeChaoId = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeChaoId == null) {
        break missingId;
      }

      id = R.id.module_me_iv_bg;
      ImageView moduleMeIvBg = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeIvBg == null) {
        break missingId;
      }

      id = R.id.module_me_iv_chao_id;
      ImageView moduleMeIvChaoId = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeIvChaoId == null) {
        break missingId;
      }

      id = R.id.module_me_iv_scan;
      ImageView moduleMeIvScan = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeIvScan == null) {
        break missingId;
      }

      id = R.id.module_me_iv_setting;
      ImageView moduleMeIvSetting = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeIvSetting == null) {
        break missingId;
      }

      id = R.id.module_me_my_order;
      LinearLayout moduleMeMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyOrder == null) {
        break missingId;
      }

      id = R.id.module_me_my_ticket;
      // The ticket container and its icon below are two separate required lookups, so both ids
      // must exist even if the icon sits inside the container.
      RelativeLayout moduleMeMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyTicket == null) {
        break missingId;
      }

      id = R.id.module_me_my_ticket_icon;
      ImageView moduleMeMyTicketIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyTicketIcon == null) {
        break missingId;
      }

      id = R.id.module_me_my_wallet;
      LinearLayout moduleMeMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyWallet == null) {
        break missingId;
      }

      id = R.id.module_me_official_cert;
      ImageView moduleMeOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeOfficialCert == null) {
        break missingId;
      }

      id = R.id.module_me_ticket_count;
      TextView moduleMeTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTicketCount == null) {
        break missingId;
      }

      id = R.id.module_me_tv_fans;
      TextView moduleMeTvFans = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvFans == null) {
        break missingId;
      }

      id = R.id.module_me_tv_follow;
      TextView moduleMeTvFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvFollow == null) {
        break missingId;
      }

      id = R.id.module_me_tv_login_tip;
      TextView moduleMeTvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvLoginTip == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      ConstraintLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      LinearLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.sign_view;
      // Typed as RecyclerView, so a plain list view or other widget using this id fails with
      // ClassCastException.
      RecyclerView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.tv_expire_score;
      TextView tvExpireScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireScore == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_name_login;
      TextView tvNameLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLogin == null) {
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

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_user_home;
      // The last required lookup: reaching the return below means all 49 id lookups succeeded.
      TextView tvUserHome = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHome == null) {
        break missingId;
      }

      // The root is cast again for rootView, and scrollView already holds the same object, so both
      // arguments are identical.
      return new ModuleMeFragmentMeBinding((CompatScrollView) rootView, bannerRecommend,
          bannerRecommendBottom, scrollView, divider, flWallet, groupLogin, groupLogout,
          itemActivityCenter, itemCollection, itemFeedback, itemHistory, itemHotPush,
          itemInviteFriend, itemMsgNotification, itemPrizeRecord, itemReport, itemScoreCenter,
          itemScoreMall, ivAvatarBorder, ivAvatarLogin, ivPortraitCert, llNumberFans,
          llNumberFollowing, moduleMeBarrierHeader, moduleMeChaoId, moduleMeIvBg, moduleMeIvChaoId,
          moduleMeIvScan, moduleMeIvSetting, moduleMeMyOrder, moduleMeMyTicket,
          moduleMeMyTicketIcon, moduleMeMyWallet, moduleMeOfficialCert, moduleMeTicketCount,
          moduleMeTvFans, moduleMeTvFollow, moduleMeTvLoginTip, rlSign, rlWallet, signView,
          tvExpireScore, tvLevel, tvLogin, tvNameLogin, tvNumberFans, tvNumberFollowing, tvScore,
          tvSign, tvUserHome);
    }
    // Reached only after a break, so id is the view that failed. getResourceName turns it into the
    // full resource name; for example, a missing tv_user_home gives a message ending in
    // id/tv_user_home. getResourceName can itself throw Resources.NotFoundException if the id is
    // not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block. A mismatched layout fails
    // at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
