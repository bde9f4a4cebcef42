/*
 * Loads a CalendarDataListBean for the range start_date to end_date, given as the two setup
 * arguments; the calendar endpoint is fixed at construction by calendarType.
 */
package com.selrovel.zjxw.detail.request.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import com.selrovel.zjxw.detail.request.bean.CalendarDataListBean;

public class NewsPaperCalendarTask extends APIGetTask {

    /** Calendar scene 2 is the morning/evening paper; any other scene asks the fingertip paper calendar. */
    public static final int TYPE_MORNING_EVENING = 2;

    private final int calendarType;

    public NewsPaperCalendarTask(int calendarType, ApiCallback<CalendarDataListBean> callback) {
        super(callback);
        this.calendarType = calendarType;
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("start_date", objects[0]);
        put("end_date", objects[1]);
    }

    @Override
    public String getApi() {
        // For example, calendarType 2 hits the read_paper calendar, while 0, 1 or any other value
        // falls through to the finger_paper one.
        return calendarType == TYPE_MORNING_EVENING ? "/api/read_paper/calendar" : "/api/finger_paper/calendar";
    }
}
