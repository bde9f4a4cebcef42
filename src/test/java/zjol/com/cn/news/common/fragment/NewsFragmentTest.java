package zjol.com.cn.news.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;

import com.selrovel.core.model.TabBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import zjol.com.cn.news.R;
import zjol.com.cn.news.home.dialog.ReadPreferDialog;

/** The recommended channel asks once for reading preferences; saving them reloads the feed. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private LauncherServer server;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recommendedChannelAsksForReadingPreferencesAndReloadsAfterSaving() {
        server.replies.put("/api/hobby/is_setted", "{\"code\":0,\"data\":{\"is_setted\":false}}");
        server.replies.put("/api/hobby/list", "{\"code\":0,\"data\":{\"list\":[{\"id\":\"1\",\"content\":\"体育\"},{\"id\":\"2\",\"content\":\"财经\"}]}}");
        server.replies.put("/api/hobby/save", "{\"code\":0}");
        TabBean tab = new TabBean();
        tab.setName("推荐");
        tab.setNav_type("proposal");
        NewsFragment f = (NewsFragment) NewsFragment.fragment(tab);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        LauncherServer.await(() -> f.getChildFragmentManager().findFragmentByTag("ReadPreferDialog") != null);
        ReadPreferDialog dialog = (ReadPreferDialog) f.getChildFragmentManager().findFragmentByTag("ReadPreferDialog");
        RecyclerView prefers = dialog.getDialog().findViewById(R.id.module_news_read_prefer_container);
        LauncherServer.await(() -> prefers.getAdapter() != null);
        assertFalse(dialog.getDialog().findViewById(R.id.module_news_read_prefer_save).isEnabled());
        prefers.measure(0, 0);
        prefers.layout(0, 0, 1080, 1920);
        prefers.getChildAt(1).performClick();
        assertTrue(dialog.getDialog().findViewById(R.id.module_news_read_prefer_save).isEnabled());

        server.requests.clear();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog.getDialog().findViewById(R.id.module_news_read_prefer_save).performClick();
        LauncherServer.await(() -> server.requested("/api/article/channel_list"));
        assertTrue(server.requested("/api/hobby/save"));
        assertTrue(server.requested("/api/article/channel_list"));
        assertEquals(null, f.getChildFragmentManager().findFragmentByTag("ReadPreferDialog"));
    }
}
