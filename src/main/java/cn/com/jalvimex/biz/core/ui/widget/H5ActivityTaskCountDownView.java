/*
 * Shows the remaining time of a reading task as a countdown and reports progress to
 * ActivityTaskManager. startTimer turns total and elapsed seconds into a remaining time and runs a
 * one-second CountDownTimer. Each tick redraws the text and, when task "17" or "20" is selected
 * for mData, writes the elapsed seconds into the shared task bean. On finish it records the full
 * duration and calls finishTask. setData supplies the article those checks test, so it comes
 * before startTimer.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;

/**
 * H5活动任务倒计时View
 */
public class H5ActivityTaskCountDownView extends LinearLayout {
    private ArticleBean mData;
    private CountDownTimer mCountDownTimer;

    private TextView mTvCurrentDuration;

    public H5ActivityTaskCountDownView(@NonNull Context context) {
        this(context, null);
    }

    public H5ActivityTaskCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H5ActivityTaskCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_biz_task_countdown_view, this, true);
        mTvCurrentDuration = (TextView) contentView.findViewById(R.id.module_biz_tv_current_duration);
    }

    public void setData(ArticleBean data) {
        this.mData = data;
    }

    public void startTimer(final int durationBySeconds, int seconds) {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        // Time already used up: the task finishes at once and the view stays as it was.
        if (seconds >= durationBySeconds) {
            ActivityTaskManager.finishTask((Activity) getContext());
            return;
        }
        setVisibility(VISIBLE);
        // For example, duration 60 with 15 seconds done gives 45 remaining, so the timer runs
        // 45000 ms.
        final int mCurrentRemainingDuration = durationBySeconds - seconds;
        setRemainDuration(mCurrentRemainingDuration, durationBySeconds);
        // A repeated start cancels the earlier timer so two never tick at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(1000L * mCurrentRemainingDuration, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive a little under whole seconds, so rounding turns 43998 ms into 44
                // rather than 43.
                int seconds = Math.round(millisUntilFinished / 1000f);
                setRemainDuration(seconds, durationBySeconds);
            }

            @Override
            public void onFinish() {
                // Also hides the view. The task is finished only when the article matches task
                // "17" or "20", and only while hosted in an Activity.
                cancelTimer();
                if (ActivityTaskManager.isTaskSelected("17", mData)
                        || ActivityTaskManager.isTaskSelected("20", mData)) {
                    ActivityTaskManager.mActivityTaskBean.mCurrentReadDuration = durationBySeconds;
                } else {
                    return;
                }
                if (!(getContext() instanceof Activity)) {
                    return;
                }
                ActivityTaskManager.finishTask((Activity) getContext());

            }
        };

        mCountDownTimer.start();
    }

    public void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        setVisibility(GONE);
    }


    private void setRemainDuration(int seconds, int durationBySeconds) {
        // 125 seconds gives "02:05" and 45 seconds gives "00:45". The minutes are padded to two
        // digits only below 10.
        long minutes = seconds / 60;
        long remainSeconds = seconds % 60;

        // A zero or negative value hides the view and skips the progress write.
        if (seconds <= 0) {
            //隐藏倒计时View
            setVisibility(GONE);
            return;
        }

        String formatMinutes = null;
        String formatSeconds = null;

        if (minutes < 1) {
            formatMinutes = "00:";
            formatSeconds = formatSeconds(remainSeconds, formatSeconds);
            mTvCurrentDuration.setText(formatMinutes + formatSeconds);
        } else {
            formatMinutes = formatMinutes(minutes, formatMinutes);
            formatSeconds = formatSeconds(remainSeconds, formatSeconds);
            mTvCurrentDuration.setText(formatMinutes + ":" + formatSeconds);
        }

        if (ActivityTaskManager.isTaskSelected("17", mData)
                || ActivityTaskManager.isTaskSelected("20", mData)) {
            // The elapsed time is the duration minus the remaining seconds. For example, 60 − 44 =
            // 16.
            ActivityTaskManager.mActivityTaskBean.mCurrentReadDuration = durationBySeconds - seconds;
        }
    }

    /**
     * The second parameter is only overwritten, never read.
     */
    private String formatMinutes(long minutes, String formatMinutes) {
        if (minutes < 10) {
            formatMinutes = "0" + minutes;
        } else {
            formatMinutes = minutes + "";
        }
        return formatMinutes;
    }

    private String formatSeconds(long remainSeconds, String formatSeconds) {
        if (remainSeconds < 10) {
            formatSeconds = "0" + remainSeconds;
        } else {
            formatSeconds = remainSeconds + "";
        }
        return formatSeconds;
    }

}
