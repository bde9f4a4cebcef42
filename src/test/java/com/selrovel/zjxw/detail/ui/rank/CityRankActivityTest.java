/*
 * Builds CityRankActivity from a rank URL with rankingType=3 and a DetailServer stub for the
 * ranking list. It checks that the web view loads the launch URL unchanged and that the list
 * request carries ranking_type=3, the same number under the server's parameter name. tearDown
 * destroys the activity, logs out through UserBiz and stops the server.
 */
package com.selrovel.zjxw.detail.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.rank.activity.CityRankActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A ranking list (D14): the rank link shows its web page and asks for the rank of its type. */
@RunWith(RobolectricTestRunner.class)
public class CityRankActivityTest {
    private DetailServer server;
    private ActivityController<CityRankActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // Logs out after each test so any login state held by UserBiz.get() does not carry into
        // the next test.
        UserBiz.get().logout();
        server.stop();
    }

    @Test
    public void theRankLinkShowsItsPageAndLoadsTheRankOfItsType() throws Exception {
        String url = "https://m.news.example/rank.html?rankingType=3";
        server.reply("/api/ranking/list", "{\"template\":\"t\",\"list\":[{\"id\":\"1\",\"list_title\":\"A\"}]}");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClass(RuntimeEnvironment.getApplication(), CityRankActivity.class);
        controller = Robolectric.buildActivity(CityRankActivity.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.module_detail_web_view);
        // Checked right after setup, with no wait, so the URL must be loaded during creation,
        // before any reply arrives.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The ranking request is made after the page load, so the test waits until the server has
        // recorded it before reading its query.
        DetailServer.await(() -> server.request("/api/ranking/list") != null);
        assertTrue(server.request("/api/ranking/list").contains("ranking_type=3"));
    }
}
