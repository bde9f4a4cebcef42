/*
 * Checks NewsPaperActivity against a paper list set into SettingBiz as a ResourceBiz parsed from
 * JSON, holding two papers, A and B. The activity is expected to hold one NewsPaperFragment per
 * paper. Only the first fragment loads its URL at start, and the second loads when the tab_qjwb
 * tab is clicked. tearDown destroys the activity and clears the resource, so the next test starts
 * without the injected list.
 */
package com.selrovel.zjxw.detail.ui.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.utils.SettingBiz;

import com.google.gson.Gson;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.newspaper.activity.NewsPaperActivity;
import com.selrovel.zjxw.detail.ui.newspaper.fragment.NewsPaperFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The e-paper (D10): the configured papers sit under two tabs; the second loads when its tab is chosen. */
@RunWith(RobolectricTestRunner.class)
public class NewsPaperActivityTest {
    private ActivityController<NewsPaperActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        SettingBiz.get().setResourceBiz(null);
    }

    /**
     * Returns the last URL loaded by the fragment's web view, or null if nothing has been loaded
     * yet; the fragment must already have its view.
     */
    private static String loaded(Fragment f) {
        return shadowOf((WebView) f.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void eachTabShowsItsPaper() {
        UIUtils.init(RuntimeEnvironment.getApplication());
        SettingBiz.get().setResourceBiz(new Gson().fromJson("{\"paper_list\":[{\"name\":\"A\",\"url\":\"https://paper.example/a\"},"
                + "{\"name\":\"B\",\"url\":\"https://paper.example/b\"}]}", ResourceBiz.class));
        controller = Robolectric.buildActivity(NewsPaperActivity.class).setup();
        // Idles the main looper so pending fragment transactions and posted loads have run before
        // the fragments are collected.
        ShadowLooper.idleMainLooper();
        List<Fragment> papers = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsPaperFragment) papers.add(f);
        }
        assertEquals(2, papers.size());
        assertEquals("https://paper.example/a", loaded(papers.get(0)));
        // The second paper's web view stays empty until its tab is chosen, which is the lazy load
        // the later assert reverses.
        assertNull(loaded(papers.get(1)));
        controller.get().findViewById(R.id.tab_qjwb).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://paper.example/b", loaded(papers.get(1)));
    }

    @Test
    public void aRecreatedPageKeepsOnePagePerPaper() {
        UIUtils.init(RuntimeEnvironment.getApplication());
        SettingBiz.get().setResourceBiz(new Gson().fromJson("{\"paper_list\":[{\"name\":\"A\",\"url\":\"https://paper.example/a\"},"
                + "{\"name\":\"B\",\"url\":\"https://paper.example/b\"}]}", ResourceBiz.class));
        controller = Robolectric.buildActivity(NewsPaperActivity.class).setup();
        // recreate rebuilds the activity from saved state. Fragments restored by the fragment
        // manager must not be doubled by a fresh set, so exactly two must remain after the looper
        // is idled.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        int papers = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsPaperFragment) papers++;
        }
        assertEquals(2, papers);
    }
}
