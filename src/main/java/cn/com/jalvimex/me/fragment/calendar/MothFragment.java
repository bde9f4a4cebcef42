/*
 * Renders one month as a seven-column grid of Day cells, running from the start of the week
 * containing the month date to the end of the week containing the month's last day. The month,
 * selected date and history map travel in the arguments bundle built by newInstance and are read
 * in onCreate, before onCreateView builds the cells. Each cell records whether it is in this
 * month, today, in the future, selected or has history, and DayViewHolder turns those flags into
 * colours and markers. Taps on unselected, non-future days go to the OnDateSelectedListener that
 * the pager adapter sets.
 */
package cn.com.jalvimex.me.fragment.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.utils.DateUtils;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.Day;
import cn.com.jalvimex.me.callback.OnDateSelectedListener;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.selrovel.core.utils.UIUtils;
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
 * @FileName: MothFragment
 * @Description: 历史浏览月份
 */

public class MothFragment extends Fragment implements OnItemClickListener {

    private Date month;

    private Date selectedDate;

    private RecyclerView recyclerView;

    private DayAdapter dayAdapter;

    protected HashMap<String, List<ReadNewsBean>> data;

    private OnDateSelectedListener listener;


    private void initArgs() {

        Bundle bundle = getArguments();

        // Without arguments every field stays null.
        if (bundle == null) return;

        month = (Date) bundle.getSerializable("month");

        selectedDate = (Date) bundle.getSerializable("date");

        if (bundle.containsKey("data")) {

            data = (HashMap<String, List<ReadNewsBean>>) bundle.getSerializable("data");
        }
    }


    public MothFragment() {


    }


    public static MothFragment newInstance(Date moth, HashMap<String, List<ReadNewsBean>> data, Date date) {

        final MothFragment fragment = new MothFragment();
        Bundle args = new Bundle();
        args.putSerializable("month", moth);
        // A null map is left out of the bundle, which is why initArgs checks containsKey before
        // reading it; data then stays null and no cell shows a history marker.
        if (data != null) {
            args.putSerializable("data", data);
        }
        args.putSerializable("date", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be read here, before onCreateView uses month, selectedDate and data.
        initArgs();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.module_me_fragment_history_moth, container, false);

        recyclerView = view.findViewById(R.id.moth_gridView);

        DateUtils dateUtils = DateUtils.INSTANCE;

        Calendar thisWeekOne = dateUtils.getFirstCalendarOfWeek(month);

        // Ends on the last day of the week holding the month's last day, so the grid covers
        // complete weeks and may show days of neighbouring months.
        Calendar lastWeekDay = dateUtils.getEndCalendarOfWeek(dateUtils.getEndDayOfMonth(month));

        List<Day> dataList = new ArrayList<>();

        // Inclusive range: the last cell is lastWeekDay itself, with thisWeekOne advanced one day
        // per pass.
        while (!thisWeekOne.after(lastWeekDay)) {

            Day day = new Day();
            day.name = String.valueOf(thisWeekOne.get(Calendar.DAY_OF_MONTH));
            day.date = thisWeekOne.getTime();
            day.isCurMoth = dateUtils.isSameYearAndMonth(thisWeekOne.getTime(), month);
            // Today and future are judged against the clock at the moment the view is built.
            day.isToday = dateUtils.isSameDay(thisWeekOne, Calendar.getInstance());
            day.isFuture = thisWeekOne.after(Calendar.getInstance());
            day.isSelected = dateUtils.isSameDay(thisWeekOne.getTime(), selectedDate);
            SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日", Locale.CHINESE);
            // History lookups require map keys in the yyyy年M月d日 form with no zero padding on month
            // or day; any other key form never matches.
            day.isHasHistory = (this.data != null && this.data.containsKey(format.format(thisWeekOne.getTime())));

            dataList.add(day);

            thisWeekOne.add(Calendar.DATE, 1);
        }

        dayAdapter = new DayAdapter(dataList);
        dayAdapter.setOnItemClickListener(this);

        // Seven columns, one per weekday, so each grid row is one week of dataList.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(dayAdapter);

        return view;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Drops rapid repeat taps.
        if (ClickTracker.isFastClick()) return;

        // Ignores taps that arrive before onCreateView has built the adapter.
        if (dayAdapter == null) return;

        Day day = dayAdapter.getData(position);
        // Selected and future days are ignored; days from neighbouring months shown in the grid
        // can still be chosen.
        if (!day.isSelected && !day.isFuture) {

            if (listener != null)
                listener.onDateSelected(day.date);
        }
    }


    static
    class DayAdapter extends BaseRecyclerAdapter<Day> {

        final private int itemHeight;

        public DayAdapter(List<Day> data) {
            super(data);
            // Splits 240dp of grid height across the rows; with whole weeks, 35 cells give 5 rows
            // of 48dp each and 42 cells give 6 rows of 40dp.
            itemHeight = UIUtils.dp2px(240.0F) / (data.size() / 7);

        }

        @Override
        public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
            return new DayViewHolder(parent,itemHeight);
        }
    }


    static
    class DayViewHolder extends BaseRecyclerViewHolder<Day> {

        TextView nameView;

        View tipView;

        ImageView selectedBgView;

        public DayViewHolder(ViewGroup parent,int itemHeight) {
            super(parent, R.layout.module_me_calendar_item);
            nameView = (TextView) itemView.findViewById(R.id.calendar_item_name);
            tipView = itemView.findViewById(R.id.calendar_tip_view);
            selectedBgView = (ImageView) itemView.findViewById(R.id.calendar_item_selected_bg);

            // Each cell takes the height computed by DayAdapter, so 5-week and 6-week months fill
            // the same space.
            itemView.getLayoutParams().height = itemHeight;
        }

        @Override
        public void bindView() {

            nameView.setText(mData.name);

            // The image is cleared when not selected because holders are recycled and may still
            // show an earlier selection.
            if (mData.isSelected) {
                selectedBgView.setImageResource(R.drawable.module_me_user_browsing_record_calender_selected_bg);
            } else {
                selectedBgView.setImageDrawable(null);
                selectedBgView.setBackgroundColor(Color.TRANSPARENT);
            }
            // Colour priority: selected first, then today, then past or present days of this
            // month, then the color_dddddd colour for all other days.
            if (mData.isSelected) {
                //选择
                nameView.setTextColor(Color.WHITE);
            } else if (mData.isToday) {
                //当天
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.color_main));
            } else if (mData.isCurMoth && !mData.isFuture) {
                //当月非未来日期
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.color_222222));
            } else {
                //不在当前月或在当前月未来日期
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.color_dddddd));
            }

            if (mData.isHasHistory) {
                tipView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so cells with and without
                // history line up.
                tipView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setListener(OnDateSelectedListener listener) {

        // Not saved with the fragment; MothAdapter sets it again whenever it creates or reuses
        // this page.
        this.listener = listener;
    }
}
