/*
 * Shows the search landing list: once the view exists it gives the recycler a vertical linear
 * layout and asks Repository for the combined home rows, building the adapter only when that data
 * arrives on the main thread. Tapping the clear-history child view removes that row from the
 * adapter's list and wipes stored search history on an IO thread. The adapter field stays null
 * until the load delivers, and clicks can only come from rows that adapter has bound.
 */
package com.selrovel.daily.search.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;

import com.obribex.adapter.click.OnItemChildClickListener;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.dao.HistorySearchDaoHelper;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.home.adapter.SearchHomeAdapter;
import com.selrovel.daily.search.home.model.Repository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchHomeFragment extends DailyFragment implements OnItemChildClickListener {

    public static final String TYPE_HOME = "home";

    private RecyclerView recyclerView;
    private SearchHomeAdapter adapter;

    /**
     * The adapter is created inside the success consumer, replacing any earlier one. Registering
     * the clear-history id is what routes taps on that view to onItemChildClick. On failure the
     * list stays empty and only a log entry is written.
     */
    @SuppressLint("CheckResult")
    private void loadHomeData() {
        Repository repository = new Repository();
        repository.getHomeData().subscribe(new Consumer<List>() {
            @Override
            public void accept(List o) throws Exception {
                adapter = new SearchHomeAdapter(o);
                adapter.addItemChildClickViewIds(R.id.module_search_iv_clear_history);
                adapter.setOnItemChildClickListener(SearchHomeFragment.this);
                recyclerView.setAdapter(adapter);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("SearchHomeFragment", "Failed to load search home data", throwable);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_search_fragment_home,
                container, false);
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // The fast-click guard drops repeated taps, so the same position is not removed twice.
        if (ClickTracker.isFastClick()) return;
        List data = adapter.getData();
        data.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinding the rows from position onward keeps their positions current after the removal.
        // For example, with 3 rows and position 0, data.size() is 2 after removal, so rows 0 and 1
        // are refreshed.
        adapter.notifyItemRangeChanged(position, data.size() - position);
        //删除本地数据库历史搜索
        Observable.create(new ObservableOnSubscribe<String>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) {
                        // Deletes every stored history row, not only the entry at position.
                        HistorySearchDaoHelper.getInstance().deleteAllRows();
                    }
                }).subscribeOn(Schedulers.io())
                .subscribe();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.search_home_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Loading starts after the layout manager is set, so the adapter arrives at a recycler
        // that can lay it out.
        loadHomeData();
    }
}
