// Stand-in for codbking DatePicker (com.codbking.widget; JitPack only, not served here).
// A date and time picker dialog built on the platform's DatePicker and TimePicker: the years offered
// run yearLimit either side of the start date, and "确定" hands the chosen moment to OnSureLisener.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.util.Calendar;
import java.util.Date;

public class DatePickDialog extends Dialog {
    private int yearLimit = 10;
    private String title;
    /**
     * This stub stores the type but never reads it, so the date picker and the time picker always
     * both show; in the library the DateType picks which columns appear.
     */
    private DateType type = DateType.TYPE_YMDHM;
    private Date startDate = new Date();
    private OnChangeLisener changeListener;
    private OnSureLisener sureListener;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setOnChangeLisener(OnChangeLisener listener) {
        changeListener = listener;
    }

    public void setOnSureLisener(OnSureLisener listener) {
        sureListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        Calendar min = (Calendar) start.clone();
        min.add(Calendar.YEAR, -yearLimit);
        Calendar max = (Calendar) start.clone();
        max.add(Calendar.YEAR, yearLimit);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        root.addView(titleView);

        datePicker = new DatePicker(getContext());
        datePicker.setMinDate(min.getTimeInMillis());
        datePicker.setMaxDate(max.getTimeInMillis());
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (view, y, m, d) -> changed());
        LinearLayout pickers = new LinearLayout(getContext());
        pickers.setOrientation(LinearLayout.VERTICAL);
        pickers.addView(datePicker);
        timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(true);
        timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(start.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, h, m) -> changed());
        pickers.addView(timePicker);
        // the two pickers scroll, so that the buttons below stay on a small screen
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(pickers);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));

        LinearLayout bar = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button sure = new Button(getContext());
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            dismiss();
            if (sureListener != null) {
                sureListener.onSure(selected());
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    private void changed() {
        if (changeListener != null) {
            changeListener.onChanged(selected());
        }
    }

    /** The picked moment, to the minute. */
    private Date selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute());
        return c.getTime();
    }
}
