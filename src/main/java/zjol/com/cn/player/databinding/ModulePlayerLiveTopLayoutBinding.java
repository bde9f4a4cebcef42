/*
 * Inflates or binds the module_player_live_top_layout layout, whose root must be a
 * ConstraintLayout, and exposes ten child views including a LuckyBagView. Both inflate overloads
 * create the layout detached and attach it only on request, then pass the new root to bind. bind
 * resolves each child id in a fixed order and throws on the first one missing. It casts the root
 * to ConstraintLayout only after every child is found, so getRoot can return that type.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.LuckyBagView;

public final class ModulePlayerLiveTopLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it. Binding a root of any other class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LuckyBagView luckyBagView;

  @NonNull
  public final ImageView chatRoomAdImage;

  @NonNull
  public final ImageView closeChatRoomImage;

  @NonNull
  public final LinearLayout chatRoomNoticeLayout;

  @NonNull
  public final LinearLayout moreLiveLayout;

  @NonNull
  public final TextView chatRoomDetailText;

  @NonNull
  public final TextView chatRoomNoticeText;

  @NonNull
  public final TextView moreLiveText;

  @NonNull
  public final TextView viewNumText;

  /**
   * Declared as plain View, so any view class carrying R.id.module_im_view_title is accepted.
   */
  @NonNull
  public final View titleView;

  private ModulePlayerLiveTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LuckyBagView luckyBagView, @NonNull ImageView chatRoomAdImage,
      @NonNull ImageView closeChatRoomImage, @NonNull LinearLayout chatRoomNoticeLayout,
      @NonNull LinearLayout moreLiveLayout, @NonNull TextView chatRoomDetailText,
      @NonNull TextView chatRoomNoticeText, @NonNull TextView moreLiveText,
      @NonNull TextView viewNumText, @NonNull View titleView) {
    this.rootView = rootView;
    this.luckyBagView = luckyBagView;
    this.chatRoomAdImage = chatRoomAdImage;
    this.closeChatRoomImage = closeChatRoomImage;
    this.chatRoomNoticeLayout = chatRoomNoticeLayout;
    this.moreLiveLayout = moreLiveLayout;
    this.chatRoomDetailText = chatRoomDetailText;
    this.chatRoomNoticeText = chatRoomNoticeText;
    this.moreLiveText = moreLiveText;
    this.viewNumText = viewNumText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLiveTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false yields an unattached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLiveTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false still lets a non-null parent supply layout params for the root,
    // but the parent does not receive the view until the addView below.
    View root = inflater.inflate(R.layout.module_player_live_top_layout, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLiveTopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view and reports it below.
    int id;
    // The id variable always holds the id being searched, so breaking out of this block leaves it
    // naming the first view not found.
    missingId: {
      id = R.id.module_im_chat_lucky_bag;
      LuckyBagView luckyBagView = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagView == null) {
        break missingId;
      }

      id = R.id.module_im_iv_chat_room_ad;
      ImageView chatRoomAdImage = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomAdImage == null) {
        break missingId;
      }

      id = R.id.module_im_iv_close_chat_room;
      ImageView closeChatRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (closeChatRoomImage == null) {
        break missingId;
      }

      id = R.id.module_im_ll_chat_room_notice;
      LinearLayout chatRoomNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomNoticeLayout == null) {
        break missingId;
      }

      id = R.id.module_im_ll_more_live;
      LinearLayout moreLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLiveLayout == null) {
        break missingId;
      }

      id = R.id.module_im_tv_chat_room_detail;
      TextView chatRoomDetailText = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomDetailText == null) {
        break missingId;
      }

      id = R.id.module_im_tv_chat_room_notice;
      TextView chatRoomNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomNoticeText == null) {
        break missingId;
      }

      id = R.id.module_im_tv_more_live;
      TextView moreLiveText = ViewBindings.findChildViewById(rootView, id);
      if (moreLiveText == null) {
        break missingId;
      }

      id = R.id.module_im_tv_view_num;
      TextView viewNumText = ViewBindings.findChildViewById(rootView, id);
      if (viewNumText == null) {
        break missingId;
      }

      // The final child lookup. Only after it succeeds does control reach the constructor call.
      id = R.id.module_im_view_title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens here, after all ten lookups, so a missing child is
      // reported before a wrong root type would be.
      return new ModulePlayerLiveTopLayoutBinding((ConstraintLayout) rootView, luckyBagView,
          chatRoomAdImage, closeChatRoomImage, chatRoomNoticeLayout, moreLiveLayout,
          chatRoomDetailText, chatRoomNoticeText, moreLiveText, viewNumText, titleView);
    }
    // For example, if the lucky bag view is absent, no later lookup runs and the message names
    // R.id.module_im_chat_lucky_bag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
