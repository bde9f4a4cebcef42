/*
 * Binds one entry of a user's activity timeline to a RecyclerView row: a date header, an action
 * line built from comment text with clickable spans, and a card for the linked article or report.
 * bindView is the entry point. It fills the action text and the date, then copies the article and
 * report from the bound bean into fields. refreshItem, the click handlers, the link spans and the
 * delete callbacks all read those fields, so none of them should run before bindView. Deletion
 * runs a network task under a loading dialog and reports success through a local broadcast, with
 * one action string for each record kind, instead of changing the row itself.
 */
package cn.com.jalvimex.userhome.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentLinkBean;
import cn.com.jalvimex.biz.core.model.MsgCommentData;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ReportDeleteTask;
import cn.com.jalvimex.biz.core.network.task.UGCArticleDeleteTask;
import cn.com.jalvimex.biz.core.ui.widget.span.CenterSpaceImageSpan;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.task.CommentDeleteTask;
import cn.com.jalvimex.userhome.R;
import cn.com.jalvimex.userhome.bean.UserDynamicsBean;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * Row holder for one timeline entry. It implements OnClickListener so that a single onClick serves
 * the four views registered in initView, and it tells them apart by view id.
 */
public class UserDynamicsHolder extends BaseRecyclerViewHolder<UserDynamicsBean> implements View.OnClickListener {


    /**
     * The three date views are filled from opt_date, split on "-". Each part is shown only when
     * the bean's show_year or show_day flag asks for it.
     */
    private TextView yearView;   //年
    private TextView monthView;  //月
    private TextView dayView;    //日


    /**
     * Holds the span-built text from updateActionText. Link spans inside it get taps through
     * LinkMovementMethod, and a tap elsewhere on the view reaches onClick and opens the detail
     * page.
     */
    private EmojiAppCompatTextView actionView;   //动作内容  表情文本
    private TextView timeView;   //操作时间

    private ImageView avatarView;  //作者头像
    private ImageView certView; //认证
    private ImageView officialCertView; //官方认证
    private TextView nameView;     //作者昵称

    private TextView titleView;    //作品标题

    private FrameLayout videoLayout;
    private ImageView coverView;   //封面
    private TextView durationView;  // 视频时长


    private View userInfoView;     //作者信息
    private View contentView;      //作品内容

    /**
     * Visible only when the viewer owns the page and the record is not a like; refreshItem sets
     * this on every bind.
     */
    private TextView deleteView;    //删除

    private ImageView imagesView;   //作品首图
    private TextView imageCountView; //多张时：显示数量

    /**
     * Compared with the logged-in account ID to decide whether deleting is allowed. With the
     * one-argument constructor it is null, and TextUtils.equals then matches only when the account
     * ID is also null.
     */
    private String ownerId; //主页所属用户ID

    /**
     * Reassigned from the bean on every bindView. Wherever both could be set, the code checks
     * article first, so a non-null article takes precedence over the report.
     */
    private ArticleBean article;
    private ReporterHelpDetailBean report;

    /**
     * Builds a holder with no owner ID, so the delete button stays hidden unless the account ID is
     * also null.
     */
    public UserDynamicsHolder(ViewGroup parent) {
        this(parent, null);
    }


    /**
     * The base class inflates the layout into itemView, and initView depends on that, so it has to
     * run after super.
     */
    public UserDynamicsHolder(ViewGroup parent, String ownerId) {
        super(parent, R.layout.module_user_home_item_user_dynamic);
        this.ownerId = ownerId;
        initView();
    }

    /**
     * Looks up every child view once per holder; rebinding reuses these references instead of
     * searching again.
     */
    private void initView() {
        yearView = itemView.findViewById(R.id.tv_year);
        dayView = itemView.findViewById(R.id.tv_day);
        monthView = itemView.findViewById(R.id.tv_month);
        actionView = itemView.findViewById(R.id.tv_dynamic_action);
        avatarView = itemView.findViewById(R.id.iv_article_user_avatar);
        certView = itemView.findViewById(R.id.iv_article_user_cert);
        officialCertView = itemView.findViewById(R.id.module_user_iv_toolbar_official_cert);
        nameView = itemView.findViewById(R.id.tv_article_user_name);
        titleView = itemView.findViewById(R.id.tv_article_title);
        videoLayout = itemView.findViewById(R.id.fl_video);
        coverView = itemView.findViewById(R.id.iv_cover);
        durationView = itemView.findViewById(R.id.tv_duration);
        timeView = itemView.findViewById(R.id.tv_time);
        userInfoView = itemView.findViewById(R.id.cl_article_user_info);
        contentView = itemView.findViewById(R.id.cl_content);
        deleteView = itemView.findViewById(R.id.tv_delete);

        imagesView = itemView.findViewById(R.id.community_images);
        imageCountView = itemView.findViewById(R.id.community_num);

        // All four listeners point at this holder, so each tap passes the shared fast-click guard
        // in onClick before it is routed by id.
        actionView.setOnClickListener(this);
        userInfoView.setOnClickListener(this);
        contentView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }

    // 上报评论链接点击
    private void reportLinkClick(String exposureIds) {
        // Takes its metadata from the article when one is bound and from the report otherwise. The
        // exposureIds argument is the JSON built by the link span that was clicked.
        if (article != null) {
            Analytics.createWithPageTypeAndEnd("630004", "", false)
                    .setLoc("点击评论链接")
                    .setStyle(article.getId())
                    .setNavUp(article.getList_title())
                    .setId(article.getUrl())
                    .setExposureIds(exposureIds)
                    .build()
                    .sendEvent();
        } else {
            Analytics.createWithPageTypeAndEnd("630004", "", false)
                    .setLoc("点击评论链接")
                    .setStyle(report.getId())
                    .setNavUp(report.getTitle())
                    .setId(report.getUrl())
                    .setExposureIds(exposureIds)
                    .build()
                    .sendEvent();
        }
    }

    /**
     * The loading dialog is shown just before a delete task starts. Each delete task's
     * callbacks dismiss it. Status 0/1 deletes a comment by comment id, 6 deletes an article by
     * uuid, and 7 deletes a report by id.
     */
    private void deleteItem() {


        // After a successful comment delete, the broadcast carries the deleted comment id. When an
        // item is bound it also carries an "id": the article's comment id from NewsUtils, or the
        // report's comment_like_id.
        if (mData.getRecord_status() == 0 || mData.getRecord_status() == 1) {
            //删除我的评论或我的回复
            LoadingDialogUtils.newInstance().showLoading(ContextUtils.getActivity(itemView.getContext()));
            // The task is tagged with itemView and executed with the bean's comment id; both
            // callbacks dismiss the loading dialog that was opened just above.
            new CommentDeleteTask(new APIExpandCallBack<Void>() {
                @Override
                public void onError(String error, int errorId) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), error);
                }

                @Override
                public void onSuccess(Void result) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), itemView.getContext().getString(R.string.module_biz_delete_success));
                    Intent intent = new Intent("DELETE_DYNAMIC_COMMENT");
                    intent.putExtra("comment_id", mData.getComment_id());
                    if (article != null) {
                        intent.putExtra("id", NewsUtils.getCommentId(article));
                    }else if(report != null){
                        intent.putExtra("id", report.getComment_like_id());
                    }
                    // Broadcasts through the local manager instead of changing this row, so the
                    // row stays as it is until a listener reacts.
                    LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
                }
            }).setTag(itemView).exe(mData.getComment_id());
        } else if (mData.getRecord_status() == 6) {
            //作品动作
            if (article != null) {
                // For status 6 the dialog and task run only when an article is bound; with no
                // article the tap does nothing and no dialog appears.
                LoadingDialogUtils.newInstance().showLoading(ContextUtils.getActivity(itemView.getContext()));
                new UGCArticleDeleteTask(new APIExpandCallBack<Void>() {
                    @Override
                    public void onError(String error, int errorId) {
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), error);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), itemView.getContext().getString(R.string.module_biz_delete_success));
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        // The task deletes by uuid, but the broadcast identifies the article by
                        // its id.
                        Intent intent = new Intent("key_delete_article");
                        intent.putExtra("id", article.getId());
                        LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
                    }

                }).setTag(itemView).exe(article.getUuid());
            }
        } else if (mData.getRecord_status() == 7) {
            // For status 7 the same pattern applies: with no report bound, nothing happens.
            if (report != null) {
                //我的报料
                LoadingDialogUtils.newInstance().showLoading(ContextUtils.getActivity(itemView.getContext()));
                new ReportDeleteTask(new APIExpandCallBack<Void>() {
                    @Override
                    public void onError(String error, int errorId) {
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), error);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        ZBToast.showShortText(ContextUtils.getActivity(itemView.getContext()), itemView.getContext().getString(R.string.module_biz_delete_success));
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        Intent intent = new Intent("key_delete_report");
                        intent.putExtra("id", report.getId());
                        LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
                    }

                }).setTag(itemView).exe(report.getId());
            }
        }
    }

    private void enterDetail(View view) {
        // Articles open by type. Reports open their own URL and send no analytics event.
        if (article != null) {
            if (article.getDoc_type() == DocType.VIDEO
                    || article.getDoc_type() == DocType.SHORT_VIDEO) {
                Bundle bundle = new Bundle();
                String url = Uri.parse(article.getUrl()).buildUpon().path(view.getContext().getString(R.string.router_path_play_single_video)).build().toString();
                Nav.with(view.getContext()).setExtras(bundle).to(url);
            } else {
                // Every article type other than video and short video is handed to
                // NewsUtils.itemClick.
                NewsUtils.itemClick(view.getContext(), article);
            }
            // The click event is sent for both article branches, after navigation has started.
            Analytics.createWithPageTypeAndEnd("700009", "个人主页", false)
                    .setNavUp(article.getList_title())
                    .setId(article.getUrl())
                    .setAccountId(article.getAccount_id())
                    .setAccountNickName(article.getAccount_nick_name())
                    .setOpCode("C01")
                    .build()
                    .sendEvent();
        } else if (report != null) {
            Nav.with(view.getContext()).to(report.getUrl());
        }
    }

    private void openAuthorHome(String url) {
        // An empty author URL means there is nowhere to go, so neither navigation nor analytics
        // happens.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Nav.with(itemView.getContext()).to(url);
        //上报
        Uri uri = Uri.parse(url);
        // The account id comes from the URL's "id" query parameter. When it equals the logged-in
        // account, the event is labelled as a jump to one's own home page; otherwise as a jump to
        // someone else's.
        String accountId = uri.getQueryParameter("id");
        String loc;
        if (TextUtils.equals(accountId, UserBiz.get().getAccountID())) {
            loc = "点击跳转至个人主页";
        } else {
            loc = "点击跳转至他人主页";
        }
        String nickName;
        // The nickname falls back in order: the article's nickname, then the report's account
        // nickname, then the bean's parent nickname.
        if (article != null && !TextUtils.isEmpty(article.getAccount_nick_name())) {
            nickName = article.getAccount_nick_name();
        } else {
            if (report != null && report.getAccount_info() != null && !TextUtils.isEmpty(report.getAccount_info().getAccount_nick_name())) {
                nickName = report.getAccount_info().getAccount_nick_name();
            } else {
                nickName = mData.getParent_nick_name();
            }
        }
        Analytics.createWithPageTypeAndEnd("700074", "个人主页", false)
                .setLoc(loc)
                .setAccountId(accountId)
                .setAccountNickName(nickName)
                .build()
                .sendEvent();
    }

    /**
     * Concatenates the parts as action, content, forwardNick, forwardContent, and computes span
     * offsets from the part lengths. The action is shown grey, the nickname is a clickable link to
     * the parent author, and comment links are placed relative to the part they belong to.
     */
    private SpannableString buildContentText(String action, String content, String forwardNick, String forwardContent) {
        // Empty parts count as length 0, so the offsets of the later parts still start right after
        // the parts that add nothing.
        int actionLength = TextUtils.isEmpty(action) ? 0 : action.length();
        int contentLength = TextUtils.isEmpty(content) ? 0 : content.length();
        int forwardNickLength = TextUtils.isEmpty(forwardNick) ? 0 : forwardNick.length();
        SpannableString spannableString = new SpannableString(action + content + forwardNick + forwardContent);
        // When the action is empty this span covers 0 to 0 and has no visible effect.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.color_999999)), 0, actionLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The nickname span covers exactly the forwardNick part. With an empty nickname no author
        // link is added.
        if (forwardNickLength > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ClickTracker.isFastClick()) {
                        return;
                    }
                    // Opens the parent author's page through openAuthorHome, which also sends the
                    // home-page analytics event.
                    if (!TextUtils.isEmpty(mData.getParent_author_url())) {
                        openAuthorHome(mData.getParent_author_url());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The color is read from the application context, so it does not depend on the
                    // view the span is drawn in.
                    ds.setColor(ContextCompat.getColor(UIUtils.getApplication(), R.color.color_main));
                    ds.setUnderlineText(false);
                }
            }, actionLength + contentLength, actionLength + contentLength + forwardNickLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The bean gives own-comment link offsets relative to the content part, so they are
        // shifted by the action length. In case 2 the action "点赞" is 2 characters, so a link at 0
        // to 3 would land on 2 to 5.
        if (mData.getComment_link_list() != null && !mData.getComment_link_list().isEmpty()) {
            for (CommentLinkBean link : mData.getComment_link_list()) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (ClickTracker.isFastClick()) {
                            return;
                        }
                        if (link != null && !TextUtils.isEmpty(link.getUrl())) {
                            // The analytics payload pairs this comment's id with the link URL. The
                            // reply-link branch below uses the parent comment id instead.
                            String jsonParams = new Analytics.AnalyticsExtBuilder().setCommentId(mData.getComment_id())
                                    .setCommentLink(link.getUrl())
                                    .toJsonString();
                            reportLinkClick(jsonParams);

                            Nav.with(itemView.getContext()).to(link.getUrl());
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(UIUtils.getApplication(), R.color.color_main));
                        ds.setUnderlineText(false);
                    }
                }, actionLength + link.getStart(), actionLength + link.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Parent links are shifted past the action, content and nickname, plus 1 for the ":" that
        // starts forwardContent. In case 1 with content "ok" and nickname "Li", the string is
        // "ok//@Li:…": 0 + 4 + 3 + 1 = 8, so parent offset 2 maps to 10.
        if (mData.getParent_comment_link_list() != null && !mData.getParent_comment_link_list().isEmpty()) {
            for (CommentLinkBean bean : mData.getParent_comment_link_list()) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (ClickTracker.isFastClick()) {
                            return;
                        }
                        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                            String jsonParams = new Analytics.AnalyticsExtBuilder()
                                    .setCommentId(mData.getParent_comment_id())
                                    .setCommentLink(bean.getUrl())
                                    .toJsonString();
                            reportLinkClick(jsonParams);
                            Nav.with(itemView.getContext()).to(bean.getUrl());
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(UIUtils.getApplication(), R.color.color_main));
                        ds.setUnderlineText(false);
                    }
                }, actionLength + contentLength + forwardNickLength + 1 + bean.getStart(), actionLength + contentLength + forwardNickLength + 1 + bean.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Fills the card from article or report, whichever is bound. The delete button's visibility is
     * then set from the record status and ownership, even when neither item is bound.
     */
    private void refreshItem() {

        if (article != null) {
            GlideApp.requestsForContext(itemView.getContext()).load(article.getAuthor_img()).
                    apply(AppGlideOptions.defaultCircleBorder()).into(avatarView);

            // A returned icon of 0 means no certification icon, so the view is hidden; the
            // official icon below works the same way.
            int icon = UserBiz.get().getCertIcon(article.getCert_type(), article.getQuality_type());
            if (icon != 0) {
                certView.setVisibility(View.VISIBLE);
                certView.setImageResource(icon);
            } else {
                certView.setVisibility(View.GONE);
            }
            nameView.setText(article.getAccount_nick_name());
            int officialIcon = UserBiz.get().getOfficialCertIcon(article.getOfficial_cert_status());
            if (officialIcon != 0) {
                officialCertView.setVisibility(View.VISIBLE);
                officialCertView.setImageResource(officialIcon);
            } else {
                officialCertView.setVisibility(View.GONE);
            }

            // Works (status 6) never show the author block. Other statuses show it only when the
            // article has an account id.
            if (mData.getRecord_status() == 6) {
                //作品状态不显示作者信息
                userInfoView.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(article.getAccount_id())) {
                    userInfoView.setVisibility(View.GONE);
                } else {
                    userInfoView.setVisibility(View.VISIBLE);
                }
            }

            // The box size for a video comes from the first list picture. Landscape, meaning the
            // first size value exceeds the second, gets 203x104 dp; anything else, including a
            // missing picture or size, gets 114x152 dp.
            if (article.getDoc_type() == DocType.VIDEO
                    || article.getDoc_type() == DocType.SHORT_VIDEO) {//视频作品
                //视频展示视频信息
                int[] size = null;
                if (null != article.getList_pics() && !article.getList_pics().isEmpty()) {
                    String url = article.getList_pics().get(0);
                    if (!TextUtils.isEmpty(url)) {
                        size = NewsUtils.getPictureSize(url);
                    }
                }

                ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
                if (size != null && size[0] > size[1]) {
                    layoutParams.width = UIUtils.dp2px(203);
                    layoutParams.height = UIUtils.dp2px(104);
                } else {
                    layoutParams.width = UIUtils.dp2px(114);
                    layoutParams.height = UIUtils.dp2px(152);
                }
                // The layout params were changed in place, so requestLayout is needed for the new
                // width and height to take effect.
                videoLayout.requestLayout();
                videoLayout.setVisibility(View.VISIBLE);

                titleView.setText(article.getList_title());
                imagesView.setVisibility(View.GONE);
                imageCountView.setVisibility(View.GONE);
                // The duration is multiplied by 1000 before formatting; for example, 75 is passed
                // on as 75000.
                durationView.setText(FormatUtils.formatDuration(article.getVideo_duration() * 1000));

                // The cover load is posted to run later. Because of that, loadCoverImage checks
                // the context and Activity state again when it runs.
                coverView.post(() -> loadCoverImage());

            } else {
                videoLayout.setVisibility(View.GONE);

                // Short news shows the first picture as a thumbnail. When there is more than one
                // picture, a count badge shows the total; 3 pictures show "3".
                if (article.getDoc_type() == DocType.SHORT_NEWS) {
                    if (article.getList_pics() != null && !article.getList_pics().isEmpty()) {
                        imagesView.setVisibility(View.VISIBLE);
                        GlideApp.requestsForContext(itemView.getContext())
                                .load(article.getFirstPic())
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(6)))
                                        .placeholder(R.drawable.module_user_home_work_image_place_holder)
                                        .error(R.drawable.module_user_home_work_image_place_holder)).into(imagesView);
                        int count = article.getList_pics().size();
                        if (count > 1) {
                            imageCountView.setText(String.valueOf(count));
                            imageCountView.setVisibility(View.VISIBLE);
                        } else {
                            imageCountView.setVisibility(View.GONE);
                        }
                    } else {
                        imagesView.setVisibility(View.GONE);
                        imageCountView.setVisibility(View.GONE);
                    }
                    titleView.setText(article.getList_title());
                } else {
                    imagesView.setVisibility(View.GONE);
                    imageCountView.setVisibility(View.GONE);
                    // The leading space is a placeholder that the icon span replaces at index 0 to
                    // 1, so the title text starts at index 1.
                    SpannableString spannableString = new SpannableString(" " + article.getList_title());
                    Drawable article_normal = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_user_home_ic_article);
                    // A drawable passed to an image span needs bounds to have a size, so its
                    // intrinsic size is used here.
                    article_normal.setBounds(0, 0, article_normal.getIntrinsicWidth(), article_normal.getIntrinsicHeight());
                    CenterSpaceImageSpan imageSpan = new CenterSpaceImageSpan(article_normal, 0, UIUtils.dp2px(5));
                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    titleView.setText(spannableString);
                    GlideApp.requestsForContext(itemView.getContext())
                            .load(article.getFirstPic())
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(6)))
                                    .placeholder(R.drawable.module_user_home_work_image_place_holder)
                                    .error(R.drawable.module_user_home_work_image_place_holder)).into(coverView);
                }
            }


        } else if (report != null) {
            //报料
            videoLayout.setVisibility(View.GONE);
            userInfoView.setVisibility(View.GONE);
            imagesView.setVisibility(View.GONE);
            imageCountView.setVisibility(View.GONE);
            SpannableString spannableString;
            String reportTypeDesc = report.getReportTypeDesc();
            if (!TextUtils.isEmpty(reportTypeDesc)) {
                // A report title reads " desc|title" when a type description exists and " title"
                // otherwise. The leading space again carries the icon.
                spannableString = new SpannableString(" " + reportTypeDesc + "|" + report.getTitle());
            } else {
                spannableString = new SpannableString(" " + report.getTitle());
            }

            Drawable article_normal = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_user_home_ic_report);
            article_normal.setBounds(0, 0, article_normal.getIntrinsicWidth(), article_normal.getIntrinsicHeight());
            CenterSpaceImageSpan imageSpan = new CenterSpaceImageSpan(article_normal, 0, UIUtils.dp2px(5));
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannableString);
        }

        // 点赞类动态不可删除，且仅本人主页显示删除
        boolean isOwner = mData.getRecord_status() != 2
                && mData.getRecord_status() != 5
                && TextUtils.equals(UserBiz.get().getAccountID(), ownerId);
        deleteView.setVisibility(isOwner ? View.VISIBLE : View.GONE);

    }

    private void loadCoverImage() {
        // The cover is loaded only when the view's context is an Activity. It reads the article
        // field at run time, so a row rebound in the meantime loads whatever is bound then.
        if (coverView == null || coverView.getContext() == null || !(coverView.getContext() instanceof Activity)) {
            return;
        }

        if (article == null) {
            return;
        }

        Activity activity = (Activity) coverView.getContext();
        // Glide rejects loads for a destroyed Activity, so a finishing or destroyed one ends here.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // requestsForView ties the request to the cover view rather than to the whole context,
        // unlike the other loads in this holder.
        GlideApp.requestsForView(coverView)
                .load(article.getFirstPic())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(6)))
                        .placeholder(R.drawable.module_user_home_work_image_place_holder)
                        .error(R.drawable.module_user_home_work_image_place_holder)).into(coverView);
    }

    private void openFeedback(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Opens the native feedback route. It is reached only from the dialog for an audited
        // report.
        Nav.with(itemView.getContext()).to(itemView.getContext().getString(R.string.router_path_native_feedback));
    }

    /**
     * Called from the dialog's delete button; the view argument is ignored.
     */
    private void confirmDelete(View view) {
        deleteItem();
    }


    @Override
    public void bindView() {

        // updateActionText reads only mData, so it can run before article and report are assigned.
        // Its spans read those fields only when they are clicked.
        updateActionText();

        timeView.setText(mData.getTime_line());
        String year = null;
        String month = null;
        String day = null;
        // opt_date is parsed only when a header is wanted. It must split into exactly three
        // dash-separated parts; anything else leaves year, month and day null, and both headers
        // hide.
        if (mData.isShow_year() || mData.isShow_day()) {

            if (!TextUtils.isEmpty(mData.getOpt_date())) {
                String[] sp = mData.getOpt_date().split("-");
                if (sp.length == 3) {
                    year = sp[0];
                    month = sp[1];
                    day = sp[2];
                }
            }
        }

        if (mData.isShow_year() && !TextUtils.isEmpty(year)) {
            yearView.setVisibility(View.VISIBLE);
            yearView.setText(year + "年");
        } else {
            yearView.setVisibility(View.GONE);
        }
        if (mData.isShow_day() && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(day)) {
            dayView.setText(day + "/");
            monthView.setText(month + "月");
            monthView.setVisibility(View.VISIBLE);
            dayView.setVisibility(View.VISIBLE);
        } else {
            monthView.setVisibility(View.GONE);
            dayView.setVisibility(View.GONE);
        }

        // These fields must be set before refreshItem, which chooses the article or report branch
        // from them.
        article = mData.getChannel_article_dto();
        report = mData.getReport_dto();
        refreshItem();
    }

    private void updateActionText() {
        String content = "";
        String expressionUrl = mData.getExpression_url();
        // An expression URL takes priority over the picture URL, but either one only decides
        // whether "[图片]" is added. For example, "hi" with a picture becomes "hi[图片]", and no text
        // with a picture becomes "[图片]".
        String picUrl = TextUtils.isEmpty(expressionUrl) ? mData.getPic_url() : expressionUrl;
        boolean picEmpty = TextUtils.isEmpty(picUrl);
        if (picEmpty) {
            content = mData.getContent() == null ? "" : mData.getContent();
        } else {
            if (TextUtils.isEmpty(mData.getContent())) {
                content = "[图片]";
            } else {
                content = mData.getContent() + "[图片]";
            }
        }

        String parent_content = "";
        String forwardPicUrl = mData.getParent_expression_url();
        // The parent comment text follows the same picture rule as the own comment text above.
        if (TextUtils.isEmpty(TextUtils.isEmpty(forwardPicUrl) ? mData.getParent_pic_url() : forwardPicUrl)) {
            parent_content = mData.getParent_content() == null ? "" : mData.getParent_content();
        } else {
            if (TextUtils.isEmpty(mData.getParent_content())) {
                parent_content = "[图片]";
            } else {
                parent_content = mData.getParent_content() + "[图片]";
            }
        }

        // Record status decides the text: 5 is a like, 0 a comment, 1 a reply quoting the parent,
        // 2 a like on a parent comment, 6 a published work, 7 a published report. Any other value
        // clears the text.
        switch (mData.getRecord_status()) {
            case 5:
                actionView.setText(buildContentText("点赞", "", "", ""));
                break;
            case 0: {
                // 评论的文章 只显示评论内容
                actionView.setText(buildContentText("", content, "", ""));
            }
            break;
            case 1:
                // A reply reads content, "//", "@nickname", then ":" and the parent text. When the
                // nickname is empty, no "@" part and no author link are produced.
                actionView.setText(buildContentText("", content + "//", TextUtils.isEmpty(mData.getParent_nick_name()) ? "" : "@" + mData.getParent_nick_name(), ":" + parent_content));
                break;
            case 2:
                // A like on a parent comment adds "//" only when a nickname exists, so the parent
                // link offsets still line up.
                actionView.setText(buildContentText("点赞", TextUtils.isEmpty(mData.getParent_nick_name()) ? "" : "//", TextUtils.isEmpty(mData.getParent_nick_name()) ? "" : "@" + mData.getParent_nick_name(), ":" + parent_content));
                break;
            case 6:
                actionView.setText(buildContentText("发布作品", "", "", ""));
                break;
            case 7:
                actionView.setText(buildContentText("发布报料", "", "", ""));
                break;
            default:
                actionView.setText("");
                break;
        }
        // Without this movement method the ClickableSpans in the action text would not receive
        // taps.
        actionView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        // A repeat tap that ClickTracker reports as too fast is ignored for every view this
        // listener handles.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.cl_article_user_info) {
            if (article != null) {
                openAuthorHome(article.getAuthor_url());
            }
        } else if (id == R.id.cl_content) {
            enterDetail(view);
        } else if (id == R.id.tv_dynamic_action) {
            // Before the detail page opens, a MsgCommentData is stored in the static
            // ReplyCommentData.mCommentData. For statuses 0 and 1 it holds the bean's own comment
            // id; for status 2 it holds the parent comment id. In both cases the article or report
            // id is taken from the bound item's URL.
            if (mData.getRecord_status() == 0 || mData.getRecord_status() == 1) {
                MsgCommentData data = new MsgCommentData();
                data.id = mData.getComment_id();
                if (article != null) {
                    data.article_report_id = NewsUtils.getArticleOrReportId(article.getUrl());
                } else if (report != null) {
                    data.article_report_id = NewsUtils.getArticleOrReportId(report.getUrl());
                }
                ReplyCommentData.mCommentData = data;
            } else if (mData.getRecord_status() == 2) {
                MsgCommentData data = new MsgCommentData();
                data.id = mData.getParent_comment_id();
                if (article != null) {
                    data.article_report_id = NewsUtils.getArticleOrReportId(article.getUrl());
                } else if (report != null) {
                    data.article_report_id = NewsUtils.getArticleOrReportId(report.getUrl());
                }
                ReplyCommentData.mCommentData = data;
            }
            // Navigation happens after the static comment data has been assigned, including for
            // statuses that set none.
            enterDetail(view);
        } else if (id == R.id.tv_delete) {
            String text = "";

            // An audited report cannot be deleted here. Instead a dialog offers a way to contact
            // staff through the feedback page, and the method returns before any delete
            // confirmation.
            if (mData.getRecord_status() == 7
                    && (mData.getReport_dto() != null && mData.getReport_dto().isAudited())) {
                new ZBDialog(itemView.getContext()).applyBuilder(new ZBDialog.Builder()
                        .setTitle("该报料已被接收处理，如需删除，请联系工作人员")
                        .setLeftText("取消")
                        .setRightText("去联系")
                        .setRightListener(view1 -> openFeedback(view1)))
                        .show();
                return;
            }
            // The confirmation text depends on the status. Any status other than 0, 1, 6 and 7
            // gets the generic "delete this content" message.
            if (mData.getRecord_status() == 0 || mData.getRecord_status() == 1) {
                text = "确认删除该评论？";
            } else if (mData.getRecord_status() == 6) {
                text = "确认删除该作品？";
            } else if (mData.getRecord_status() == 7) {
                text = "确认删除该报料？";
            } else {
                text = "确认删除该内容？";
            }
            // Only the right button, shown in the red delete color, calls confirmDelete, which
            // starts deleteItem; cancelling sends no request.
            new ZBDialog(itemView.getContext()).applyBuilder(new ZBDialog.Builder()
                    .setMessage(text)
                    .setRightText("删除")
                    .setRightTextColor(UIUtils.getApplication().getColor(R.color.color_d82121))
                    .setRightListener(view1 -> confirmDelete(view1)))
                    .show();
        }
    }
}
