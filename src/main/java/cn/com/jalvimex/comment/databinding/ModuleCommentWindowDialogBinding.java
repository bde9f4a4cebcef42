/*
 * Holds typed references to the views of the comment-window dialog layout, so callers can reach
 * each one without looking it up again. The inflate methods inflate the layout without attaching
 * it, add it to the parent when asked, and pass the root to bind. bind looks up each child by
 * resource id in a fixed order and builds an instance only when every lookup succeeds. The first
 * lookup that returns null ends the search with a NullPointerException naming that resource. The
 * root must be a ConstraintLayout because bind casts it, and that one object is stored as both
 * rootView and rootLayout.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.richedittext.RichEditText;
import cn.com.jalvimex.comment.R;

import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.tab_layout.SlidingTabLayout;

/**
 * Every field is final and is set once by the private constructor, which bind alone calls, so a
 * live instance always holds a non-null reference for each view the layout declares.
 */
public final class ModuleCommentWindowDialogBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the same object as the public rootLayout
     * field, since bind passes the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the iv_avatar id. Like every child field here, it comes from a search of the
     * root's descendants, not from the root itself.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView cert;

    @NonNull
    public final ImageView aiClose;

    @NonNull
    public final TextView aiConfirm;

    @NonNull
    public final ConstraintLayout aiContainer;

    @NonNull
    public final ImageView aiLogo;

    @NonNull
    public final TextView aiRecreate;

    @NonNull
    public final RecyclerView aiResult;

    @NonNull
    public final ConstraintLayout aiResultContainer;

    @NonNull
    public final TextView aiResultTip;

    @NonNull
    public final TextView aiTopTip;

    @NonNull
    public final LinearLayout aiTopTipContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ImageView customEmoji;

    @NonNull
    public final RelativeLayout customEmojiContainer;

    @NonNull
    public final ImageView customEmojiDelete;

    @NonNull
    public final ConstraintLayout emojiContainer;

    @NonNull
    public final ImageView emojiKeyboard;

    @NonNull
    public final SlidingTabLayout emojiTabLayout;

    @NonNull
    public final CompatViewPager emojiViewPager;

    @NonNull
    public final LinearLayout emptyAiTip;

    /**
     * Declared as the custom RichEditText type, so the layout must use that class for this id or
     * bind fails on the cast when it assigns the lookup result.
     */
    @NonNull
    public final RichEditText inputComment;

    @NonNull
    public final RelativeLayout imageUploadProgress;

    @NonNull
    public final ProgressBar imageUploadProgressBar;

    @NonNull
    public final TextView imageUploadProgressNum;

    @NonNull
    public final TextView imageUploadProgressTip;

    @NonNull
    public final ImageView importImage;

    @NonNull
    public final ConstraintLayout inputContainer;

    @NonNull
    public final ImageView aiIcon;

    @NonNull
    public final ImageView mentionIcon;

    /**
     * The field name does not match its lookup: bind fills it from the
     * module_comment_iv_official_cert id, so changing that id in the layout changes what this
     * field points to.
     */
    @NonNull
    public final ImageView visibilityIcon;

    @NonNull
    public final LinearLayout commentNumContainer;

    @NonNull
    public final TextView commentNum;

    @NonNull
    public final TextView sendComment;

    /**
     * Typed as a plain View, so any view class in the layout satisfies the lookup for
     * module_comment_view_keyboard.
     */
    @NonNull
    public final View keyboardView;

    @NonNull
    public final View parentCommentDivider;

    @NonNull
    public final ConstraintLayout replyLayout;

    /**
     * Not looked up by id: it is the root view itself, cast to ConstraintLayout in bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Filled from the rv_hint id, the same RecyclerView type as aiResult but a different view.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * Needs the emoji-aware text view class; a plain TextView under tv_content would fail the cast
     * in bind.
     */
    @NonNull
    public final EmojiAppCompatTextView content;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView time;

    /**
     * Does no checks of its own and relies on bind having rejected any null lookup first. Its
     * parameter order must match the argument order in bind's return statement, because many
     * neighbouring parameters share a type and a swap would still compile.
     */
    private ModuleCommentWindowDialogBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView avatar, @NonNull ImageView cert, @NonNull ImageView aiClose, @NonNull TextView aiConfirm, @NonNull ConstraintLayout aiContainer,
                                             @NonNull ImageView aiLogo, @NonNull TextView aiRecreate, @NonNull RecyclerView aiResult,
                                             @NonNull ConstraintLayout aiResultContainer, @NonNull TextView aiResultTip, @NonNull TextView aiTopTip,
                                             @NonNull LinearLayout aiTopTipContainer, @NonNull ConstraintLayout bottomContainer,
                                             @NonNull ImageView customEmoji, @NonNull RelativeLayout customEmojiContainer,
                                             @NonNull ImageView customEmojiDelete, @NonNull ConstraintLayout emojiContainer,
                                             @NonNull ImageView emojiKeyboard, @NonNull SlidingTabLayout emojiTabLayout,
                                             @NonNull CompatViewPager emojiViewPager, @NonNull LinearLayout emptyAiTip,
                                             @NonNull RichEditText inputComment, @NonNull RelativeLayout imageUploadProgress,
                                             @NonNull ProgressBar imageUploadProgressBar, @NonNull TextView imageUploadProgressNum,
                                             @NonNull TextView imageUploadProgressTip, @NonNull ImageView importImage,
                                             @NonNull ConstraintLayout inputContainer, @NonNull ImageView aiIcon,
                                             @NonNull ImageView mentionIcon, @NonNull ImageView visibilityIcon,
                                             @NonNull LinearLayout commentNumContainer, @NonNull TextView commentNum,
                                             @NonNull TextView sendComment, @NonNull View keyboardView,
                                             @NonNull View parentCommentDivider, @NonNull ConstraintLayout replyLayout,
                                             @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rv,
                                             @NonNull EmojiAppCompatTextView content, @NonNull TextView name,
                                             @NonNull TextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.cert = cert;
        this.aiClose = aiClose;
        this.aiConfirm = aiConfirm;
        this.aiContainer = aiContainer;
        this.aiLogo = aiLogo;
        this.aiRecreate = aiRecreate;
        this.aiResult = aiResult;
        this.aiResultContainer = aiResultContainer;
        this.aiResultTip = aiResultTip;
        this.aiTopTip = aiTopTip;
        this.aiTopTipContainer = aiTopTipContainer;
        this.bottomContainer = bottomContainer;
        this.customEmoji = customEmoji;
        this.customEmojiContainer = customEmojiContainer;
        this.customEmojiDelete = customEmojiDelete;
        this.emojiContainer = emojiContainer;
        this.emojiKeyboard = emojiKeyboard;
        this.emojiTabLayout = emojiTabLayout;
        this.emojiViewPager = emojiViewPager;
        this.emptyAiTip = emptyAiTip;
        this.inputComment = inputComment;
        this.imageUploadProgress = imageUploadProgress;
        this.imageUploadProgressBar = imageUploadProgressBar;
        this.imageUploadProgressNum = imageUploadProgressNum;
        this.imageUploadProgressTip = imageUploadProgressTip;
        this.importImage = importImage;
        this.inputContainer = inputContainer;
        this.aiIcon = aiIcon;
        this.mentionIcon = mentionIcon;
        this.visibilityIcon = visibilityIcon;
        this.commentNumContainer = commentNumContainer;
        this.commentNum = commentNum;
        this.sendComment = sendComment;
        this.keyboardView = keyboardView;
        this.parentCommentDivider = parentCommentDivider;
        this.replyLayout = replyLayout;
        this.rootLayout = rootLayout;
        this.rv = rv;
        this.content = content;
        this.name = name;
        this.time = time;
    }

    /**
     * Returns ConstraintLayout instead of the interface's View, a covariant return that saves
     * callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the inflater has no parent to build the root's layout params
     * from; the view is returned detached.
     */
    @NonNull
    public static ModuleCommentWindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because the method calls addView on
     * it directly and a null parent throws a NullPointerException there.
     */
    @NonNull
    public static ModuleCommentWindowDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false even when attaching. With true, LayoutInflater would return the
        // parent instead of the layout root, and bind would then cast the parent and search it. A
        // non-null parent still lends its type to the root's layout params.
        View root = inflater.inflate(R.layout.module_comment_window_dialog, parent, false);
        // The add happens after inflation so that root is still the layout's own top view when it
        // reaches bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // Adding the root to the parent first means a failed bind leaves it already attached when
        // the exception is thrown.
        return bind(root);
    }

    /**
     * Works on a view inflated anywhere, not only through inflate. The lookups run top to bottom,
     * each followed by a null check. A view found under an id but of another class passes the null
     * check and then fails the implicit cast on assignment with a ClassCastException, not the
     * missing-view message.
     */
    @NonNull
    public static ModuleCommentWindowDialogBinding bind(@NonNull View rootView) {
        // On the first missing child view, "id" still holds its resource id for the error message.
        int id;
        // The labeled block gives one shared exit: any break skips the return at its end and lands
        // on the throw below, so the only normal way out of the block is the fully built binding.
        missingId: {
            // Each step stores the id in id before the lookup. If iv_avatar is found but iv_cert
            // is missing, the break leaves id equal to R.id.iv_cert, and the message names that
            // resource rather than an earlier one.
            id = R.id.iv_avatar;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, and returns the first match for the id, or null.
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_cert;
            ImageView cert = ViewBindings.findChildViewById(rootView, id);
            if (cert == null) {
                break missingId;
            }

            // The AI group (close, confirm, container, logo, recreate, result list, result
            // container, tips) comes next; its order only decides which id is reported first when
            // several are missing.
            id = R.id.module_comment_ai_close;
            ImageView aiClose = ViewBindings.findChildViewById(rootView, id);
            if (aiClose == null) {
                break missingId;
            }

            id = R.id.module_comment_ai_confirm;
            TextView aiConfirm = ViewBindings.findChildViewById(rootView, id);
            if (aiConfirm == null) {
                break missingId;
            }

            id = R.id.module_comment_ai_container;
            ConstraintLayout aiContainer = ViewBindings.findChildViewById(rootView, id);
            if (aiContainer == null) {
                break missingId;
            }

            id = R.id.module_comment_ai_logo;
            ImageView aiLogo = ViewBindings.findChildViewById(rootView, id);
            if (aiLogo == null) {
                break missingId;
            }

            id = R.id.module_comment_ai_recreate;
            TextView aiRecreate = ViewBindings.findChildViewById(rootView, id);
            if (aiRecreate == null) {
                break missingId;
            }

            id = R.id.module_comment_ai_result;
            RecyclerView aiResult = ViewBindings.findChildViewById(rootView, id);
            if (aiResult == null) {
                break missingId;
            }

            id = R.id.module_comment_ai_result_container;
            ConstraintLayout aiResultContainer = ViewBindings.findChildViewById(rootView, id);
            if (aiResultContainer == null) {
                break missingId;
            }

            id = R.id.module_comment_ai_result_tip;
            TextView aiResultTip = ViewBindings.findChildViewById(rootView, id);
            if (aiResultTip == null) {
                break missingId;
            }

            id = R.id.module_comment_ai_top_tip;
            TextView aiTopTip = ViewBindings.findChildViewById(rootView, id);
            if (aiTopTip == null) {
                break missingId;
            }

            id = R.id.module_comment_ai_top_tip_container;
            LinearLayout aiTopTipContainer = ViewBindings.findChildViewById(rootView, id);
            if (aiTopTipContainer == null) {
                break missingId;
            }

            // Bottom and emoji views follow; the tab layout and view pager are third-party types,
            // so the layout must declare exactly those classes for these ids.
            id = R.id.module_comment_bottom_container;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.module_comment_custom_emoji;
            ImageView customEmoji = ViewBindings.findChildViewById(rootView, id);
            if (customEmoji == null) {
                break missingId;
            }

            id = R.id.module_comment_custom_emoji_container;
            RelativeLayout customEmojiContainer = ViewBindings.findChildViewById(rootView, id);
            if (customEmojiContainer == null) {
                break missingId;
            }

            id = R.id.module_comment_custom_emoji_delete;
            ImageView customEmojiDelete = ViewBindings.findChildViewById(rootView, id);
            if (customEmojiDelete == null) {
                break missingId;
            }

            id = R.id.module_comment_emoji_container;
            ConstraintLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
            if (emojiContainer == null) {
                break missingId;
            }

            id = R.id.module_comment_emoji_keyboard;
            ImageView emojiKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (emojiKeyboard == null) {
                break missingId;
            }

            id = R.id.module_comment_emoji_tab_layout;
            SlidingTabLayout emojiTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (emojiTabLayout == null) {
                break missingId;
            }

            id = R.id.module_comment_emoji_view_pager;
            CompatViewPager emojiViewPager = ViewBindings.findChildViewById(rootView, id);
            if (emojiViewPager == null) {
                break missingId;
            }

            id = R.id.module_comment_empty_ai_tip;
            LinearLayout emptyAiTip = ViewBindings.findChildViewById(rootView, id);
            if (emptyAiTip == null) {
                break missingId;
            }

            // The input and image-upload views are looked up the same way; each one missing stops
            // the search at its own id.
            id = R.id.module_comment_et_input_comment;
            RichEditText inputComment = ViewBindings.findChildViewById(rootView, id);
            if (inputComment == null) {
                break missingId;
            }

            id = R.id.module_comment_image_upload_progress;
            RelativeLayout imageUploadProgress = ViewBindings.findChildViewById(rootView, id);
            if (imageUploadProgress == null) {
                break missingId;
            }

            id = R.id.module_comment_image_upload_progress_bar;
            ProgressBar imageUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (imageUploadProgressBar == null) {
                break missingId;
            }

            id = R.id.module_comment_image_upload_progress_num;
            TextView imageUploadProgressNum = ViewBindings.findChildViewById(rootView, id);
            if (imageUploadProgressNum == null) {
                break missingId;
            }

            id = R.id.module_comment_image_upload_progress_tip;
            TextView imageUploadProgressTip = ViewBindings.findChildViewById(rootView, id);
            if (imageUploadProgressTip == null) {
                break missingId;
            }

            id = R.id.module_comment_import_image;
            ImageView importImage = ViewBindings.findChildViewById(rootView, id);
            if (importImage == null) {
                break missingId;
            }

            id = R.id.module_comment_input_container;
            ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.module_comment_iv_ai;
            ImageView aiIcon = ViewBindings.findChildViewById(rootView, id);
            if (aiIcon == null) {
                break missingId;
            }

            id = R.id.module_comment_iv_mention;
            ImageView mentionIcon = ViewBindings.findChildViewById(rootView, id);
            if (mentionIcon == null) {
                break missingId;
            }

            // The official-cert id feeds the visibilityIcon field, not a field named after the
            // cert; the separate iv_cert id above fills cert.
            id = R.id.module_comment_iv_official_cert;
            ImageView visibilityIcon = ViewBindings.findChildViewById(rootView, id);
            if (visibilityIcon == null) {
                break missingId;
            }

            id = R.id.module_comment_ll_comment_num_container;
            LinearLayout commentNumContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentNumContainer == null) {
                break missingId;
            }

            id = R.id.module_comment_tv_comment_num;
            TextView commentNum = ViewBindings.findChildViewById(rootView, id);
            if (commentNum == null) {
                break missingId;
            }

            id = R.id.module_comment_tv_send_comment;
            TextView sendComment = ViewBindings.findChildViewById(rootView, id);
            if (sendComment == null) {
                break missingId;
            }

            // Both of the next two lookups accept any View subclass, so only a missing id, never a
            // class mismatch, can stop the search here.
            id = R.id.module_comment_view_keyboard;
            View keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.module_comment_view_parent_comment_divider;
            View parentCommentDivider = ViewBindings.findChildViewById(rootView, id);
            if (parentCommentDivider == null) {
                break missingId;
            }

            // The reply layout is the last lookup before the root cast; ids after this point
            // belong to the reply preview views.
            id = R.id.rl_reply_layout;
            ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
            if (replyLayout == null) {
                break missingId;
            }

            // A cast, not a lookup, so id is left unchanged. A root of any other class throws a
            // ClassCastException here, before the remaining lookups and outside the missing-view
            // path.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // Matches the field rv, filled from rv_hint; no other field reads this id.
            id = R.id.rv_hint;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_content;
            EmojiAppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // rootLayout appears twice in the arguments, first as the private rootView and later
            // as the public rootLayout, so both fields point to the same view.
            return new ModuleCommentWindowDialogBinding(rootLayout, avatar,
                    cert, aiClose, aiConfirm, aiContainer, aiLogo, aiRecreate, aiResult,
                    aiResultContainer, aiResultTip, aiTopTip, aiTopTipContainer, bottomContainer,
                    customEmoji, customEmojiContainer, customEmojiDelete, emojiContainer,
                    emojiKeyboard, emojiTabLayout, emojiViewPager, emptyAiTip, inputComment,
                    imageUploadProgress, imageUploadProgressBar, imageUploadProgressNum,
                    imageUploadProgressTip, importImage, inputContainer, aiIcon, mentionIcon,
                    visibilityIcon, commentNumContainer, commentNum, sendComment, keyboardView,
                    parentCommentDivider, replyLayout, rootLayout, rv, content, name, time);
        }
        // Reached only through a break, when id holds the id of the first view not found.
        // getResourceName turns it into the package:type/entry form for the message; for an id the
        // root's resources do not know, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here reports a layout that lacks a required view, so callers
        // never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
