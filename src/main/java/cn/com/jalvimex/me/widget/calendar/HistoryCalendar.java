/*
 * Shows a full-width calendar popup for picking a date; its content is a CalendarFragment looked
 * up from the activity. The constructor hands that fragment the date map, end date and listener,
 * configures the popup, and dims the activity window to half alpha at once. dismiss restores full
 * alpha and removes the fragment. Dimming therefore starts when the popup is constructed, not when
 * it is shown.
 */
package cn.com.jalvimex.me.widget.calendar;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.callback.OnDateSelectedListener;
import cn.com.jalvimex.me.fragment.calendar.CalendarFragment;

import com.selrovel.daily.db.bean.ReadNewsBean;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 日历选择弹窗
 */
public class HistoryCalendar extends PopupWindow {

    private final AppCompatActivity activity;
    private final CalendarFragment calendarFragment;

    public HistoryCalendar(AppCompatActivity activity,
                           OnDateSelectedListener dateSelectedListener,
                           Date endDate, HashMap<String, List<ReadNewsBean>> dateMap) {
        super(activity);
        this.activity = activity;
        final View contentView = LayoutInflater.from(activity)
                .inflate(R.layout.module_me_popup_history_calendar, null);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The fragment must already be registered with the activity's fragment manager under
        // calendar_fragment, because the result is cast and used without a null check.
        calendarFragment = (CalendarFragment) activity.getSupportFragmentManager().
                findFragmentById(R.id.calendar_fragment);
        calendarFragment.initMonths(dateMap, endDate, dateSelectedListener);
        setFocusable(true);// 可聚焦
        setOutsideTouchable(true);// 外部可触屏
        // A transparent background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWindowAlpha(0.5f);
    }

    /**
     * 为页面设置特定的透明度
     */
    private void setWindowAlpha(final float alpha) {
        if (activity == null) {
            return;
        }
        // Changes the alpha of the activity's whole window and adds FLAG_DIM_BEHIND. The same
        // method restores alpha 1 on dismiss.
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
        // Removes the calendar fragment with commitAllowingStateLoss, so the removal still runs
        // after the activity has saved its state.
        if (activity != null) {
            Fragment mFragment = activity.getSupportFragmentManager().findFragmentById(R.id.calendar_fragment);
            if (mFragment != null) {
                activity.getSupportFragmentManager().beginTransaction().remove(mFragment).commitAllowingStateLoss();
            }
        }
    }
}
