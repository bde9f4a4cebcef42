/*
 * Searches places by the typed keyword and returns the picked one with RESULT_OK as "location",
 * plus "longitude" and "latitude" when the place has coordinates. Text changes reach requestData
 * after a 500 ms debounce, while the keyboard's search action reaches it at once. Blank text
 * clears the list; any other text starts a page-1 search. A result is bound only if the field
 * still holds the keyword it was requested for. The first bind creates the adapter, and later
 * binds hand it new data.
 */
package cn.com.jalvimex.biz.core.location.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.location.LocationSearchManager;
import cn.com.jalvimex.biz.core.location.adapter.LocationAdapter;
import cn.com.jalvimex.biz.core.location.callbacks.OnAroundSearchCallback;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LocationSearchActivity extends DailyActivity implements View.OnClickListener {

    private EditText mEditText;
    private RecyclerView mRecycler;
    private ImageView mIvClear;
    private LocationAdapter mSearchAdapter;
    /**
     * Created once in initView, passed to the adapter on its first bind, and released in
     * onDestroy.
     */
    private LocationSearchManager mLocationSearchManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_biz_activity_search_location);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
    }

    private void bindSearchData(PoiResult result) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // This reads the field's text when the result is bound. Results for older text are
        // dropped by requestData before they get here.
        String keyword = mEditText.getText().toString();
        // The adapter is created on the first bind, which may be the blank-text case with null
        // data, so the click handler and empty view are set up once.
        if (mSearchAdapter == null) {
            mSearchAdapter = new LocationAdapter(mRecycler, result != null ? result.getPois() : null);
            mSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (ClickTracker.isFastClick()){
                        return;
                    }
                    PoiItem poiItem = mSearchAdapter.getData().get(position);
                    Intent intent = new Intent();
                    // These extra names match what LocationChooserActivity reads back from this
                    // screen's result.
                    intent.putExtra("location", poiItem.getTitle());

                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    // Coordinates are optional; when they are absent, the chooser's getStringExtra
                    // calls yield null for them.
                    if (latLonPoint != null) {
                        intent.putExtra("longitude", String.valueOf(latLonPoint.getLongitude()));
                        intent.putExtra("latitude", String.valueOf(latLonPoint.getLatitude()));
                    }

                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            // The adapter gets the untrimmed field text, while the search itself used the trimmed
            // text.
            mSearchAdapter.setKeyword(keyword);
            mSearchAdapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.ArgsBuilder.create().setContentText("抱歉，没搜到你想要的").setIconRes(R.mipmap.module_biz_ic_no_search_result)).getItemView());
            //设置搜索对象
            mSearchAdapter.setLocationSearchManager(mLocationSearchManager);
            mRecycler.setAdapter(mSearchAdapter);
        } else {
            // A new keyword means a new result set, so paging restarts at page 1 before the new
            // first page is handed to the adapter.
            mSearchAdapter.setCurrentPageNum(1);

            //更新当前页面的搜索词。
            mSearchAdapter.setKeyword(keyword);
            mSearchAdapter.setData(result != null ? result.getPois() : null, true);
        }
    }

    @SuppressLint("CheckResult")
    private void initView() {
        mEditText = (EditText) findViewById(R.id.input);
        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        mIvClear = (ImageView) findViewById(R.id.iv_clear);
        mIvClear.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color.color_ececec, true));

        //添加滑动监听
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hides the keyboard as soon as the user starts dragging the list, but only while
                // the field has focus.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (mEditText.isFocused()) {
                        UIUtils.hideSoftInput(mEditText);
                    }
                }
            }
        });

        //弹出键盘请求焦点
        new Handler().postDelayed(new Runnable() {
            public void run() {
                UIUtils.requestFocusAndShowKeyboard(mEditText);
            }
        }, 500L);
        mLocationSearchManager = new LocationSearchManager();

        //搜索框监听
        RxTextView.textChanges(mEditText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .skip(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    // RxTextView emits the current text on subscribe. debounce keeps a value only
                    // after 500 ms without a change, and skip(1) drops the first value that gets
                    // through, normally that initial text, so opening the screen starts no search.
                    @Override
                    public void accept(CharSequence charSequence) {
                        requestData();
                    }
                });
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including setText("") from the clear button, so the clear
                // icon shows only while there is text.
                mIvClear.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        //键盘事件监听
        RxTextView.editorActions(mEditText)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        // The search key calls requestData at once, bypassing the debounce; the
                        // debounced stream may later request the same text again.
                        if (integer == EditorInfo.IME_ACTION_SEARCH) {
                            requestData();
                            UIUtils.hideSoftInput(mEditText);
                        }
                    }
                });
    }

    private void requestData() {
        // Blank or whitespace-only text binds null, which empties the list (or creates the adapter
        // with no data) without calling the search service.
        if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            bindSearchData(null);
            return;
        }

        final String searchKeyword = mEditText.getText().toString().trim();
        mLocationSearchManager.getAroundAddressList(searchKeyword, 1,
                new OnAroundSearchCallback() {
                    @Override
                    public void onAroundSearched(PoiResult result) {
                        // Drops stale answers. If a request for "cafe" returns after the field
                        // changed to "cafes", its result is ignored and only the "cafes" result is
                        // bound.
                        if (!searchKeyword.equals(mEditText.getText().toString().trim())) {
                            return;
                        }
                        bindSearchData(result);
                    }

                    // Errors are ignored, so the list keeps whatever it showed before.
                    @Override
                    public void onError(int code) {

                    }

                });
    }

    @Override
    public void onClick(View v) {

        if (ClickTracker.isFastClick()) {
            return;
        }

        if (v.getId() == R.id.iv_clear) {
            // Clearing also hides the clear icon through the TextWatcher and, after the debounce,
            // empties the list through requestData.
            mEditText.setText("");

        } else if (v.getId() == R.id.tv_cancel) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mLocationSearchManager != null) {
            mLocationSearchManager.onDestroy();
        }
        super.onDestroy();
    }
}
