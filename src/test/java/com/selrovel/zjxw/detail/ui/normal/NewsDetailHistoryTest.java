package com.selrovel.zjxw.detail.ui.normal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.StandInServer;

import com.selrovel.daily.db.dao.ReadNewsDaoHelper;
import com.selrovel.daily.db.greendao.ReadNewsBeanDao;
import com.selrovel.daily.db.utils.DatabaseLoader;
import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.ui.normal.activity.NewsDetailActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A text article that was read enters the browsing history (历史), as the other detail screens' articles do. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailHistoryTest {

    @Test
    public void aReadArticleEntersTheHistory() throws Exception {
        DatabaseLoader.init(RuntimeEnvironment.getApplication());
        StandInServer standIn = new StandInServer();
        ActivityController<NewsDetailActivity> detail = null;
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Nav.with(host).to("https://m.news.example/news.html?id=1001");
            detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            Callable<Boolean> recorded = () -> ReadNewsDaoHelper.getInstance().queryBuilder()
                    .where(ReadNewsBeanDao.Properties.Id.eq("1001")).count() == 1;
            DetailServer.await(recorded);
            assertTrue(recorded.call());
        } finally {
            if (detail != null) detail.pause().stop().destroy();
            standIn.stop();
        }
    }
}
