/*
 * Shows the user's reading history one calendar day at a time. On creation it reads every
 * ReadNewsBean from the local database on an io thread and groups the beans by their day,
 * formatted with DATE_FORMAT. It then delivers a map from day string to records on the main
 * thread. updateDateAndList looks up the list for selectedDate, which starts at today's midnight
 * and changes when HistoryCalendar reports a pick through onDateSelected. The adapter is built on
 * the first update and reused afterwards, and the load subscription is disposed in onDestroy.
 */
package cn.com.jalvimex.me.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.HistoryAdapter;
import cn.com.jalvimex.me.callback.OnDateSelectedListener;
import cn.com.jalvimex.me.widget.calendar.HistoryCalendar;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.bean.ReadNewsBean;
import com.selrovel.daily.db.dao.ReadNewsDaoHelper;
import com.selrovel.daily.db.greendao.ReadNewsBeanDao;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.GroupedFlowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.reactivestreams.Publisher;

/**
 * 浏览历史
 */
public class BrowseHistoryActivity extends DailyActivity implements OnDateSelectedListener {
    /**
     * Shared by the map keys and the selected-date lookup; the pattern has no time fields, so any
     * instant on the same day yields the same key.
     */
    public static final String DATE_FORMAT = "yyyy年M月d日";
    private TextView dateText;
    private TextView countText;
    private RecyclerView recyclerView;
    /**
     * Null until the load succeeds, and stays null if it fails; it is also handed to
     * HistoryCalendar when the popup opens.
     */
    protected HashMap<String, List<ReadNewsBean>> readNewsByDate;
    protected Date selectedDate;
    private SimpleDateFormat dateFormat;
    private HistoryCalendar calendar;
    private HistoryAdapter adapter;
    private Disposable historyDisposable;

    @SuppressLint("CheckResult")
    private void loadHistory() {
        // dateFormat is used on the main thread, while groupFormat is a separate instance used
        // only inside the pipeline on the io thread, because SimpleDateFormat is not thread-safe.
        dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.CHINESE);
        final SimpleDateFormat groupFormat = new SimpleDateFormat(DATE_FORMAT, Locale.CHINESE);
        Calendar today = Calendar.getInstance();
        // Clearing the time fields makes selectedDate the start of today.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        selectedDate = today.getTime();
        historyDisposable = Flowable.create(new FlowableOnSubscribe<List<ReadNewsBean>>() {
                    @Override
                    public void subscribe(FlowableEmitter<List<ReadNewsBean>> emitter) throws Exception {
                        // All records are fetched newest first, and that order carries into each
                        // day's list because groupBy keeps arrival order within a group.
                        List<ReadNewsBean> newsBeans = ReadNewsDaoHelper.getInstance().queryBuilder()
                                .orderDesc(ReadNewsBeanDao.Properties.Date)
                                .list();
                        // Nothing is emitted if the subscription was disposed while the query ran.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(newsBeans);
                            emitter.onComplete();
                        }
                    }
                }, BackpressureStrategy.BUFFER)
                .flatMap(new Function<List<ReadNewsBean>, Publisher<ReadNewsBean>>() {
                    @Override
                    public Publisher<ReadNewsBean> apply(List<ReadNewsBean> list) throws Exception {
                        // Flattens the single list into individual records so that they can be
                        // grouped.
                        return Flowable.fromIterable(list);
                    }
                })
                .groupBy(new Function<ReadNewsBean, String>() {
                    @Override
                    public String apply(ReadNewsBean sourceObject) throws Exception {
                        // The group key is the record's day, so records read at different times on
                        // the same day land in one group.
                        return groupFormat.format(new Date(sourceObject.getDate()));
                    }
                })
                .flatMapSingle(new Function<GroupedFlowable<String, ReadNewsBean>, Single<List<ReadNewsBean>>>() {
                    @Override
                    public Single<List<ReadNewsBean>> apply(GroupedFlowable<String, ReadNewsBean> stringReadNewsBeanGroupedFlowable) throws Exception {
                        // Each day's group is collected into a list, which completes when the
                        // source list has been fully emitted.
                        return stringReadNewsBeanGroupedFlowable.toList();
                    }
                })
                .flatMap(new Function<List<ReadNewsBean>, Flowable<HashMap<String, List<ReadNewsBean>>>>() {
                    @Override
                    public Flowable<HashMap<String, List<ReadNewsBean>>> apply(List<ReadNewsBean> items) throws Exception {
                        HashMap<String, List<ReadNewsBean>> readNewsBeanListMap = new HashMap<>();
                        // A group only exists once its first item arrives, so get(0) always finds
                        // an element, and formatting its date recovers the group's key.
                        readNewsBeanListMap.put(groupFormat.format(new Date(items.get(0).getDate())), items);
                        return Flowable.just(readNewsBeanListMap);
                    }
                })
                .toList()
                .flatMap(new Function<List<HashMap<String, List<ReadNewsBean>>>, SingleSource<HashMap<String, List<ReadNewsBean>>>>() {
                    @Override
                    public SingleSource<HashMap<String, List<ReadNewsBean>>> apply(List<HashMap<String, List<ReadNewsBean>>> list) throws Exception {
                        // Merges the one-entry maps into one, and no entry is overwritten because
                        // each group has a distinct key. For example, five records, three from one
                        // day and two from another, give two keys with lists of three and two.
                        HashMap<String, List<ReadNewsBean>> readNewsBeanListMap = new HashMap<>();
                        for (int i = 0; i < list.size(); i++) {
                            readNewsBeanListMap.putAll(list.get(i));
                        }
                        return Single.just(readNewsBeanListMap);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<String, List<ReadNewsBean>>>() {
                    @Override
                    public void accept(HashMap<String, List<ReadNewsBean>> stringListHashMap) throws Exception {
                        // The result replaces the map wholesale, then the current date's list is
                        // shown from it.
                        readNewsByDate = stringListHashMap;
                        updateDateAndList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the map keeps its previous value, null on the first load, so
                        // the page shows the empty view for the current date.
                        updateDateAndList();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateDateAndList() {
        // The title and the lookup key are the same formatted string, so the list shown always
        // matches the date text.
        dateText.setText(dateFormat.format(selectedDate));
        String key = dateFormat.format(selectedDate);
        // Without loaded data the list is cleared by passing null, which also hides the count.
        if (readNewsByDate != null && !readNewsByDate.isEmpty() && !TextUtils.isEmpty(key)) {
            // A day with no reads gives null from get, which updateHistoryList treats like an
            // empty list.
            List<ReadNewsBean> readNewsBeanList = readNewsByDate.get(key);
            updateHistoryList(readNewsBeanList);
        } else {
            updateHistoryList(null);
        }
    }

    private void updateHistoryList(List<ReadNewsBean> items) {
        // The first call wires up the adapter, the empty page and the click handler; later calls
        // only swap the data.
        if (adapter == null) {
            adapter = new HistoryAdapter(items);
            EmptyPageHolder holder = new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create()
                    .setIconRes(R.mipmap.module_core_ic_empty_content)
                    .setContentText(getString(R.string.me_history_none)));
            adapter.setEmptyView(holder.itemView);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    if(ClickTracker.isFastClick()){
                        return;
                    }
                    // Opens the record's url through Nav, then logs the click with the record's
                    // title and url.
                    ReadNewsBean item = adapter.getData(position);
                    Nav.with(BrowseHistoryActivity.this).to(item.getUrl());
                    Analytics.createWithPageTypeAndEnd("200007", "浏览记录页",false)
                            .setObjectName(item.getTitle())
                            .setUrl(item.getUrl())
                            .setClassId("C01")
                            .build().reset();
                }
            });
        } else {
            adapter.setData(items, true);
        }
        // The count line is hidden for null or empty lists and shown otherwise.
        if (items == null || items.isEmpty()) {
            countText.setVisibility(View.GONE);
        } else {
            countText.setVisibility(View.VISIBLE);
            // Three items, for example, fill the resource's format string with 3.
            countText.setText(String.format(UIUtils.getStringById(R.string.me_history_read_num), items.size()));
        }
    }

    private void initView() {
        dateText = findViewById(R.id.tv_history_date);
        countText = findViewById(R.id.tv_history_number);
        recyclerView = findViewById(R.id.recycler);
        ListSpaceDivider divider = new ListSpaceDivider(0.5,
                R.color.color_ececec, 15.0F, true, true);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onDateSelected(Date date) {
        // Stores the pick, closes the popup, and repeats the lookup against the map already
        // loaded, without querying the database again.
        selectedDate = date;
        if (calendar != null) {
            calendar.dismiss();
        }
        updateDateAndList();
    }

    public void onClick(View v) {
        if(ClickTracker.isFastClick()){
            return;
        }
        if (v.getId() == R.id.btn_history_date) {
            // A second tap while the popup is open closes it instead of opening another.
            if (calendar != null && calendar.isShowing()) {
                calendar.dismiss();
                return;
            }
            if (selectedDate == null) {
                return;
            }
            // A fresh popup is built on each open with the current date and map; the map can still
            // be null if loading has not finished or has failed.
            calendar = new HistoryCalendar(this, this, selectedDate, readNewsByDate);
            calendar.showAsDropDown(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_browse_history);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
        // initView must run first, because loadHistory's callbacks write to dateText, countText
        // and recyclerView.
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the pipeline so that its callbacks cannot touch views after destruction.
        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, UIUtils.getStringById(R.string.me_history)).getView();
    }
}
