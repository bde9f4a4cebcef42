/*
 * Shows the progress and outcome of one pending upload-and-publish job, for either a short post or
 * a video, as a card with a cover, a progress bar, status text and retry and cancel buttons.
 * refreshPublishState chooses the job: the current one from PublishHelper, or else a restored
 * earlier one. It stores the job in publishOpt, binds a callback that posts to the inner
 * PublishHandler, and starts the publish. The handler then drives the card: progress messages
 * update the bar, success hides the card and notifies others, and failure shows the retry and
 * cancel state. The SettingBiz publishing flag is set while a publish runs and cleared on success,
 * failure, cancel or logout.
 */
package zjol.com.cn.fashion.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.request.RequestOptions;
import com.jalvimex.video.bean.StoreBean;
import com.jalvimex.video.utils.PublishHelper;
import com.jalvimex.video.utils.PublishOpt;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.glide.PH;
import com.selrovel.core.model.ScanEntity;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.lang.ref.WeakReference;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.callback.PublishCallBackImpl;
import zjol.com.cn.fashion.utils.PublishMomentsHelper;

public class PublishVideoLayout extends ConstraintLayout implements View.OnClickListener {

    /**
     * Status text for upload failures. PUBLISH_FAILED_TEXT is used instead once the upload step
     * has already produced its ids.
     */
    public static final String UPLOAD_FAILED_TEXT = "上传失败";
    public static final String PUBLISH_FAILED_TEXT = "发布失败";

    ImageView coverImage;
    TextView progressText;
    TextView statusText;
    TextView retryButton;
    TextView cancelButton;
    ProgressBar progressBar;
    ImageView failedIcon;

    /**
     * The job this card shows, assigned only in refreshPublishState. The click handlers and the
     * failure text read it and rely on it being set first.
     */
    private PublishOpt publishOpt;

    /**
     * Only a weak reference holds the handler, so it may be collected; bindPublishCallback creates
     * a fresh one when get() returns null.
     */
    private WeakReference<PublishHandler> handlerRef = new WeakReference<>(new PublishHandler());

    /**
     * Message codes read by PublishHandler. A progress message carries a Float fraction in obj, a
     * success message a String in obj, and a failure message its text in obj and an error code in
     * arg1.
     */
    public static final int MSG_PROGRESS = 1;
    public static final int MSG_SUCCESS = 2;
    public static final int MSG_FAILURE = 3;

    public PublishVideoLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishVideoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * True for a null context or for an Activity that is finishing or destroyed. Any other
     * non-Activity context, such as an application context, counts as alive. loadCoverImage uses
     * it to skip Glide loads for a dead activity.
     */
    public static boolean isContextGone(Context context) {
        boolean result = false;
        if (context == null) {
            result = true;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            result = activity.isFinishing() || activity.isDestroyed();
        }
        return result;
    }


    /**
     * Gives publishOpt a new PublishCallBackImpl that wraps a live handler, so the job's progress
     * and results reach this view. It must run after publishOpt is set, and again before a retry,
     * because the earlier handler may have been collected.
     */
    private void bindPublishCallback() {
        PublishHandler handler = handlerRef.get(); // read once: a second get() may find it collected in between
        if (handler == null) {
            handlerRef = new WeakReference<>(handler = new PublishHandler());
        }
        PublishCallBackImpl callback = new PublishCallBackImpl(handler);
        publishOpt.setCallback(callback);
    }


    /**
     * Returns without doing anything when there is no top activity or when it is finishing or
     * destroyed. If the top activity reports that the follow fragment is shown, no dialog opens,
     * and a success clears the saved publish state here. Otherwise the result dialog receives the
     * bean, the outcome and msg.
     */
    private void showResultDialog(boolean publishSuccess, String msg) {
        if (UIUtils.getTopActivity() == null) {
            return;
        }
        if (UIUtils.getTopActivity().isFinishing() ||
                UIUtils.getTopActivity().isDestroyed()) {
            return;
        }

        boolean isFollowFragmentShown = UIUtils.getTopActivity()
                instanceof MainActivityInterface && ((MainActivityInterface) UIUtils.getTopActivity()).isFollowFragmentShown();
        if (!isFollowFragmentShown) {
            PublishResultDialog dialog = new PublishResultDialog(UIUtils.getTopActivity(), publishOpt.bean, publishSuccess, msg);
            dialog.showResult();
        } else if (publishSuccess) {
            PublishHelper.clearPublishState();
        }

        // Runs whichever dialog branch was taken, and finishes the top activity's task when the
        // task "7" is selected.
        if (ActivityTaskManager.isTaskSelected("7")) {
            ActivityTaskManager.finishTask(UIUtils.getTopActivity());
        }
    }

    /**
     * Picks the cover source in this order: the bean's coverPath, else for a short post the URI of
     * its first upload image, else the video URI. If none applies, coverRes stays null and Glide
     * is still called with the placeholder options.
     */
    private void loadCoverImage() {
        if (isContextGone(getContext())) {
            return;
        }
        Object coverRes = null;
        StoreBean bean = publishOpt.bean;
        if (!TextUtils.isEmpty(bean.coverPath)) {
            coverRes = bean.coverPath;
        } else if (bean.docType == DocType.SHORT_NEWS/*动态*/) {
            if (bean.needUploadImages != null && !bean.needUploadImages.isEmpty()) {
                ScanEntity scanEntity = bean.needUploadImages.get(0);
                if (scanEntity != null && scanEntity.getUri() != null) {
                    coverRes = scanEntity.getUri();
                }
            }
        } else if (bean.videoUri != null) {
            coverRes = bean.videoUri;
        }

        RequestOptions requestOptions;
        //动态
        int defaultRes;
        // Short posts use their own placeholder drawable and other types the shared default. The
        // same resource serves as both the placeholder and the error image.
        if (bean.docType == DocType.SHORT_NEWS) {
            defaultRes = R.drawable.module_fashion_ic_placeholder_publish_moments;
        } else {
            defaultRes = PH.defaultPlaceholder();
        }
        requestOptions = AppGlideOptions.centerCropRoundedPlaceholders(2.0F, defaultRes, defaultRes);

        GlideApp.with(getContext())
                .load(coverRes)
                .apply(requestOptions)
                .into(coverImage);
    }

    /**
     * Switches the card to its failed look and clears the publishing flag. The retry button is
     * made visible for any code except 11002; with 11002 it keeps its earlier visibility, which is
     * GONE after a progress state. refreshPublishState passes -1, so a restored job always gets a
     * retry button.
     */
    private void showFailedState(String msg, int code) {
        SettingBiz.get().setCurrentUGCPublishing(false);
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        if (code != 11002) {//该错误码下不显示重试按钮
            retryButton.setVisibility(VISIBLE);
        }
        cancelButton.setVisibility(VISIBLE);
        failedIcon.setVisibility(VISIBLE);
        progressText.setVisibility(GONE);
        // Chooses the status text. A short post with no images, or a video whose videoId and
        // coverId are both set, reads PUBLISH_FAILED_TEXT. Any other job reads UPLOAD_FAILED_TEXT,
        // with "-" and msg appended when msg is non-empty; for example, msg "timeout" gives
        // UPLOAD_FAILED_TEXT + "-timeout". A missing publishOpt or bean also gives
        // PUBLISH_FAILED_TEXT.
        String statusTxt = UPLOAD_FAILED_TEXT;
        if (publishOpt != null && publishOpt.bean != null) {
            //动态
            if (publishOpt.bean.docType == DocType.SHORT_NEWS) {
                if (publishOpt.bean.needUploadImages == null
                        || publishOpt.bean.needUploadImages.isEmpty()) {
                    statusTxt = PUBLISH_FAILED_TEXT;
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        statusTxt = UPLOAD_FAILED_TEXT + "-" + msg;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(publishOpt.bean.videoId)
                        && !TextUtils.isEmpty(publishOpt.bean.coverId)) {
                    statusTxt = PUBLISH_FAILED_TEXT;
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        statusTxt = UPLOAD_FAILED_TEXT + "-" + msg;
                    }
                }
            }
        } else {
            statusTxt = PUBLISH_FAILED_TEXT;
        }
        statusText.setText(statusTxt);
        statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_808080));
        progressText.setText("");
    }

    /**
     * 显示发布进度，进度：0～1
     *
     * @param progress 进度
     */
    private void showProgressState(float progress) {
        // Shows the running state. The fraction is scaled to a whole percent and capped at 100:
        // 0.456 becomes 45 because the cast truncates, and 1.2 becomes 100. The same integer
        // drives both the text and the bar.
        setVisibility(VISIBLE);
        retryButton.setVisibility(GONE);
        cancelButton.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        failedIcon.setVisibility(GONE);
        progressText.setVisibility(VISIBLE);
        int currentProgress = (int) Math.min(100, progress * 100);
        progressText.setText(currentProgress + "%");
        progressBar.setProgress(currentProgress);
        statusText.setText("正在上传中");
        statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_808080));
    }

    /**
     * Inflates the card layout into this view and caches its children. On Android P and later it
     * also sets the container's spot shadow color, an API that does not exist before P.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_fashion_layout_publish_video, this, true);
        coverImage = view.findViewById(R.id.module_news_iv_publish_video_cover);
        progressText = view.findViewById(R.id.module_news_tv_publish_video_progress);
        statusText = view.findViewById(R.id.module_news_tv_publish_video_status);
        retryButton = view.findViewById(R.id.module_news_tv_publish_video_retry);
        cancelButton = view.findViewById(R.id.module_news_tv_publish_video_cancel);
        progressBar = view.findViewById(R.id.module_news_pb_publish_video_progress);
        failedIcon = view.findViewById(R.id.module_news_iv_publish_video_failed);
        View containerView = view.findViewById(R.id.module_news_cv_container);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            containerView.setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.color_p6000000));
        }

        retryButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * For a logged-out user, drops the current job, clears the publishing flag and hides the card
     * before anything else runs.
     */
    public void refreshPublishState() {
        if (!UserBiz.get().isLoginUser()) {
            PublishHelper.setCurrentOpt(null);
            SettingBiz.get().setCurrentUGCPublishing(false);
            setVisibility(GONE);
            return;
        }

        PublishOpt currentOpt = PublishHelper.getCurrentOpt();
        // With no live job, a saved earlier job is restored and shown as failed with an empty
        // message and code -1, so the user can retry or cancel. With nothing to restore, the card
        // hides and no cover loads.
        if (currentOpt == null || currentOpt.bean == null) {//没有当前发布实例，则取回之前的发布实例
            PublishOpt preOpt = PublishHelper.restorePublishOpt();
            if (preOpt == null || preOpt.bean == null) {//没有可取回的发布实例，则隐藏发布view
                setVisibility(GONE);
                return;
            } else {//更新发布器实例，显示发布失败的样式
                setVisibility(VISIBLE);
                publishOpt = preOpt;
                showFailedState("", -1);
            }
        } else {//如果发起了发布实例
            // A live job is bound, shown at 0% and started. Videos start through the job's own
            // startPublish with the view context, and short posts through PublishMomentsHelper
            // with the application context.
            SettingBiz.get().setCurrentUGCPublishing(true);
            publishOpt = currentOpt;
            //重新绑定回调
            bindPublishCallback();
            setVisibility(VISIBLE);
            showProgressState(0);
            //开始发布
            if (currentOpt.bean.docType != DocType.SHORT_NEWS) {
                currentOpt.startPublish(getContext());
            } else {
                PublishMomentsHelper.startPublish(getContext().getApplicationContext(), currentOpt);
            }
        }
        // Reached only when a job is shown, either failed or running.
        loadCoverImage();
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that ClickTracker reports as too fast.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        // Retry hides the card, rebinds the callback to a live handler, sets the publishing flag
        // again and restarts the job, choosing the same path by type as refreshPublishState. The
        // next progress message makes the card visible again. An analytics event is then logged.
        if (id == R.id.module_news_tv_publish_video_retry) {//重试
            //隐藏当前view
            setVisibility(GONE);
            //重新设置callback里面的handler实例
            bindPublishCallback();
            SettingBiz.get().setCurrentUGCPublishing(true);
            //重新发起发布
            if (publishOpt.bean.docType != DocType.SHORT_NEWS) {
                publishOpt.startPublish(getContext());
            } else {
                PublishMomentsHelper.startPublish(getContext().getApplicationContext(), publishOpt);
            }
            Analytics.createWithPageTypeAndEnd("310002", "关注频道页", false)
                    .setEventName("发布失败，点击重试").build().sendEvent();
        } else if (id == R.id.module_news_tv_publish_video_cancel) {//取消
            // Cancel hides the card and discards the job: video state through
            // PublishHelper.clearPublishState, short-post state through
            // PublishMomentsHelper.reset. It then clears the flag and logs an analytics event.
            setVisibility(GONE);
            if (publishOpt.bean.docType != DocType.SHORT_NEWS) {
                PublishHelper.clearPublishState();
            } else {
                PublishMomentsHelper.reset();
            }
            SettingBiz.get().setCurrentUGCPublishing(false);
            Analytics.createWithPageTypeAndEnd("310003", "关注频道页", false)
                    .setEventName("发布失败，点击取消").build().sendEvent();
        }
    }

    /**
     * Optional receiver notified by a success message; when it is null, no one is notified.
     */
    private OnPublishSuccessListener successListener;

    public void setOnPublishSuccessListener(OnPublishSuccessListener successListener) {
        this.successListener = successListener;
    }

    /**
     * Handles messages on the looper of the thread that created it, and updates this view's
     * widgets. Messages that arrive while no user is logged in hide the card and are dropped.
     */
    private class PublishHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            //用户未登录，提示视图隐藏
            if (!UserBiz.get().isLoginUser()) {
                setVisibility(GONE);
                return;
            }
            switch (msg.what) {
                case MSG_PROGRESS:
                    // obj must be a Float here, or the cast fails.
                    float progress = (float) msg.obj;
                    showProgressState(progress);
                    break;
                case MSG_SUCCESS:
                    // Success clears the cover, clears the flag, hides the card, notifies the
                    // listener, and sends a local "publish_success" broadcast. It then shows the
                    // result dialog with obj as its text.
                    coverImage.setImageResource(0);
                    SettingBiz.get().setCurrentUGCPublishing(false);
                    //发布成功的提示视图隐藏
                    setVisibility(GONE);
                    //回调
                    if (successListener != null) {
                        successListener.scrollToTopAndRefresh();
                    }
                    LocalBroadcastManager.getInstance(getContext())
                            .sendBroadcast(new Intent("publish_success"));
                    String txt = (String) msg.obj;
                    showResultDialog(true, txt);
                    break;
                // Failure uses obj as the message and arg1 as the code, and the toast is skipped
                // when the message is empty.
                case MSG_FAILURE:
                    //显示失败提示视图
                    showFailedState((String) msg.obj, msg.arg1);
                    //弹出提示框
                    showResultDialog(false, null);
                    //弹出错误内容
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        ZBToast.showShortText(getContext(), (String) msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Implemented by the host to react to a finished publish.
     */
    public interface OnPublishSuccessListener {
        void scrollToTopAndRefresh();
    }
}
