/*
 * Routes content sharing for the app. startShare stores the bean in the singleton's mBean and
 * picks a path by its platform: a share dialog, an in-app friend picker that ends in an IM custom
 * message, a card-share screen, or a direct third-party share through the torvavel share builders.
 * mBean and mShareStatus are instance state shared by the direct-share path, its lifecycle hooks
 * and ShareCallBack, so a new startShare replaces the bean that any share still in flight will
 * read. A direct share ends when a share-SDK callback, the activity-result hook or the first
 * resume sets the status to 2, and the success paths report the JS result, create the share task
 * and log analytics. Static helpers cover link copying, favourites, report navigation and choosing
 * an article's share image.
 */
package cn.com.jalvimex.biz.core.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.torvavel.tencent.tuicore.util.ErrorMessageConverter;
import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.IMShareCallback;
import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.CardListBean;
import cn.com.jalvimex.biz.core.model.ShareIMMessageBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.dialog.SearchFriendDialogFragment;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.share.UmengShareCallBack;
import cn.torvavel.share.type.ImageShareBuilder;
import cn.torvavel.share.type.LinkShareBuilder;
import cn.torvavel.share.type.MiniShareBuilder;

import com.common.bridge.bean.ZBJTOpenAppShareMenuRspBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrovel.core.base.LifecycleActivity;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

import java.io.Serializable;
import java.util.List;

/**
 * 分享工具类
 */
public class UmengShareUtils {
    /**
     * Created lazily by getInstance, which checks it once before taking the class lock and again
     * inside it, so only the first callers contend for the lock.
     */
    private static UmengShareUtils mInstance;
    /**
     * Bean of the share most recently passed to startShare. The friend dialog, the direct-share
     * hooks, ShareCallBack and the JS result reporter all read it at the time they run.
     */
    private UmengShareBean mBean;

    private UmengShareUtils() {
    }

    public static UmengShareUtils getInstance() {
        if (mInstance == null)
            synchronized (UmengShareUtils.class) {
                if (mInstance == null)
                    mInstance = new UmengShareUtils();
            }
        return mInstance;
    }

    /**
     * Builds an IM share message from the share bean and sends it to one user or one group. A null
     * bean sends nothing and never calls the callback.
     */
    public void shareIM(UmengShareBean bean, boolean isGroup, String targetId, IMShareCallback callback) {
        if (bean == null)
            return;
        ShareIMMessageBean shareBean = new ShareIMMessageBean();
        // Title precedence is inner title, then title, then the app name, so the message title is
        // never empty.
        shareBean.setTitle(!TextUtils.isEmpty(bean.getInnerTitle()) ? bean.getInnerTitle() : !TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : UIUtils.getStringById(R.string.app_name));
        // Text equal to the default description formatted with the app name is dropped, so only
        // custom text becomes the detail. An unset detail then selects the business IDs without a
        // description below.
        if (!TextUtils.equals(String.format(UIUtils.getStringById(R.string.module_biz_share_default_description), UIUtils.getStringById(R.string.app_name)), bean.getTextContent()))
            shareBean.setDetail(bean.getTextContent());
        ArticleBean article = bean.getArticle();
        if (!TextUtils.isEmpty(bean.getTargetUrl()))
            shareBean.setLink(bean.getTargetUrl());

        if (article != null) {
            if (!TextUtils.isEmpty(article.getAccount_nick_name())) {
                shareBean.setAuthorName(article.getAccount_nick_name());
            }
            if (!TextUtils.isEmpty(article.getAuthor_img())) {
                shareBean.setHeaderUrl(article.getAuthor_img());
            }

        }
        // Only an image string starting with http sets imageUrl, and the instanceof check also
        // rejects null. Example: a VIDEO article with an http image gets share_video, while a
        // plain article with an http image and custom text gets share_text_image_with_desc.
        if (bean.getImage() instanceof String && bean.getImage().startsWith("http")) {
            shareBean.setImageUrl(bean.getImage());
            if (article != null) {
                // Video, short video and video album articles always get share_video, whatever the
                // detail. Every other doc type chooses by whether a detail was set.
                switch (article.getDoc_type()) {
                    case DocType.VIDEO:
                    case DocType.SHORT_VIDEO:
                    case DocType.VIDEO_ALBUM:
                        shareBean.setBusinessID("share_video");
                        break;
                    default:
                        if (TextUtils.isEmpty(shareBean.getDetail()))
                            shareBean.setBusinessID("share_text_image");
                        else
                            shareBean.setBusinessID("share_text_image_with_desc");

                }

            } else {
                if (TextUtils.isEmpty(shareBean.getDetail()))
                    shareBean.setBusinessID("share_text_image");
                else
                    shareBean.setBusinessID("share_text_image_with_desc");
            }

        } else {
            if (TextUtils.isEmpty(shareBean.getDetail()))
                shareBean.setBusinessID("share_text_image");
            else
                shareBean.setBusinessID("share_text_image_with_desc");
        }


        // Sending is asynchronous, and its outcome reaches the caller only through the callback.
        sendMessage(shareBean, isGroup, targetId, callback);
    }



    /**
     * Logs an analytics event for the '私信' share channel under the given ref page type and
     * selection type, copying every field from the bean's ShareAnalytic. Nothing is logged when
     * the bean or its analytic is null.
     */
    public void shareIMAnalytics(UmengShareBean bean,String ref,String selType) {
        if (bean!=null&&bean.getAnalytic()!=null) {
            ShareAnalytic analytic=bean.getAnalytic();
            Analytics.createWithPageTypeAndEnd(ref, analytic.pageType, false).
                    setSelType(selType).
                    setShareChannel("私信").
                    setObjectID(analytic.objectID).
                    setSelfObjectId(analytic.selfObjectID).
                    setObjectShortName(analytic.objectShortName).
                    setLinkUrl(analytic.ilurl).
                    setChannelClassId(analytic.classID).
                    setChannelClassName(analytic.classShortName).
                    setAccountId(analytic.accountId).
                    setAccountNickName(analytic.nickName).
                    setTopicId(analytic.topicID).
                    setTopicName(analytic.topicName).
                    setColumnId(analytic.column_id).
                    setColumnName(analytic.column_name).
                    setObjectTypeName(analytic.objectType).
                    setExtraJson(analytic.ext).
                    build().reset();
        }
    }

    /**
     * Serializes the message bean to JSON as the custom payload and uses the title both as the
     * description and as the extension bytes. The title must not be null because getBytes is
     * called on it; shareIM always sets one. A null callback makes the send fire-and-forget.
     */
    public static void sendMessage(ShareIMMessageBean messageBean, boolean isGroup, String targetId, IMShareCallback callBack) {
        String data = JsonUtils.toJson(messageBean);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), messageBean.getTitle(), messageBean.getTitle().getBytes());
        // The served IM SDK (5.1.62) has no per-message read receipt or unread/last-message
        // exclusion, so the chat config's flags for them are not applied here.
        // A single chat sends to the user ID and a group chat to the group ID, with the other left
        // null. Priority 0, not online-only, no offline push info.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, isGroup ? null : targetId, isGroup ? targetId : null,
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        // IM error codes are turned into a display message by
                        // ErrorMessageConverter before they reach the caller.
                        if (callBack != null)
                            callBack.onError(ErrorMessageConverter.convertIMError(code, desc));
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (callBack != null)
                            callBack.onSuccess();
                    }
                });

    }

    /**
     * 分享朋友
     */
    private void shareFriends(Activity activity) {
        // Requires a logged-in user. Otherwise it starts a login and opens the friend dialog only
        // if the user is logged in once the login callback runs, so a cancelled login shows
        // nothing.
        if (!UserBiz.get().isLoginUser()) {
            LoginHelper.get().loginForResult(() -> {
                if (UserBiz.get().isLoginUser()) {
                    showShareIMDialog(activity);
                }
            });
        } else {
            showShareIMDialog(activity);
        }
    }

    /**
     * Opens the friend search dialog only on a FragmentActivity that is not finishing; other
     * activity types get nothing. The dialog receives mBean as it stands at call time, which after
     * a login detour is the bean set last.
     */
    private void showShareIMDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (fragmentActivity.isFinishing()) {
                return;
            }
            SearchFriendDialogFragment searchFriendDialogFragment = new SearchFriendDialogFragment();
            searchFriendDialogFragment.setUmengShareBean(mBean);
            // commitAllowingStateLoss avoids the exception a plain commit throws once the
            // activity's state is saved. The cost is that the added dialog is not kept in that
            // saved state.
            fragmentActivity.getSupportFragmentManager().beginTransaction().add(searchFriendDialogFragment, SearchFriendDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }


    /**
     * Puts the URL on the system clipboard as plain text, then shows a confirmation toast on the
     * current top activity.
     */
    public static void copyLink(String targetUrl) {
        ClipboardManager manager = (ClipboardManager) UIUtils.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", targetUrl);
        manager.setPrimaryClip(clipData);
        Activity activity = UIUtils.getTopActivity();
        ZBToast.showShortText(activity, "复制成功");
    }

    /**
     * 收藏
     *
     * @param view View
     */
    public static void favorite(View view, String id, int type) {
        // Delegates with no listener; the next overload then adds an update time of 0.
        favorite(view, id, type, null);
    }

    public static void favorite(View view, String id, int type, OnCollectListener listener) {
        favorite(view, id, type, 0L, listener);
    }

    /**
     * 收藏
     *
     * @param view View
     */
    public static void favorite(View view, String id, int type, long updateTime, OnCollectListener listener) {
        // Asks CollectUtils to collect when the view is not selected and to uncollect when it is.
        // The view flips its selection only on success, so it keeps matching the operation result.
        // Example: an unselected view requests a collect, and after success it becomes selected
        // with its label set to the collected string.
        CollectUtils.favorite(view.getContext(), !view.isSelected(), id, type, updateTime, new OnCollectListener() {
            @Override
            public void onOperationSuccess() {
                view.setSelected(!view.isSelected());
                // The label child is optional; a view without that ID only changes its selected
                // state.
                TextView mTextView = view.findViewById(R.id.custom_module_biz_favorite_text);
                if (mTextView != null) {
                    mTextView.setText(view.isSelected() ? ContextUtils.getActivity(view.getContext()).getString(R.string.module_biz_collected) : ContextUtils.getActivity(view.getContext()).getString(R.string.module_biz_favorite));
                }
                if (listener != null) {
                    listener.onOperationSuccess();
                }
                // Broadcasts the hide-share-bottom-fragment action locally after each successful
                // toggle. A failure sends no broadcast and only notifies the listener.
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(new Intent("action_hide_share_bottom_fragment"));
            }

            @Override
            public void onOperationFail() {
                if (listener != null) {
                    listener.onOperationFail();
                }
            }
        });
    }

    /**
     * Opens the native report page for an article, passing the bean as a Serializable under
     * "data".
     */
    public static void startReport(Context context, ArticleBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        Nav.with(context)
                .setExtras(bundle)
                .to(context.getString(R.string.router_path_native_report));
    }

    /**
     * Report overload for an account, sending type 1 with the account ID and nickname to the same
     * report route.
     */
    public static void startReport(Context context, String account_id, String nick_name) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("account_id", account_id);
        bundle.putString("nickname", nick_name);
        Nav.with(context)
                .setExtras(bundle)
                .to(context.getString(R.string.router_path_native_report));
    }

    /**
     * Uses the first custom list picture when the list is present, non-empty and its first entry
     * is non-empty. Otherwise it falls back to the first picture. A null bean gives null.
     */
    public static String getArticleShareImage(ArticleBean bean) {
        if (bean == null)
            return null;
        return (bean.getCustom_list_pics() != null && !bean.getCustom_list_pics().isEmpty() && !TextUtils.isEmpty(bean.getCustom_list_pics().get(0))) ? bean.getCustom_list_pics().get(0) : bean.getFirstPic();
    }


    /**
     * Opens card share with no page type, then logs card-share analytics from the bean's analytic.
     */
    public void startCardShare(Activity act, UmengShareBean shareBean, List<CardListBean> shareItems) {
        startCardShare(act, shareBean, shareItems, null);
        ShareAnalyticUtil.cardAnalytic(shareBean.getAnalytic());
    }

    /**
     * Does nothing for a null bean. The bean travels as a binder through BigDataWrapper rather
     * than being serialized, while the card list is cast to Serializable, so the list passed in
     * must be a serializable implementation. page_type is added only for a non-empty ref.
     */
    public void startCardShare(Activity act, UmengShareBean shareBean, List<CardListBean> shareItems, String ref) {
        if (shareBean != null) {
            Bundle bundle = new Bundle();
            bundle.putBinder("shareBean", new BigDataWrapper<>(shareBean));
            bundle.putSerializable("data", (Serializable) shareItems);
            if (!TextUtils.isEmpty(ref)) {
                bundle.putString("page_type", ref);
            }
            Nav.with(act)
                    .setExtras(bundle)
                    .to(act.getString(R.string.router_path_share_card_activity));
        }
    }


    /**
     * 单独分享
     *
     * @param activity 启动的activity
     * @param web      分享的url封装
     */
    @SuppressLint("MissingPermission")
    private void startSingleShare(Activity activity, UMWeb web, UMImage image) {
        // Shows the loading dialog and sets status 1 before launching the share. This lets the
        // resume hook below tell a share still pending from one the SDK has already ended.
        LoadingDialogUtils.newInstance().showLoading(activity);
        mShareStatus = 1;
        // Hooks are registered only on a LifecycleActivity. On other activities, only
        // ShareCallBack dismisses the loading dialog and ends the share.
        LifecycleActivity.AbsActivityCallbacks activityCallbacks = null;
        if (activity instanceof LifecycleActivity) {
            activityCallbacks = new LifecycleActivity.AbsActivityCallbacks() {
                @Override
                public void onActivityPaused(LifecycleActivity activity) {
                    super.onActivityPaused(activity);
                    // The loading dialog closes as soon as the share target takes the foreground,
                    // whatever the share's outcome.
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                }

                @Override
                public void onActivityResulted(LifecycleActivity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResulted(activity, requestCode, resultCode, data);
                    AppManager.getInstance().setTimestamp(0L);
                    // Forwards the result to UMShareAPI so the SDK can deliver its callback. It
                    // then marks the share finished and unregisters itself so it runs once.
                    UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
                    mShareStatus = 2;
                    activity.unregisterActivityCallbacks(this);
                }

                @Override
                public void onActivityStopped(LifecycleActivity activity) {
                    super.onActivityStopped(activity);
                    AppManager.getInstance().setTimestamp(0L);
                }

                @Override
                public void onActivityResumed(LifecycleActivity activity) {
                    super.onActivityResumed(activity);
                    // Unregisters before checking, so only the first resume after launch is
                    // considered.
                    activity.unregisterActivityCallbacks(this);
                    // 回到页面时仍处于分享中，按分享完成处理
                    if (mShareStatus == 1 && mBean != null) {
                        mShareStatus = 2;
                        // Reports success to JS with code "1" for the bean's platform, creates the
                        // share task and logs analytics. Status 2 is set just before, so no other
                        // part of the code treats this share as pending.
                        openAppShareMenuResult("1", mBean.getPlatform());
                        ShareReportManager.createTask(activity, mBean);
                        ShareAnalyticUtil.singleAnalytic(mBean.getAnalytic(), mBean.getPlatform());

                    }
                }
            };
            ((LifecycleActivity) activity).registerActivityCallbacks(activityCallbacks);
        }

        // WeChat with a mini-program path sends a mini-program share built from text, title, mini
        // ID and path. Every other case sends the image when one was passed and the web link
        // otherwise. Each branch calls checkShareTask right after starting the share, not after it
        // completes.
        if (mBean.getPlatform() == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(mBean.getMiniPath())) {
            new MiniShareBuilder(activity).setText(mBean.getTextContent()).setTitle(mBean.getTitle()).setUserName(mBean.getMiniId()).setPath(mBean.getMiniPath()).setCallback(new ShareCallBack(activity, activityCallbacks)).share();
            checkShareTask(activity);
        } else {
            if (image != null)
                new ImageShareBuilder(activity).setImage(image).setPlatform(mBean.getPlatform()).setCallback(new ShareCallBack(activity, activityCallbacks)).share();
            else
                new LinkShareBuilder(activity).setWeb(web).setPlatform(mBean.getPlatform()).setCallback(new ShareCallBack(activity, activityCallbacks)).share();
            checkShareTask(activity);
        }

    }

    /**
     * 检查分享任务是否完成
     */
    public void checkShareTask(Activity activity) {
        // Finishes the task only when the current tab is 0, the nav type is "recommend" and task
        // "11" is selected. The finish is posted to the main handler to run 1500 ms later.
        if (ActivityTaskManager.mCurrentTab == 0 && TextUtils.equals(ActivityTaskManager.mCurrentNavType, "recommend") && ActivityTaskManager.isTaskSelected("11")) {
            UIUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityTaskManager.finishTask(activity);
                }
            }, 1500);
        }
    }

    /**
     * 应用内分享到各个平台的操作结果
     */
    private void openAppShareMenuResult(String result, SHARE_MEDIA platform) {
        // Reports to the web page only when the bean carries both a JS callback and a non-empty
        // result callback name. Each listed platform sets its own shareTo code, and platforms
        // outside the switch leave shareTo unset. result is "1" from the success paths and "0"
        // from error and cancel.
        if (mBean != null && mBean.getJsCallback() != null && !TextUtils.isEmpty(mBean.getResultCallback())) {
            ZBJTOpenAppShareMenuRspBean.DataBean dataBean = new ZBJTOpenAppShareMenuRspBean.DataBean();
            switch (platform) {
                case DINGTALK:
                    dataBean.setShareTo("3");
                    break;
                case WEIXIN:
                    dataBean.setShareTo("1");
                    break;
                case WEIXIN_CIRCLE:
                    dataBean.setShareTo("2");
                    break;
                case QQ:
                    dataBean.setShareTo("4");
                    break;
                case QZONE:
                    dataBean.setShareTo("6");
                    break;
                case SINA:
                    dataBean.setShareTo("5");
                    break;
            }

            ZBJTOpenAppShareMenuRspBean openAppShareMenuRspBean = new ZBJTOpenAppShareMenuRspBean();
            openAppShareMenuRspBean.setCode(result);
            openAppShareMenuRspBean.setData(dataBean);
            mBean.getJsCallback().callWithJson(openAppShareMenuRspBean, mBean.getResultCallback());
        }
    }

    /**
     * 开始分享
     *
     * @param activity 调起分享的activity
     * @param mBean    分享的数据
     */
    public void startShare(Activity activity, UmengShareBean mBean) {
        // Shares with no custom-media listener and no dismiss listener.
        startShare(activity, mBean, null);
    }

    public void startShare(Activity activity, UmengShareBean mBean, OnCustomShareMediaListener listener) {
        startShare(activity, mBean, listener, null);
    }


    /**
     * 开始分享
     *
     * @param activity 调起分享的activity
     * @param mBean    分享的数据
     */
    public void startShare(Activity activity, UmengShareBean mBean, OnCustomShareMediaListener listener, ShareDialogFragment.OnDismissListener dismissListener) {
        // A null bean is ignored. Otherwise the bean replaces mBean and the status resets to 0
        // before dispatch: MORE or a null platform opens the share dialog, VKONTAKTE leads to
        // in-app friend sharing, YIXIN leads to card share with the bean's card list, and any
        // other platform shares directly.
        if (mBean == null)
            return;
        this.mBean = mBean;
        mShareStatus = 0;
        if (this.mBean.getPlatform() == SHARE_MEDIA.MORE) {
            // Only the two dialog branches use the custom-media listener and the dismiss listener.
            ShareDialogFragment shareDialog = new ShareDialogFragment();
            shareDialog.showDialog(activity, this.mBean).setOnCustomShareMediaListener(listener).setDismissListener(dismissListener);
        } else if (this.mBean.getPlatform() == SHARE_MEDIA.VKONTAKTE) {
            shareFriends(activity);
        } else if (this.mBean.getPlatform() == SHARE_MEDIA.YIXIN) {
            // This three-argument overload also logs card-share analytics after navigating.
            startCardShare(activity, mBean, mBean.getCardList());
        } else if (this.mBean.getPlatform() != null) {
            shareSingle(activity);
        } else {
            ShareDialogFragment shareDialog = new ShareDialogFragment();
            shareDialog.showDialog(activity, this.mBean).setOnCustomShareMediaListener(listener).setDismissListener(dismissListener);

        }
    }


    /**
     * True when the bean's image is a String that does not start with http, the reverse of the
     * remote-image test in shareIM.
     */
    private boolean isLocalPicture() {
        return mBean != null && mBean.getImage() instanceof String && !mBean.getImage().startsWith("http");
    }

    /**
     * Passes exactly one of web and image: a picture share builds only the UMImage and any other
     * share only the UMWeb. startSingleShare then picks its builder by whether image is null.
     */
    private void shareSingle(Activity activity) {
        // 真正意义的单独分享
        startSingleShare(activity, mBean.isPicShare() ? null : ShareHelper.setShareUMWeb(mBean), mBean.isPicShare() ? ShareHelper.createImage(mBean) : null);
    }

    /**
     * Written by startSingleShare, the result and resume hooks and every ShareCallBack outcome;
     * startShare resets it to 0.
     */
    private int mShareStatus = 0; // 0:未开始分享，1:分享中， 2:分享结束

    /**
     * Receives the builder's outcome for one direct share. Every outcome sets status 2 and
     * unregisters the lifecycle hooks once, nulling the reference so a repeated outcome skips
     * removal. Only onResult creates the share task and logs analytics.
     */
    private class ShareCallBack implements UmengShareCallBack {

        Activity activity;
        /**
         * Hooks registered for this share. It is null when none were registered or when an earlier
         * outcome has already removed them.
         */
        LifecycleActivity.AbsActivityCallbacks activityCallback;

        public ShareCallBack(Activity activity, LifecycleActivity.AbsActivityCallbacks activityCallback) {
            this.activity = activity;
            this.activityCallback = activityCallback;
        }

        @Override
        public void onImageEmpty(SHARE_MEDIA platform) {
            // The empty-content outcomes (image, mini, web URL, share and text) only end the share
            // and drop the hooks. They show no toast and send no JS result.
            mShareStatus = 2;
            if (activity instanceof LifecycleActivity && activityCallback != null) {
                ((LifecycleActivity) activity).unregisterActivityCallbacks(activityCallback);
                activityCallback = null;
            }
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            mShareStatus = 2;
            if (activity instanceof LifecycleActivity && activityCallback != null) {
                ((LifecycleActivity) activity).unregisterActivityCallbacks(activityCallback);
                activityCallback = null;
            }
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            openAppShareMenuResult("1", platform);
            // mBean is read when the callback fires, so it holds the latest bean set by
            // startShare.
            if (mBean != null) {
                ShareReportManager.createTask(activity, mBean);
                ShareAnalyticUtil.singleAnalytic(mBean.getAnalytic(), platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            mShareStatus = 2;
            if (activity instanceof LifecycleActivity && activityCallback != null) {
                ((LifecycleActivity) activity).unregisterActivityCallbacks(activityCallback);
                activityCallback = null;
            }
            openAppShareMenuResult("0", platform);
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            // Of all the outcomes, only the error outcome shows a share-failed toast.
            ZBToast.showShortText(activity, activity.getString(R.string.module_core_share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            mShareStatus = 2;
            if (activity instanceof LifecycleActivity && activityCallback != null) {
                ((LifecycleActivity) activity).unregisterActivityCallbacks(activityCallback);
                activityCallback = null;
            }
            openAppShareMenuResult("0", platform);
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
        }

        @Override
        public void onInstallOut(SHARE_MEDIA platform) {
            // Shows a not-installed toast for WEIXIN or WEIXIN_CIRCLE, QQ or QZONE, and DINGTALK.
            // Other platforms only close the loading dialog, and no JS result is sent in any case.
            mShareStatus = 2;
            if (activity instanceof LifecycleActivity && activityCallback != null) {
                ((LifecycleActivity) activity).unregisterActivityCallbacks(activityCallback);
                activityCallback = null;
            }
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                ZBToast.showShortText(activity, activity.getString(R.string.module_biz_wechat_client_not_installed));
            } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
                ZBToast.showShortText(activity, activity.getString(R.string.module_biz_qq_client_not_installed));
            } else if (platform == SHARE_MEDIA.DINGTALK) {
                ZBToast.showShortText(activity, activity.getString(R.string.module_biz_dingtalk_client_not_installed));
            }
        }

        @Override
        public void onMiniEmpty(SHARE_MEDIA platform) {
            mShareStatus = 2;
            if (activity instanceof LifecycleActivity && activityCallback != null) {
                ((LifecycleActivity) activity).unregisterActivityCallbacks(activityCallback);
                activityCallback = null;
            }
        }

        @Override
        public void onWebUrlEmpty(SHARE_MEDIA platform) {
            mShareStatus = 2;
            if (activity instanceof LifecycleActivity && activityCallback != null) {
                ((LifecycleActivity) activity).unregisterActivityCallbacks(activityCallback);
                activityCallback = null;
            }
        }

        @Override
        public void onShareEmpty(SHARE_MEDIA platform) {
            mShareStatus = 2;
            if (activity instanceof LifecycleActivity && activityCallback != null) {
                ((LifecycleActivity) activity).unregisterActivityCallbacks(activityCallback);
                activityCallback = null;
            }
        }

        @Override
        public void onTextEmpty(SHARE_MEDIA share_media, String description) {
            // Handled like the other empty-content outcomes; the description argument is not used.
            mShareStatus = 2;
            if (activity instanceof LifecycleActivity && activityCallback != null) {
                ((LifecycleActivity) activity).unregisterActivityCallbacks(activityCallback);
                activityCallback = null;
            }
        }
    }
}
