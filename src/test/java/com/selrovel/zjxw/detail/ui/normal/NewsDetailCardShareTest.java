/*
 * Opens NewsDetailActivity for article 1004 through the Nav router, finds the 海报 item in the share
 * grid, clicks it and builds the CardShareActivity that the click started. The controllers are
 * kept in fields so tearDown can destroy both activities, the share screen first, before stopping
 * the StandInServer. The test passes only if the share screen stays open and its picture list
 * holds two items.
 */
package com.selrovel.zjxw.detail.ui.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.share.CardShareActivity;

import com.selrovel.daily.db.utils.DatabaseLoader;
import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.normal.activity.NewsDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** 海报 in an article's share row opens the card share with the article's cards (it stopped without them). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class NewsDetailCardShareTest {
    private StandInServer standIn;
    private ActivityController<NewsDetailActivity> detail;
    private ActivityController<CardShareActivity> share;

    @After
    public void tearDown() {
        // Destroys the share screen before the detail screen it was started from.
        if (share != null) share.pause().stop().destroy();
        if (detail != null) detail.pause().stop().destroy();
        standIn.stop();
    }

    @Test
    public void thePosterItemSharesTheArticlesCards() throws Exception {
        DatabaseLoader.init(RuntimeEnvironment.getApplication());
        standIn = new StandInServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to("https://m.news.example/news.html?id=1004");
        detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView list = detail.get().findViewById(R.id.detail_recycler_view);
        // Waits until both the article row showing 視频 text and the gridlist row are bound in the
        // list, since the poster item is then searched for inside the gridlist.
        DetailServer.await(() -> StandInServer.rowShowing(list, "视频：一分钟看懂新规") != null && list.findViewById(R.id.gridlist) != null);
        RecyclerView row = list.findViewById(R.id.gridlist);
        // rowShowing returns the row view that holds the text, or null, so the assert below
        // catches a missing poster item.
        View poster = StandInServer.rowShowing(row, "海报");
        assertNotNull(poster);
        // Sets the clock 10 000 ms past current uptime before the click, as the flat-paper share
        // test does before its share click.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        poster.performClick();
        // The click only records the started intent; the test builds CardShareActivity from it
        // itself.
        Intent opened = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(CardShareActivity.class.getName(), opened.getComponent().getClassName());
        share = Robolectric.buildActivity(CardShareActivity.class, opened).setup();
        // The share screen must not finish during setup, and its list must hold exactly 2 items
        // taken from what the detail screen passed in the intent.
        assertFalse(share.get().isFinishing());
        assertEquals(2, ((RecyclerView) share.get().findViewById(R.id.module_biz_share_pic_list)).getAdapter().getItemCount());
    }
}
