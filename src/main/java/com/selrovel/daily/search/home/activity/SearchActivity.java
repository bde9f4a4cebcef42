/*
 * Hosts the search screen: a text input with clear and cancel buttons above a container that first
 * holds a home fragment. Each search replaces that fragment with a results fragment. Searches
 * start either from the keyboard's search action or from keyword clicks reported by child
 * fragments. Both paths go through performSearch, which passes the keyword and the current
 * searchType to the results fragment and saves the keyword to history on an IO thread. searchType
 * is read from the launching intent's extras and then updated through onSearchTypeChange. The soft
 * keyboard is hidden on pause, on scroll and after each search.
 */
package com.selrovel.daily.search.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.callbacks.SearchActivityInterface;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.dao.HistorySearchDaoHelper;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.home.fragment.SearchHomeFragment;
import com.selrovel.daily.search.home.interfaces.OnKeywordClickListener;
import com.selrovel.daily.search.result.fragment.SearchFragment;
import com.selrovel.daily.search.widget.ScrollListener;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 描    述：搜索页
 */
public class SearchActivity extends DailyActivity implements OnKeywordClickListener, View.OnClickListener, SearchFragment.OnSearchTypeChangeListener, ScrollListener, SearchActivityInterface {
    private ImageView clearButton;
    private EditText inputView;
    private TextView cancelButton;
    private String keyword;
    /**
     * This value is passed to SearchFragment as "type". It is 0 until initArgs runs, 110 if the
     * extras lack "type", and afterwards it follows onSearchTypeChange.
     */
    private int searchType;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        setContentView(R.layout.module_search_activity_search);
        // initView must run before initArgs, because initArgs attaches a watcher to the inputView
        // that initView finds.
        initView();
        initArgs();
    }

    /**
     * The Disposable returned by subscribe is not kept, so the CheckResult lint warning is
     * suppressed here.
     */
    @SuppressLint("CheckResult")
    private void performSearch(final String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putInt("type", searchType);
        Fragment fragment = new SearchFragment();
        fragment.setArguments(args);
        // replace removes whatever fragment the container holds, whether the home fragment or
        // earlier results, and tags the new one with its simple class name.
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, but
        // the transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.search_home_container, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        // 在后台线程保存搜索历史，最多保留10条
        Observable.just(keyword)
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                    // The emitted value s and the captured keyword are the same string, so the
                    // lambda ignores s.
                    HistorySearchDaoHelper.getInstance().saveSearch(keyword, 10);
                });
    }

    private void initArgs() {
        // With no extras, searchType stays 0 and no text watcher is attached, so typing never
        // reveals the clear button.
        if (getIntent().getExtras() == null)
            return;
        searchType = getIntent().getExtras().getInt("type", 110);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field holds at least one character,
                // including spaces only.
                if (inputView.getText().length() > 0)
                    clearButton.setVisibility(View.VISIBLE);
                else
                    clearButton.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initView() {
        inputView = findViewById(R.id.module_search_input);
        clearButton = findViewById(R.id.module_search_input_clear);
        cancelButton = findViewById(R.id.module_search_cancel);
        inputView.setOnEditorActionListener(new SearchOnEditorActionListener());
        clearButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Focus and the keyboard are requested 500 ms after creation, through a Handler on the
        // current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UIUtils.requestFocusAndShowKeyboard(inputView);
            }
        }, 500);
        Fragment fragment = new SearchHomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.search_home_container, fragment, "home").commitAllowingStateLoss();
    }


    @Override
    public void onSearchTypeChange(int type) {
        // The new type applies only from the next performSearch on; the results fragment already
        // shown keeps the arguments it was given.
        this.searchType = type;
    }

    @Override
    public void onKeywordClick(String text) {
        // setText fires the watcher, so the clear button appears. The selection then moves the
        // cursor to the end. This path searches the untrimmed text, while the editor action trims
        // it.
        inputView.setText(text);
        inputView.setSelection(text.length());
        performSearch(inputView.getText().toString());
        UIUtils.hideSoftInput(inputView);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before either button acts.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.module_search_input_clear) {
            // The button is also hidden directly, because the watcher that would hide it exists
            // only when extras were present.
            inputView.setText("");
            clearButton.setVisibility(View.GONE);
        } else if (id == R.id.module_search_cancel) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UIUtils.hideSoftInput(inputView);
    }

    @Override
    public void onStartScroll(View view) {
        UIUtils.hideSoftInput(inputView);
    }

    @Override
    public String getActivityName() {
        return "搜索页";
    }

    private class SearchOnEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action from inputView is handled here. Any other view or action
            // returns false, so default handling continues.
            if (v == inputView) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = inputView.getText().toString().trim();
                    // For example, "   " trims to "", so keyword is used instead. If that is empty
                    // too, the keyboard is still hidden, but false is returned and no search runs.
                    if (TextUtils.isEmpty(text)) {
                        text = keyword;
                    }
                    UIUtils.hideSoftInput(inputView);
                    if (!TextUtils.isEmpty(text)) {
                        performSearch(text);
                        // The analytics event is sent only after a search has actually started,
                        // and it carries the searched word.
                        Analytics.createWithPageTypeAndEnd("A0013", "搜索页", false)
                                .setActionName("点击搜索")
                                .setSearchWord(text)
                                .build()
                                .sendEvent();
                    } else {
                        return false;
                    }
                    // Returning true consumes the action, so the editor does no default handling
                    // after a search.
                    return true;
                }
            }
            return false;
        }
    }
}
