/*
 * Shows the status row for a live article in one of two modes: a replay label, or a reservation
 * button with either a countdown or a notice text. setData must come before showPreview, reserve
 * or a button click, because they all read the stored article. A click sends a form POST whose
 * endpoint depends on whether the article is already reserved. On success the local flag flips and
 * the button, a toast, the local register-change record and an analytics event are updated. One
 * CountDownTimer is kept as shared state; each start replaces it, and detaching cancels it.
 */
package zjol.com.cn.player.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.AnalyListUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LocalRegisterChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.NotificationUtil;

import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;

public class LiveStatusContainer extends RelativeLayout {
    /**
     * 3,600,000 ms, the lead time within which showPreview switches from notice text to a
     * countdown.
     */
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;

    TextView previewStatus;
    TextView appointmentText;
    LinearLayout appointmentLayout;
    TextView playbackView;

    private LinearLayout liveNoticeLayout;

    private ArticleBean article;
    /**
     * Holds at most one running timer, or null when none is running.
     */
    private CountDownTimer countDownTimer;

    public LiveStatusContainer(Context context) {
        this(context, null);
    }

    public LiveStatusContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveStatusContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Both mode views are hidden first, so switching modes never leaves the other mode's view on
     * screen.
     */
    private void hideButtons() {
        playbackView.setVisibility(GONE);
        appointmentLayout.setVisibility(GONE);
    }

    private void initViews(Context context) {
        // Passing true attaches the layout to this container, so the returned view is the
        // container itself and the lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.module_player_live_status_layout, this, true);
        previewStatus = view.findViewById(R.id.tv_preview_status);
        appointmentText = view.findViewById(R.id.tv_appointment);
        appointmentLayout = view.findViewById(R.id.ll_appointment);
        playbackView = view.findViewById(R.id.tv_playback);
        liveNoticeLayout = view.findViewById(R.id.ll_live_notice);
    }


    /**
     * Reserving needs notification permission, but cancelling does not. If the article is not
     * reserved and notifications are off, only the settings dialog appears and no request is sent.
     */
    private void onAppointmentClick(View v) {
        if (ClickTracker.isFastClick()) return;
        if (article.isReserved() || NotificationUtil.isNotificationEnabled(getContext())) {
            reserve();
        } else {
            showNotificationDialog();
        }
    }

    private static void openNotificationSettings(Activity activity, View v) {
        NotificationUtil.openNotificationSetting(activity);
    }

    /**
     * This is the only place the click listener is attached. The button therefore responds only
     * after showPreview finds a future start time, or after a successful reserve.
     */
    private void updateAppointmentButton() {
        if (article.isReserved())
            appointmentText.setText(getContext().getString(R.string.module_player_booked));
        else appointmentText.setText(getContext().getString(R.string.module_player_register));

        appointmentText.setSelected(article.isReserved());
        appointmentText.setOnClickListener(this::onAppointmentClick);
    }

    private void showNotificationDialog() {
        // The activity taken from the context is used both to show the dialog and to open
        // notification settings.
        final Activity activity = ContextUtils.getActivity(getContext());
        new ZBDialog(activity)
                .applyBuilder(new ZBDialog.Builder().setTitle(String.format("请在手机设置中开启%s的通知权限", getContext().getString(R.string.app_name)))
                        .setRightText("去设置")
                        .setRightListener((v) -> openNotificationSettings(activity, v)))
                .show();
    }

    /**
     * Cancelling first ensures two timers never write to the same label. The timer ticks once a
     * second and shows the prefix plus the formatted remaining time; when it finishes, the whole
     * notice layout is hidden.
     */
    private void startCountDown(long millisInFuture) {
        cancelCountDown();
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                previewStatus.setText(getContext().getString(R.string.module_player_yugao_left) + FormatUtils.formatDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                liveNoticeLayout.setVisibility(GONE);
            }
        }.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The endpoint is picked from the reserved flag: a reserved article goes to cancel, otherwise
     * to reserve. The flag flips only in onSuccess, after the server accepts the request. On error
     * the server message is shown as a toast and nothing changes.
     */
    public void reserve() {
        APIPostFormTask task = new APIPostFormTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                ZBToast.showShortText(getContext(), msg);
            }

            @Override
            public void onSuccess(Void aVoid) {
                article.setReserved(!article.isReserved());
                ZBToast.showShortText(getContext(), article.isReserved() ?
                        getContext().getString(R.string.module_player_registration_successful) : getContext().getString(R.string.module_player_canceled_register));
                updateAppointmentButton();
                // Stores the new reserved state in the shared local register-change manager, keyed
                // by the id from NewsUtils.
                LocalRegisterChangeManager.getInstance().addLocalRegisterStatusChange(NewsUtils.getLikeAndCollectId(article), article.isReserved());
                if (article.isReserved()) {
                    AnalyListUtils.analyA0064(getContext(), article);
                } else {
                    AnalyListUtils.analyA0164(getContext(), article);
                }
            }
        }) {

            @Override
            public String getApi() {
                return article.isReserved() ? "/api/account_reservation/cancel_reserve" : "/api/account_reservation/reserve";
            }

            @Override
            public void onSetupParams(Object... args) {
                put("id", args[0]);
                put("type", args[1]);
            }
        };
        // The live id and the number 1 become args[0] and args[1] in onSetupParams, sent as the id
        // and type form fields. The task is tagged with this view.
        task.setTag(this).exe(article.getArticle_live_id(), 1);
    }

    /**
     * 设置回放布局
     */
    public void showPlayback() {
        hideButtons();
        playbackView.setVisibility(VISIBLE);
    }

    /**
     * 设置预览布局
     */
    public void showPreview() {
        hideButtons();
        appointmentLayout.setVisibility(VISIBLE);
        // For example, a start 30 minutes away gives 1,800,000 ms: the notice layout and button
        // are shown and a countdown starts. A start 2 hours away shows the notice layout and
        // button but no countdown. A start time already passed hides the notice layout.
        long now = System.currentTimeMillis();
        // 直播开始时间与当前时间对比
        long timeUntilStart = article.getLive_start() - now;
        if (timeUntilStart > 0) {
            liveNoticeLayout.setVisibility(VISIBLE);
            updateAppointmentButton();
        } else {
            liveNoticeLayout.setVisibility(GONE);
        }
        // The countdown needs a start that is in the future and at most one hour away. Otherwise
        // the notice text is shown if present, and the status text is hidden if it is empty.
        if (timeUntilStart > 0 && timeUntilStart <= ONE_HOUR_MILLIS) {//直播前1小时内，展示预告倒计时
            previewStatus.setVisibility(VISIBLE);
            startCountDown(timeUntilStart);
        } else if (!TextUtils.isEmpty(article.getLive_notice())) {//其余时间展示预告信息
            previewStatus.setVisibility(VISIBLE);
            previewStatus.setText(getContext().getString(R.string.module_player_yugao_space) + article.getLive_notice());
        } else {
            previewStatus.setVisibility(GONE);
        }
    }

    /**
     * Stops the timer so it does not keep updating views after this container leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
    }

    /**
     * Only stores the article; the caller must then call showPreview or showPlayback to refresh
     * the views.
     */
    public void setData(ArticleBean article) {
        this.article = article;
    }
}
