/*
 * Both tests open NewsDetailActivity through the Nav router after DatabaseLoader.init, and each
 * creates its own StandInServer and controller and tears them down in finally. The first waits for
 * exactly one ReadNewsBean row with the article's id. The second waits for the adapter to report a
 * comment title index and keeps the title row and its background. It then waits past the highlight
 * timer and requires the same view with the same drawable.
 */
package com.selrovel.zjxw.detail.ui.normal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.StandInServer;

import com.selrovel.daily.db.dao.ReadNewsDaoHelper;
import com.selrovel.daily.db.greendao.ReadNewsBeanDao;
import com.selrovel.daily.db.utils.DatabaseLoader;
import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.normal.activity.NewsDetailActivity;
import com.selrovel.zjxw.detail.ui.normal.adapter.NewsDetailAdapter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A text article that was read enters the browsing history (历史), as the other detail screens' articles do; an article
 * without comments keeps its rows as they are drawn (no comment highlight lands on the title).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailHistoryTest {

    @Test
    public void aReadArticleEntersTheHistory() throws Exception {
        DatabaseLoader.init(RuntimeEnvironment.getApplication());
        StandInServer standIn = new StandInServer();
        // Declared as null before try so finally can tell whether the activity was built.
        ActivityController<NewsDetailActivity> detail = null;
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Nav.with(host).to("https://m.news.example/news.html?id=1001");
            detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            // The check is count() == 1 rather than at least one, so a duplicate history record
            // for the same id also fails.
            Callable<Boolean> recorded = () -> ReadNewsDaoHelper.getInstance().queryBuilder()
                    .where(ReadNewsBeanDao.Properties.Id.eq("1001")).count() == 1;
            DetailServer.await(recorded);
            // The same callable is called once more, so the assert checks the condition itself and
            // not only that the wait returned.
            assertTrue(recorded.call());
        } finally {
            if (detail != null) detail.pause().stop().destroy();
            standIn.stop();
        }
    }

    @Test
    public void anArticleWithoutCommentsKeepsItsTitleRowAsDrawn() throws Exception {
        DatabaseLoader.init(RuntimeEnvironment.getApplication());
        StandInServer standIn = new StandInServer();
        ActivityController<NewsDetailActivity> detail = null;
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Nav.with(host).to("https://m.news.example/news.html?id=1002"); // no comments on the stand-in
            detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            RecyclerView list = detail.get().findViewById(R.id.detail_recycler_view);
            // The test treats a comment title index of 0 or more as the sign that the adapter has
            // built its rows; only then is the title row captured.
            DetailServer.await(() -> list.getAdapter() != null && ((NewsDetailAdapter) list.getAdapter()).getCommentTitleIndex() >= 0);
            View title = StandInServer.rowShowing(list, "西湖景区冬季游览线路发布");
            assertNotNull(title);
            // The drawable object itself is kept, so assertSame below fails on any later
            // setBackground on this row.
            Drawable drawn = title.getBackground();
            // 3500 ms leaves 500 ms of margin past that timer.
            long end = System.currentTimeMillis() + 3500; // past the 3 s comment-highlight timer
            DetailServer.await(() -> System.currentTimeMillis() > end);
            // The view is checked first, so a row rebound into a different view cannot pass the
            // background check with a new drawable.
            assertSame(title, StandInServer.rowShowing(list, "西湖景区冬季游览线路发布"));
            assertSame(drawn, title.getBackground());
        } finally {
            if (detail != null) detail.pause().stop().destroy();
            standIn.stop();
        }
    }
}
