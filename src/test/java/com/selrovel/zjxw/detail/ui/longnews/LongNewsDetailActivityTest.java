/*
 * Opens the long-post detail through the app's Nav router rather than a hand-built intent, so the
 * test also checks that the long_news link resolves to LongNewsDetailActivity. Replies come from a
 * StandInServer created in setUp after the database is initialised. tearDown takes the controller
 * through pause, stop and destroy before stopping the server.
 */
package com.selrovel.zjxw.detail.ui.longnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.StandInServer;

import com.selrovel.daily.db.utils.DatabaseLoader;
import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.longnews.activity.LongNewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A long post (D1): its link opens the post with its title and its author's row. */
@RunWith(RobolectricTestRunner.class)
public class LongNewsDetailActivityTest {
    private StandInServer server;
    private ActivityController<LongNewsDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        DatabaseLoader.init(RuntimeEnvironment.getApplication());
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        // The controller stays null if a test fails before the activity is built, hence the guard.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void theLinkOpensThePostWithItsAuthor() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Nav starts the matching activity from the host, and Robolectric only records that start;
        // the recorded intent is then handed to buildActivity.
        Nav.with(host).to("https://m.news.example/long_news.html?id=1014");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LongNewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(LongNewsDetailActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.detail_recycler_view);
        // RecyclerView children exist only after measure and layout, so each poll lays the list
        // out at 1080 by 5000 to bind rows down to the author's name before shows looks for the
        // text.
        DetailServer.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
            return DetailServer.shows(list, "西湖边的小王");
        });
        assertTrue(DetailServer.shows(list, "我的运河骑行攻略"));
        assertTrue(DetailServer.shows(list, "西湖边的小王"));
    }
}
