/*
 * Robolectric tests of the search screen against a LoopbackApi that serves canned JSON per path
 * and records each request line. Tests start SearchActivity and trigger a search by the IME search
 * action or a hot-word tap. They poll with LoopbackApi.await until the result title is visible,
 * then check the recorded query and the history table. setUp empties history so only what a test
 * saves is present, and tearDown closes the api.
 */
package com.selrovel.daily.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovel.daily.db.bean.HistorySearchBean;
import com.selrovel.daily.db.dao.HistorySearchDaoHelper;
import com.selrovel.daily.db.utils.DatabaseLoader;
import com.selrovel.daily.search.home.activity.SearchActivity;
import com.selrovel.daily.search.result.adapter.SearchAIAdapter;
import com.selrovel.daily.search.result.model.SearchResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import zjol.com.cn.list.LoopbackApi;

/** The search screen as the home header opens it: hot words and history, then results of a keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    /**
     * One article whose title is the text the tests wait for; has_more is false.
     */
    private static final String RESULT = "{\"article_list\":[{\"id\":\"1002\",\"doc_type\":2,\"list_style\":1,"
            + "\"doc_title\":\"西湖景区冬季游览线路发布\",\"list_title\":\"西湖景区冬季游览线路发布\"}],\"has_more\":false}";
    private LoopbackApi api;

    @Before
    public void setUp() throws Exception {
        api = new LoopbackApi();
        DatabaseLoader.init(RuntimeEnvironment.getApplication());
        HistorySearchDaoHelper.getInstance().deleteAllRows();
    }

    @After
    public void tearDown() {
        api.close();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string and which isShown, so a
     * match inside a hidden view does not count.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(SearchActivity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    private static boolean inHistory(String word) {
        for (HistorySearchBean b : HistorySearchDaoHelper.getInstance().querySearches()) {
            if (word.equals(b.getContent())) return true;
        }
        return false;
    }

    /**
     * The trailing "?" matches only the plain search endpoint, not search_recommend or
     * search_outer; returns null if no such request was recorded.
     */
    private String searchRequest() {
        synchronized (api.requests) {
            for (String r : api.requests) if (r.startsWith("/api/article/search?")) return r;
        }
        return null;
    }

    @Test
    public void searchingAKeywordShowsTheMatchingArticlesAndKeepsTheKeyword() {
        api.reply("/api/article/search_recommend", "{\"hot_word_list\":[]}").reply("/api/article/search", RESULT);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        EditText input = a.findViewById(R.id.module_search_input);
        input.setText("西湖");
        // Simulates the keyboard's search button on the input.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertTrue(LoopbackApi.await(() -> shows(a, "西湖景区冬季游览线路发布")));
        String request = searchRequest();
        // The keyword is sent UTF-8 percent-encoded; passing request as the message shows the real
        // request line if the check fails.
        assertTrue(request, request.contains("keyword=%E8%A5%BF%E6%B9%96") && request.contains("search_type=110"));
        // History is written asynchronously, so the test polls for it instead of reading once.
        assertTrue(LoopbackApi.await(() -> inHistory("西湖")));
    }

    @Test
    public void historyAndHotWordsShowAndATappedHotWordIsSearched() {
        HistorySearchDaoHelper.getInstance().saveSearch("钱塘江", 10);
        api.reply("/api/article/search_recommend", "{\"hot_word_list\":[{\"id\":1,\"content\":\"西湖\",\"sort_number\":1}]}")
                .reply("/api/article/search", RESULT);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        assertTrue(LoopbackApi.await(() -> shows(a, "钱塘江") && shows(a, "西湖")));

        // Advancing the main looper clock by 600 ms runs delayed main-thread work scheduled during
        // startup before the tap.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        find(a.getWindow().getDecorView(), "西湖").performClick();

        assertEquals("西湖", ((EditText) a.findViewById(R.id.module_search_input)).getText().toString());
        assertTrue(LoopbackApi.await(() -> shows(a, "西湖景区冬季游览线路发布")));
        // The tapped hot word fills the input and is sent as the search keyword.
        assertTrue(searchRequest().contains("keyword=%E8%A5%BF%E6%B9%96"));
    }

    @Test
    public void aNewAiSearchDropsTheNextPageOfTheOldOne() {
        api.reply("/api/article/search_outer", RESULT);
        SearchResponse first = new com.google.gson.Gson().fromJson(RESULT, SearchResponse.class);
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(
                Robolectric.buildActivity(android.app.Activity.class).setup().get());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext()));
        SearchAIAdapter adapter = new SearchAIAdapter(list, first, "西湖");
        boolean[] paged = {false};
        // Requests the next page, served from search_outer; the callback only flags that a page
        // arrived.
        adapter.onLoadMore(new cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse data) {
                paged[0] = true;
            }
        });
        adapter.updateResults(null, "钱塘江");
        // updateResults with a new keyword runs before that page is delivered. await returns the
        // condition's final value, so this waits the full timeout and passes only if the old
        // page's callback never fired.
        assertFalse(LoopbackApi.await(() -> paged[0]));
    }
}
