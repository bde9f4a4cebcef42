/*
 * Drives the 记者帮 channel page of the home pager inside an empty Robolectric activity, served by a
 * StandInServer, and checks the page's list rows and its AI button. Each test builds the page
 * through HomeNewsPagerAdapter.createFragment with a tab whose nav type is "jizhebang" and commits
 * it into android.R.id.content. It then polls until the view reaches the awaited state. tearDown
 * uses both fields without null checks, so each test assigns them before anything else.
 */
package zjol.com.cn.news.reporterhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.model.TabBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.news.R;
import zjol.com.cn.news.home.adapter.HomeNewsPagerAdapter;
import zjol.com.cn.news.reporterhelp.bean.ReporterGovernmentBean;
import zjol.com.cn.news.reporterhelp.bean.ReporterHelpBean;

/**
 * Browsing 记者帮 (N11): the 记者帮 channel of the news pager lists the server's latest posts under the fixed
 * zone and header rows, then its zones: reports to the government, and help requests with the reporters.
 * Its AI button (G1) opens the AI chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ReporterHelpHomeTest {
    private StandInServer standIn;
    private ActivityController<FragmentActivity> screen;

    @After
    public void tearDown() {
        // Destroyed so the page's login receiver leaves the shared broadcast manager.
        screen.pause().stop().destroy();
        // The server is stopped after the activity is destroyed, once the page can no longer be
        // serving callbacks.
        standIn.stop();
    }

    @Test
    public void theChannelListsTheServersPostsAndZones() throws Exception {
        standIn = new StandInServer();
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        TabBean tab = new TabBean();
        tab.setNav_type("jizhebang");
        // createFragment chooses the page from the tab's nav type. The adapter's own tab list is
        // left empty because only createFragment is called.
        Fragment page = new HomeNewsPagerAdapter(activity.getSupportFragmentManager(), new ArrayList<>()).createFragment(tab);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.module_news_reporter_help);
        LauncherServer.await(() -> list.getAdapter() != null);
        // By the time the list has an adapter, the notice endpoint must already have been
        // requested.
        assertTrue(standIn.requested("/api/report/report_notice"));
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        List<Object> items = new ArrayList<>();
        // The adapter's rows are copied into a plain list so that each kind of row can be picked
        // out by its type below.
        for (int i = 0; i < adapter.getDataSize(); i++) {
            items.add(adapter.getData(i));
        }
        // The latest posts arrive as a single row that is itself a List of ArticleBean.
        // findFirst().get() throws if no such row exists, which fails the test.
        List<?> latest = (List<?>) items.stream().filter(o -> o instanceof List).findFirst().get();
        assertEquals("追踪：文一路路灯已修复", ((ArticleBean) latest.get(0)).getList_title());
        // The government zone is one ReporterGovernmentBean row, and its first report is compared
        // by title.
        ReporterGovernmentBean government = (ReporterGovernmentBean) items.stream().filter(o -> o instanceof ReporterGovernmentBean).findFirst().get();
        assertEquals("小区门口路灯坏了一周", government.getReport_list().get(0).getTitle());
        // The help zone row carries both reports and reporters, so the first of each is checked.
        ReporterHelpBean help = (ReporterHelpBean) items.stream().filter(o -> o instanceof ReporterHelpBean).findFirst().get();
        assertEquals("公交站台缺少遮雨棚", help.getReport_list().get(0).getTitle());
        assertEquals("新闻编辑部", help.getUser_list().get(0).getNick_name());
    }

    @Test
    public void theAiButtonOpensTheChat() throws Exception {
        standIn = new StandInServer();
        // Signing in happens before the activity is built, so the page starts with a session.
        standIn.signIn("13800000001", "news2026");
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        TabBean tab = new TabBean();
        tab.setNav_type("jizhebang");
        Fragment page = new HomeNewsPagerAdapter(screen.get().getSupportFragmentManager(), new ArrayList<>()).createFragment(tab);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View gpt = page.requireView().findViewById(R.id.module_news_reporter_help_float_gpt);
        // Visibility is polled rather than read once straight after the commit. The assert that
        // follows restates the polled result.
        LauncherServer.await(() -> gpt.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, gpt.getVisibility());
        gpt.performClick();
        // The click's started intent is compared by class-name string, since the chat activity
        // class is not imported here.
        assertEquals("cn.com.dorvabex.gpt.activity.ChatGPTActivity",
                shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
