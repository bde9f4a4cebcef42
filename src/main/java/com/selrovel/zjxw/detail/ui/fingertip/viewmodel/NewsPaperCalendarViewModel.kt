/*
 * Builds a month grid for the newspaper calendar and loads a title for a selected day.
 * loadCalendarMonth makes one CalendarBean per cell across the whole weeks that cover the month.
 * It fills only the cells inside the month, then asks the server which dates have content, marks
 * those cells hasData and posts the list. loadMorningEveningTitle posts the title bean, or null on
 * failure. Each load cancels its own earlier request, and onCleared cancels both.
 */
package com.selrovel.zjxw.detail.ui.fingertip.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.utils.DateUtils
import com.core.network.api.ApiCall
import com.selrovel.zjxw.detail.request.bean.CalendarBean
import com.selrovel.zjxw.detail.request.bean.CalendarDataListBean
import com.selrovel.zjxw.detail.request.bean.MorningEveningNewsTitleBean
import com.selrovel.zjxw.detail.request.task.MorningEveningNewsTitleTask
import com.selrovel.zjxw.detail.request.task.NewsPaperCalendarTask
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NewsPaperCalendarViewModel : ViewModel() {
    val calendarLiveData: MutableLiveData<List<CalendarBean>> = MutableLiveData()
    val titleLiveData = MutableLiveData<MorningEveningNewsTitleBean?>()
    var mApiCall: ApiCall? = null
    private var mCalendarCall: ApiCall? = null

    /**
     * 加载日历数据
     */
    fun loadCalendarMonth(monthDate: Date, selectedDate: Date, calendarType: Int) {
        // Cells dated before monthDate stay blank and the request starts at monthDate, so callers
        // are expected to pass the month's first day.
        val ds = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
        // 获取当前月的第一周
        var calendarStartDate = DateUtils.getFirstCalendarOfWeek(monthDate)
        val mEndDayOfMonth = DateUtils.getEndDayOfMonth(monthDate)
        // 获取最后一周：
        val calendarEndDate = DateUtils.getEndCalendarOfWeek(mEndDayOfMonth)

        // 请求的结束日期不能超过今天
        val today = Calendar.getInstance()
        // The request range stops at now. If the grid's last week runs into the future, or
        // calendarEndDate is null, today is used as the end instead.
        val endCalendar = if (calendarEndDate?.before(today) == true) {
            calendarEndDate
        } else {
            today
        }
        // Both bounds are yyyyMMdd text turned into eight-digit numbers, so numeric order matches
        // date order.
        val startDate = ds.format(monthDate.getTime()).toLong()
        val endDate = ds.format(endCalendar.time).toLong()

        // Cells from neighbouring months are added as empty beans so each date keeps its weekday
        // column. The loop advances calendarStartDate itself, one day per cell.
        val days = ArrayList<CalendarBean>()
        while (calendarStartDate != null && !calendarStartDate.after(calendarEndDate)) {
            // 日历bean
            val calendarBean = CalendarBean()
            // 只加载当前月的
            if (!calendarStartDate.time.before(monthDate) && !calendarStartDate.time.after(mEndDayOfMonth)) {
                calendarBean.date = calendarStartDate.time
                // Comparing formatted days ignores time of day when matching the selected date.
                if (ds.format(calendarStartDate.time) == ds.format(selectedDate)) {
                    calendarBean.selected = true
                }
                calendarBean.day = calendarStartDate.get(Calendar.DAY_OF_MONTH)
                // Days up to now are enabled, and future days in the month stay disabled.
                if (!calendarStartDate.after(today)) {
                    calendarBean.enable = true
                }
                if (DateUtils.isSameDay(calendarStartDate, today)) {
                    calendarBean.isToday = true
                }
            }
            days.add(calendarBean)
            calendarStartDate.add(Calendar.DATE, 1)
        }

        val finalCalendarStartDate = startDate
        val finalCalendarEndDate = endDate
        // Drops any earlier month request before starting this one.
        mCalendarCall?.cancel()
        mCalendarCall = NewsPaperCalendarTask(
            calendarType,
            object : APIExpandCallBack<CalendarDataListBean?>() {
                override fun onSuccess(calendarDataListBean: CalendarDataListBean?) {
                    mCalendarCall = null

                    if (calendarDataListBean != null) {
                        val list = calendarDataListBean.date_list
                        // Each returned date is parsed to a number and matched against every
                        // in-month cell's formatted date. Blank cells are skipped by the null
                        // check.
                        if (list != null && list.isNotEmpty()) {
                            for (time in list) {
                                for (bean in days) {
                                    var calendarTime = time.toLong()
                                    if (bean.date != null && calendarTime == ds.format(
                                            bean.date!!
                                        ).toLong()
                                    ) {
                                        bean.hasData = true
                                    }
                                }
                            }
                        }
                    }
                    // The list is posted on both success and error, so the grid always shows;
                    // after a failure it simply lacks hasData marks.
                    calendarLiveData.postValue(days)
                }

                override fun onError(errMsg: String?, errCode: Int) {
                    super.onError(errMsg, errCode)
                    mCalendarCall = null
                    calendarLiveData.postValue(days)
                }
            })
            .exe(finalCalendarStartDate, finalCalendarEndDate)
    }

    /**
     * 加载标题
     */
    fun loadMorningEveningTitle(selectedDate: Date) {
        val ds = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
        // Only the newest title request is kept; the callbacks clear mApiCall when it finishes.
        mApiCall?.cancel()
        mApiCall = MorningEveningNewsTitleTask(object : APIExpandCallBack<MorningEveningNewsTitleBean?>() {
            override fun onSuccess(bean: MorningEveningNewsTitleBean?) {
                mApiCall = null
                titleLiveData.postValue(bean)
            }

            override fun onError(errMsg: String?, errCode: Int) {
                super.onError(errMsg, errCode)
                mApiCall = null
                titleLiveData.postValue(null)
            }
        }).exe(ds.format(selectedDate))
    }

    /**
     * Cancels both in-flight requests so their callbacks do not post to LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        mCalendarCall?.cancel()
        mCalendarCall = null
        mApiCall?.cancel()
        mApiCall = null
        super.onCleared()
    }
}
