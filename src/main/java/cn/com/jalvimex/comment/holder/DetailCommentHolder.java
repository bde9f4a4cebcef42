/*
 * Binds one comment row (a CommentBean held in mData) of a RecyclerView, for either an article or
 * a reporter-help detail, and handles every tap on that row. The constructor sizes the avatar and
 * computes contentWidth for the comment level; bindView then fills all views from mData on each
 * rebind and uses contentWidth to decide whether the text is collapsed. Click and long-click
 * handlers open profiles, like the comment, toggle expansion, preview the image, show the action
 * menu or open the reply dialog. A successful reply is inserted into the adapter's data list, and
 * the holder scrolls to it through the savedPosition field. The expanded and liked states are
 * written back into mData so that a later bindView restores them.
 */
package cn.com.jalvimex.comment.holder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.HotCommentsBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.utils.CommentLinkUtil;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.GrayUtil;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;
import cn.com.jalvimex.comment.dialog.ReportCommentDialogFragment;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentDialogBean;
import cn.com.jalvimex.comment.model.CommentFooterBean;
import cn.com.jalvimex.comment.model.CommentLevelType;
import cn.com.jalvimex.comment.task.CommentDeleteTask;
import cn.com.jalvimex.comment.task.CommentPraiseTask;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.DecorAdapter;
import com.obribex.adapter.click.ItemClickCallback;
import com.obribex.adapter.click.ItemLongClickCallback;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * Listens for its own view clicks and also acts as the adapter's item click and long-click
 * callback. Its context comes from article or reporterHelp; each constructor sets only one of them
 * and leaves the other null.
 */
public class DetailCommentHolder extends BaseRecyclerViewHolder<CommentBean>
        implements View.OnClickListener, ItemClickCallback, ItemLongClickCallback {

    /**
     * Shared by the line measurement in bindView and by the collapse branch in onClick, so both
     * agree on when the text is cut and on how far.
     */
    public static final int MAX_COLLAPSED_LINES = 5;

    /**
     * Passed to every analytics call made here; initViews replaces it only when the caller gives a
     * non-empty value.
     */
    private String source = "新闻详情页";//评论来源，埋点用
    private ConstraintLayout container; //整个item的布局
    private ImageView avatar;
    private ImageView avatarBorder;//头像挂件
    private ImageView avatarCert; //认证标识
    private ImageView officialCert; //官方认证标识

    private LinearLayout praiseLayout;
    private ImageView praisedIcon;
    private TextView praiseCount;
    private TextView replyNickname;
    private TextView authorFlag;//作者
    private TextView contentView;
    private TextView timeView;
    private TextView locationView;
    private TextView showAllView;
    private ImageView hotTipIcon;//最热标识
    private ImageView replyIcon;//回复按钮

    private TextView voteCommentView;
    /**
     * Set only by the first constructor; most branches test it first and fall back to
     * reporterHelp.
     */
    private ArticleBean article;
    private TextView authorLikedView; //作者赞过
    private TextView authorLikedEmojiView; //作者赞过（带表情）
    private ImageView customEmoji;
    private ReporterHelpDetailBean reporterHelp;
    private ImageView voteTag;
    private ImageView medalIcon;
    /**
     * Set only when the parent is a RecyclerView; the reply callback returns early without
     * inserting anything if it is null.
     */
    private RecyclerView recyclerView;
    /**
     * Adapter position of the most recently inserted reply; the reply callback writes it and the
     * delayed scroll reads it later.
     */
    private int savedPosition;

    /**
     * Pixel width given to StaticLayout in bindView to count the lines of the content; it is
     * computed once, in initViews.
     */
    public int contentWidth;

    /**
     * Article variant; reporterHelp stays null, so article-only features such as the author flag
     * can show.
     */
    public DetailCommentHolder(ViewGroup parent, String source, ArticleBean article, CommentLevelType TypeLevel) {
        super(parent, R.layout.module_comment_item_comment);
        this.article = article;
        initViews(parent, source, TypeLevel);
    }

    /**
     * Reporter-help variant; article stays null, so the author flag and both author-liked badges
     * stay hidden.
     */
    public DetailCommentHolder(ViewGroup parent, String source, ReporterHelpDetailBean reporterHelpDetailBean, CommentLevelType TypeLevel) {
        super(parent, R.layout.module_comment_item_comment);
        this.reporterHelp = reporterHelpDetailBean;
        initViews(parent, source, TypeLevel);
    }

    /**
     * Runs once per holder, before any bindView, because the width and avatar size depend only on
     * the comment level and not on the data bound later.
     */
    private void initViews(ViewGroup parent, String source, CommentLevelType commentLevelType) {
        if (!TextUtils.isEmpty(source)) {
            this.source = source;
        }

        if (parent instanceof RecyclerView) {
            this.recyclerView = (RecyclerView) parent;
        }

        // The parent can report width 0 before its first layout; the activity width is then used
        // instead, so contentWidth never comes from a zero base.
        int parentWidth = parent.getWidth();
        if (parentWidth <= 0) {
            parentWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(parent.getContext()));
        }
        // Subtracts the indent, the side margin and the space taken by the avatar column. For
        // example, with a 1080 px parent and three pixels per dp, a second-level row gets 1080 -
        // 153 - 45 - 108 = 774 px, and any other row gets 1080 - 90 - 108 = 882 px.
        if (commentLevelType == CommentLevelType.TYPE_SECOND_COMMENT) {
            contentWidth = parentWidth - UIUtils.dp2px(51) - UIUtils.dp2px(15) - UIUtils.dp2px(36);
        } else {
            contentWidth = parentWidth - UIUtils.dp2px(15) * 2 - UIUtils.dp2px(36);
        }

        container = itemView.findViewById(R.id.module_comment_holder_container);
        avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        avatarBorder = (ImageView) itemView.findViewById(R.id.iv_avatar_border);
        avatarCert = itemView.findViewById(R.id.iv_avatar_cert);
        officialCert = itemView.findViewById(R.id.module_comment_official_cert);
        praiseLayout = (LinearLayout) itemView.findViewById(R.id.ly_prise);
        praisedIcon = (ImageView) itemView.findViewById(R.id.module_comment_iv_prised);
        praiseCount = (TextView) itemView.findViewById(R.id.tv_prise_num);
        replyNickname = (TextView) itemView.findViewById(R.id.module_comment_tv_reply_nickname);
        authorFlag = (TextView) itemView.findViewById(R.id.module_comment_author_flag);
        voteTag = itemView.findViewById(R.id.module_comment_iv_vote_tag);
        medalIcon = itemView.findViewById(R.id.module_comment_iv_medal);
        contentView = (TextView) itemView.findViewById(R.id.tv_content);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        locationView = (TextView) itemView.findViewById(R.id.tv_location);
        showAllView = (TextView) itemView.findViewById(R.id.tv_show_all);
        hotTipIcon = (ImageView) itemView.findViewById(R.id.module_comment_iv_hot_tip);
        replyIcon = (ImageView) itemView.findViewById(R.id.module_comment_iv_reply);
        authorLikedView = itemView.findViewById(R.id.module_comment_author_liked);
        authorLikedEmojiView = itemView.findViewById(R.id.module_comment_author_liked_with_custom_emoji);
        customEmoji = itemView.findViewById(R.id.module_comment_custom_emoji);

        // Only these five views get the listener here; the vote view is wired in bindView, and the
        // row body goes through onItemClick.
        avatar.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        showAllView.setOnClickListener(this);
        replyNickname.setOnClickListener(this);
        customEmoji.setOnClickListener(this);

        // The cast needs the avatar's parent to give margin layout params; the border and
        // certificate views only change size, so plain params are enough.
        ViewGroup.MarginLayoutParams avatarParams = (ViewGroup.MarginLayoutParams) avatar.getLayoutParams();
        ViewGroup.LayoutParams avatarBorderParams = avatarBorder.getLayoutParams();
        ViewGroup.LayoutParams avatarCertParams = avatarCert.getLayoutParams();

        // Second-level replies are indented 51dp and use a 24dp avatar; the border frame is 1.25
        // times the avatar, so 24dp gives 30dp, truncated to whole pixels by the int cast.
        if (commentLevelType == CommentLevelType.TYPE_SECOND_COMMENT) {
            avatarParams.setMarginStart(UIUtils.dp2px(51));
            avatarParams.width = UIUtils.dp2px(24);
            avatarParams.height = UIUtils.dp2px(24);
            avatarBorderParams.width = (int) (UIUtils.dp2px(24) * 1.25);
            avatarBorderParams.height = (int) (UIUtils.dp2px(24) * 1.25);
            avatarCertParams.width = UIUtils.dp2px(10);
            avatarCertParams.height = UIUtils.dp2px(10);

        } else {
            avatarParams.setMarginStart(UIUtils.dp2px(15));
            avatarParams.width = UIUtils.dp2px(30);
            avatarParams.height = UIUtils.dp2px(30);
            avatarBorderParams.width = (int) (UIUtils.dp2px(30) * 1.25);
            avatarBorderParams.height = (int) (UIUtils.dp2px(30) * 1.25);
            avatarCertParams.width = UIUtils.dp2px(13);
            avatarCertParams.height = UIUtils.dp2px(13);
        }
        // The params were changed in place, so a layout pass is requested for the new sizes to
        // take effect.
        avatar.requestLayout();
        avatarBorder.requestLayout();
        avatarCert.requestLayout();

    }

    /**
     * 作者赞过+表情
     */
    private boolean isAuthorLikedWithEmoji() {
        if (mData.isAuthor_liked() && (!TextUtils.isEmpty(mData.getExpression_url()) || !TextUtils.isEmpty(mData.getPic_url()))) {
            if (article != null && (article.getDoc_type() == DocType.SHORT_VIDEO || article.getDoc_type() == DocType.SHORT_NEWS || article.getDoc_type() == DocType.LONG_NEWS)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 作者赞过
     */
    private boolean isAuthorLikedPlain() {
        if (mData.isAuthor_liked() && TextUtils.isEmpty(mData.getExpression_url()) && TextUtils.isEmpty(mData.getPic_url())) {
            if (article != null && (article.getDoc_type() == DocType.SHORT_VIDEO || article.getDoc_type() == DocType.SHORT_NEWS || article.getDoc_type() == DocType.LONG_NEWS)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载表情
     */
    private void loadEmoji(String emojiUrl) {
        if (customEmoji != null && ContextUtils.getActivity(customEmoji.getContext()) != null
                && !ContextUtils.getActivity(customEmoji.getContext()).isFinishing()
                && !ContextUtils.getActivity(customEmoji.getContext()).isDestroyed()) {
            GlideApp.with(customEmoji)
                    .load(emojiUrl)
                    .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                    .into(customEmoji);
        }
    }

    /**
     * Shows a loading dialog, then runs the delete task with the comment id. Both outcomes dismiss
     * the dialog. This holder does not remove its own row; on success it only broadcasts, and
     * receivers update the list.
     */
    private void deleteComment(View v) {
        LoadingDialogUtils.newInstance().showLoading(ContextUtils.getActivity(itemView.getContext()));
        new CommentDeleteTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errMsg, int errCode) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), errMsg);
            }

            @Override
            public void onSuccess(Void result) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), itemView.getContext().getString(R.string.module_biz_delete_success));

                // 广播评论已删除
                Intent intent = new Intent("user_delete_comment");
                // mData is read when the response arrives, not when the request is made.
                intent.putExtra("comment_id", mData.getId());
                // The container id comes from the article, or else from the reporter-help detail;
                // if neither is set, the intent carries only comment_id.
                if (article != null) {
                    intent.putExtra("id", NewsUtils.getCommentId(article));
                } else if (reporterHelp != null) {
                    intent.putExtra("id", reporterHelp.getComment_like_id());
                }
                LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
            }
        }).setTag(ContextUtils.getActivity(itemView.getContext())).exe(mData.getId());
    }

    /**
     * Called with the item id chosen in ReportCommentDialogFragment: 1 copies, 2 opens the reply
     * dialog for this list position, 3 opens the report page with the comment id, 4 asks to
     * confirm deletion. The analytics event is sent for every id; for 4 or an unknown id its
     * action name stays empty. It returns Unit because the caller is a Kotlin function type.
     */
    private Unit onCommentMenuSelected(int position, View v, Integer itemId) {
        String trackType = "";
        switch (itemId) {
            case 1:
                trackType = "复制";
                // The copied text is an at-sign, the nickname, a full-width colon and the content;
                // nickname Tom with content hi becomes "@Tom：hi".
                UmengShareUtils.copyLink("@" + mData.getNick_name() + "：" + mData.getContent());
                break;
            case 2:
                trackType = "回复";
                showCommentDialog(position, false);
                break;
            case 3:
                trackType = "举报";
                Bundle bundle = new Bundle();
                bundle.putString("id", mData.getId());
                Nav.with(ContextUtils.getActivity(v.getContext()))
                        .setExtras(bundle)
                        .to(ContextUtils.getActivity(v.getContext()).getString(R.string.router_path_native_report_comment));
                break;
            case 4:
                showDeleteDialog();
                break;
        }
        Analytics.createWithPageTypeAndEnd("610001", "", false).setEventName("长按评论后点击").setActionName(trackType).build().sendEvent();
        return Unit.INSTANCE;
    }

    /**
     * 显示删除弹窗
     */
    private void showDeleteDialog() {
        new ZBDialog(itemView.getContext())
                .applyBuilder(new ZBDialog.Builder()
                        .setMessage(itemView.getContext().getString(R.string.module_comment_is_delete_comment))
                        .setRightText(itemView.getContext().getString(R.string.module_biz_delete))
                        .setRightTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_d82121))
                        .setRightListener(this::deleteComment)
                ).show();
    }

    /**
     * 点赞
     */
    private void praiseComment(String commentId) {
        // The bean is captured because the holder may be rebound to another comment before the
        // response arrives.
        final CommentBean likedComment = mData;
        new CommentPraiseTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errMsg, int errCode) {
                ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), errMsg);
            }

            @Override
            public void onSuccess(Void result) {
                // The captured model is updated even if this row now shows another comment, so a
                // like count of 7 becomes 8 and a later bind of that comment shows it as liked.
                likedComment.setLike_count(likedComment.getLike_count() + 1);
                likedComment.setLiked(true);
                // The views are touched only if the holder still shows the same bean instance;
                // otherwise they belong to another comment.
                if (mData != likedComment) {
                    return;
                }
                praisedIcon.setSelected(true);
                praiseCount.setText(String.valueOf(mData.getLike_count()));
                // Scales the icon from 0 to full size around its centre over 400 ms; the overshoot
                // interpolator makes it briefly grow past full size.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(400);
                scaleAnimation.setInterpolator(new OvershootInterpolator());
                praisedIcon.startAnimation(scaleAnimation);
            }
        }).setTag(ContextUtils.getActivity(itemView.getContext())).exe(commentId);
    }

    /**
     * 回复评论弹窗
     */
    private void showCommentDialog(int position, boolean hasDefaultComment) {
        try {
            CommentDialogBean commentDialogBean = new CommentDialogBean();
            if (article != null) {
                commentDialogBean.mArticleBean = article;
            }
            if (reporterHelp != null) {
                commentDialogBean.mReporterHelpDetailBean = reporterHelp;
            }
            commentDialogBean.parent_id = mData.getId();
            commentDialogBean.parent_account_id = mData.getAccount_id();
            commentDialogBean.parent_nick_name = mData.getNick_name();
            commentDialogBean.parent_author_url = mData.getAuthor_url();
            if (hasDefaultComment && !TextUtils.isEmpty(mData.getVote_comment())) {
                commentDialogBean.defaultComment = mData.getVote_comment();
                mData.setVote_comment(null);
            }

            // 一级评论
            if (TextUtils.isEmpty(mData.getTop_comment_id()) &&
                    TextUtils.isEmpty(mData.getSecond_comment_id())) {
                commentDialogBean.comment_level = 2;
                commentDialogBean.top_comment_id = mData.getId();
                commentDialogBean.second_comment_id = null;
            } else if (!TextUtils.isEmpty(mData.getTop_comment_id()) &&
                    TextUtils.isEmpty(mData.getSecond_comment_id())) {
                commentDialogBean.comment_level = 3;
                commentDialogBean.top_comment_id = mData.getTop_comment_id();
                commentDialogBean.second_comment_id = mData.getId();
                commentDialogBean.parent_account_id = mData.getAccount_id();
                commentDialogBean.parent_nick_name = mData.getNick_name();
                commentDialogBean.parent_author_url = mData.getAuthor_url();
            } else {
                commentDialogBean.comment_level = 3;
                commentDialogBean.top_comment_id = mData.getTop_comment_id();
                commentDialogBean.second_comment_id = mData.getSecond_comment_id();
            }

            // The callback runs after the dialog posts a reply, and reads the position argument
            // and recyclerView from this holder.
            CommentWindowDialog dialog = CommentWindowDialog.createWithBean(commentDialogBean).setCallBack(new AbsCommentCallBack() {

                /**
                 * 定位到新增的那条评论
                 */
                private void scrollToNewComment() {
                    // Reads savedPosition when it runs, so it scrolls to the latest insert made by
                    // this holder.
                    recyclerView.scrollToPosition(savedPosition);
                }

                @Override
                public void onSuccess(CommentBean comment) {

                    // Without a reply or a RecyclerView there is nothing to insert into, so the
                    // new comment is not shown locally.
                    if (comment == null || recyclerView == null) {
                        return;
                    }

                    // Only a BaseRecyclerAdapter exposes the data list and header count needed
                    // below; any other adapter ends the callback.
                    BaseRecyclerAdapter adapter = null;
                    if (recyclerView.getAdapter() instanceof BaseRecyclerAdapter) {
                        adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
                    }
                    if (adapter == null) {
                        return;
                    }

                    // 找到位置然后插入
                    int indexInsert = -1;
                    List<Object> dataList = adapter.getData();
                    for (int i = position + 1, size = dataList.size(); i < size; i++) {
                        Object object = dataList.get(i);
                        if (object instanceof CommentFooterBean) {
                            CommentFooterBean commentFooterBean = (CommentFooterBean) object;
                            commentFooterBean.setNew_reply_count(commentFooterBean.getNew_reply_count() + 1);
                        } else if (object instanceof CommentBean) {
                            CommentBean commentBean = (CommentBean) object;
                            if (!TextUtils.isEmpty(commentBean.getTop_comment_id()) ||
                                    !TextUtils.isEmpty(commentBean.getSecond_comment_id())) {
                                continue;
                            }
                        } else {
                            continue;
                        }

                        // 找到下一个一级评论的位置
                        indexInsert = i;
                        break;
                    }

                    // No stopping row was found, so the reply is appended. With 1 header and 10
                    // items after the add, the insert is reported at adapter position 10, the
                    // changed range starts at 9 (the row before it), and savedPosition becomes 10.
                    if (indexInsert == -1) {
                        adapter.getData().add(comment);
                        adapter.notifyItemInserted(adapter.getHeaderCount() + adapter.getData().size() - 1);
                        adapter.notifyItemRangeChanged(adapter.getHeaderCount() + adapter.getData().size() - 2, adapter.getDataSize() - adapter.getData().size() + 2);
                        // 记录新增的位置
                        savedPosition = adapter.getHeaderCount() + adapter.getData().size() - 1;
                    } else {
                        // Inserts before the footer or before the next top-level comment. With 1
                        // header and indexInsert 2, the insert is reported at 3 and the changed
                        // range starts at 2, so the row above rebinds; savedPosition becomes 3.
                        adapter.getData().add(indexInsert, comment);
                        adapter.notifyItemInserted(adapter.getHeaderCount() + indexInsert);
                        adapter.notifyItemRangeChanged(adapter.getHeaderCount() + indexInsert - 1, adapter.getDataSize() - indexInsert + 1);
                        // 记录新增的位置
                        savedPosition = adapter.getHeaderCount() + indexInsert;
                    }

                    // 定位到新增的那条评论
                    recyclerView.postDelayed(() -> scrollToNewComment(), 200);
                    CommentAnalyticUtilsKt.trackCommentSubmit(article != null ? article : reporterHelp, comment, source);
                }

            });
            ((FragmentActivity) ContextUtils.getActivity(itemView.getContext())).getSupportFragmentManager().beginTransaction()
                    .add(dialog, CommentWindowDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
            CommentAnalyticUtilsKt.trackReplyClick(mData.getId(), source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Computes three menu permissions. Copy needs non-empty content. Reply needs status 1,
     * comments allowed, a commenter other than the signed-in user, and no article with audio
     * player type 5. Report has the same rules except comments allowed. The menu opens only if one
     * of them is true, and the method returns true in every case, so the long press is consumed.
     */
    @Override
    public boolean onItemLongClick(View view, int i) {

        boolean copyable = !TextUtils.isEmpty(mData.getContent());
        boolean replyable = mData.getStatus() == 1 && mData.isCanComment()
                && !TextUtils.equals(mData.getAccount_id(), UserBiz.get().getAccountID())
                && !(article != null && article.getAudio_player_type() == 5);
        boolean report = mData.getStatus() == 1
                && !TextUtils.equals(mData.getAccount_id(), UserBiz.get().getAccountID())
                && !(article != null && article.getAudio_player_type() == 5);
        if (copyable || replyable || report) {
            ReportCommentDialogFragment fragment = new ReportCommentDialogFragment(mData, copyable, replyable, report,
                    itemId -> onCommentMenuSelected(i, view, itemId));
            FragmentActivity activity = (FragmentActivity) ContextUtils.getActivity(view.getContext());
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, ReportCommentDialogFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }

        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }

        // Uses the same four conditions as onItemClick and the long-press reply option, so the
        // icon appears exactly when tapping the row can open a reply.
        replyIcon.setVisibility(
                mData.isCanComment() && mData.getStatus() == 1
                        && !TextUtils.equals(mData.getAccount_id(), UserBiz.get().getAccountID())
                        && !(article != null && article.getAudio_player_type()
                        == 5) ? View.VISIBLE : View.GONE);

        // Unlike reply, liking does not depend on isCanComment or on who wrote the comment.
        praiseLayout.setVisibility(mData.getStatus() == 1
                && !(article != null && article.getAudio_player_type()
                == 5) ? View.VISIBLE : View.GONE);

        // 头像
        String avatarBorderUrl = PersonalConfigTaskManager.getInstance().getAvatarBorder(mData.getPortrait_url());
        GlideApp.with(avatar)
                .load(mData.getPortrait_url())
                .apply(AppGlideOptions.circleBorderDefault(0.5f, !TextUtils.isEmpty(avatarBorderUrl) ? R.color.color_p0000000 : R.color.color_ececec))
                .into(avatar);
        if (!TextUtils.isEmpty(avatarBorderUrl)) {
            avatarBorder.setVisibility(View.VISIBLE);
            GlideApp.with(avatarBorder).load(avatarBorderUrl).into(avatarBorder);
        } else {
            avatarBorder.setVisibility(View.GONE);
        }
        // 认证标识
        int certIconRes = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type());
        if (certIconRes != 0) {
            avatarCert.setVisibility(View.VISIBLE);
            avatarCert.setImageResource(certIconRes);
        } else {
            avatarCert.setVisibility(View.GONE);
        }
        int officialIconRes = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
        if (officialIconRes != 0) {
            officialCert.setVisibility(View.VISIBLE);
            officialCert.setImageResource(officialIconRes);
        } else {
            officialCert.setVisibility(View.GONE);
        }

        // Built in two stages: an optional reply prefix, then the linked content appended to it.
        SpannableStringBuilder sb = null;
        // 回复对象
        if ((mData.isMessageCommentReply()
                || (!TextUtils.isEmpty(mData.getTop_comment_id()) && !TextUtils.isEmpty(mData.getSecond_comment_id())))
                && !TextUtils.isEmpty(mData.getParent_nick_name())) {
            String replyPrefix = itemView.getContext().getString(R.string.module_comment_reply);
            String textReply = replyPrefix + mData.getParent_nick_name() + "：";
            sb = new SpannableStringBuilder(textReply);
            int startColor = replyPrefix.length();
            int endColor = startColor + mData.getParent_nick_name().length();
            // Opens the parent author's page, ignoring fast repeat taps, and draws the nickname
            // grey without an underline.
            ClickableSpan colorClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ClickTracker.isFastClick()) {
                        return;
                    }
                    if (mData != null && !TextUtils.isEmpty(mData.getParent_author_url())) {
                        Nav.with(ContextUtils.getActivity(itemView.getContext())).to(mData.getParent_author_url());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));
                    ds.setUnderlineText(false);
                }
            };
            sb.setSpan(colorClickableSpan, startColor, endColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 评论内容及链接
        if (!TextUtils.isEmpty(mData.getContent())) {
            if (sb == null) {
                if (article != null) {
                    sb = CommentLinkUtil.commentLink(itemView.getContext(), article, mData.getComment_link_list(), mData.getId(), mData.getContent(), null);
                } else {
                    sb = CommentLinkUtil.commentLink(itemView.getContext(), reporterHelp, mData.getComment_link_list(), mData.getId(), mData.getContent(), null);
                }
            } else {
                if (article != null) {
                    sb.append(CommentLinkUtil.commentLink(itemView.getContext(), article, mData.getComment_link_list(), mData.getId(), mData.getContent(), null));
                } else {
                    sb.append(CommentLinkUtil.commentLink(itemView.getContext(), reporterHelp, mData.getComment_link_list(), mData.getId(), mData.getContent(), null));
                }
            }
        }

        // 内容
        if (sb != null) {
            contentView.setVisibility(View.VISIBLE);
            if (mData.isComment_expanded()) {
                contentView.setMaxLines(Integer.MAX_VALUE);
                showAllView.setVisibility(View.VISIBLE);
                showAllView.setText(ContextUtils.getActivity(itemView.getContext()).getString(R.string.module_comment_put_away));
                authorLikedView.setVisibility(isAuthorLikedPlain() ? View.VISIBLE : View.GONE);
            } else {
                int contentLineCount = new StaticLayout(sb, contentView.getPaint(), contentWidth,
                        Layout.Alignment.ALIGN_NORMAL, contentView.getLineSpacingMultiplier(),
                        contentView.getLineSpacingExtra(), contentView.getIncludeFontPadding()).getLineCount();
                if (contentLineCount > MAX_COLLAPSED_LINES) {
                    showAllView.setVisibility(View.VISIBLE);
                    showAllView.setText(ContextUtils.getActivity(itemView.getContext()).getString(R.string.module_comment_expand_all));
                    contentView.setMaxLines(MAX_COLLAPSED_LINES);
                    // The plain author-liked badge is hidden whenever the text is cut, and shown
                    // only when the full text is visible.
                    authorLikedView.setVisibility(View.GONE);
                } else {
                    contentView.setMaxLines(Integer.MAX_VALUE);
                    showAllView.setVisibility(View.GONE);
                    authorLikedView.setVisibility(isAuthorLikedPlain() ? View.VISIBLE : View.GONE);
                }
            }
            // Set after maxLines so the text is first drawn with the chosen line limit.
            contentView.setText(sb);
        } else {
            contentView.setVisibility(View.GONE);
            showAllView.setVisibility(View.GONE);
            authorLikedView.setVisibility(isAuthorLikedPlain() ? View.VISIBLE : View.GONE);
        }
        // 作者赞过+表情
        authorLikedEmojiView.setVisibility(isAuthorLikedWithEmoji() ? View.VISIBLE : View.GONE);
        // A count of zero shows an empty label rather than 0.
        if (mData.getLike_count() > 0) {
            praiseCount.setText(FormatUtils.getCountGeneral(ContextUtils.getActivity(itemView.getContext()), mData.getLike_count()));
        } else {
            praiseCount.setText("");
        }
        // 评论用户昵称
        replyNickname.setText(mData.getNick_name());

        // 作者标识
        if (article != null && TextUtils.equals(article.getAccount_id(), mData.getAccount_id())
                && (article.getDoc_type() == DocType.SHORT_VIDEO
                || article.getDoc_type() == DocType.SHORT_NEWS
                || article.getDoc_type() == DocType.LONG_NEWS)) {
            authorFlag.setVisibility(View.VISIBLE);
        } else {
            authorFlag.setVisibility(View.GONE);
        }

        // 投票标签
        if (TextUtils.equals(mData.getActivity_flag(), "red")) {
            voteTag.setVisibility(View.VISIBLE);
            voteTag.setImageResource(R.mipmap.module_comment_ic_vote_red_tag);
        } else if (TextUtils.equals(mData.getActivity_flag(), "blue")) {
            voteTag.setVisibility(View.VISIBLE);
            voteTag.setImageResource(R.mipmap.module_comment_ic_vote_blue_tag);
        } else {
            voteTag.setVisibility(View.GONE);
        }

        // 评论勋章
        String medalUrl = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(mData.getPortrait_url());
        if (TextUtils.isEmpty(medalUrl)) {
            medalIcon.setVisibility(View.GONE);
        } else {
            medalIcon.setVisibility(View.VISIBLE);
            GlideApp.with(medalIcon)
                    .load(medalUrl)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new FitCenter()))
                    .into(medalIcon);
        }

        // 最热标识
        hotTipIcon.setVisibility(mData instanceof HotCommentsBean ? View.VISIBLE : View.GONE);

        // 评论时间
        timeView.setText(FormatUtils.getCommentTime(mData.getCreated_at()));
        // 是否点过赞
        praisedIcon.setSelected(mData.isLiked());

        // 评论位置
        if (!TextUtils.isEmpty(mData.getLocation())) {
            locationView.setText(mData.getLocation());
            locationView.setVisibility(View.VISIBLE);
        } else {
            locationView.setVisibility(View.GONE);
        }

        // 高亮评论
        if (mData.isNeedHighlight()) {
            this.itemView.setBackgroundColor(ContextCompat.getColor(ContextUtils.getActivity(itemView.getContext()), R.color.color_eff5ff));
        } else {
            this.itemView.setBackground(ContextCompat.getDrawable(ContextUtils.getActivity(itemView.getContext()), R.drawable.module_comment_bg_comment_content));
        }

        if (!TextUtils.isEmpty(mData.getActivity_ratio()) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", mData.getActivity_ratio())) {
            String[] ratio = mData.getActivity_ratio().split(":");
        }

        // When present, the vote button shows only while the comment carries vote text; clicking
        // it opens the reply dialog pre-filled with that text.
        if (voteCommentView != null) {
            if (!TextUtils.isEmpty(mData.getVote_comment())) {
                voteCommentView.setVisibility(View.VISIBLE);
            } else {
                voteCommentView.setVisibility(View.GONE);
            }
            voteCommentView.setOnClickListener(this);
        }

        // 表情
        String emojiUrl = mData.getExpression_url();
        if (TextUtils.isEmpty(emojiUrl)) {
            emojiUrl = mData.getPic_url();
        }
        if (!TextUtils.isEmpty(emojiUrl)) {
            customEmoji.setVisibility(View.VISIBLE);
            // The scale query parameter must be two positive integers such as 16:9. 3:4 fixes the
            // width at 140dp; 4:3 fixes the height at 160dp. Other ratios are normalised: 16:9
            // becomes 4:3, 9:16 becomes 3:4, and 2:2 becomes 1:1 at 120dp wide. A size of 0 leaves
            // that side to the constraint ratio.
            String scale = Uri.parse(emojiUrl).getQueryParameter("scale");
            ViewGroup.LayoutParams customEmojiParams = customEmoji.getLayoutParams();
            boolean isXRatio = true;
            if (!TextUtils.isEmpty(scale) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", scale)) {
                String[] ratio = scale.split(":");
                if (TextUtils.equals("3:4", scale)) {
                    customEmojiParams.width = UIUtils.dp2px(140);
                    customEmojiParams.height = 0;
                } else if (TextUtils.equals("4:3", scale)) {
                    customEmojiParams.width = 0;
                    customEmojiParams.height = UIUtils.dp2px(160);
                    isXRatio = false;
                } else if (Integer.parseInt(ratio[0]) > Integer.parseInt(ratio[1])) {
                    scale = "4:3";
                    customEmojiParams.width = 0;
                    customEmojiParams.height = UIUtils.dp2px(160);
                    isXRatio = false;
                } else if (Integer.parseInt(ratio[0]) < Integer.parseInt(ratio[1])) {
                    scale = "3:4";
                    customEmojiParams.width = UIUtils.dp2px(140);
                    customEmojiParams.height = 0;
                } else {
                    scale = "1:1";
                    customEmojiParams.width = UIUtils.dp2px(120);
                    customEmojiParams.height = 0;
                }
            } else {
                // Without a usable scale, the picture's own size picks the shape; 800x600 gives
                // 4:3. A missing size, a size of zero or below, or no picture URL at all gives
                // 1:1.
                if (!TextUtils.isEmpty(mData.getPic_url())) {
                    int[] imageSize = NewsUtils.getPictureSize(mData.getPic_url());
                    if (imageSize[0] <= 0 || imageSize[1] <= 0) { // 宽或高不大于0
                        scale = "1:1";
                        customEmojiParams.width = UIUtils.dp2px(120);
                        customEmojiParams.height = 0;
                    } else if (imageSize[0] > imageSize[1]) { // 宽大于高
                        scale = "4:3";
                        customEmojiParams.width = 0;
                        customEmojiParams.height = UIUtils.dp2px(160);
                        isXRatio = false;
                    } else if (imageSize[0] < imageSize[1]) { // 高大于宽
                        scale = "3:4";
                        customEmojiParams.width = UIUtils.dp2px(140);
                        customEmojiParams.height = 0;
                    } else { // 宽等于高
                        scale = "1:1";
                        customEmojiParams.width = UIUtils.dp2px(120);
                        customEmojiParams.height = 0;
                    }
                } else { // 原图链接为空
                    scale = "1:1";
                    customEmojiParams.width = UIUtils.dp2px(120);
                    customEmojiParams.height = 0;
                }
            }

            // isXRatio true means the width is fixed and the height is derived: 140dp wide at 3:4
            // gives about 186.7dp tall. False derives the width, so 160dp tall at 4:3 gives about
            // 213.3dp wide.
            applyDimensionRatio(container, customEmoji, scale, isXRatio);

            String finalEmojiUrl = emojiUrl;
            // The URL is copied to an effectively final local for the lambda, and the load is
            // posted so it starts after this bind pass has set the new size and ratio.
            customEmoji.post(() -> loadEmoji(finalEmojiUrl));
        } else {
            customEmoji.setVisibility(View.GONE);
        }

        //点赞图标置灰
        GrayUtil.setGrayStyle(praisedIcon);

    }

    /**
     * One fast-click guard covers every view, then dispatches on identity. The avatar and the
     * nickname both open the author's page; the like button likes once, and toasts if already
     * liked.
     */
    @Override
    public void onClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (view == avatar || view == replyNickname) {
            if (mData != null && !TextUtils.isEmpty(mData.getAuthor_url())) {
                Nav.with(ContextUtils.getActivity(itemView.getContext())).to(mData.getAuthor_url());
            }
        } else if (view == praiseLayout) {
            if (!mData.isLiked()) {
                CommentAnalyticUtilsKt.trackCommentLike(article == null ? reporterHelp : article, source);
                praiseComment(mData.getId());
            } else {
                ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), ContextUtils.getActivity(itemView.getContext()).getString(R.string.module_comment_you_have_liked));
            }
        } else if (view == showAllView) {
            // The current state is read from the displayed label, so these strings must match the
            // ones bindView sets. The new state is written to mData so a rebind keeps it.
            if (showAllView.getText().equals(ContextUtils.getActivity(itemView.getContext()).getString(R.string.module_comment_expand_all))) {
                mData.setComment_expanded(true);
                contentView.setMaxLines(Integer.MAX_VALUE);
                showAllView.setText(ContextUtils.getActivity(itemView.getContext()).getString(R.string.module_comment_put_away));
                authorLikedView.setVisibility(isAuthorLikedPlain() ? View.VISIBLE : View.GONE);
            } else {
                mData.setComment_expanded(false);
                contentView.setMaxLines(MAX_COLLAPSED_LINES);
                showAllView.setText(ContextUtils.getActivity(itemView.getContext()).getString(R.string.module_comment_expand_all));
                authorLikedView.setVisibility(View.GONE);
            }
        } else if (view == customEmoji) {
            // The preview opens a single image, with the indicator and the download option turned
            // off.
            Bundle bundle = new Bundle();
            bundle.putBoolean("intent_show_indicator", false);
            bundle.putBoolean("intent_show_download", false);
            // An expression URL is used unchanged. A non-GIF picture URL with watermark args gets
            // an x-oss-process query parameter. For a.png with args X the value is
            // image/quality,Q_100/format,jpg/X. For a .jpg or .jpeg file it becomes image/X, with
            // no format step.
            String emojiUrl = mData.getExpression_url();
            if (TextUtils.isEmpty(emojiUrl)) {
                emojiUrl = mData.getPic_url();
                String suffix = FileUtils.getFileExtension(emojiUrl);
                boolean isGif = !TextUtils.isEmpty(suffix) && suffix.equalsIgnoreCase("gif");
                if (!TextUtils.isEmpty(mData.getImage_watermark_args()) && !isGif) {
                    String aliyuncsUrl = "image/quality,Q_100/format,jpg/" + mData.getImage_watermark_args();
                    // 判断是否是jpg或者jpeg图片的处理
                    if (!TextUtils.isEmpty(suffix) && (suffix.equalsIgnoreCase("jpg") || suffix.equalsIgnoreCase("jpeg"))) {
                        aliyuncsUrl = "image/" + mData.getImage_watermark_args();
                    }
                    Uri uri = Uri.parse(emojiUrl).buildUpon().appendQueryParameter("x-oss-process", aliyuncsUrl).build();
                    emojiUrl = uri.toString();
                }
            }
            bundle.putStringArray("data", new String[]{emojiUrl});
            Nav.with(ContextUtils.getActivity(itemView.getContext()))
                    .setExtras(bundle)
                    .to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
        } else if (view == voteCommentView) {
            // The button is hidden first. The reply position is then mapped from the binding
            // position with cleanPosition; NO_POSITION (-1), when the holder is not bound, returns
            // without opening the dialog.
            voteCommentView.setVisibility(View.GONE);
            RecyclerView.Adapter decorAdapter = getBindingAdapter();
            if (decorAdapter instanceof DecorAdapter) {
                DecorAdapter adapter = (DecorAdapter) decorAdapter;
                int absoluteAdapterPosition = getBindingAdapterPosition();
                if (absoluteAdapterPosition < 0) {
                    return;
                }
                showCommentDialog(adapter.cleanPosition(absoluteAdapterPosition), true);
            }
        }
    }

    /**
     * The permission test matches the reply icon in bindView, so tapping a row whose icon is
     * hidden does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (mData.getStatus() == 1 && mData.isCanComment()
                && !TextUtils.equals(mData.getAccount_id(), UserBiz.get().getAccountID())
                && !(article != null && article.getAudio_player_type()
                == 5)) {
            showCommentDialog(position, false);
        }
    }

    /**
     * Copies the container's current constraints, sets the ratio for the view's id and applies
     * them back. The ratio uses an h or w prefix, for example "h, 3:4". Any exception is printed
     * and ignored, so bindView continues.
     */
    protected void applyDimensionRatio(ConstraintLayout container, View view, String ratio, boolean isXRatio) {
        try {
            String dimensionRatio = isXRatio ? String.format("h, %s", ratio) : String.format("w, %s", ratio);
            ConstraintSet set = new ConstraintSet();
            set.clone(container);
            set.setDimensionRatio(view.getId(), dimensionRatio);
            set.applyTo(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
