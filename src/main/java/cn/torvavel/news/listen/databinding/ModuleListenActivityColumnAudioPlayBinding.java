/*
 * Wraps one inflated layout in an object whose final fields point at its twenty-six child views.
 * Along with platform widgets, the children include three project widget types: a load
 * placeholder, an audio progress view and ZanView. Both inflate overloads create the tree and
 * funnel into bind, which resolves every child by resource ID. bind throws NullPointerException
 * naming the first absent ID, and otherwise constructs the holder whose root getRoot returns. The
 * lookup pattern matches the broadcast binding in this package, but this layout has a larger set
 * of children.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.widget.AudioProgressView;

import com.selrovel.core.ui.widget.CommonLoadPlaceholder;

/**
 * Instances are only created by bind, which has already ensured that each of the twenty-six child
 * references and the root is non-null.
 */
public final class ModuleListenActivityColumnAudioPlayBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; the ConstraintLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  /**
   * Declared as the project widget type, so the layout must place a CommonLoadPlaceholder or a
   * subclass at this ID, or bind throws ClassCastException.
   */
  @NonNull
  public final CommonLoadPlaceholder loadPlaceholder;

  @NonNull
  public final View articleBg;

  /**
   * A nested ConstraintLayout that is separate from rootView; getRoot never returns this one.
   */
  @NonNull
  public final ConstraintLayout articleClContainer;

  @NonNull
  public final ImageView articleClose;

  @NonNull
  public final ImageView articlePic;

  @NonNull
  public final CardView articlePicContainer;

  @NonNull
  public final TextView articleTime;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final LinearLayout operateContainer;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final LinearLayout playListContainer;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final ImageView playPrevious;

  /**
   * Like loadPlaceholder and zanView, this is typed as a project class, so the layout must declare
   * AudioProgressView or a subclass at its ID.
   */
  @NonNull
  public final AudioProgressView playProgress;

  @NonNull
  public final LinearLayout regularTimeContainer;

  @NonNull
  public final TextView regularTimeCountDown;

  @NonNull
  public final ImageView audioSpeed;

  @NonNull
  public final LinearLayout speedContainer;

  @NonNull
  public final LinearLayout squareContainer;

  @NonNull
  public final TextView tvColumn;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final ZanView zanView;

  /**
   * The order of the arguments must match the call in bind exactly. With eight ImageView, seven
   * TextView and five LinearLayout arguments, a swap between two views of the same type compiles
   * and then binds the wrong view without any error.
   */
  private ModuleListenActivityColumnAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivShare,
      @NonNull CommonLoadPlaceholder loadPlaceholder, @NonNull View articleBg,
      @NonNull ConstraintLayout articleClContainer, @NonNull ImageView articleClose,
      @NonNull ImageView articlePic, @NonNull CardView articlePicContainer,
      @NonNull TextView articleTime, @NonNull TextView articleTitle,
      @NonNull LinearLayout operateContainer, @NonNull ImageView audioPlay,
      @NonNull LinearLayout playListContainer, @NonNull ImageView playNext,
      @NonNull ImageView playPrevious, @NonNull AudioProgressView playProgress,
      @NonNull LinearLayout regularTimeContainer, @NonNull TextView regularTimeCountDown,
      @NonNull ImageView audioSpeed, @NonNull LinearLayout speedContainer,
      @NonNull LinearLayout squareContainer, @NonNull TextView tvColumn, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount, @NonNull ZanView zanView) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.loadPlaceholder = loadPlaceholder;
    this.articleBg = articleBg;
    this.articleClContainer = articleClContainer;
    this.articleClose = articleClose;
    this.articlePic = articlePic;
    this.articlePicContainer = articlePicContainer;
    this.articleTime = articleTime;
    this.articleTitle = articleTitle;
    this.operateContainer = operateContainer;
    this.audioPlay = audioPlay;
    this.playListContainer = playListContainer;
    this.playNext = playNext;
    this.playPrevious = playPrevious;
    this.playProgress = playProgress;
    this.regularTimeContainer = regularTimeContainer;
    this.regularTimeCountDown = regularTimeCountDown;
    this.audioSpeed = audioSpeed;
    this.speedContainer = speedContainer;
    this.squareContainer = squareContainer;
    this.tvColumn = tvColumn;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.zanView = zanView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenActivityColumnAudioPlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root ends up with no parent layout params and is not attached, so the caller must place
    // getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenActivityColumnAudioPlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root view rather than the parent,
    // which is what bind requires; parent only contributes layout params.
    View root = inflater.inflate(R.layout.module_listen_activity_column_audio_play, parent, false);
    // When this flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenActivityColumnAudioPlayBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts binding.
    int id;
    // Any break jumps past the constructor call to the error path below. At that point id holds
    // the last ID tried, which is the missing one.
    missingId: {
      // IDs are tried in alphabetical order of their names, so with both iv_share and zan_view
      // missing, the message names iv_share.
      id = R.id.iv_comment;
      // The result type is inferred from the variable, so a view found at this ID with an
      // incompatible class throws ClassCastException instead of returning null.
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.load_placeholder;
      CommonLoadPlaceholder loadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (loadPlaceholder == null) {
        break missingId;
      }

      // This ID and several other module_listen_audio_ IDs are the same R.id constants used by the
      // broadcast binding. Each lookup only searches under this rootView, so the two layouts
      // reusing the names don't interfere.
      id = R.id.module_listen_audio_article_bg;
      View articleBg = ViewBindings.findChildViewById(rootView, id);
      if (articleBg == null) {
        break missingId;
      }

      // Only this nested container's own lookup is checked here. Views inside it are still found
      // through rootView, because the search covers the whole subtree.
      id = R.id.module_listen_audio_article_cl_container;
      ConstraintLayout articleClContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleClContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_article_close;
      ImageView articleClose = ViewBindings.findChildViewById(rootView, id);
      if (articleClose == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_article_pic;
      ImageView articlePic = ViewBindings.findChildViewById(rootView, id);
      if (articlePic == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_article_pic_container;
      CardView articlePicContainer = ViewBindings.findChildViewById(rootView, id);
      if (articlePicContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_article_time;
      TextView articleTime = ViewBindings.findChildViewById(rootView, id);
      if (articleTime == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_operate_container;
      LinearLayout operateContainer = ViewBindings.findChildViewById(rootView, id);
      if (operateContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_play;
      ImageView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_play_list_container;
      LinearLayout playListContainer = ViewBindings.findChildViewById(rootView, id);
      if (playListContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_play_next;
      ImageView playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_play_previous;
      ImageView playPrevious = ViewBindings.findChildViewById(rootView, id);
      if (playPrevious == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_play_progress;
      AudioProgressView playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_regular_time_container;
      LinearLayout regularTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularTimeContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_regular_time_count_down;
      TextView regularTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (regularTimeCountDown == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_speed;
      ImageView audioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeed == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_speed_container;
      LinearLayout speedContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_square_container;
      LinearLayout squareContainer = ViewBindings.findChildViewById(rootView, id);
      if (squareContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_tv_column;
      TextView tvColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn == null) {
        break missingId;
      }

      // The unprefixed tv_ and zan_ IDs sort after every module_listen_ name, which is why they
      // are checked last and reported only if every earlier view was present.
      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The final lookup; reaching the constructor means all twenty-six required children were
      // found.
      id = R.id.zan_view;
      ZanView zanView = ViewBindings.findChildViewById(rootView, id);
      if (zanView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a ConstraintLayout,
      // even though every child lookup succeeded.
      return new ModuleListenActivityColumnAudioPlayBinding((ConstraintLayout) rootView, ivComment,
          ivShare, loadPlaceholder, articleBg, articleClContainer, articleClose, articlePic,
          articlePicContainer, articleTime, articleTitle, operateContainer, audioPlay,
          playListContainer, playNext, playPrevious, playProgress, regularTimeContainer,
          regularTimeCountDown, audioSpeed, speedContainer, squareContainer, tvColumn, tvComment,
          tvCommentCount, tvLikeCount, zanView);
    }
    // getResourceName expands the integer into package:type/entry form, so a missing like counter
    // yields a message ending in id/tv_like_count instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
