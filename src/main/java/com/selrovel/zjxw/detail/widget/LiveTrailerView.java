/*
 * Shows a live-stream trailer card for an article: a title, the start time and a reserve button,
 * drawn in a reserved or unreserved style depending on the article's flag. setArticle compares the
 * live start with the current time. A start more than a day away is shown as month, day, hour and
 * minute. A nearer start is shown as an hour, minute and second countdown driven by a
 * CountDownTimer, which hides the whole card when it finishes. Tapping the button reserves or
 * cancels through a form POST, and on success the flag flips, setArticle redraws and an analytics
 * event is sent.
 */
package com.selrovel.zjxw.detail.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.LocalRegisterChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.NotificationUtil;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveTrailerView extends ConstraintLayout {
    /**
     * Equals 86,400,000 ms. It is the boundary between the date display and the countdown, and the
     * product fits in int arithmetic before widening to long.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private TextView liveTitle;
    private LinearLayout dateUnreservedContainer;
    private TextView monthUnreserved;
    private TextView dayUnreserved;
    private TextView hourUnreserved;
    private TextView minUnreserved;

    private LinearLayout timeUnreservedContainer;
    private TextView timeHourUnreserved;
    private TextView timeMinUnreserved;
    private TextView timeSecondUnreserved;

    private LinearLayout dateReservedContainer;
    private TextView monthReserved;
    private TextView dayReserved;
    private TextView hourReserved;
    private TextView minReserved;

    private LinearLayout timeReservedContainer;
    private TextView timeHourReserved;
    private TextView timeMinReserved;
    private TextView timeSecondReserved;

    private TextView reserveButton;
    /**
     * Only one timer is kept: startCountdown goes through cancelCountdown before creating a new
     * one, so an older timer can't keep writing into the same text views.
     */
    private CountDownTimer countDownTimer;

    /**
     * Null until setArticle receives a non-null bean. onReserveClick and reserve both read it
     * without a null check, so setArticle must run before the button can be tapped.
     */
    private ArticleBean article;

    public LiveTrailerView(Context context) {
        this(context, null);
    }

    public LiveTrailerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTrailerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("DefaultLocale")
    private void updateCountdown(long delta, TextView tHour, TextView tMin, TextView tSeconds) {
        // Hours are not wrapped at 24. For example, 3,725,000 ms gives 3725 s, which is hour 1,
        // minute 2 and second 5, shown as "01", "02", "05". Exactly one day, 86,400,000 ms, shows
        // as "24:00:00".
        long seconds = delta / 1000;
        int sec = (int) (seconds % 60);
        int minute = (int) (seconds / 60 % 60);
        int hour = (int) (seconds / 3600);

        tHour.setText(String.format("%02d", hour));
        tMin.setText(String.format("%02d", minute));
        tSeconds.setText(String.format("%02d", sec));
    }

    private void updateDate(long start, TextView tMonth, TextView tDay, TextView tHour, TextView tMin) {
        // Formats the start in the device's default time zone and splits on the colons, so index 0
        // to 3 are month, day, hour and minute, and the seconds part is dropped. For example, 3
        // March 09:05:30 becomes "03:03:09:05:30" and fills "03", "03", "09", "05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM:dd:HH:mm:ss", Locale.getDefault());
        String[] date = dateFormat.format(new Date(start)).split(":");
        tMonth.setText(date[0]);
        tDay.setText(date[1]);
        tHour.setText(date[2]);
        tMin.setText(date[3]);
    }

    private void onReserveClick(View v) {
        // Drops rapid repeat taps so one gesture can't fire two reserve requests.
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Cancelling an existing reservation skips the permission check. A new reservation
        // proceeds only when notifications are enabled; otherwise only the dialog is shown and no
        // request is sent.
        if (article.isReserved() || NotificationUtil.isNotificationEnabled(getContext())) {
            reserve();
        } else {
            showNotificationPermissionDialog();
        }
    }

    private static void openNotificationSettings(Activity activity, View view) {
        NotificationUtil.openNotificationSetting(activity);
    }

    private void showNotificationPermissionDialog() {
        // The dialog needs an Activity resolved from this view's context. The title includes the
        // app name, and the right button opens the system notification settings.
        Activity activity = ContextUtils.getActivity(getContext());
        new ZBDialog(activity).applyBuilder(new ZBDialog.Builder()
                .setTitle(String.format("请在手机设置中开启%s的通知权限", getContext().getString(R.string.app_name)))
                .setRightText("去设置")
                .setRightListener((v) -> openNotificationSettings(activity, v))
        ).show();
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the inflated children are added to this view and the
        // returned root is this view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.module_detail_widget_live_trailer, this, true);
        liveTitle = root.findViewById(R.id.module_detail_live_trailer_title);

        dateUnreservedContainer = root.findViewById(R.id.module_detail_live_trailer_date_unreverse_container);
        timeUnreservedContainer = root.findViewById(R.id.module_detail_live_trailer_time_unreverse_container);
        dateReservedContainer = root.findViewById(R.id.module_detail_live_trailer_date_reversed_container);
        timeReservedContainer = root.findViewById(R.id.module_detail_live_trailer_time_reversed_container);

        monthUnreserved = root.findViewById(R.id.module_detail_live_trailer_month_unreverse);
        dayUnreserved = root.findViewById(R.id.module_detail_live_trailer_day_unreverse);
        hourUnreserved = root.findViewById(R.id.module_detail_live_trailer_hour_unreverse);
        minUnreserved = root.findViewById(R.id.module_detail_live_trailer_min_unreverse);

        timeHourUnreserved = root.findViewById(R.id.module_detail_live_trailer_time_hour_unreverse);
        timeMinUnreserved = root.findViewById(R.id.module_detail_live_trailer_time_min_unreverse);
        timeSecondUnreserved = root.findViewById(R.id.module_detail_live_trailer_time_second_unreverse);

        monthReserved = root.findViewById(R.id.module_detail_live_trailer_month_reversed);
        dayReserved = root.findViewById(R.id.module_detail_live_trailer_day_reversed);
        hourReserved = root.findViewById(R.id.module_detail_live_trailer_hour_reversed);
        minReserved = root.findViewById(R.id.module_detail_live_trailer_min_reversed);

        timeHourReserved = root.findViewById(R.id.module_detail_live_trailer_time_hour_reversed);
        timeMinReserved = root.findViewById(R.id.module_detail_live_trailer_time_min_reversed);
        timeSecondReserved = root.findViewById(R.id.module_detail_live_trailer_time_second_reversed);

        reserveButton = root.findViewById(R.id.module_detail_btn_reverse);
        reserveButton.setOnClickListener((v) -> onReserveClick(v));
    }

    public void reserve() {
        // The endpoint is chosen in getApi from the flag at send time: a reserved article calls
        // the cancel endpoint and an unreserved one calls reserve. The flag only changes in
        // onSuccess, so a failed request leaves the state and display as they were and just shows
        // the error message.
        new APIPostFormTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errMsg, int errCode) {
                super.onError(errMsg, errCode);
                ZBToast.showShortText(getContext(), errMsg);
            }

            @Override
            public void onSuccess(Void response) {
                // Toggles rather than setting a fixed value, matching the endpoint picked from the
                // prior state. After recording the change, setArticle is called again to redraw
                // the button text, background and time display for the new state.
                article.setReserved(!article.isReserved());
                ZBToast.showShortText(getContext(), article.isReserved() ? getContext().getString(R.string.module_player_registration_successful) : getContext().getString(R.string.module_player_canceled_register));
                // Records the new reservation status under the id that
                // NewsUtils.getLikeAndCollectId derives from the article.
                LocalRegisterChangeManager.getInstance()
                        .addLocalRegisterStatusChange(NewsUtils.getLikeAndCollectId(article), article.isReserved());
                // 修改报名状态

                setArticle(article);
                // The event code and name follow the new state: "A0064" with 点击预约 after reserving,
                // "A0164" with 点击取消预约 after cancelling.
                Analytics.createWithPageTypeAndEnd(article.isReserved() ? "A0064" : "A0164"
                                , "新闻详情页", false).setEventName(article.isReserved() ? "点击预约" : "点击取消预约")
                        .setMlfId(article.getMlf_id())
                        .setArticleId(article.getId())
                        .setTitle(article.getDoc_title())
                        .setUrl(article.getUrl())
                        .setChannelId(article.getChannel_id())
                        .setChannelName(article.getChannel_name())
                        .setAccountId(article.getAccount_id())
                        .setAccountNickName(article.getAccount_nick_name())
                        .setPageId("C01")
                        .build()
                        .reset();
            }
        }) {
            @Override
            public String getApi() {
                return article.isReserved() ? "/api/account_reservation/cancel_reserve" : "/api/account_reservation/reserve";
            }

            @Override
            public void onSetupParams(Object... params) {
                // The values come from exe: the article's live id as "id" and the constant 1 as
                // "type".
                put("id", params[0]);
                put("type", params[1]);
            }
        }.exe(article.getArticle_live_id(), 1);
    }

    public void startCountdown(long delta, boolean isReserved) {
        // Cancels any previous timer first, then ticks every 1000 ms. The isReserved value
        // captured here fixes which set of countdown views the ticks update, so a state change
        // needs a fresh call, as setArticle makes.
        cancelCountdown();
        countDownTimer = new CountDownTimer(delta, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isReserved) {
                    updateCountdown(millisUntilFinished, timeHourReserved, timeMinReserved, timeSecondReserved);

                } else {
                    updateCountdown(millisUntilFinished, timeHourUnreserved, timeMinUnreserved, timeSecondUnreserved);
                }
            }

            @Override
            public void onFinish() {
                // Hides the whole card once the start time is reached. setArticle never sets this
                // view's own visibility, so the card stays hidden after that.
                setVisibility(GONE);
            }
        }.start();
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setArticle(ArticleBean article) {
        // A null bean is ignored, and the previous article and display stay as they were.
        if (article == null) {
            return;
        }
        this.article = article;
        reserveButton.setSelected(article.isReserved());
        reserveButton.setText(this.article.isReserved() ? "已预约" : "预约");
        long now = System.currentTimeMillis();
        long start = article.getLive_start();
        // If the start has already passed, delta is negative and falls into the countdown branch.
        // CountDownTimer then calls onFinish at once for a non-positive duration, which hides the
        // card.
        long delta = start - now;
        // The two branches mirror each other. They differ in the background and in which container
        // pair they use, and each hides the other pair, so at most one of the four containers is
        // visible.
        if (this.article.isReserved()) {
            setBackgroundResource(R.drawable.module_detail_bg_live_trailer_reversed);
            dateUnreservedContainer.setVisibility(GONE);
            timeUnreservedContainer.setVisibility(GONE);

            // The test is strictly greater than, so a start exactly one day away uses the
            // countdown rather than the date.
            if (delta > ONE_DAY_MILLIS) {
                dateReservedContainer.setVisibility(VISIBLE);
                timeReservedContainer.setVisibility(GONE);
                liveTitle.setText("直播预告");
                updateDate(start, monthReserved, dayReserved, hourReserved, minReserved);

            } else {
                timeReservedContainer.setVisibility(VISIBLE);
                dateReservedContainer.setVisibility(GONE);
                liveTitle.setText("距离直播开始还有");
                // Fills the digits immediately so they show before the timer's first tick.
                updateCountdown(delta, timeHourReserved, timeMinReserved, timeSecondReserved);
                startCountdown(delta, true);
            }
        } else {
            // Resource id 0 clears the reserved background when the article becomes unreserved.
            setBackgroundResource(0);
            dateReservedContainer.setVisibility(GONE);
            timeReservedContainer.setVisibility(GONE);

            if (delta > ONE_DAY_MILLIS) {
                dateUnreservedContainer.setVisibility(VISIBLE);
                timeUnreservedContainer.setVisibility(GONE);

                liveTitle.setText("直播预告");
                updateDate(start, monthUnreserved, dayUnreserved, hourUnreserved, minUnreserved);
            } else {
                timeUnreservedContainer.setVisibility(VISIBLE);
                dateUnreservedContainer.setVisibility(GONE);

                liveTitle.setText("距离直播开始还有");
                updateCountdown(delta, timeHourUnreserved, timeMinUnreserved, timeSecondUnreserved);
                startCountdown(delta, false);
            }

        }
    }
}
