/*
 * Binds the comment item layout: a ConstraintLayout root with avatar, like, emoji, reply, medal
 * and tag images, texts for author markers, content, location, time and praise count, and a
 * ViewStub for the h5 container. inflate turns the layout into a view tree and passes its root to
 * bind. bind finds twenty-one children by ID in a fixed order and builds one binding whose fields
 * are all final. If any child is absent, no binding is made and an exception names the first
 * absent ID instead.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.widget.SpannableEmojiAppCompatTextView;

public final class ModuleCommentItemCommentBinding implements ViewBinding {
  /**
   * Same object as containerLayout; this is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarBorderImage;

  @NonNull
  public final ImageView avatarCertImage;

  @NonNull
  public final LinearLayout priseLayout;

  @NonNull
  public final TextView authorFlagText;

  @NonNull
  public final TextView authorLikedText;

  @NonNull
  public final TextView authorLikedEmojiText;

  @NonNull
  public final ImageView customEmojiImage;

  /**
   * A ViewStub removes itself from its parent when inflated, so after that this field still points
   * at the stub and not at the view that took its place.
   */
  @NonNull
  public final ViewStub h5Stub;

  /**
   * Not found by ID: bind assigns the root itself here, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView hotTipImage;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final ImageView prisedImage;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final ImageView voteTagImage;

  @NonNull
  public final ImageView officialCertImage;

  @NonNull
  public final TextView replyNicknameText;

  /**
   * Typed as the module's SpannableEmojiAppCompatTextView; if the layout puts a different view
   * type under tv_content, the assignment in bind throws ClassCastException rather than a
   * missing-ID error.
   */
  @NonNull
  public final SpannableEmojiAppCompatTextView contentText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView priseNumText;

  @NonNull
  public final TextView showAllText;

  @NonNull
  public final TextView timeText;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private ModuleCommentItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView avatarBorderImage,
      @NonNull ImageView avatarCertImage, @NonNull LinearLayout priseLayout,
      @NonNull TextView authorFlagText, @NonNull TextView authorLikedText,
      @NonNull TextView authorLikedEmojiText, @NonNull ImageView customEmojiImage,
      @NonNull ViewStub h5Stub, @NonNull ConstraintLayout containerLayout,
      @NonNull ImageView hotTipImage, @NonNull ImageView medalImage, @NonNull ImageView prisedImage,
      @NonNull ImageView replyImage, @NonNull ImageView voteTagImage,
      @NonNull ImageView officialCertImage, @NonNull TextView replyNicknameText,
      @NonNull SpannableEmojiAppCompatTextView contentText, @NonNull TextView locationText,
      @NonNull TextView priseNumText, @NonNull TextView showAllText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarBorderImage = avatarBorderImage;
    this.avatarCertImage = avatarCertImage;
    this.priseLayout = priseLayout;
    this.authorFlagText = authorFlagText;
    this.authorLikedText = authorLikedText;
    this.authorLikedEmojiText = authorLikedEmojiText;
    this.customEmojiImage = customEmojiImage;
    this.h5Stub = h5Stub;
    this.containerLayout = containerLayout;
    this.hotTipImage = hotTipImage;
    this.medalImage = medalImage;
    this.prisedImage = prisedImage;
    this.replyImage = replyImage;
    this.voteTagImage = voteTagImage;
    this.officialCertImage = officialCertImage;
    this.replyNicknameText = replyNicknameText;
    this.contentText = contentText;
    this.locationText = locationText;
    this.priseNumText = priseNumText;
    this.showAllText = showAllText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params yet
    // returns the root itself, which is the view bind needs.
    View root = inflater.inflate(R.layout.module_comment_item_comment, parent, false);
    // attachToParent true with a null parent fails in addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id holds exactly the
    // lookup that failed. For example, with iv_avatar present but iv_avatar_border absent, the
    // break comes at the second check, id equals R.id.iv_avatar_border and the remaining nineteen
    // lookups are skipped.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches only the descendants of rootView and returns null when nothing
      // matches; for a root that is not a ViewGroup it returns null, so binding fails here on the
      // first ID.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border;
      ImageView avatarBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar_cert;
      ImageView avatarCertImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarCertImage == null) {
        break missingId;
      }

      id = R.id.ly_prise;
      LinearLayout priseLayout = ViewBindings.findChildViewById(rootView, id);
      if (priseLayout == null) {
        break missingId;
      }

      id = R.id.module_comment_author_flag;
      TextView authorFlagText = ViewBindings.findChildViewById(rootView, id);
      if (authorFlagText == null) {
        break missingId;
      }

      id = R.id.module_comment_author_liked;
      TextView authorLikedText = ViewBindings.findChildViewById(rootView, id);
      if (authorLikedText == null) {
        break missingId;
      }

      id = R.id.module_comment_author_liked_with_custom_emoji;
      TextView authorLikedEmojiText = ViewBindings.findChildViewById(rootView, id);
      if (authorLikedEmojiText == null) {
        break missingId;
      }

      id = R.id.module_comment_custom_emoji;
      ImageView customEmojiImage = ViewBindings.findChildViewById(rootView, id);
      if (customEmojiImage == null) {
        break missingId;
      }

      id = R.id.module_comment_h5_container;
      ViewStub h5Stub = ViewBindings.findChildViewById(rootView, id);
      if (h5Stub == null) {
        break missingId;
      }

      // No lookup or null check is needed because the container is the root; this cast throws
      // ClassCastException before any later lookup if the root is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.module_comment_iv_hot_tip;
      ImageView hotTipImage = ViewBindings.findChildViewById(rootView, id);
      if (hotTipImage == null) {
        break missingId;
      }

      id = R.id.module_comment_iv_medal;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.module_comment_iv_prised;
      ImageView prisedImage = ViewBindings.findChildViewById(rootView, id);
      if (prisedImage == null) {
        break missingId;
      }

      id = R.id.module_comment_iv_reply;
      ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.module_comment_iv_vote_tag;
      ImageView voteTagImage = ViewBindings.findChildViewById(rootView, id);
      if (voteTagImage == null) {
        break missingId;
      }

      id = R.id.module_comment_official_cert;
      ImageView officialCertImage = ViewBindings.findChildViewById(rootView, id);
      if (officialCertImage == null) {
        break missingId;
      }

      id = R.id.module_comment_tv_reply_nickname;
      TextView replyNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (replyNicknameText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableEmojiAppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_prise_num;
      TextView priseNumText = ViewBindings.findChildViewById(rootView, id);
      if (priseNumText == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView showAllText = ViewBindings.findChildViewById(rootView, id);
      if (showAllText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found their views.
      return new ModuleCommentItemCommentBinding((ConstraintLayout) rootView, avatarImage,
          avatarBorderImage, avatarCertImage, priseLayout, authorFlagText, authorLikedText,
          authorLikedEmojiText, customEmojiImage, h5Stub, containerLayout, hotTipImage, medalImage,
          prisedImage, replyImage, voteTagImage, officialCertImage, replyNicknameText, contentText,
          locationText, priseNumText, showAllText, timeText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
