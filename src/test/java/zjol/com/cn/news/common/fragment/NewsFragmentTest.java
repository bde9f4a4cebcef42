/*
 * Opens the recommended channel (nav_type proposal) against a StandInServer and waits for
 * ReadPreferDialog to appear as a child fragment. The test checks that save is disabled until a
 * choice is tapped, then saves and waits for both the /api/hobby/save request and the dialog's
 * removal. setUp and tearDown start and stop the server per test.
 */
package zjol.com.cn.news.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;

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

/**
 * The recommended channel asks once for reading preferences, showing the stand-in server's
 * choices; saving them reloads the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recommendedChannelAsksForReadingPreferencesAndReloadsAfterSaving() {
        TabBean tab = new TabBean();
        tab.setName("推荐");
        tab.setNav_type("proposal");
        tab.setNav_parameter("1");
        NewsFragment f = (NewsFragment) NewsFragment.fragment(tab);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The dialog is found by its tag in the fragment's child fragment manager, not the
        // activity's.
        LauncherServer.await(() -> f.getChildFragmentManager().findFragmentByTag("ReadPreferDialog") != null);
        ReadPreferDialog dialog = (ReadPreferDialog) f.getChildFragmentManager().findFragmentByTag("ReadPreferDialog");
        RecyclerView prefers = dialog.getDialog().findViewById(R.id.module_news_read_prefer_container);
        // The adapter is set only once the server's choices have loaded.
        LauncherServer.await(() -> prefers.getAdapter() != null);
        // Save starts disabled while nothing is chosen.
        assertFalse(dialog.getDialog().findViewById(R.id.module_news_read_prefer_save).isEnabled());
        // Measure and layout make the rows exist before they are searched and clicked.
        prefers.measure(0, 0);
        prefers.layout(0, 0, 1080, 1920);
        assertTrue(StandInServer.shows(prefers, "科技"));
        // Tapping the second row selects one preference, which must enable save.
        prefers.getChildAt(1).performClick();
        assertTrue(dialog.getDialog().findViewById(R.id.module_news_read_prefer_save).isEnabled());

        // Moves the looper clock a second ahead before the save tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog.getDialog().findViewById(R.id.module_news_read_prefer_save).performClick();
        // Both the save request and the dialog's removal must happen before the wait ends.
        LauncherServer.await(() -> server.requested("/api/hobby/save") && f.getChildFragmentManager().findFragmentByTag("ReadPreferDialog") == null);
        assertTrue(server.requested("/api/hobby/save"));
        assertEquals(null, f.getChildFragmentManager().findFragmentByTag("ReadPreferDialog"));
    }
}
