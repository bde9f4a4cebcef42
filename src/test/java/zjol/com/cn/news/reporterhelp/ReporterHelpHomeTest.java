package zjol.com.cn.news.reporterhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.model.TabBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.news.R;
import zjol.com.cn.news.home.adapter.HomeNewsPagerAdapter;
import zjol.com.cn.news.reporterhelp.bean.ReporterHelpBean;

/**
 * Browsing 记者帮 (N11): the 记者帮 channel of the news pager lists the server's latest posts and
 * help requests under the fixed zone and header rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ReporterHelpHomeTest {
    private LauncherServer server;
    private ActivityController<FragmentActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
        server.replies.put("/api/report/home_list", "{\"code\":0,\"data\":{"
                + "\"article_list\":[{\"id\":11,\"list_title\":\"路灯坏了\",\"doc_type\":1}],"
                + "\"report_help\":{\"user_list\":[],\"report_list\":[{\"id\":7,\"title\":\"求助\"}]}}}");
    }

    @After
    public void tearDown() {
        // Destroyed so the page's login receiver leaves the shared broadcast manager.
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void theChannelListsTheServersPostsAndHelpRequests() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        TabBean tab = new TabBean();
        tab.setNav_type("jizhebang");
        Fragment page = new HomeNewsPagerAdapter(activity.getSupportFragmentManager(), new ArrayList<>()).createFragment(tab);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.module_news_reporter_help);
        LauncherServer.await(() -> list.getAdapter() != null);
        assertTrue(server.requested("/api/report/report_notice"));
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        assertEquals(4, adapter.getDataSize());
        assertEquals("路灯坏了", ((List<ArticleBean>) adapter.getData(2)).get(0).getList_title());
        assertTrue(adapter.getData(3) instanceof ReporterHelpBean);
    }
}
