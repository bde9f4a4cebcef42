/*
 * Binds the views of the module_biz_dialog_bottom_layout resource to typed final fields, so
 * callers reach each child without their own findViewById calls. A caller can inflate the layout
 * through either inflate overload, and both end in bind. A caller can also hand an already
 * inflated tree to bind directly. bind resolves 46 required child ids in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. Only when every lookup succeeds does
 * it call the private constructor, which stores the references unchanged. getRoot returns the
 * LinearLayout at the top of the tree, and the binding keeps no other state.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

/**
 * Every child field is final and set once. Because the only way to build an instance is bind, and
 * bind rejects a tree lacking any of these views, no field of a constructed binding is null.
 */
public final class ModuleBizDialogBottomLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, as the ViewBinding interface expects. It is the same
   * object given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every child below, this container is required, not optional. Deleting its id from the
   * layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final LinearLayout customModuleBizBoost;

  /**
   * Bound by its own id from the root, not through customModuleBizBoost. The binding therefore
   * does not check that this text actually sits inside that container.
   */
  @NonNull
  public final TextView customModuleBizBoostText;

  @NonNull
  public final LinearLayout customModuleBizCancelTop;

  @NonNull
  public final LinearLayout customModuleBizClearScreen;

  @NonNull
  public final LinearLayout customModuleBizCopyLink;

  @NonNull
  public final LinearLayout customModuleBizDelete;

  @NonNull
  public final LinearLayout customModuleBizEdit;

  /**
   * Paired with customModuleBizFavoriteText in the same way as the boost and refresh rows. The
   * container and its TextView are separate fields, so the label can be read or changed without
   * searching the row.
   */
  @NonNull
  public final LinearLayout customModuleBizFavorite;

  @NonNull
  public final TextView customModuleBizFavoriteText;

  @NonNull
  public final LinearLayout customModuleBizHelpFeedback;

  @NonNull
  public final LinearLayout customModuleBizNoLongerRecommend;

  @NonNull
  public final LinearLayout customModuleBizRefresh;

  @NonNull
  public final TextView customModuleBizRefreshText;

  @NonNull
  public final LinearLayout customModuleBizReport;

  @NonNull
  public final LinearLayout customModuleBizSavePic;

  @NonNull
  public final LinearLayout customModuleBizSaveVideo;

  @NonNull
  public final LinearLayout customModuleBizScreenShot;

  @NonNull
  public final LinearLayout customModuleBizTextSize;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or a subclass. Any other
   * class makes bind fail with ClassCastException.
   */
  @NonNull
  public final ImageView customModuleBizTextSizeIcon;

  @NonNull
  public final LinearLayout customModuleBizTop;

  /**
   * One of two HorizontalScrollView fields, the other being hsvModuleShare. Each has its own id,
   * so both must be present in the layout for bind to succeed.
   */
  @NonNull
  public final HorizontalScrollView customModuleShareContainer;

  /**
   * Declared as plain View, so any view class carrying the divider_1 id satisfies the binding.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final HorizontalScrollView hsvModuleShare;

  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * First of seven llModuleCoreMe LinearLayouts. They are independent lookups with no shared
   * parent check, so their order in the XML does not matter to bind.
   */
  @NonNull
  public final LinearLayout llModuleCoreMeChaoYou;

  @NonNull
  public final LinearLayout llModuleCoreMeDingding;

  @NonNull
  public final LinearLayout llModuleCoreMeFriend;

  @NonNull
  public final LinearLayout llModuleCoreMeQq;

  @NonNull
  public final LinearLayout llModuleCoreMeSina;

  @NonNull
  public final LinearLayout llModuleCoreMeSpace;

  @NonNull
  public final LinearLayout llModuleCoreMeWechat;

  /**
   * Unlike the llModuleCoreMe row entries, this container has no matching ImageView field. Only
   * the LinearLayout itself is exposed.
   */
  @NonNull
  public final LinearLayout llModuleCoreUserCard;

  @NonNull
  public final LinearLayout llModuleShare;

  /**
   * The five moduleBizCoreIv ImageViews are resolved separately from the llModuleCoreMe
   * containers. Replacing an ImageView in the XML with another view type breaks bind even if the
   * container stays.
   */
  @NonNull
  public final ImageView moduleBizCoreIvDingding;

  @NonNull
  public final ImageView moduleBizCoreIvFriend;

  @NonNull
  public final ImageView moduleBizCoreIvQq;

  @NonNull
  public final ImageView moduleBizCoreIvQzone;

  @NonNull
  public final ImageView moduleBizCoreIvWechat;

  /**
   * The binding only hands out the RecyclerView. No adapter or layout manager is attached here,
   * and the caller must supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView moduleBizNewsCardList;

  /**
   * Two RelativeLayout fields are bound here. Changing either root element in the XML to another
   * layout class would make the typed lookup in bind fail.
   */
  @NonNull
  public final RelativeLayout moduleBizRlConversation;

  @NonNull
  public final RelativeLayout moduleBizRlNewsCard;

  @NonNull
  public final TextView moduleBizTvEdit;

  @NonNull
  public final TextView moduleBizTvNewsCardTitle;

  /**
   * Holds the stub itself, not the layout it will inflate. ViewStub.inflate() returns that
   * inflated view and removes the stub from its parent, so this field no longer points into the
   * visible tree afterwards.
   */
  @NonNull
  public final ViewStub moduleBizVsCircles;

  /**
   * Second RecyclerView in the binding. Like moduleBizNewsCardList, it arrives with no adapter or
   * layout manager attached.
   */
  @NonNull
  public final RecyclerView rvFriendsList;

  @NonNull
  public final TextView tvShareToFriendTip;

  /**
   * Private, so bind is the only way to get an instance. It copies references and runs no checks
   * of its own, relying on bind to have rejected any null. The parameter order must match the
   * argument order in bind, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private ModuleBizDialogBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customModuleBizBoost, @NonNull TextView customModuleBizBoostText,
      @NonNull LinearLayout customModuleBizCancelTop,
      @NonNull LinearLayout customModuleBizClearScreen,
      @NonNull LinearLayout customModuleBizCopyLink, @NonNull LinearLayout customModuleBizDelete,
      @NonNull LinearLayout customModuleBizEdit, @NonNull LinearLayout customModuleBizFavorite,
      @NonNull TextView customModuleBizFavoriteText,
      @NonNull LinearLayout customModuleBizHelpFeedback,
      @NonNull LinearLayout customModuleBizNoLongerRecommend,
      @NonNull LinearLayout customModuleBizRefresh, @NonNull TextView customModuleBizRefreshText,
      @NonNull LinearLayout customModuleBizReport, @NonNull LinearLayout customModuleBizSavePic,
      @NonNull LinearLayout customModuleBizSaveVideo,
      @NonNull LinearLayout customModuleBizScreenShot,
      @NonNull LinearLayout customModuleBizTextSize, @NonNull ImageView customModuleBizTextSizeIcon,
      @NonNull LinearLayout customModuleBizTop,
      @NonNull HorizontalScrollView customModuleShareContainer, @NonNull View divider1,
      @NonNull HorizontalScrollView hsvModuleShare, @NonNull ImageView ivCloseDialog,
      @NonNull LinearLayout llModuleCoreMeChaoYou, @NonNull LinearLayout llModuleCoreMeDingding,
      @NonNull LinearLayout llModuleCoreMeFriend, @NonNull LinearLayout llModuleCoreMeQq,
      @NonNull LinearLayout llModuleCoreMeSina, @NonNull LinearLayout llModuleCoreMeSpace,
      @NonNull LinearLayout llModuleCoreMeWechat, @NonNull LinearLayout llModuleCoreUserCard,
      @NonNull LinearLayout llModuleShare, @NonNull ImageView moduleBizCoreIvDingding,
      @NonNull ImageView moduleBizCoreIvFriend, @NonNull ImageView moduleBizCoreIvQq,
      @NonNull ImageView moduleBizCoreIvQzone, @NonNull ImageView moduleBizCoreIvWechat,
      @NonNull RecyclerView moduleBizNewsCardList,
      @NonNull RelativeLayout moduleBizRlConversation,
      @NonNull RelativeLayout moduleBizRlNewsCard, @NonNull TextView moduleBizTvEdit,
      @NonNull TextView moduleBizTvNewsCardTitle, @NonNull ViewStub moduleBizVsCircles,
      @NonNull RecyclerView rvFriendsList, @NonNull TextView tvShareToFriendTip) {
    this.rootView = rootView;
    this.customModuleBizBoost = customModuleBizBoost;
    this.customModuleBizBoostText = customModuleBizBoostText;
    this.customModuleBizCancelTop = customModuleBizCancelTop;
    this.customModuleBizClearScreen = customModuleBizClearScreen;
    this.customModuleBizCopyLink = customModuleBizCopyLink;
    this.customModuleBizDelete = customModuleBizDelete;
    this.customModuleBizEdit = customModuleBizEdit;
    this.customModuleBizFavorite = customModuleBizFavorite;
    this.customModuleBizFavoriteText = customModuleBizFavoriteText;
    this.customModuleBizHelpFeedback = customModuleBizHelpFeedback;
    this.customModuleBizNoLongerRecommend = customModuleBizNoLongerRecommend;
    this.customModuleBizRefresh = customModuleBizRefresh;
    this.customModuleBizRefreshText = customModuleBizRefreshText;
    this.customModuleBizReport = customModuleBizReport;
    this.customModuleBizSavePic = customModuleBizSavePic;
    this.customModuleBizSaveVideo = customModuleBizSaveVideo;
    this.customModuleBizScreenShot = customModuleBizScreenShot;
    this.customModuleBizTextSize = customModuleBizTextSize;
    this.customModuleBizTextSizeIcon = customModuleBizTextSizeIcon;
    this.customModuleBizTop = customModuleBizTop;
    this.customModuleShareContainer = customModuleShareContainer;
    this.divider1 = divider1;
    this.hsvModuleShare = hsvModuleShare;
    this.ivCloseDialog = ivCloseDialog;
    this.llModuleCoreMeChaoYou = llModuleCoreMeChaoYou;
    this.llModuleCoreMeDingding = llModuleCoreMeDingding;
    this.llModuleCoreMeFriend = llModuleCoreMeFriend;
    this.llModuleCoreMeQq = llModuleCoreMeQq;
    this.llModuleCoreMeSina = llModuleCoreMeSina;
    this.llModuleCoreMeSpace = llModuleCoreMeSpace;
    this.llModuleCoreMeWechat = llModuleCoreMeWechat;
    this.llModuleCoreUserCard = llModuleCoreUserCard;
    this.llModuleShare = llModuleShare;
    this.moduleBizCoreIvDingding = moduleBizCoreIvDingding;
    this.moduleBizCoreIvFriend = moduleBizCoreIvFriend;
    this.moduleBizCoreIvQq = moduleBizCoreIvQq;
    this.moduleBizCoreIvQzone = moduleBizCoreIvQzone;
    this.moduleBizCoreIvWechat = moduleBizCoreIvWechat;
    this.moduleBizNewsCardList = moduleBizNewsCardList;
    this.moduleBizRlConversation = moduleBizRlConversation;
    this.moduleBizRlNewsCard = moduleBizRlNewsCard;
    this.moduleBizTvEdit = moduleBizTvEdit;
    this.moduleBizTvNewsCardTitle = moduleBizTvNewsCardTitle;
    this.moduleBizVsCircles = moduleBizVsCircles;
    this.rvFriendsList = rvFriendsList;
    this.tvShareToFriendTip = tvShareToFriendTip;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root's real type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater cannot build
   * LayoutParams for the root, so layout_ attributes on the root element take effect only once the
   * view is added to a container that supplies them.
   */
  @NonNull
  public static ModuleBizDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as attachToRoot to LayoutInflater and attaches by hand afterwards. With
   * true, LayoutInflater.inflate would return the parent instead of the layout root, and bind
   * would then search and cast the wrong view.
   */
  @NonNull
  public static ModuleBizDialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed even though attachment is off. That way the root gets
    // LayoutParams generated by the parent from its layout_ attributes.
    View root = inflater.inflate(R.layout.module_biz_dialog_bottom_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If bind throws for a missing id, the inflated root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree. If the root is not a LinearLayout, a ClassCastException is
   * thrown at the final constructor call, and only after all 46 child lookups have succeeded.
   */
  @NonNull
  public static ModuleBizDialogBottomLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed. The error message below reports that id.
    int id;
    // Each step stores its id before searching and breaks out at the first null, so later ids are
    // never tried. For example, if custom_module_biz_edit is absent, the first six lookups
    // succeed. The seventh sets id to R.id.custom_module_biz_edit, finds nothing and breaks, and
    // the exception names that id even if later views are missing too.
    missingId: {
      id = R.id.custom_module_biz_boost;
      // ViewBindings.findChildViewById searches under rootView by id and returns null when nothing
      // matches. Its generic result is cast to the declared type on assignment, so a view of the
      // wrong class under this id throws ClassCastException instead of taking the break.
      LinearLayout customModuleBizBoost = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizBoost == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_boost_text;
      TextView customModuleBizBoostText = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizBoostText == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_cancel_top;
      LinearLayout customModuleBizCancelTop = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizCancelTop == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_clear_screen;
      LinearLayout customModuleBizClearScreen = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizClearScreen == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_copy_link;
      LinearLayout customModuleBizCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizCopyLink == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_delete;
      LinearLayout customModuleBizDelete = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizDelete == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_edit;
      LinearLayout customModuleBizEdit = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizEdit == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_favorite;
      LinearLayout customModuleBizFavorite = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizFavorite == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_favorite_text;
      TextView customModuleBizFavoriteText = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizFavoriteText == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_help_feedback;
      LinearLayout customModuleBizHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizHelpFeedback == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_no_longer_recommend;
      LinearLayout customModuleBizNoLongerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizNoLongerRecommend == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_refresh;
      LinearLayout customModuleBizRefresh = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizRefresh == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_refresh_text;
      TextView customModuleBizRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizRefreshText == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_report;
      LinearLayout customModuleBizReport = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizReport == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_save_pic;
      LinearLayout customModuleBizSavePic = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizSavePic == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_save_video;
      LinearLayout customModuleBizSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizSaveVideo == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_screen_shot;
      LinearLayout customModuleBizScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizScreenShot == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_text_size;
      LinearLayout customModuleBizTextSize = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizTextSize == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_text_size_icon;
      ImageView customModuleBizTextSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizTextSizeIcon == null) {
        break missingId;
      }

      id = R.id.custom_module_biz_top;
      LinearLayout customModuleBizTop = ViewBindings.findChildViewById(rootView, id);
      if (customModuleBizTop == null) {
        break missingId;
      }

      id = R.id.custom_module_share_container;
      HorizontalScrollView customModuleShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (customModuleShareContainer == null) {
        break missingId;
      }

      // Because divider1 is declared as View, this lookup succeeds for whatever view class has the
      // divider_1 id.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.hsv_module_share;
      HorizontalScrollView hsvModuleShare = ViewBindings.findChildViewById(rootView, id);
      if (hsvModuleShare == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_chao_you;
      LinearLayout llModuleCoreMeChaoYou = ViewBindings.findChildViewById(rootView, id);
      if (llModuleCoreMeChaoYou == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_dingding;
      LinearLayout llModuleCoreMeDingding = ViewBindings.findChildViewById(rootView, id);
      if (llModuleCoreMeDingding == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_friend;
      LinearLayout llModuleCoreMeFriend = ViewBindings.findChildViewById(rootView, id);
      if (llModuleCoreMeFriend == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_qq;
      LinearLayout llModuleCoreMeQq = ViewBindings.findChildViewById(rootView, id);
      if (llModuleCoreMeQq == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_sina;
      LinearLayout llModuleCoreMeSina = ViewBindings.findChildViewById(rootView, id);
      if (llModuleCoreMeSina == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_space;
      LinearLayout llModuleCoreMeSpace = ViewBindings.findChildViewById(rootView, id);
      if (llModuleCoreMeSpace == null) {
        break missingId;
      }

      id = R.id.ll_module_core_me_wechat;
      LinearLayout llModuleCoreMeWechat = ViewBindings.findChildViewById(rootView, id);
      if (llModuleCoreMeWechat == null) {
        break missingId;
      }

      id = R.id.ll_module_core_user_card;
      LinearLayout llModuleCoreUserCard = ViewBindings.findChildViewById(rootView, id);
      if (llModuleCoreUserCard == null) {
        break missingId;
      }

      id = R.id.ll_module_share;
      LinearLayout llModuleShare = ViewBindings.findChildViewById(rootView, id);
      if (llModuleShare == null) {
        break missingId;
      }

      id = R.id.module_biz_core_iv_dingding;
      ImageView moduleBizCoreIvDingding = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCoreIvDingding == null) {
        break missingId;
      }

      id = R.id.module_biz_core_iv_friend;
      ImageView moduleBizCoreIvFriend = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCoreIvFriend == null) {
        break missingId;
      }

      id = R.id.module_biz_core_iv_qq;
      ImageView moduleBizCoreIvQq = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCoreIvQq == null) {
        break missingId;
      }

      id = R.id.module_biz_core_iv_qzone;
      ImageView moduleBizCoreIvQzone = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCoreIvQzone == null) {
        break missingId;
      }

      id = R.id.module_biz_core_iv_wechat;
      ImageView moduleBizCoreIvWechat = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCoreIvWechat == null) {
        break missingId;
      }

      id = R.id.module_biz_news_card_list;
      RecyclerView moduleBizNewsCardList = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizNewsCardList == null) {
        break missingId;
      }

      id = R.id.module_biz_rl_conversation;
      RelativeLayout moduleBizRlConversation = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRlConversation == null) {
        break missingId;
      }

      id = R.id.module_biz_rl_news_card;
      RelativeLayout moduleBizRlNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRlNewsCard == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_edit;
      TextView moduleBizTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvEdit == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_news_card_title;
      TextView moduleBizTvNewsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvNewsCardTitle == null) {
        break missingId;
      }

      // The stub can be found only while it is still in the tree. Binding a hierarchy in which it
      // has already been inflated returns null here, unless some other view carries the same id,
      // and bind then throws naming module_biz_vs_circles.
      id = R.id.module_biz_vs_circles;
      ViewStub moduleBizVsCircles = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizVsCircles == null) {
        break missingId;
      }

      id = R.id.rv_friends_list;
      RecyclerView rvFriendsList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendsList == null) {
        break missingId;
      }

      id = R.id.tv_share_to_friend_tip;
      TextView tvShareToFriendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToFriendTip == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // LinearLayout happens here, after all children are known.
      return new ModuleBizDialogBottomLayoutBinding((LinearLayout) rootView, customModuleBizBoost,
          customModuleBizBoostText, customModuleBizCancelTop, customModuleBizClearScreen,
          customModuleBizCopyLink, customModuleBizDelete, customModuleBizEdit,
          customModuleBizFavorite, customModuleBizFavoriteText, customModuleBizHelpFeedback,
          customModuleBizNoLongerRecommend, customModuleBizRefresh, customModuleBizRefreshText,
          customModuleBizReport, customModuleBizSavePic, customModuleBizSaveVideo,
          customModuleBizScreenShot, customModuleBizTextSize, customModuleBizTextSizeIcon,
          customModuleBizTop, customModuleShareContainer, divider1, hsvModuleShare, ivCloseDialog,
          llModuleCoreMeChaoYou, llModuleCoreMeDingding, llModuleCoreMeFriend, llModuleCoreMeQq,
          llModuleCoreMeSina, llModuleCoreMeSpace, llModuleCoreMeWechat, llModuleCoreUserCard,
          llModuleShare, moduleBizCoreIvDingding, moduleBizCoreIvFriend, moduleBizCoreIvQq,
          moduleBizCoreIvQzone, moduleBizCoreIvWechat, moduleBizNewsCardList,
          moduleBizRlConversation, moduleBizRlNewsCard, moduleBizTvEdit, moduleBizTvNewsCardTitle,
          moduleBizVsCircles, rvFriendsList, tvShareToFriendTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. In the earlier
    // example, the message would end in id/custom_module_biz_edit. If the id is unknown to these
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The labelled block ends only by returning or by breaking, so this throw is the sole exit for
    // an incomplete tree. Both inflate overloads pass it on to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
