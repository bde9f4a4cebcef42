/*
 * Search screen where typing drives a debounced friend search. Each time typing pauses, a new
 * SearchFriendsFragment with the trimmed keyword replaces the one in the container. The keyboard
 * is raised shortly after start and hidden on pause. The clear button is shown only while the
 * field has text, and cancel closes the screen. The text-change subscription is kept and disposed
 * in onDestroy.
 */
package cn.com.jalvimex.me.activity.friends;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.callback.AbsTextWatcher;
import cn.com.jalvimex.me.fragment.friends.SearchFriendsFragment;
import cn.torvavel.news.analytics.Analytics;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 搜索好友页
 */
@SuppressLint("CheckResult")
public class SearchFriendsActivity extends DailyActivity implements View.OnClickListener {


    private EditText inputView;
    private TextView cancelButton;
    private View clearButton;
    /**
     * Holds the text-change subscription so onDestroy can stop it from calling into the finished
     * activity.
     */
    private Disposable searchDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_search_friends);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initViews();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, UIUtils.getStringById(R.string.me_friends_search)).getView();
    }

    private void initViews() {
        inputView = findViewById(R.id.input_search);
        cancelButton = findViewById(R.id.btn_cancel);
        clearButton = findViewById(R.id.btn_clear_text);

        // Starts hidden; the text watcher below shows it once the field has text.
        clearButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // 300ms后唤起键盘
        inputView.postDelayed(this::showKeyboard, 300);
        final Observable<CharSequence> stream = RxTextView.textChanges(inputView);
        // debounce emits only after 500 ms without a change, and skip(1) drops the first such
        // value, which on an untouched field is the initial text that textChanges emits when
        // subscribed. Errors are only printed.
        searchDisposable = stream.debounce(500, TimeUnit.MILLISECONDS).skip(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged, Throwable::printStackTrace);

        inputView.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Runs on every edit, unlike the debounced stream, so the clear button shows or
                // hides at once.
                clearButton.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void showKeyboard() {
        UIUtils.requestFocusAndShowKeyboard(inputView);
    }


    private void onSearchTextChanged(CharSequence text) throws Exception {
        performSearch();
    }

    private void performSearch() {
        // Trimmed before use, so "  ab " searches "ab" and an all-space entry counts as empty.
        String keyword = inputView.getText().toString().trim();
        // A fresh fragment is built for each search and receives the keyword and page type through
        // its arguments.
        Fragment fragment = new SearchFriendsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_word", keyword);
        bundle.putString("search_page_type", "搜索好友页");
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();

        // An empty keyword still replaces the fragment, but only a non-empty one is sent to
        // analytics.
        if(!TextUtils.isEmpty(keyword)){
            //搜索框搜索
            Analytics.createWithPageTypeAndEnd("A0013", "发现好友页", false)
                    .setSearchKeyword(keyword).build().sendEvent();
        }

    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.btn_clear_text) {
            // Clearing fires both the watcher, which hides the clear button, and the text stream,
            // which runs a search with an empty keyword after the debounce.
            inputView.setText("");
        } else if (id == R.id.btn_cancel) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        UIUtils.hideSoftInput(inputView);
    }

    @Override
    protected void onDestroy() {
        if (searchDisposable != null) {
            // Disposed before the base onDestroy, so no debounced search can commit a fragment
            // during teardown.
            searchDisposable.dispose();
        }
        super.onDestroy();
    }
}
