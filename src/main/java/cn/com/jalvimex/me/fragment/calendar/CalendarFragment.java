/*
 * Shows a pager of three month pages, oldest first and ending with the current month, under a
 * month title and previous/next arrows. onCreateView binds the views, and initMonths must be
 * called after it: it builds the month list, installs MothAdapter on the pager and moves to the
 * page holding selectedDate. Page changes reach onPageSelected, which sets the title and hides the
 * arrow at either end. Each page is a MothFragment given the shared history map and the date
 * listener.
 */
package cn.com.jalvimex.me.fragment.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.utils.DateUtils;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.callback.OnDateSelectedListener;

import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.bean.ReadNewsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @FileName: CalendarFragment
 * @Description: 日历
 */

public class CalendarFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {


    ViewPager viewPager;
    ImageView preMonthButton, afterMonthButton;
    TextView monthTitle;
    private MothAdapter adapter;
    private List<Date> months;


    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;

        int id = v.getId();
        if (id == R.id.history_pre_month) {
            // Months are stored oldest first, so scrolling left goes to an earlier month and right
            // to a later one.
            viewPager.arrowScroll(View.FOCUS_LEFT);
        } else if (id == R.id.history_after_month) {
            viewPager.arrowScroll(View.FOCUS_RIGHT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.module_me_fragment_history_calendar, container, false);
        viewPager = view.findViewById(R.id.history_moth_ViewPager);

        preMonthButton = view.findViewById(R.id.history_pre_month);
        afterMonthButton = view.findViewById(R.id.history_after_month);
        monthTitle = view.findViewById(R.id.history_cur_month);

        preMonthButton.setOnClickListener(this);
        afterMonthButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {

        Date date = months.get(position);
        monthTitle.setText(new SimpleDateFormat("yyyy年M月", Locale.CHINESE).format(date));
        // The previous arrow is hidden on the first (oldest) page and the next arrow on the last
        // page, e.g. with three months position 2 shows only the previous arrow.
        preMonthButton.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
        afterMonthButton.setVisibility(position == months.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //初始化月份适配器
    public void initMonths(HashMap<String, List<ReadNewsBean>> data, Date selectedDate, OnDateSelectedListener listener) {

        months = new ArrayList<>();
        Calendar curCalendar = Calendar.getInstance();
        // Starts from the first day of the current month and steps back one month per pass.
        Calendar calendar = DateUtils.INSTANCE.getFirstCalendarOfMonth(curCalendar.getTime());
        int selected = -1;
        //向历史展示3个月
        for (int i = 0; i < 3; i++) {

            Date date = calendar.getTime();
            if (selected < 0 && DateUtils.INSTANCE.isSameYearAndMonth(date, selectedDate)) {//选中月
                // Converts pass i, which is i months back, into an index in the oldest-first list:
                // a selectedDate in the previous month (i = 1) maps to 1, one in the current month
                // (i = 0) to 2.
                selected = 2 - i;
            }
            //保证最新的数据最后才加过去
            months.add(0, date);
            //向前一个月
            calendar.add(Calendar.MONTH, -1);
        }

        adapter = new MothAdapter(getChildFragmentManager(), months, data, selectedDate);
        adapter.setListener(listener);
        viewPager.setAdapter(adapter);
        // A selectedDate outside the three months falls back to the last page, the current month.
        if (selected < 0) selected = months.size() - 1;
        // The listener must be added before setCurrentItem so that moving to the selected page
        // updates the title and arrows.
        viewPager.addOnPageChangeListener(this);
        // The pager already sits on item 0 after setAdapter, so selecting it again reports no page
        // change; onPageSelected is called directly instead.
        if (selected == 0) {
            onPageSelected(0);
        } else {
            viewPager.setCurrentItem(selected);
        }
    }

    //月份适配器
    static
    class MothAdapter extends FragmentPagerAdapter {

        /**
         * Same list instance as CalendarFragment.months, so page count and order match the titles.
         */
        private final List<Date> months;

        protected HashMap<String, List<ReadNewsBean>> data;

        private final Date selectedDate;

        private OnDateSelectedListener listener;

        public MothAdapter(FragmentManager fm, List<Date> months, HashMap<String, List<ReadNewsBean>> data, Date selectedDate) {
            super(fm);
            this.months = months;
            this.data = data;
            this.selectedDate = selectedDate;
        }

        public void setListener(OnDateSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Fragment getItem(int position) {
            MothFragment mothFragment = MothFragment.newInstance(months.get(position), data, selectedDate);
            mothFragment.setListener(listener);
            return mothFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Fragments the manager reuses or restores skip getItem and hold no listener, since it
            // is not kept in their arguments, so it is set again here.
            MothFragment mothFragment = (MothFragment) super.instantiateItem(container, position);
            mothFragment.setListener(listener);
            return mothFragment;
        }
    }
}
