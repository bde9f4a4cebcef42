/*
 * Binds the live chat layout, whose root is a MotionLayout holding the barrage list, input, icons,
 * counters, tip area, heart container and a KsgLikeView. Both inflate overloads hand the new root
 * to bind. bind looks up fifteen required child ids in a fixed order and casts the root itself for
 * the motionLayout field. If any lookup returns null, bind stops and throws a NullPointerException
 * naming the first absent id. If a view has an unexpected type, a ClassCastException is thrown at
 * its assignment.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.KsgLikeView;

public final class ModulePlayerLiveChatLayoutBinding implements ViewBinding {
  /**
   * This refers to the same object as motionLayout. Both come from the root passed to bind.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final RecyclerView barrageList;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final ImageView answerIcon;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView joinActivityRecord;

  @NonNull
  public final KsgLikeView liveLikeView;

  /**
   * This is not looked up by id. It is the root view cast to MotionLayout, so it always equals the
   * object returned by getRoot.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View heartContainer;

  private ModulePlayerLiveChatLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull RecyclerView barrageList, @NonNull TextView textInput, @NonNull ImageView answerIcon,
      @NonNull ImageView headIcon, @NonNull ImageView heartIcon, @NonNull ImageView emojiIcon,
      @NonNull ImageView shareIcon, @NonNull TextView joinActivityRecord,
      @NonNull KsgLikeView liveLikeView, @NonNull MotionLayout motionLayout,
      @NonNull ConstraintLayout tipLayout, @NonNull TextView introText,
      @NonNull TextView likeCountText, @NonNull TextView shareCountText, @NonNull TextView tipText,
      @NonNull View heartContainer) {
    this.rootView = rootView;
    this.barrageList = barrageList;
    this.textInput = textInput;
    this.answerIcon = answerIcon;
    this.headIcon = headIcon;
    this.heartIcon = heartIcon;
    this.emojiIcon = emojiIcon;
    this.shareIcon = shareIcon;
    this.joinActivityRecord = joinActivityRecord;
    this.liveLikeView = liveLikeView;
    this.motionLayout = motionLayout;
    this.tipLayout = tipLayout;
    this.introText = introText;
    this.likeCountText = likeCountText;
    this.shareCountText = shareCountText;
    this.tipText = tipText;
    this.heartContainer = heartContainer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLiveChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLiveChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters. Because attachToRoot is false, the view is
    // added only by the next lines, and only when attachToParent is true. That call throws if
    // parent is null.
    View root = inflater.inflate(R.layout.module_player_live_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLiveChatLayoutBinding bind(@NonNull View rootView) {
    // The label lets any failed lookup jump past the constructor. Since id is updated before every
    // lookup, it records which view was missing when the jump happens.
    int id;
    missingId: {
      id = R.id.module_im_barrage_list;
      RecyclerView barrageList = ViewBindings.findChildViewById(rootView, id);
      if (barrageList == null) {
        break missingId;
      }

      id = R.id.module_im_et_text;
      TextView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.module_im_iv_answer;
      ImageView answerIcon = ViewBindings.findChildViewById(rootView, id);
      if (answerIcon == null) {
        break missingId;
      }

      id = R.id.module_im_iv_head;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.module_im_iv_heart;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.module_im_iv_live_comment_emoji;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.module_im_iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.module_im_join_activity_record;
      TextView joinActivityRecord = ViewBindings.findChildViewById(rootView, id);
      if (joinActivityRecord == null) {
        break missingId;
      }

      id = R.id.module_im_live_view;
      // The result is cast to KsgLikeView at this assignment. A view with this id but of another
      // class throws ClassCastException instead of the missing-id error.
      KsgLikeView liveLikeView = ViewBindings.findChildViewById(rootView, id);
      if (liveLikeView == null) {
        break missingId;
      }

      // The root cast comes after the first nine lookups. A missing id among those nine is
      // therefore reported before a wrong root type could fail here. A non-MotionLayout root
      // throws ClassCastException, and no id is recorded for it.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.module_im_tip;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.module_im_tv_intro;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.module_im_tv_like_count;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.module_im_tv_share_count;
      TextView shareCountText = ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.module_im_tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.module_im_view_heart_container;
      View heartContainer = ViewBindings.findChildViewById(rootView, id);
      if (heartContainer == null) {
        break missingId;
      }

      // The root is cast again for rootView, which yields the same object as motionLayout.
      return new ModulePlayerLiveChatLayoutBinding((MotionLayout) rootView, barrageList, textInput,
          answerIcon, headIcon, heartIcon, emojiIcon, shareIcon, joinActivityRecord, liveLikeView,
          motionLayout, tipLayout, introText, likeCountText, shareCountText, tipText,
          heartContainer);
    }
    // For example, if every view through module_im_tip exists but module_im_tv_intro does not, id
    // holds R.id.module_im_tv_intro. The message names that resource, and the remaining four
    // lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
