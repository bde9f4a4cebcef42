/*
 * A full-width popup showing daily scores as a horizontal strip of day cells, plus the score of
 * the selected day. The constructor builds one cell per entry in list order, selects the last one,
 * sizes the popup and scrolls the strip to its right end. A click on a cell moves the selection
 * and updates the score; a click elsewhere on the content dismisses the popup.
 */
package cn.com.jalvimex.me.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.score.DayScoreResponse;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.Calendar;
import java.util.List;

/**
 * 积分日历 PopupWindow
 */
public class ScoreCalendar extends PopupWindow implements View.OnClickListener{

    private LinearLayout tabLayout;
    private HorizontalScrollView scrollView;
    private TextView scoreText;
    /**
     * The one cell drawn as selected; its tag is the score being shown.
     */
    private View selectedView;

    public ScoreCalendar(Context context, List<DayScoreResponse> data,int tilleHeight) {
        super(context);

        View mContentView = LayoutInflater.from(context).inflate(R.layout.module_me_score_calendar, null, false);

        initViews(mContentView);
        // The list must not be empty: with no cells, getChildAt(-1) returns null and the selection
        // step below throws.
        for (int i = 0; i < data.size(); i++) {
            CalendarItemView view = new CalendarItemView(context, data.get(i));
            tabLayout.addView(view);
            view.setOnClickListener(this);
        }

        selectedView = tabLayout.getChildAt(tabLayout.getChildCount() - 1);
        selectedView.setSelected(true);
        scoreText.setText(selectedView.getTag().toString());


        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(mContentView);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        // The popup height is the screen height minus tilleHeight.
        setHeight(UIUtils.getScreenHeight(context) - tilleHeight);
        setClippingEnabled(true);
        mContentView.setOnClickListener(this);

        // The scroll runs 100 ms later, after the cells have had a chance to be laid out, so the
        // last, selected cell is brought into view.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(ScoreCalendar.this.scrollView!=null)
                    ScoreCalendar.this.scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        },100);
    }

    private void initViews(View rootView){
        tabLayout = rootView.findViewById(R.id.score_tabLayout);
        scrollView = rootView.findViewById(R.id.score_horizontal);
        scoreText = rootView.findViewById(R.id.score_calender_score);
    }


    @Override
    public void onClick(View view) {
        // Clicks that ClickTracker reports as too fast are dropped.
        if(ClickTracker.isFastClick())
            return;

        if(view instanceof CalendarItemView){
            if(selectedView == view){
                return;
            }
            view.setSelected(true);
            selectedView.setSelected(false);
            selectedView = view;
            scoreText.setText(view.getTag().toString());
        }else {
            // Cells have their own listener, so this branch handles clicks on the content outside
            // any cell.
            dismiss();
        }
    }

    static class CalendarItemView extends FrameLayout{
        TextView weekText,dayText;

        public CalendarItemView(Context context, DayScoreResponse data) {
            super(context);
            String[] weeks = context.getResources().getStringArray(R.array.weeks_zh);
            View rootView = LayoutInflater.from(context).inflate(R.layout.module_me_item_calendar, this, true);
            weekText = rootView.findViewById(R.id.calender_week_view);
            dayText = rootView.findViewById(R.id.calender_day_view);

            Calendar calendar = Calendar.getInstance();
            // day is read as epoch milliseconds in the device's default time zone.
            calendar.setTimeInMillis(data.day);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the weeks array needs seven
            // names starting with Sunday.
            weekText.setText(weeks[calendar.get(Calendar.DAY_OF_WEEK)-1]);
            dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            // The tag carries the score that the popup turns into text with toString.
            setTag(data.score);
        }

        @Override
        public void setSelected(boolean selected) {
            // The state is passed to both labels so their own selectors follow the cell.
            super.setSelected(selected);
            weekText.setSelected(selected);
            dayText.setSelected(selected);
        }
    }

}
