/*
 * Shows a countdown of the seconds left on a timed browsing task and reports progress into the
 * shared ActivityTaskManager state. startCountDown either finishes the task at once or makes the
 * view visible and starts a one-second CountDownTimer. Each tick goes through showDuration, which
 * renders mm:ss and, while isTaskPageActive holds, writes elapsed seconds into mActivityTaskBean.
 * When time runs out, onFinish hides the view through stopCountDown and completes the task if the
 * task page is still active.
 */
package zjol.com.cn.player.customview;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;

import com.selrovel.core.utils.ContextUtils;

import zjol.com.cn.player.R;

public class TaskCountDownView extends FrameLayout {

    /**
     * At most one timer is live at a time: startCountDown cancels the previous one before
     * replacing it, and stopCountDown cancels it.
     */
    private CountDownTimer countDownTimer;
    private TextView currentDurationView;
    private TextView taskDurationView;

    public TaskCountDownView(@NonNull Context context) {
        this(context, null);
    }

    public TaskCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_player_task_countdown_view, this, true);
        taskDurationView = rootView.findViewById(R.id.module_player_tv_task_duration);
        currentDurationView = rootView.findViewById(R.id.module_player_tv_current_duration);
    }

    /**
     * Takes the remaining seconds and zero-pads minutes and seconds, so 75 gives "01:15" and 9
     * gives "00:09"; minutes of 100 or more print unpadded. Zero or negative hides the view
     * instead.
     */
    private void showDuration(int second, int taskDuration) {
        long _min = second / 60;
        long _second = second % 60;
        if (second <= 0) {
            setVisibility(GONE);
            return;
        }
        String time;
        if (_min < 1) {
            time = "00:" + (_second < 10 ? "0" + _second : _second);
        } else {
            time = (_min < 10 ? "0" + _min : _min) + ":" + (_second < 10 ? "0" + _second : _second);
        }
        currentDurationView.setText(time);
        if (isTaskPageActive()) {
            // Stores elapsed seconds as total minus remaining, e.g. 30 and 20 give 10; this is
            // skipped while another tab or nav type is showing.
            ActivityTaskManager.mActivityTaskBean.mCurrentDuration = taskDuration - second;
        }
    }

    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setVisibility(GONE);
    }

    /**
     * Progress writes and task completion are gated on this: the current tab and nav type must
     * match the page of a selected task.
     */
    public boolean isTaskPageActive() {
        return (ActivityTaskManager.mCurrentTab == 0 &&
                ((ActivityTaskManager.isTaskSelected("9")
                        && TextUtils.equals(ActivityTaskManager.mCurrentNavType, "recommend")
                ) || (ActivityTaskManager.isTaskSelected("14")
                        && TextUtils.equals(ActivityTaskManager.mCurrentNavType, "tianmu")
                )))
                || (ActivityTaskManager.mCurrentTab == 1 && ActivityTaskManager.isTaskSelected("12"));
    }

    public void startCountDown(int taskDuration, int currentDuration) {
        // Already at or past the target, so the task is finished without showing the view and
        // without checking isTaskPageActive.
        if (currentDuration >= taskDuration) {
            Activity activity = ContextUtils.getActivity(getContext());
            ActivityTaskManager.finishTask(activity);
            return;
        }
        setVisibility(VISIBLE);
        // This holds the seconds still to watch, e.g. taskDuration 30 and currentDuration 10 give
        // 20, shown as "00:20" with a 20 000 ms timer.
        int alreadyLookSecond = taskDuration - currentDuration;
        showDuration(alreadyLookSecond, taskDuration);
        // Two-line label built around the full task duration in seconds.
        taskDurationView.setText("浏览" + taskDuration + "秒\n完成任务");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(alreadyLookSecond * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding instead of truncating keeps ticks that arrive a few milliseconds early,
                // such as 19 996 ms, on the expected second (20 rather than 19).
                int second = Math.round(millisUntilFinished / 1000.f);
                showDuration(second, taskDuration);
            }

            @Override
            public void onFinish() {
                // The view is hidden even when the task page is not active; the full duration is
                // recorded only when it is.
                stopCountDown();
                if (isTaskPageActive()) {
                    ActivityTaskManager.mActivityTaskBean.mCurrentDuration = taskDuration;
                    Activity activity = ContextUtils.getActivity(getContext());
                    ActivityTaskManager.finishTask(activity);
                }
            }
        };
        countDownTimer.start();
    }
}
