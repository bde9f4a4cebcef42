/*
 * Builds the vertical column of controls shown beside a short video or picture post (author avatar
 * with follow button, like, comment, collect and share) and binds them all to one ArticleBean.
 * setData must run before any click is handled: it stores the article, refreshes the controls from
 * it, attaches the click listeners, fetches the comment count and, when a pending reply notice
 * targets this article, opens the comment dialog after a delay. User actions start network tasks
 * whose callbacks write results back into the article and the views, and several outcomes are sent
 * as local broadcasts. The optional container given through setContainer is resized while the
 * comment dialog is open, and host listeners are told when the share and comment dialogs open or
 * close.
 */
package zjol.com.cn.player.ui.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.EncourageCardListBean;
import cn.com.jalvimex.biz.core.model.MsgCommentData;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.PraiseTaskWrapper;
import cn.com.jalvimex.biz.core.network.task.UGCArticleDeleteTask;
import cn.com.jalvimex.biz.core.network.task.encourage.EncourageCardListTask;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.dialog.EncourageCardListDialog;
import cn.com.jalvimex.biz.core.ui.dialog.EncourageDetailDialog;
import cn.com.jalvimex.biz.core.ui.widget.RedPacketView;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.FashionRecommendUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerAnalyUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.utils.download.DownloadUtils;
import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.callback.AbsDownloadCallback;
import cn.com.jalvimex.comment.dialog.ShortVideoCommentDialogFragment;
import cn.com.jalvimex.comment.model.HotCommentResponse;
import cn.com.jalvimex.comment.task.HotCommentTask;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.view.banner.BannerView;
import com.core.network.callback.ApiCallback;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.VibratorUtil;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.R;
import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;
import zjol.com.cn.player.callbacks.onShareDialogShowListener;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerView;
import zjol.com.cn.player.task.TopTask;
import zjol.com.cn.player.ui.dialog.SavePicDialog;

/**
 * The layout is inflated in the constructor, so the child views exist from construction, but
 * article stays null until setData; most handlers read article directly, so setData must come
 * first.
 */
public class VideoWidgetContainer extends LinearLayout implements View.OnClickListener {

    /**
     * Bound once in initView by findViewById and never reassigned afterwards.
     */
    ImageView ivAvatar;
    ImageView ivAvatarBorder;
    FocusView focusView;
    TextView tvZan;
    ZanView zanView;
    LinearLayout llZan;
    FrameLayout llComment;
    ImageView ivHotTip;
    TextView tvComment;
    LinearLayout llCollect;
    ImageView ivCollect;
    LinearLayout llShare;
    ConstraintLayout rlAvatar;
    ImageView ivShare;
    TextView tvShare;
    private ViewStub redPacketStub;
    private RedPacketView redPacketView;


    /**
     * The bean passed to setData, kept by reference; like, collect, follow, top, comment and share
     * counts are written into this same object, so the caller's instance sees those changes.
     */
    private ArticleBean article;
    // whether the pending top request pins (true) or unpins (false) the work
    private boolean toTop = false;
    /**
     * Group holding the player or picture banner; setCommentDialogHeight resizes it, and SAVE_PIC
     * reads the current page from it when it is a BannerView.
     */
    private ViewGroup container;

    /**
     * Measured height of container, captured when the comment dialog opens; any requested height
     * at or above it restores the full size instead.
     */
    private int containerHeight;
    // share dialog state reported when the share panel closes; true while the save-picture dialog takes over
    private boolean savePicDialogShown;
    /**
     * Host listener told when the share panel is shown or reported hidden.
     */
    private onShareDialogShowListener shareDialogShowListener;
    /**
     * Host listener told when the comment dialog opens or closes.
     */
    private onCommentDialogListener commentDialogListener;

    public VideoWidgetContainer(Context context) {
        this(context, null);
    }

    public VideoWidgetContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout is inflated exactly once whichever one
     * is used.
     */
    public VideoWidgetContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Deletes the work by its uuid; on success it shows a toast and broadcasts key_delete_article
     * so receivers can drop the item.
     */
    private void deleteArticle() {
        new UGCArticleDeleteTask(new APIExpandCallBack<Void>() {

            @Override
            public void onError(String error, int code) {
                ZBToast.showShortText(getContext(), error);
            }

            @Override
            public void onSuccess(Void aVoid) {
                ZBToast.showShortText(getContext(), getContext().getString(R.string.module_biz_delete_success));

                // The broadcast carries getId, not the uuid the task was sent with, so receivers
                // must match on the article id.
                Intent intent = new Intent("key_delete_article");
                Bundle bundle = new Bundle();
                bundle.putString("id", article.getId());
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        }).setTag(this).exe(article.getUuid());
    }

    /**
     * Requests the opposite of the current isFollowed value, which this class uses as the
     * collected flag (setCollected writes it); the last argument is refer_from, or an empty string
     * when it is empty.
     */
    private void collect() {
        CollectUtils.favorite(getContext(), !article.isFollowed(), NewsUtils.getLikeAndCollectId(article), NewsUtils.getCollectCategory(article), 0, new OnCollectListener() {
            @Override
            public void onOperationSuccess() {
                // Flips the flag only after the server confirms; nothing was changed beforehand,
                // so the empty failure branch has nothing to undo.
                setCollected(!article.isFollowed());

                // Runs after setCollected, so a true isFollowed here means a collect just
                // succeeded and selects A0024; an un-collect selects A0124.
                PlayerAnalyUtils.analy(getContext(), article.isFollowed() ? "A0024" : "A0124", article);
            }

            @Override
            public void onOperationFail() {

            }
        }, !TextUtils.isEmpty(article.getRefer_from()) ? article.getRefer_from() : "");
    }

    /**
     * FocusView reports which state the tap happened in: not followed leads to a follow request,
     * followed leads to an unfollow; both log the same A0014 event.
     */
    private class MyOnFocusClickListener implements FocusView.OnFocusClickListener {

        @Override
        public void onNotFocusClick(View view) {
            followAuthor();

            PlayerAnalyUtils.analy(getContext(), "A0014", article);
        }

        @Override
        public void onFocusedClick(View view) {
            unfollowAuthor();

            PlayerAnalyUtils.analy(getContext(), "A0014", article);
        }
    }

    /**
     * Follows the article's author by account id; on success the returned follow_status goes into
     * the article, the FocusView and LocalFollowChangeManager under that account id.
     */
    private void followAuthor() {
        new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {

            @Override
            public void onError(String error, int code) {
                // Code 53000 gets its own branch: no toast, and both the view and the shared
                // record are set to status 0.
                if (code == 53000) {
                    focusView.setState(0, true, false);
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), 0);
                } else {
                    ZBToast.showShortText(getContext(), error);
                }
            }

            @Override
            public void onSuccess(UserFollowResponse userFollowResponse) {
                ZBToast.showShortText(getContext(), getContext().getString(R.string.module_biz_follow_success));
                // A null response still shows the success toast but changes no state.
                if (userFollowResponse != null) {
                    article.setFollow_status(userFollowResponse.follow_status);
                    focusView.setState(article.getFollow_status(), false, true);
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), userFollowResponse.follow_status);
                }
            }
        }).exe(article.getAccount_id());
    }

    /**
     * Handles taps on the like control: a tap while not yet liked vibrates and calls praise only
     * when the network is available, otherwise it shows a toast and changes nothing.
     */
    private class MyOnTouchingListener implements ZanView.OnTouchingListener {
        @Override
        public void onNotPriseClick(View v) {
            if (NetUtils.isAvailable(getContext())) {
                VibratorUtil.vibrateShort();

                praise();
            } else {
                ZBToast.showShortText(getContext(), "网络不给力");
            }
        }

        @Override
        public void onPrisedClick(View v) {
            // A tap on an already-liked control sends no request; it only shows the message
            // FormatUtils builds for the current like type and code 52009.
            ZBToast.showShortText(getContext(), FormatUtils.getPriseErrorMsg(zanView.getContext(), zanView.getLikeType(), 52009));
        }
    }

    /**
     * 举报
     */
    private void report() {
        // Opens the report flow for the article, then sends the A0033 event built from the article
        // fields and the logged-in account's id and nickname.
        if (article != null) {
            UmengShareUtils.startReport(getContext(), article);
        }

        AccountBean accountBean = UserBiz.get().getAccount();
        Analytics.createWithPageTypeAndEnd("A0033", "新闻详情页", false)
                .setLoc("点击举报")
                .setSelfObjectId(article.getId())
                .setNavDown(article.getMlf_id())
                .setNavUp(article.getDoc_title())
                .setId(article.getUrl())
                .setDataSource(article.getChannel_id())
                .setDate(article.getChannel_name())
                .setUserId(accountBean.getId())
                .setAccountNickName(accountBean.getNick_name())
                .setOpId("C21")
                .build()
                .sendEvent();

    }

    private void requestTop(boolean isTop) {
        // The network check comes first, so toTop is left as it was when the request is not sent.
        if (!NetUtils.isAvailable(getContext())) {
            ZBToast.showShortText(getContext(), "网络不给力");
            return;
        }
        // TopCallBack reads this field rather than a captured value, so a second top request sent
        // before the first returns changes how the first result is reported.
        toTop = isTop;
        new TopTask(new TopCallBack()).exe(NewsUtils.getLikeAndCollectId(article), isTop);
    }

    /**
     * Result handler for TopTask: on failure it toasts the server message for code 55025,
     * otherwise a pin or unpin failure text chosen by toTop; on success it updates the article,
     * logs and broadcasts.
     */
    private class TopCallBack extends APIExpandCallBack<Void> {

        @Override
        public void onError(String error, int code) {
            if (code == 55025) {
                ZBToast.showShortText(getContext(), error);
            } else if (toTop) {
                ZBToast.showShortText(getContext(), "置顶失败");
            } else {
                ZBToast.showShortText(getContext(), "取消置顶失败");
            }
        }

        @Override
        public void onSuccess(Void aVoid) {
            if (toTop) {
                // share reads home_topped to offer CANCEL_TOP or TOP, so this write decides the
                // next menu; the unpin branch below does the same with false.
                article.setHome_topped(true);
                ZBToast.showShortText(getContext(), "置顶成功");

                Analytics.createWithPageTypeAndEnd("A0070", "新闻详情页", false)
                        .setLoc("点击置顶")
                        .setSelfObjectId(article.getId())
                        .setNavDown(article.getMlf_id())
                        .setNavUp(article.getDoc_title())
                        .setId(article.getUrl())
                        .setDataSource(article.getChannel_id())
                        .setDate(article.getChannel_name())
                        .setUserId(article.getAccount_id())
                        .setAccountNickName(article.getAccount_nick_name())
                        .setOpId("C21")
                        .build()
                        .sendEvent();
            } else {
                article.setHome_topped(false);
                ZBToast.showShortText(getContext(), "取消置顶成功");

                Analytics.createWithPageTypeAndEnd("A0170", "新闻详情页", false)
                        .setLoc("取消置顶")
                        .setSelfObjectId(article.getId())
                        .setNavDown(article.getMlf_id())
                        .setNavUp(article.getDoc_title())
                        .setId(article.getUrl())
                        .setDataSource(article.getChannel_id())
                        .setDate(article.getChannel_name())
                        .setUserId(article.getAccount_id())
                        .setAccountNickName(article.getAccount_nick_name())
                        .setOpId("C21")
                        .build()
                        .sendEvent();
            }

            // Sent after both a pin and an unpin, with no extras, so receivers only learn that the
            // topped set changed.
            Intent intent = new Intent("action_top_user_home_works");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    /**
     * Unfollows the author; on a non-null response it shows a toast and records the returned
     * status in LocalFollowChangeManager, and this method leaves article.follow_status and the
     * FocusView unchanged.
     */
    private void unfollowAuthor() {
        new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {

            @Override
            public void onError(String error, int code) {
                ZBToast.showShortText(getContext(), error);
            }

            @Override
            public void onSuccess(UserFollowResponse userFollowResponse) {
                if (userFollowResponse != null) {
                    ZBToast.showShortText(getContext(), getContext().getString(R.string.module_biz_unfollow_success));

                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), userFollowResponse.follow_status);
                }
            }
        }).exe(article.getAccount_id());

    }

    /**
     * Refuses with a toast when isCan_edit is false; otherwise opens the edit route with the uuid
     * in the extras and logs the 630001 event.
     */
    private void editArticle() {
        if (!article.isCan_edit()) {
            ZBToast.showShortText(getContext(), "该作品已发布较长时间，不支持编辑");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uuid", article.getUuid());
        Nav.with(getContext()).setExtras(bundle).to(getContext().getString(R.string.router_path_edit_short_video));

        Analytics.createWithPageTypeAndEnd("630001", "小视频详情页", false)
                .setLoc("点击编辑")
                .setSelfObjectId(article.getId())
                .setNavDown(article.getMlf_id())
                .setNavUp(article.getDoc_title())
                .setId(article.getUrl())
                .setDataSource(article.getChannel_id())
                .setDate(article.getChannel_name())
                .setAccountNickName(article.getAccount_nick_name())
                .setUserId(article.getAccount_id())
                .build()
                .sendEvent();
    }


    /**
     * Called from every setData; setOnClickListener replaces any earlier listener, so rebinding
     * does not stack click handlers. Like taps go through ZanView's touching listener rather than
     * onClick.
     */
    private void initListeners() {

        llComment.setOnClickListener(this);
        llShare.setOnClickListener(this);
        zanView.setOnTouchingListener(new MyOnTouchingListener());
        ivAvatar.setOnClickListener(this);
        focusView.setOnFocusClickListener(new MyOnFocusClickListener());
        llCollect.setOnClickListener(this);
    }

    private void initView(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout before the lookups below.
        LayoutInflater.from(context).inflate(R.layout.module_player_video_right_side_container, this, true);
        ivAvatar = findViewById(R.id.iv_avatar);
        ivAvatarBorder = findViewById(R.id.iv_avatar_border);
        focusView = findViewById(R.id.focus_view);
        tvZan = findViewById(R.id.tv_zan);
        zanView = findViewById(R.id.zan_view);
        llZan = findViewById(R.id.ll_zan);
        llComment = findViewById(R.id.ll_comment);
        ivHotTip = findViewById(R.id.module_player_iv_hot_tip);
        tvComment = findViewById(R.id.tv_comment);
        llCollect = findViewById(R.id.module_player_collect_container);
        ivCollect = findViewById(R.id.module_player_iv_collect);
        llShare = findViewById(R.id.ll_share);
        rlAvatar = findViewById(R.id.rl_avatar);
        ivShare = findViewById(R.id.iv_share);
        tvShare = findViewById(R.id.tv_share);
        redPacketStub = findViewById(R.id.module_player_view_stub_red_packet);
    }

    /**
     * Permission callback: if any requested permission was denied nothing happens; otherwise the
     * first picture is downloaded.
     */
    private void onStoragePermissionResult(List permissions, List deniedList) {
        if (!deniedList.isEmpty()) {
            return;
        }

        downloadImage(article.getFirstPic());
    }

    /**
     * Called while the comment dialog is dragged; the container height follows the dialog's
     * current top screen position.
     */
    private void onDialogSlideChange(ShortVideoCommentDialogFragment fragment) {
        setCommentDialogHeight(fragment.getContainerScreenY(), true);
    }

    /**
     * Reverses what showCommentDialog set up: reports the dialog closed, restores the container to
     * full size and logs 800001.
     */
    private void onCommentDialogDismiss(DialogInterface dialog) {
        notifyCommentDialogState(false);

        setCommentDialogHeight(0, false);
        PlayerAnalyUtils.analy(getContext(), "800001", article);
    }


    /**
     * Cancel on the delete dialog only sends the 700060 event.
     */
    private static void onDeleteCancel(View v) {
        Analytics.createWithPageTypeAndEnd("700060", "新闻详情页", false)
                .build()
                .sendEvent();
    }

    /**
     * Logs 700059 before the delete request starts.
     */
    private void onDeleteConfirm(View v) {
        Analytics.createWithPageTypeAndEnd("700059", "新闻详情页", false)
                .build()
                .sendEvent();

        deleteArticle();
    }

    /**
     * Passes SavePicDialog's own share-panel visibility straight to the host listener.
     */
    private void onSavePicShareDialogShow(boolean s) {
        if (shareDialogShowListener != null) {
            shareDialogShowListener.onShareDialogShow(s);
        }
    }

    /**
     * Dispatches a tapped share-panel item; items with no branch here, such as CIRCLES_MANAGE or
     * entries from getShareMediaExtras, do nothing in this method, and COPY_LINK and HELP_FEEDBACK
     * only log events.
     */
    private void onShareMediaClick(View view, CUSTOM_SHARE_MEDIA cust_media) {
        if (cust_media == CUSTOM_SHARE_MEDIA.REPORT) {
            report();

        } else if (cust_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
            PlayerAnalyUtils.analy(getContext(), "A0030", article);
        } else if (cust_media == CUSTOM_SHARE_MEDIA.HELP_FEEDBACK) {
            PlayerAnalyUtils.analy(getContext(), "800007", article);
        } else if (cust_media == CUSTOM_SHARE_MEDIA.CLEAR_SCREEN) {
            // Calls the subclass hook before logging A0050.
            onClearScreen();
            PlayerAnalyUtils.analy(getContext(), "A0050", article);
        } else if (cust_media == CUSTOM_SHARE_MEDIA.EDIT) {
            editArticle();
        } else if (cust_media == CUSTOM_SHARE_MEDIA.DELETE) {
            showDeleteDialog();
        } else if (cust_media == CUSTOM_SHARE_MEDIA.NO_LONGER_RECOMMEND) {
            notRecommendArticle();
        } else if (cust_media == CUSTOM_SHARE_MEDIA.TOP) {
            requestTop(true);
        } else if (cust_media == CUSTOM_SHARE_MEDIA.CANCEL_TOP) {
            requestTop(false);
        } else if (cust_media == CUSTOM_SHARE_MEDIA.BOOST) {
            showEncourageDialog();
        } else if (cust_media == CUSTOM_SHARE_MEDIA.SAVE_PIC) {
            // One picture: it is saved directly and savePicDialogShown is false, so the panel's
            // close is later reported as hidden. Several pictures: only a BannerView container
            // leads anywhere, with the dialog flag set to true.
            if (article.getList_pics().size() == 1) {
                savePicDialogShown = false;
                savePic();
            } else if (container instanceof BannerView) {
                savePicDialogShown = true;
                int currentPosition = ((BannerView) container).getCurrentItem();
                // Bounds check on the banner page: with 3 pictures and page 1 the second URL is
                // used; an empty list or an out-of-range page opens nothing.
                if (currentPosition >= 0 && currentPosition < article.getList_pics().size()) {
                    String picUrl = article.getList_pics().get(currentPosition);

                    SavePicDialog dialog = SavePicDialog.newInstance(article, picUrl);
                    dialog.setShareListener(s -> onSavePicShareDialogShow(s));
                    ((FragmentActivity) (ContextUtils.getActivity(getContext()))).getSupportFragmentManager()
                            .beginTransaction()
                            .add(dialog, SavePicDialog.class.getSimpleName())
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Reports the stored flag, so the host hears true when the save-picture dialog replaced the
     * share panel and false otherwise.
     */
    private void restoreShareDialogState() {
        if (shareDialogShowListener != null) {
            shareDialogShowListener.onShareDialogShow(savePicDialogShown);
        }
    }

    private void onShareDialogDismiss() {

        // The report is deferred by 300 ms with postDelayed; the value sent is whatever
        // savePicDialogShown holds when the delay ends.
        postDelayed(() -> restoreShareDialogState(), 300);
    }

    /**
     * Reached 400 ms after setData; it returns when the context is not itself an Activity or when
     * that activity is finishing or destroyed, otherwise it opens the comments with the keyboard
     * requested.
     */
    private void showReplyCommentDialog() {

        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();

            // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), hence the version
            // check before calling it.
            if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return;
            }

            showCommentDialog(true, false);
        }
    }

    /**
     * Announces the comment dialog state on three independent channels; each one applies only when
     * its condition holds.
     */
    private void notifyCommentDialogState(boolean show) {
        if (getContext() instanceof MainActivityInterface) {
            Intent intent = new Intent("short_video_comment_dialog_state_change");
            intent.putExtra("short_video_comment_dialog_is_show", show);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }

        // The host activity's back button is hidden while the dialog is shown and restored when it
        // closes.
        if (getContext() instanceof AbsScrollPlayStatusActivity) {
            ((AbsScrollPlayStatusActivity) getContext()).setBackButtonVisible(!show);
        }

        if (commentDialogListener != null) {
            commentDialogListener.onDialogStateChanged(show);
        }
    }

    /**
     * Saves one picture to public external storage; a URL that is not http(s) is ignored silently.
     */
    private void downloadImage(String url) {
        if (!FileUtils.isHttpUrl(url)) {
            return;
        }

        String fileExtension = FileUtils.getFileExtension(url);
        // The extension is compared case-insensitively; an empty extension counts as neither gif
        // nor jpg.
        boolean isGif = !TextUtils.isEmpty(fileExtension) && fileExtension.equalsIgnoreCase("gif");
        // Watermarking applies only when watermark args exist and the file is not a gif.
        if (!TextUtils.isEmpty(article.getImage_watermark_args()) && !isGif) {
            String processParams;
            // jpg and jpeg use the args as they are; any other type is first converted to jpg at
            // quality 100, e.g. a png with args X gets image/quality,Q_100/format,jpg/X.
            if (!TextUtils.isEmpty(fileExtension) && (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg"))) {
                processParams = "image/" + article.getImage_watermark_args();
            } else {
                processParams = "image/quality,Q_100/format,jpg/" + article.getImage_watermark_args();
            }

            // appendQueryParameter encodes the value and keeps any query parameters the URL
            // already had.
            url = Uri.parse(url).buildUpon().appendQueryParameter("x-oss-process", processParams).build().toString();
        }

        ParamsBody.Builder builder = new ParamsBody.Builder().url(FileUtils.addAutoOrientParam(url))
                .setExternalStoragePublicDirectory(true)
                .callback(new AbsDownloadCallback() {
                    @Override
                    public void onFail(String error) {
                        // The activity may be gone by the time the download ends; then no toast is
                        // shown.
                        if (ContextUtils.getActivity(getContext()) == null || ContextUtils.getActivity(getContext())
                                .isFinishing() || ContextUtils.getActivity(getContext())
                                .isDestroyed()) {
                            return;
                        }
                        ZBToast.showShortText(getContext(), "图片保存失败，请重新操作");
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (ContextUtils.getActivity(getContext()) == null || ContextUtils.getActivity(getContext())
                                .isFinishing() || ContextUtils.getActivity(getContext())
                                .isDestroyed()) {
                            return;
                        }
                        ZBToast.showShortText(getContext(), "已保存到手机相册");
                    }
                });
        DownloadUtils.get().download(builder.build());
    }

    /**
     * Always works on getFirstPic; an empty value gives the failure toast and no download.
     */
    private void savePic() {

        if (TextUtils.isEmpty(article.getFirstPic())) {
            ZBToast.showShortText(getContext(), "图片保存失败，请重新操作");
            return;
        }

        // From Android Q the public directory is written without asking for the storage
        // permission; older versions download only from the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadImage(article.getFirstPic());
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Derives every control's visibility and state from article alone, so it must be called again
     * after the article changes in ways the setters do not cover.
     */
    public void refreshViews() {
        updateLikeCount();
        llZan.setVisibility(article.isLike_enabled() ? VISIBLE : GONE);
        zanView.setVisibility(article.isLike_enabled() ? VISIBLE : GONE);
        zanView.setPrised(article.isLiked());
        // When ActivityTaskManager reports the like task finished for this article, the host
        // activity is passed to finishTask.
        if (ActivityTaskManager.isLikeTaskFinished(article)) {
            ActivityTaskManager.finishTask(ContextUtils.getActivity(getContext()));
        }

        // Comment level 0 hides the comment entry; getCommentCount also returns early for that
        // level.
        if (article.getComment_level() == 0) {
            llComment.setVisibility(GONE);
        } else {
            llComment.setVisibility(VISIBLE);
        }

        ivCollect.setSelected(article.isFollowed());

        // The avatar shows when account id and author URL are both set and the work is audited or
        // belongs to the current user; e.g. an own unaudited work still shows it.
        if (!TextUtils.isEmpty(article.getAccount_id()) && !TextUtils.isEmpty(article.getAuthor_url())
                && (article.isAudited() || TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID()))) {
            rlAvatar.setVisibility(VISIBLE);
            setAvatar(article.getAuthor_img());
        } else {
            rlAvatar.setVisibility(GONE);
        }

        // The follow button needs an audited work by someone else with account id and author URL
        // set, so own works never show it.
        if (article.isAudited() && !TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID())
                && !TextUtils.isEmpty(article.getAccount_id()) && !TextUtils.isEmpty(article.getAuthor_url())) {
            focusView.setVisibility(VISIBLE);
            focusView.setState(article.getFollow_status(), false, false);
        } else {
            focusView.setVisibility(GONE);
        }

        if (article.isAudited()) {
            llCollect.setVisibility(VISIBLE);
        } else {
            llCollect.setVisibility(GONE);
        }
    }

    /**
     * Sets the like type on the view first, then shows a formatted count when it is above 0,
     * otherwise the like-type prompt text.
     */
    protected void updateLikeCount() {
        zanView.setLikeType(article.getLike_type());
        if (article.getLike_count() > 0) {
            tvZan.setText(FormatUtils.getCountGeneral(getContext(), article.getLike_count()));
        } else {
            tvZan.setText(FormatUtils.getPriseMsg(getContext(), article.getLike_type()));
        }
    }

    /**
     * Writes the flag into the article and then reads it back for the icon, so icon and article
     * cannot disagree.
     */
    public void setCollected(boolean isFollowed) {
        article.setFollowed(isFollowed);
        ivCollect.setSelected(article.isFollowed());
    }

    /**
     * Zero or a negative count shows the plain comment label instead of a number.
     */
    public void setCommentCount(int commentCount) {
        article.setComment_count(commentCount);
        if (commentCount > 0) {
            tvComment.setText(FormatUtils.getCountGeneral(getContext(), commentCount));
        } else {
            tvComment.setText(R.string.module_player_comment);
        }
    }

    public void setFollowStatus(int follow_status) {
        article.setFollow_status(follow_status);
        // The second argument is true when the logged-in user is this author, or when author_url
        // is empty, because && binds tighter than ||.
        focusView.setState(follow_status, UserBiz.get().isLoginUser() && !TextUtils.isEmpty(article.getAccount_id()) && TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID()) || TextUtils.isEmpty(article.getAuthor_url()), false);
    }

    /**
     * Applies a like state pushed from outside; the like view is updated only while the like row
     * is visible.
     */
    public void setLikeStatus(boolean isLiked, long likeCount) {
        article.setLike_count(likeCount);
        article.setLiked(isLiked);
        if (article.getLike_count() > 0) {
            tvZan.setText(FormatUtils.getCountGeneral(getContext(), article.getLike_count()));
        } else {
            tvZan.setText(FormatUtils.getPriseMsg(getContext(), article.getLike_type()));
        }

        if (llZan.getVisibility() == View.VISIBLE) {
            zanView.setPrised(isLiked, false);
        }
    }

    /**
     * Shows the share count label, then decides visibility: hidden for an unaudited work by
     * someone else.
     */
    public void setShareCount(long shareCount) {
        article.setShare_count(shareCount);
        if (shareCount > 0) {
            tvShare.setText(FormatUtils.getCountGeneral(getContext(), shareCount));
        } else {
            tvShare.setText(getContext().getString(R.string.module_biz_share));
        }

        if (!article.isAudited() && !TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID())) {
            llShare.setVisibility(GONE);
        } else {
            llShare.setVisibility(VISIBLE);
            // Icon choice: own UGC or short news gets the menu icon, otherwise the AI share icon
            // when showShareAiFlag is set, otherwise the plain share icon.
            if (TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID()) && (article.isUGC() || article.getDoc_type() == DocType.SHORT_NEWS)) {
                ivShare.setImageResource(R.mipmap.module_player_chaoke_details_menu_btn);
            } else if (article.showShareAiFlag()) {
                ivShare.setImageResource(R.mipmap.module_player_chaoke_details_share_ai_btn);
            } else {
                ivShare.setImageResource(R.mipmap.module_player_chaoke_details_share_btn);
            }
        }
    }

    /**
     * Fetches the live comment count and whether hot comments exist; skipped when comments are
     * off.
     */
    public void getCommentCount() {
        if (article.getComment_level() == 0) {
            return;
        }
        // Label and hot tip are reset before the request so values from a previously bound article
        // do not stay on screen while it runs.
        tvComment.setText(R.string.module_player_comment);
        ivHotTip.setVisibility(GONE);
        // Only onSuccess is overridden here, and a null response leaves the reset label in place.
        new HotCommentTask(new APIExpandCallBack<HotCommentResponse>() {

            @Override
            public void onSuccess(HotCommentResponse hotCommentResponse) {
                if (hotCommentResponse != null) {
                    setCommentCount(hotCommentResponse.getComment_count());
                    ivHotTip.setVisibility(hotCommentResponse.getHot_comments() != null && !hotCommentResponse.getHot_comments().isEmpty() ? VISIBLE : GONE);
                }
            }
        }).setTag(this).exe(NewsUtils.getCommentId(article));
    }

    public ZanView getZanView() {
        return zanView;
    }

    /**
     * ClickTracker.isFastClick gates every tap here; praise checks the same tracker.
     */
    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Dispatch is by view id, one branch per control registered in initListeners.
        if (v.getId() == ivAvatar.getId()) {
            onAvatarClick(v);
        } else if(v.getId() ==llComment.getId()){
            showCommentDialog(false,false);
        } else if (v.getId() == llShare.getId()) {
            share();
        } else if (v.getId() == llCollect.getId()) {
            collect();
        }
    }

    /**
     * With no author URL, only the current user's own work navigates, to the native user page with
     * the current account id; otherwise the author URL is opened with the article's account id.
     * The event is logged even when nothing is opened.
     */
    public void onAvatarClick(View view) {
        String author_url = article.getAuthor_url();
        String accountID = UserBiz.get().getAccountID();
        if (TextUtils.isEmpty(author_url)) {
            if (TextUtils.equals(article.getAccount_id(), accountID) && !TextUtils.isEmpty(accountID)) {

                Bundle bundle = new Bundle();
                bundle.putString("id", accountID);
                Nav.with(view.getContext()).setExtras(bundle).to(getContext().getString(R.string.router_path_native_user_page));
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", article.getAccount_id());
            Nav.with(view.getContext()).setExtras(bundle).to(author_url);
        }

        PlayerAnalyUtils.analy(getContext(), "200008", article);
    }

    /**
     * Loads the avatar as a circle with a 2-unit white border, then overlays a frame from
     * PersonalConfigTaskManager looked up by the avatar URL; no frame hides the overlay.
     */
    protected void setAvatar(String url) {
        GlideApp.with(ivAvatar.getContext())
                .load(url)
                .apply(AppGlideOptions.circleBorderDefault(2, R.color.color_ffffff)).into(ivAvatar);
        String avatarBorder = PersonalConfigTaskManager.getInstance().getAvatarBorder(url);
        if (TextUtils.isEmpty(avatarBorder)) {
            ivAvatarBorder.setVisibility(GONE);
        } else {
            ivAvatarBorder.setVisibility(VISIBLE);

            GlideApp.with(ivAvatarBorder).load(avatarBorder).into(ivAvatarBorder);
        }
    }

    public void setCommentDialogListener(onCommentDialogListener listener) {
        this.commentDialogListener = listener;
    }

    /**
     * Without a container, setCommentDialogHeight does nothing and the comment dialog simply
     * covers the video.
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * article is assigned first because every step below reads it.
     */
    public void setData(ArticleBean articleBean) {
        article = articleBean;

        refreshViews();
        initListeners();

        //评论数
        getCommentCount();
        //分享数
        setShareCount(articleBean.getShare_count());

        // ReplyCommentData.mCommentData is static, shared by every instance; it is kept for the
        // delayed dialog only when it names this article and comments are enabled, and cleared
        // otherwise, so a non-matching bind drops a pending reply.
        MsgCommentData mCommentData = ReplyCommentData.mCommentData;
        if (null != mCommentData &&
                NewsUtils.isTheSameArticle(mCommentData.article_report_id, articleBean)) {
            if (article.getComment_level() != 0) {
                postDelayed(() -> showReplyCommentDialog(), 400);
            } else {
                ReplyCommentData.mCommentData = null;
            }
        } else {
            ReplyCommentData.mCommentData = null;
        }
    }

    public void setonShareDialogShowListener(onShareDialogShowListener onShareDialogShowlistener) {
        this.shareDialogShowListener = onShareDialogShowlistener;
    }

    public void setRedPacketStatus(int articleRedPacketStatus) {


    }

    /**
     * Sets the container height during the comment dialog: with containerHeight 2000, a dialog top
     * at 800 gives height 800, while 2100 or show false restores full size.
     */
    private void setCommentDialogHeight(int h, boolean show) {
        if (container == null) {
            return;
        }
        if (container instanceof ShortVideoPlayerView) {
            ((ShortVideoPlayerView) container).setCommentDialogShow(show);
        }
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (show && h < this.containerHeight) {
            lp.height = h;
        } else {
            // Full size is 0 under a ConstraintLayout parent, where 0 means fill the constraints,
            // and MATCH_PARENT elsewhere.
            lp.height = container.getParent() instanceof ConstraintLayout ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
        }

        container.requestLayout();
    }

    /**
     * Opens the comment dialog and, during a 200 ms animation, shrinks the container toward the
     * dialog's top; nothing is shown unless the context itself is a FragmentActivity.
     */
    public void showCommentDialog(boolean showKeyBoard, boolean isReport) {
        if (container != null) {
            // Captured before resizing starts, so later checks compare against the full height; an
            // unmeasured container gives 0, which makes every request restore full size.
            this.containerHeight = container.getMeasuredHeight();
        }
        ShortVideoCommentDialogFragment dialog = ShortVideoCommentDialogFragment.newInstance(article, isReport);
        dialog.setOnDialogSlideChangeListener(() -> onDialogSlideChange(dialog));
        dialog.setOnDismissListener(dialogInterface -> onCommentDialogDismiss(dialogInterface));
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialog, ShortVideoCommentDialogFragment.class.getSimpleName())
                    .commitAllowingStateLoss();

            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {

                    // Frames that arrive before the fragment has created its dialog are skipped.
                    if (dialog.getDialog() == null) {
                        return;
                    }

                    // If the dialog closes during the animation, the animation stops and the
                    // container is restored.
                    if (!dialog.getDialog().isShowing()) {
                        if (animator.isRunning()) {
                            animator.cancel();
                        }
                        setCommentDialogHeight(0, false);
                        return;
                    }

                    float fraction = (float) animation.getAnimatedValue();
                    // The final frame uses the dialog's real top position, may open the comment
                    // input, and only then reports the dialog as shown.
                    if (fraction == 1f) {
                        setCommentDialogHeight(dialog.getContainerScreenY(), true);
                        // With zero comments and no keyboard requested, the comment input window
                        // opens at once.
                        if (!showKeyBoard && article != null && article.getComment_count() == 0) {
                            dialog.showCommentWindow();
                        }

                        notifyCommentDialogState(true);
                    } else {
                        // Intermediate frames estimate the height: display 2000 and screen 2200 at
                        // fraction 0.5 give 2000 - 2200*0.75*0.5 = 1175.
                        int h = (int) (UIUtils.getDisplayHeight(getContext()) - (UIUtils.getScreenHeight(ContextUtils.getActivity(getContext())) * 0.75 * fraction));
                        setCommentDialogHeight(h, true);
                    }
                }
            });

            animator.setDuration(200);
            animator.start();

            PlayerAnalyUtils.analy(getContext(), "400014", article);
        }
    }

    /**
     * Empty hook run for the CLEAR_SCREEN item; subclasses override it.
     */
    protected void onClearScreen() {
    }

    /**
     * Builds the share analytics and the custom menu items from the article's state, then opens
     * the share panel.
     */
    public void share() {
        // Reset so the panel's close reports hidden unless SAVE_PIC later opens the picture
        // dialog.
        savePicDialogShown = false;

        String ext = "";

        if (article.getCircle() != null) {
            ext = new Analytics.AnalyticsExtBuilder()
                    .setCircleId(article.getCircle().getId())
                    .toJsonString();
        }

        String articleId = article.getId();

        // Short news and short video are identified in analytics by uuid, other types by id.
        if (article.getDoc_type() == DocType.SHORT_NEWS || article.getDoc_type() == DocType.SHORT_VIDEO) {
            articleId = this.article.getUuid();
        }
        ShareAnalytic ana = ShareAnalytic.create("新闻详情页")
                .objectID(article.getMlf_id())
                .selfObjectID(articleId)
                .objectShortName(TextUtils.isEmpty(article.getDoc_title()) ? article.getList_title() : article.getDoc_title())
                .ilurl(article.getUrl())
                .classID(article.getChannel_id())
                .classShortName(article.getChannel_name())
                .accountId(article.getAccount_id())
                .nickName(article.getAccount_nick_name())
                .docType(article.getDoc_type())
                .ext(ext)
                .build();

        List<CUSTOM_SHARE_MEDIA> cusMedias = new ArrayList<>();
        // Owner items: EDIT when audited or rejected, always DELETE, TOP or CANCEL_TOP only when
        // audited, BOOST when a card is already used or an audited work has card status 1. Other
        // users get REPORT on audited works only.
        if (article.isUGC() || article.getDoc_type() == DocType.SHORT_NEWS) {
            if (TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID())) {
                if (article.isAudited() || article.isAuditReject()) {
                    cusMedias.add(CUSTOM_SHARE_MEDIA.EDIT);
                }
                cusMedias.add(CUSTOM_SHARE_MEDIA.DELETE);

                if (article.isAudited()) {
                    if (article.isHome_topped()) {
                        cusMedias.add(CUSTOM_SHARE_MEDIA.CANCEL_TOP);
                    } else {
                        cusMedias.add(CUSTOM_SHARE_MEDIA.TOP);
                    }
                }

                if (article.getEncourage_card_id() > 0 || (article.isAudited() && article.getEncourage_card_status() == 1)) {
                    cusMedias.add(CUSTOM_SHARE_MEDIA.BOOST);
                }
            } else if (article.isAudited()) {
                cusMedias.add(CUSTOM_SHARE_MEDIA.REPORT);
            }
        }

        // Audited works add, in order, SAVE_PIC for short news, HELP_FEEDBACK, COPY_LINK,
        // CIRCLES_MANAGE and NO_LONGER_RECOMMEND when the recommend type is 1.
        if (article.isAudited()) {
            if (article.getDoc_type() == DocType.SHORT_NEWS) {
                cusMedias.add(CUSTOM_SHARE_MEDIA.SAVE_PIC);
            }
            cusMedias.add(CUSTOM_SHARE_MEDIA.HELP_FEEDBACK);
            cusMedias.add(CUSTOM_SHARE_MEDIA.COPY_LINK);
            cusMedias.add(CUSTOM_SHARE_MEDIA.CIRCLES_MANAGE);

            if (FashionRecommendUtils.getInstance().getRecommendType() == 1) {
                cusMedias.add(CUSTOM_SHARE_MEDIA.NO_LONGER_RECOMMEND);
            }
        }

        // Subclass extras are appended after the built-in items.
        List<CUSTOM_SHARE_MEDIA> list = getShareMediaExtras();
        if (list != null) {
            cusMedias.addAll(list);
        }

        CUSTOM_SHARE_MEDIA[] customShareMediaType = cusMedias.toArray(new CUSTOM_SHARE_MEDIA[cusMedias.size()]);

        // Writes the title into the article's content when content is empty, so this changes the
        // bean itself.
        if (TextUtils.isEmpty(article.getContent()) && (!TextUtils.isEmpty(article.getDoc_title()))) {
            article.setContent(article.getDoc_title());
        }
        // Only custom items are offered for the user's own unaudited work; taps go to
        // onShareMediaClick and the close goes to onShareDialogDismiss.
        UmengShareUtils.getInstance().startShare(ContextUtils.getActivity(getContext()), UmengShareBean.getInstance()
                .setAnalytic(ana)
                .setTitle(NewsUtils.getArticleShareTitle(article))
                .setTextContent(NewsUtils.getArticleShareContent(article))
                .setImage(NewsUtils.getArticleShareImage(article))
                .setOnlySupportCustomMedia(TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID()) && !article.isAudited())
                .setTargetUrl(article.getUrl())
                .setCustomShareMediaType(customShareMediaType)
                .setShowChatIM(article.isAudited())
                .setArticle(article)
                .setCardList(article.getCard_list())
                .setCardContent(article.getCard_list() == null || article.getCard_list().isEmpty() ? null : JsonUtils.toJson(article)), (view, media) -> onShareMediaClick(view, media), () -> onShareDialogDismiss());

        // The host is told the panel is shown right after startShare returns.
        if (shareDialogShowListener != null) {
            shareDialogShowListener.onShareDialogShow(true);
        }


        PlayerAnalyUtils.analy(getContext(), "400013", article);
    }

    /**
     * Hook for subclasses; null means no extra items.
     */
    protected List<CUSTOM_SHARE_MEDIA> getShareMediaExtras() {
        return null;
    }

    /**
     * A work that already used a card (id above 0) shows that card's details; otherwise the card
     * list is fetched behind a loading dialog.
     */
    private void showEncourageDialog() {
        if (article.getEncourage_card_id() > 0) {
            EncourageDetailDialog dialog = EncourageDetailDialog.newInstance(article.getEncourage_card_id());
            Activity activity = ContextUtils.getActivity(getContext());
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .beginTransaction()
                        .add(dialog, dialog.getClass().getSimpleName())
                        .commitAllowingStateLoss();
            }
        } else {
            LoadingDialogUtils.newInstance().showLoading(ContextUtils.getActivity(getContext()));

            // The loading dialog is dismissed on cancel, success and error alike; null data or a
            // null list shows nothing.
            new EncourageCardListTask(new ApiCallback<EncourageCardListBean>() {
                @Override
                public void onCancel() {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                }

                @Override
                public void onSuccess(EncourageCardListBean data) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    if (data == null || data.getList() == null) {
                        return;
                    }

                    EncourageCardListDialog dialog = EncourageCardListDialog.newInstance(article.getUuid(), data);
                    // Stores the chosen card id, so the next BOOST tap opens the detail dialog
                    // instead.
                    dialog.setOnEncourageCardUseListener(id -> article.setEncourage_card_id(id));

                    Activity activity = ContextUtils.getActivity(getContext());
                    if (activity instanceof FragmentActivity) {
                        ((FragmentActivity) activity).getSupportFragmentManager()
                                .beginTransaction()
                                .add(dialog, dialog.getClass().getSimpleName())
                                .commitAllowingStateLoss();
                    }
                }

                @Override
                public void onError(String error, int code) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                }
            }).setTag(this).exe(1, 0);
        }
    }

    /**
     * Asks for write-external-storage on the host activity, with no request when there is none;
     * the interceptor's re-request callback calls this method again, and the result goes to
     * onStoragePermissionResult.
     */
    private void requestStoragePermission() {
        Activity activity = ContextUtils.getActivity(getContext());
        if (activity == null) {
            return;
        }

        XXPermissions.with(activity).permission(PermissionLists.getWriteExternalStoragePermission())
                .interceptor(new PermissionInterceptor(
                        2,
                        new OnPermissionInterceptorCallback() {
                            @Override
                            public void onReRequest() {
                                requestStoragePermission();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }
                ))
                .description(new PermissionDescription())
                .request((permissions, deniedList) -> onStoragePermissionResult(permissions, deniedList));
    }

    /**
     * Shows the delete confirmation; the edit hint appears only when the work is audited or
     * rejected and still editable. Both buttons go through the handlers above.
     */
    private void showDeleteDialog() {
        //删除视频
        ZBDialog zbDialog = new ZBDialog(ContextUtils.getActivity(getContext()));
        zbDialog.applyBuilder(new ZBDialog.Builder().setTitle("确认删除该作品？")
                .setMessage((article.isAudited() || article.isAuditReject()) && article.isCan_edit() ? "如需修改其中的内容，可使用编辑功能" : null)
                .setRightText("删除")
                .setRightTextColor(UIUtils.getApplication().getColor(R.color.color_d82121))
                .setLeftListener(view -> onDeleteCancel(view))
                .setRightListener(view -> onDeleteConfirm(view)))
                .show();

        PlayerAnalyUtils.analyA0032(getContext(), article);
    }

    /**
     * No request is sent: it logs, shows a toast and broadcasts the same key_delete_article as a
     * delete so receivers drop the item.
     */
    private void notRecommendArticle() {
        PlayerAnalyUtils.analy(getContext(), "A0090", article);
        ZBToast.showShortText(UIUtils.getApplication(), "操作成功,不再为您推荐此视频");
        Intent intent = new Intent("key_delete_article");
        Bundle bundle = new Bundle();
        bundle.putString("id", article.getId());
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Optimistic like: the article and view change before the request, and the failure callback
     * decides whether to roll back.
     */
    public void praise() {
        if (article == null || zanView == null || ClickTracker.isFastClick()) {
            return;
        }

        DetailAnalyticsUtils.get().ClickPriseIcon(article);

        article.setLiked(true);
        // The count rises at once and the new value is recorded locally, e.g. 10 becomes 11 before
        // the server answers.
        article.setLike_count(article.getLike_count() + 1);
        zanView.setPrised(true, true);

        String likeAndCollectId = NewsUtils.getLikeAndCollectId(article);
        LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(likeAndCollectId, true, article.getLike_count());

        new PraiseTaskWrapper(article, new PraiseTaskWrapper.CallBack() {
            @Override
            public void onError(String error, int code) {
                // The liked state is kept and the optimistic count increment is not reverted.
                if (code == 52009) {  //已经点过赞
                    if (llZan.getVisibility() == View.VISIBLE) {
                        article.setLiked(true);
                        zanView.setPrised(true, true);
                    }
                } else {
                    // Other errors roll back only while the like row is visible, e.g. 11 back to
                    // 10 with the local record updated; the error toast is shown either way.
                    if (llZan.getVisibility() == View.VISIBLE) {
                        article.setLiked(false);
                        article.setLike_count(article.getLike_count() - 1);
                        zanView.setPrised(false, false);
                        LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(NewsUtils.getLikeAndCollectId(article), false, article.getLike_count());
                    }
                    ZBToast.showShortText(getContext(), FormatUtils.getPriseErrorMsg(zanView.getContext(), zanView.getLikeType(), code, error));
                }
            }

            @Override
            public void onSuccess() {
                // Extra work runs only when the like view reports a score animation: an event
                // using the list title when the doc title is empty and empty strings for a missing
                // account, then a toast.
                if (zanView.isShowScoreAnim()) {
                    String title = article.getDoc_title();
                    if (TextUtils.isEmpty(title)) {
                        title = article.getList_title();
                    }

                    String userId = "";
                    String nickName = "";
                    AccountBean account = UserBiz.get().getAccount();
                    if (account != null) {
                        userId = account.getId() != null ? account.getId() : "";
                        nickName = account.getNick_name() != null ? account.getNick_name() : "";
                    }
                    Analytics.createWithPageTypeAndEnd("320002", "视频详情页", false)
                            .setLoc("点击积分图标")
                            .setCommentId("视频")
                            .setNavDown(article.getMlf_id())
                            .setSelfObjectId(article.getId())
                            .setNavUp(title)
                            .setId(article.getUrl())
                            .setDataSource(article.getChannel_id())
                            .setDate(article.getChannel_name())
                            .setUserId(userId)
                            .setAccountNickName(nickName)
                            .setOpId("C21")
                            .build()
                            .sendEvent();

                    ZBToast.showShortText(getContext(), "恭喜获得1积分");
                }
            }
        }).doPraiseTask();
    }

    /**
     * Implemented by hosts to learn when the comment dialog opens or closes; called from
     * notifyCommentDialogState.
     */
    public interface onCommentDialogListener {
        void onDialogStateChanged(boolean isShow);
    }
}
