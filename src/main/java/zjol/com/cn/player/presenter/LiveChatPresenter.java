/*
 * Drives a live-stream chat screen. It fetches comments, live-activity data, lucky-bag info,
 * activity records and award results through tagged network tasks, and pushes each result into up
 * to three optional view interfaces. Group chat events from the chat service are kept only when
 * their group matches `groupId`; JSON group notices are turned into activity beans for the top and
 * chat views. Quiz and lucky-bag dialogs are wrapped in observables and run one at a time through
 * a FIFO queue. `ensureGroupJoined` fills `groupId` and joins the group, and `release` undoes that
 * work: it clears the queue, cancels requests tagged with the presenter, removes the listener and
 * quits the group.
 */
package zjol.com.cn.player.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.utils.TUIUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.im.bean.GroupIdBean;
import cn.com.jalvimex.im.task.QueryGroupIdTask;
import cn.com.jalvimex.im.tencent.tuichat.TUIChatService;
import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;
import cn.com.jalvimex.im.tencent.tuichat.interfaces.GroupChatEventListener;

import com.core.network.ApiCallManager;
import com.core.network.callback.ApiCallback;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.ActivityRecordBean;
import zjol.com.cn.player.bean.LiveActivityBean;
import zjol.com.cn.player.bean.LiveGroupNoticeBean;
import zjol.com.cn.player.bean.LuckBagInfoBean;
import zjol.com.cn.player.bean.OpenLuckyBagBean;
import zjol.com.cn.player.impl.ILiveChatTitle;
import zjol.com.cn.player.impl.ILiveChatView;
import zjol.com.cn.player.impl.ILiveTopView;
import zjol.com.cn.player.task.ActivityRecordTask;
import zjol.com.cn.player.task.CommentBarrageTask;
import zjol.com.cn.player.task.QueryLiveActivityTask;
import zjol.com.cn.player.task.QueryLuckBagInfoTask;
import zjol.com.cn.player.task.ReceiveAwardTask;
import zjol.com.cn.player.ui.dialog.AnswerDialog;
import zjol.com.cn.player.ui.dialog.NoAwardDialog;
import zjol.com.cn.player.ui.dialog.OpenRedPacketDialog;
import zjol.com.cn.player.ui.dialog.RealPrizeDialog;

/**
 * Each view is set through a setter and may be null, so every callback checks its view before
 * using it; results that arrive while a view is unset are dropped.
 */
public class LiveChatPresenter {

    private ILiveChatView chatView;
    private ILiveTopView topView;
    private GroupChatEventListener groupListener;
    private ILiveChatTitle titleView;

    /**
     * Holds the subscription of the observable currently at the head of the queue; `enqueue`
     * starts a new one only when this is null or disposed.
     */
    private Disposable subscription;
    /**
     * FIFO queue of dialog observables. Index 0 is the one being run, and an item is removed only
     * after it emits a value or an error.
     */
    List<Observable<String>> pendingObservables = new ArrayList<>();
    private AnswerDialog answerDialog;
    /**
     * Empty until `ensureGroupJoined` resolves it. While it is empty, the listener's group-id
     * checks drop events that carry a non-empty id, and `release` skips quitting.
     */
    String groupId = "";

    /**
     * Subscribes one queued observable. On its first value or error, that observable is removed
     * and the new head is subscribed, so the dialogs run one after another. Subscription is
     * recursive and happens inside the previous observer's callback, and each call replaces
     * `subscription` with the newest one.
     */
    private void subscribeTask(Observable observable) {
        subscription = observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pendingObservables.remove(observable);
                if (!pendingObservables.isEmpty()) {
                    subscribeTask(pendingObservables.get(0));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                pendingObservables.remove(observable);
                if (!pendingObservables.isEmpty()) {
                    subscribeTask(pendingObservables.get(0));
                }
            }
        });
    }

    /**
     * Forwards the unread count to the title view; the call is ignored while no title view is set.
     */
    public void setTitleValue(int count) {
        if (titleView != null) {
            titleView.setUnreadCount(count);
        }
    }

    /**
     * Example: with A already running, enqueue(B) only appends B, because the subscription to A is
     * live. When A emits, it is removed and B, now at index 0, is subscribed.
     */
    public void enqueue(Observable observable) {
        pendingObservables.add(observable);
        // An RxJava lambda observer reports disposed once it receives onComplete or onError. After
        // the current item finishes, the next enqueue therefore starts at once instead of waiting.
        if (subscription == null || subscription.isDisposed()) {
            subscribeTask(observable);
        }
    }

    /**
     * The dialog is built only when the queue subscribes to this observable, so it appears when
     * its turn comes rather than when this method is called.
     */
    public void showAnswerDialog(Context context, LiveActivityBean.QuizBean quiz, ArticleBean articleBean, AnswerDialog.HideAnswerEnterListener listener) {
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                // The emitter is handed to `AnswerDialog`, and the queue stays on this item until
                // that emitter signals.
                if (context instanceof FragmentActivity && quiz != null) {
                    if (articleBean != null) {
                        // The dialog is stored in `answerDialog` so `dismissAnswerDialog` can
                        // close it later; only the most recently built dialog is kept.
                        answerDialog = new AnswerDialog(quiz, articleBean, emitter);
                        answerDialog.setEnterListener(listener);
                        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(answerDialog, "AnswerDialog").commitAllowingStateLoss();
                        // Returning here skips the fallback emission below, so the queue waits for
                        // the dialog to use the emitter.
                        return;
                    }
                }
                // Fallback when the context is not a `FragmentActivity` or the quiz or article is
                // null: emitting at once lets the queue move on instead of stalling.
                emitter.onNext("answerQuestion");
                emitter.onComplete();
            }
        });
        enqueue(observable);
    }

    public void loadComments(Context context, String articleId) {
        // The comment data goes straight to the chat view.
        CommentBarrageTask commentBarrageTask = new CommentBarrageTask(new APIExpandCallBack<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse data) {
                if (chatView != null) {
                    chatView.setCommentResponse(data);
                }
            }
        });
        // Tagged with the presenter, the same tag that `release` passes to `cancelByTag`.
        commentBarrageTask.setTag(this).exe(articleId);
    }

    public void loadLiveActivity(Context context, String articleId) {
        // One response feeds three views: the quiz goes to the chat view, and the broadcast,
        // floating window and lucky bag go to the top view.
        QueryLiveActivityTask queryLiveActivityTask = new QueryLiveActivityTask(new APIExpandCallBack<LiveActivityBean>() {
            @Override
            public void onSuccess(LiveActivityBean data) {
                if (data != null) {
                    if (chatView != null) {
                        chatView.setQuestion(data.getQuiz());
                    }
                    if (topView != null) {
                        topView.setLiveBroadcast(data.getLive_broadcast());
                        topView.setAd(data.getFloating_window());
                        topView.setLuckyBag(data.getLucky_bag());
                    }

                    if (titleView != null) {
                        // The title is visible only when a broadcast exists, its status is 1 and
                        // its content is non-empty. Status 0 or empty content hides it.
                        titleView.setVisible(data.getLive_broadcast() != null && data.getLive_broadcast().getStatus() == 1 && !TextUtils.isEmpty(data.getLive_broadcast().getContent()));
                    }
                }
            }
        });
        queryLiveActivityTask.setTag(this).exe(articleId);
        // The activity-record query runs only for logged-in users. A non-empty lottery record list
        // triggers `showLotteryRecord`, which clears the chat view.
        if (UserBiz.get().isLoginUser()) {
            new ActivityRecordTask(new APIExpandCallBack<ActivityRecordBean>() {
                @Override
                public void onSuccess(ActivityRecordBean data) {
                    if (data != null && data.getLottery_record_list() != null && !data.getLottery_record_list().isEmpty()) {
                        showLotteryRecord();
                    }
                }
            }).setTag(LiveChatPresenter.this).exe(articleId);
        }
    }

    /**
     * A single network request whose result is shown by the chat view.
     */
    public void queryLuckBag(Context context, ArticleBean articleBean, long marketId, String
            qyActivityId) {
        // The request is sent only with an article, a market id of 0 or more and a non-empty
        // activity id. For example, marketId -1 returns silently, with no toast.
        if (articleBean != null && marketId >= 0 && !TextUtils.isEmpty(qyActivityId)) {
            QueryLuckBagInfoTask queryLuckBagInfoTask = new QueryLuckBagInfoTask(new APIExpandCallBack<LuckBagInfoBean>() {
                @Override
                public void onSuccess(LuckBagInfoBean data) {
                    if (chatView != null) {
                        chatView.showLuckyBagInfo(data);
                    }
                }

                @Override
                public void onError(String message, int errorCode) {
                    // The default error handling runs first, then a generic server-error toast is
                    // shown.
                    super.onError(message, errorCode);
                    ZBToast.showShortText(UIUtils.getApplication(), UIUtils.getStringById(R.string.module_biz_serve_error));
                }
            });
            queryLuckBagInfoTask.setTag(this).exe(articleBean.getId(), marketId, qyActivityId);
        }
    }

    /**
     * Unlike the other queries, this one reports success to the caller's callback instead of a
     * view. Errors only show the toast and are not passed to `callback`.
     */
    public void queryActivityRecord(View mView, String articleId, ApiCallback<ActivityRecordBean> callback) {
        ActivityRecordTask activityRecordTask = new ActivityRecordTask(new APIExpandCallBack<ActivityRecordBean>() {
            @Override
            public void onSuccess(ActivityRecordBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String message, int errorCode) {
                super.onError(message, errorCode);
                ZBToast.showShortText(UIUtils.getApplication(), UIUtils.getStringById(R.string.module_biz_serve_error));
            }
        });
        // The load-view holder wraps `mView`, and the request is tagged with the view rather than
        // the presenter, so it falls outside the tag that `release` cancels.
        activityRecordTask.bindLoadViewHolder(new LoadViewHolder(mView)).setTag(mView).exe(articleId);
    }

    public void dismissAnswerDialog() {
        // Acts only while the dialog is actually showing, so calling this with no dialog or an
        // already closed one does nothing and shows no toast.
        if (answerDialog != null && answerDialog.getDialog() != null && answerDialog.getDialog().isShowing()) {
            ZBToast.showShortText(UIUtils.getApplication(), "活动已结束");
            answerDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Adds a new anonymous listener to the chat service and keeps it in `groupListener` for
     * `removeGroupListener`. Calling this again replaces the stored reference.
     */
    public void registerGroupListener() {
        groupListener = new GroupChatEventListener() {
            @Override
            public void onGroupMembersChanged(String messageId, List<V2TIMGroupMemberInfo> memberList) {
                // Member changes for other groups, or any event that arrives before `groupId` is
                // resolved, are ignored.
                if (!TextUtils.equals(groupId, messageId)) {
                    return;
                }
                if (chatView != null) {
                    chatView.showGroupMembers(memberList);
                }
            }

            @Override
            public void onGroupMessage(TUIMessageBean messageBean) {
                // Messages with no nickname are skipped before the group and sender checks.
                if (messageBean == null || TextUtils.isEmpty(messageBean.getNickName())) {
                    return;
                }
                if (!TextUtils.equals(groupId, messageBean.getGroupId())) {
                    return;
                }
                if (TextUtils.equals(messageBean.getSender(), UserBiz.get().getAccountID())) {// 本人不显示
                    return;
                }
                if (chatView != null) {
                    chatView.appendChatMessage(messageBean);
                }
            }

            @Override
            public void onGroupNotice(String messageId, String customMessage) {
                if (!TextUtils.equals(groupId, messageId)) {
                    return;
                }
                try {
                    // Both a null parse result and a thrown exception end handling; the catch
                    // below prints the exception and leaves all views untouched.
                    LiveGroupNoticeBean liveGroupNoticeBean = JsonUtils.objectFromJson(customMessage, LiveGroupNoticeBean.class);
                    if (liveGroupNoticeBean == null || liveGroupNoticeBean.getData() == null) {
                        return;
                    }
                    LiveGroupNoticeBean.DataBean dataBean = liveGroupNoticeBean.getData();
                    // For each notice type, a status of 1 copies the data fields into a fresh
                    // bean; any other status passes null to the view instead. Types without a case
                    // are ignored.
                    switch (liveGroupNoticeBean.getType()) {
                        case 1://福袋
                            if (topView != null) {
                                LiveActivityBean.LuckyBagBean luckyBag = null;
                                if (dataBean != null && dataBean.getStatus() == 1) {
                                    // Copies every lucky-bag field the top view uses from the
                                    // notice data, including timing, join type and status.
                                    luckyBag = new LiveActivityBean.LuckyBagBean();
                                    luckyBag.setContent(dataBean.getContent());
                                    luckyBag.setId(dataBean.getId());
                                    luckyBag.setName(dataBean.getName());
                                    luckyBag.setQy_activity_id(dataBean.getQy_activity_id());
                                    luckyBag.setArticle_id(dataBean.getArticle_id());
                                    luckyBag.setStart_time(dataBean.getStart_time());
                                    luckyBag.setEnd_time(dataBean.getEnd_time());
                                    luckyBag.setJoin_type(dataBean.getJoin_type());
                                    luckyBag.setStatus(dataBean.getStatus());
                                }
                                topView.setLuckyBag(luckyBag);
                            }
                            break;
                        case 2:// 浮窗
                            if (topView != null) {
                                LiveActivityBean.FloatingWindowBean windowBean = null;
                                if (dataBean != null && dataBean.getStatus() == 1) {
                                    // Only the id, expanded image URL, status and target URL are
                                    // copied for the floating window.
                                    windowBean = new LiveActivityBean.FloatingWindowBean();
                                    windowBean.setId(dataBean.getId());
                                    windowBean.setExpand_img_url(dataBean.getExpand_img_url());
                                    windowBean.setStatus(dataBean.getStatus());
                                    windowBean.setUrl(dataBean.getUrl());
                                }
                                topView.setAd(windowBean);
                            }
                            break;
                        case 3: // 文字直播
                            if (topView != null) {
                                LiveActivityBean.LiveBroadcastBean broadcastBean = null;
                                if (dataBean != null && dataBean.getStatus() == 1) {
                                    broadcastBean = new LiveActivityBean.LiveBroadcastBean();
                                    broadcastBean.setStatus(dataBean.getStatus());
                                    broadcastBean.setContent(dataBean.getContent());
                                }
                                topView.setLiveBroadcast(broadcastBean);
                            }
                            if (titleView != null) {
                                // Uses the same visibility rule as `loadLiveActivity`: status 1
                                // with non-empty content.
                                titleView.setVisible(dataBean != null && dataBean.getStatus() == 1 && !TextUtils.isEmpty(dataBean.getContent()));
                            }
                            break;
                        case 5:// 答题
                            if (chatView != null) {
                                LiveActivityBean.QuizBean quizBean = null;
                                if (dataBean != null && dataBean.getStatus() == 1) {
                                    quizBean = new LiveActivityBean.QuizBean();
                                    quizBean.setId(dataBean.getId());
                                    quizBean.setQy_activity_id(dataBean.getQy_activity_id());
                                    quizBean.setImg_url(dataBean.getImg_url());
                                    quizBean.setEnd_time(dataBean.getEnd_time());
                                    quizBean.setStatus(dataBean.getStatus());
                                    // Forces show_status to 1, so a quiz started by a notice is
                                    // marked as shown.
                                    quizBean.setShow_status(1);
                                }
                                chatView.setQuestion(quizBean);
                            }
                            break;
                        case 7:// 本页点赞数
                            // Only the like count is taken from the data; status is not checked
                            // for this type.
                            if (chatView != null && dataBean != null) {
                                chatView.setLikeCount(dataBean.getLike_count());
                            }
                            break;
                        // Asks both views to refresh their own state; the notice data is not read.
                        case 8:
                            if (chatView != null) {
                                chatView.refreshLiveState();
                            }
                            if (topView != null) {
                                topView.refreshTopView();
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        TUIChatService.getInstance().addGroupChatEventListener(groupListener);
    }

    public void joinGroup() {
        // Logs in to IM with the current account id, then joins the group on success. `groupId` is
        // read when the login callback runs, not when this method is called.
        TUIUtils.loginIM(UserBiz.get().getAccountID(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Joins with an empty join message. Both callbacks have empty bodies, so the
                // result of the join is not passed to any view.
                V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    public void showLuckyBagDialog(Context context, OpenLuckyBagBean luckyResult, ArticleBean
            articleBean, String qyActivityId) {
        // The lucky-bag entry is dismissed at once, but the result dialog waits for its turn in
        // the queue.
        if (chatView != null) {
            chatView.dismissLuckyBag();
        }
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                if (context instanceof FragmentActivity && luckyResult != null && articleBean != null) {
                    DialogFragment dialogFragment;
                    FragmentActivity activity = (FragmentActivity) context;
                    // Result type 0 shows the real-prize dialog and 1 shows the red-packet dialog;
                    // any other value, such as 2, shows the no-award dialog.
                    switch (luckyResult.getType()) {
                        case 0: // 实物
                            dialogFragment = new RealPrizeDialog(luckyResult, qyActivityId, articleBean, emitter);
                            break;
                        case 1: // 返红包
                            dialogFragment = new OpenRedPacketDialog(luckyResult.getRed_packet_param(), articleBean, emitter);
                            break;
                        default:
                            dialogFragment = new NoAwardDialog(articleBean, emitter);
                            break;
                    }
                    // Each dialog gets the emitter and is added under its simple class name; the
                    // queue moves on only when that emitter signals.
                    activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, dialogFragment.getClass().getSimpleName()).commitAllowingStateLoss();
                } else {
                    // Fallback for a non-activity context or missing data, so the queue does not
                    // stall on this item.
                    emitter.onNext("openLuckyBag");
                    emitter.onComplete();
                }
            }
        });
        enqueue(observable);
    }

    public void ensureGroupJoined(Context context, String articleId) {
        // A cached group id skips the lookup and goes straight to login and join.
        if (!TextUtils.isEmpty(groupId)) {
            joinGroup();
        } else {
            QueryGroupIdTask serverTipTask = new QueryGroupIdTask(new APIExpandCallBack<GroupIdBean>() {
                @Override
                public void onSuccess(GroupIdBean data) {
                    // A null response or an empty IM id leaves `groupId` empty, and no join is
                    // attempted.
                    if (data != null && !TextUtils.isEmpty(data.getIm_id())) {
                        // Storing the id before joining also enables the listener's group filter
                        // and lets `release` quit this group later.
                        groupId = data.getIm_id();
                        joinGroup();
                    }
                }

                @Override
                public void onError(String message, int errorCode) {
                    super.onError(message, errorCode);
                }
            });
            serverTipTask.setTag(this).exe(articleId);
        }
    }

    public void release() {
        // The queue is cleared first, so no queued dialog can still be subscribed after the
        // current one is disposed.
        pendingObservables.clear();
        // Cancels every request tagged with this presenter. The view-tagged request from
        // `queryActivityRecord` is not covered by this tag.
        ApiCallManager.getInstance().cancelByTag(this);
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        removeGroupListener();
        // If no group id was ever resolved, nothing was joined, so quitting is skipped.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // The quit result is not reported, since both callbacks are empty.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Claims an award from a lottery record; the result is shown by the chat view together with
     * the record's activity id.
     */
    public void receiveAward(Context context, ArticleBean articleBean, ActivityRecordBean
            .LotteryRecordListBean lotteryRecordListBean) {
        if (articleBean != null && lotteryRecordListBean != null) {
            ReceiveAwardTask task = new ReceiveAwardTask(new APIExpandCallBack<OpenLuckyBagBean>() {
                @Override
                public void onSuccess(OpenLuckyBagBean data) {
                    if (chatView != null) {
                        chatView.showLuckyBagResult(data, lotteryRecordListBean.getQy_activity_id());
                    }
                }

                @Override
                public void onError(String message, int errorCode) {
                    super.onError(message, errorCode);
                    ZBToast.showShortText(UIUtils.getApplication(), UIUtils.getStringById(R.string.module_biz_serve_error));
                }
            });
            // Sends the article id, market id, activity id, record type and back-activity id from
            // the record.
            task.setTag(this).exe(articleBean.getId(), lotteryRecordListBean.getMarket_id(), lotteryRecordListBean.getQy_activity_id(), lotteryRecordListBean.getType(), lotteryRecordListBean.getQy_back_activity_id());
        }
    }

    public void removeGroupListener() {
        // Unregisters the stored listener but keeps the reference, so a repeated call passes the
        // same listener again.
        if (groupListener != null) {
            TUIChatService.getInstance().removeGroupChatEventListener(groupListener);
        }
    }

    /**
     * Toasts through the chat view; the message is dropped when no chat view is set.
     */
    public void displayMessage(String message) {
        if (chatView != null) {
            chatView.showToast(message);
        }
    }

    /**
     * Views may be replaced or cleared with null at any time; later callbacks use whatever view is
     * set when they run.
     */
    public void setChatView(ILiveChatView chatView) {
        this.chatView = chatView;
    }

    public void setTopView(ILiveTopView topView) {
        this.topView = topView;
    }

    public void setTitleView(ILiveChatTitle titleView) {
        this.titleView = titleView;
    }

    /**
     * Only clears the chat view. `loadLiveActivity` calls this when the logged-in user has lottery
     * records.
     */
    public void showLotteryRecord() {
        if (chatView != null) {
            chatView.clearChat();
        }
    }
}
