/*
 * View binding for the audio play layout. inflate builds the tree from the layout resource, and
 * bind resolves 27 child views by id: article header views, playback buttons, the progress view,
 * speed and regular-time controls, and the comment, like and share widgets. It stops at the first
 * one missing. The private constructor stores the results in public final fields, so callers get
 * typed references without repeated lookups, and getRoot returns the ConstraintLayout root.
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

public final class ModuleListenActivityAudioPlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.iv_comment; field names drop the id prefixes, so match a field to the layout
     * through bind, not by its name.
     */
    @NonNull
    public final ImageView comment;

    /**
     * Bound to R.id.iv_share.
     */
    @NonNull
    public final ImageView share;

    /**
     * Typed as plain View, so any view class that carries module_listen_audio_article_bg passes
     * the lookup.
     */
    @NonNull
    public final View articleBg;

    @NonNull
    public final ImageView articleClose;

    @NonNull
    public final ImageView articlePic;

    /**
     * Must be a CardView in the layout; a view of another class under
     * module_listen_audio_article_pic_container makes bind throw ClassCastException rather than
     * the missing-view error.
     */
    @NonNull
    public final CardView articlePicContainer;

    @NonNull
    public final TextView articleReporter;

    @NonNull
    public final TextView articleTime;

    @NonNull
    public final TextView articleTitle;

    /**
     * The five LinearLayout fields (collect, operate, play list, regular time, speed, square) are
     * containers; their ids share the module_listen_audio_ prefix and a _container suffix.
     */
    @NonNull
    public final LinearLayout collectContainer;

    @NonNull
    public final LinearLayout operateContainer;

    @NonNull
    public final ImageView play;

    @NonNull
    public final LinearLayout playListContainer;

    @NonNull
    public final ImageView playNext;

    @NonNull
    public final ImageView playPrevious;

    /**
     * Custom AudioProgressView from this module; the layout must declare this class or a subclass
     * under module_listen_audio_play_progress.
     */
    @NonNull
    public final AudioProgressView progress;

    @NonNull
    public final LinearLayout regularTimeContainer;

    /**
     * Bound to R.id.module_listen_audio_regular_time_count_down, a TextView and not the container
     * above it.
     */
    @NonNull
    public final TextView regularTimeCountDown;

    @NonNull
    public final ImageView speed;

    @NonNull
    public final LinearLayout speedContainer;

    @NonNull
    public final LinearLayout squareContainer;

    /**
     * Bound to R.id.module_listen_go_detail, the only id here with no audio_ segment; it reaches
     * the constructor as tvGotoDetail.
     */
    @NonNull
    public final TextView goDetail;

    /**
     * This field and the three below are filled from tv_comment, tv_comment_count, tv_like_count
     * and tv_share_count, via constructor parameters with a tv prefix.
     */
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView shareCount;

    /**
     * Bound to R.id.zan_view; the layout must declare a ZanView there.
     */
    @NonNull
    public final ZanView zanView;

    /**
     * Argument order matches both the field order and the order of the call at the end of bind.
     * Many neighbouring parameters share a type (ImageView, TextView, LinearLayout), so swapping
     * two would still compile but wire views into the wrong fields.
     */
    private ModuleListenActivityAudioPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView comment,
                                                 @NonNull ImageView share, @NonNull View articleBg,
                                                 @NonNull ImageView articleClose, @NonNull ImageView articlePic,
                                                 @NonNull CardView articlePicContainer,
                                                 @NonNull TextView articleReporter, @NonNull TextView articleTime,
                                                 @NonNull TextView articleTitle, @NonNull LinearLayout collectContainer,
                                                 @NonNull LinearLayout operateContainer, @NonNull ImageView play,
                                                 @NonNull LinearLayout playListContainer,
                                                 @NonNull ImageView playNext, @NonNull ImageView playPrevious,
                                                 @NonNull AudioProgressView progress,
                                                 @NonNull LinearLayout regularTimeContainer,
                                                 @NonNull TextView regularTimeCountDown, @NonNull ImageView speed,
                                                 @NonNull LinearLayout speedContainer,
                                                 @NonNull LinearLayout squareContainer, @NonNull TextView tvGotoDetail,
                                                 @NonNull TextView tvComment,
                                                 @NonNull TextView tvCommentCount,
                                                 @NonNull TextView tvLikeCount,
                                                 @NonNull TextView tvShareCount,
                                                 @NonNull ZanView zanView) {
        this.rootView = rootView;
        this.comment = comment;
        this.share = share;
        this.articleBg = articleBg;
        this.articleClose = articleClose;
        this.articlePic = articlePic;
        this.articlePicContainer = articlePicContainer;
        this.articleReporter = articleReporter;
        this.articleTime = articleTime;
        this.articleTitle = articleTitle;
        this.collectContainer = collectContainer;
        this.operateContainer = operateContainer;
        this.play = play;
        this.playListContainer = playListContainer;
        this.playNext = playNext;
        this.playPrevious = playPrevious;
        this.progress = progress;
        this.regularTimeContainer = regularTimeContainer;
        this.regularTimeCountDown = regularTimeCountDown;
        this.speed = speed;
        this.speedContainer = speedContainer;
        this.squareContainer = squareContainer;
        // From here on, parameter names differ from field names (tvGotoDetail to goDetail,
        // tvComment to commentText, and so on); keep this mapping in step when adding views.
        this.goDetail = tvGotoDetail;
        this.commentText = tvComment;
        this.commentCount = tvCommentCount;
        this.likeCount = tvLikeCount;
        this.shareCount = tvShareCount;
        this.zanView = zanView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListenActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListenActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here and attaching is done by hand below, so the inflater returns
        // the new root rather than parent, which bind needs; parent still supplies layout params.
        View root = inflater.inflate(R.layout.module_listen_activity_audio_play, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListenActivityAudioPlayBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, so the exception names the first absent view in lookup order, which starts at
        // iv_comment and ends at zan_view.
        missingId:
        {
            id = R.id.iv_comment;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment; a view of the wrong class throws ClassCastException here instead of
            // counting as missing.
            ImageView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.module_listen_audio_article_bg;
            // Assigned to View, so this is the one lookup that cannot fail on the view's class.
            View articleBg = ViewBindings.findChildViewById(rootView, id);
            if (articleBg == null) {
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

            id = R.id.module_listen_audio_article_reporter;
            TextView articleReporter = ViewBindings.findChildViewById(rootView, id);
            if (articleReporter == null) {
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

            id = R.id.module_listen_audio_collect_container;
            LinearLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
            if (collectContainer == null) {
                break missingId;
            }

            id = R.id.module_listen_audio_operate_container;
            LinearLayout operateContainer = ViewBindings.findChildViewById(rootView, id);
            if (operateContainer == null) {
                break missingId;
            }

            id = R.id.module_listen_audio_play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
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
            // A plain ProgressBar or other class under this id would fail the cast here, not the
            // null check.
            AudioProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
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
            ImageView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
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

            id = R.id.module_listen_go_detail;
            // The local keeps the tv prefix that the field drops.
            TextView tvGotoDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoDetail == null) {
                break missingId;
            }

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

            id = R.id.tv_share_count;
            TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
            if (tvShareCount == null) {
                break missingId;
            }

            id = R.id.zan_view;
            // The last required lookup; once it passes, every view is present.
            ZanView zanView = ViewBindings.findChildViewById(rootView, id);
            if (zanView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all 27 lookups succeed, so a wrong
            // root type surfaces as ClassCastException, never as the missing-view exception.
            return new ModuleListenActivityAudioPlayBinding((ConstraintLayout) rootView, comment, share, articleBg,
                    articleClose, articlePic, articlePicContainer, articleReporter, articleTime, articleTitle,
                    collectContainer, operateContainer, play, playListContainer, playNext, playPrevious, progress,
                    regularTimeContainer, regularTimeCountDown, speed, speedContainer, squareContainer, tvGotoDetail,
                    tvComment, tvCommentCount, tvLikeCount, tvShareCount, zanView);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable; it is reached only through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
