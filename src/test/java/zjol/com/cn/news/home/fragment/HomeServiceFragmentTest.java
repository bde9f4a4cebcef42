/*
 * Tests the home page's 服务 tab against a LauncherServer that answers /api/home/service with three
 * head services and one category holding a fourth. The fragment is added, marked visible, and its
 * list checked for more than one item. Then the main looper is run 15 seconds forward so the
 * default-home prompt appears; tapping its confirm stores the tab as default and records that the
 * prompt was shown. tearDown removes the default-home key from the JVM-wide SPHelper so later
 * tests start without it.
 */
package zjol.com.cn.news.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;

import com.selrovel.core.db.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import zjol.com.cn.news.R;

/**
 * The home page's 服务 tab: it loads the city services when shown, and after 15 s offers to
 * become the default home tab (once).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeServiceFragmentTest {
    private LauncherServer server;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
        // Service template: each %d pair gives id n and name "sn", so String.format(service, 2, 2)
        // has id 2 and name "s2".
        String service = "{\"id\":%d,\"name\":\"s%d\",\"pic_url\":\"p\",\"service_url\":\"https://m.news.example/s\"}";
        server.replies.put("/api/home/service", "{\"code\":0,\"data\":{\"head_list\":["
                + String.format(service, 1, 1) + "," + String.format(service, 2, 2) + "," + String.format(service, 3, 3)
                + "],\"category_list\":[{\"category_id\":1,\"category_name\":\"政务\",\"web_link_list\":[" + String.format(service, 4, 4) + "]}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
        // SPHelper keeps one preferences object for the whole JVM.
        SPHelper.getInstance().remove("sp_key_select_default_home");
    }

    @Test
    public void servicesLoadWhenShownAndTheTabCanBecomeTheDefaultHome() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeServiceFragment fragment = new HomeServiceFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment is told it is visible, the state in which it loads its services.
        fragment.setUserVisibleHint(true);
        RecyclerView list = fragment.requireView().findViewById(R.id.module_news_service_list);
        // More than one item, not just a set adapter, shows the reply's data reached the list.
        LauncherServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertTrue(server.requested("/api/home/service"));
        assertTrue(list.getAdapter().getItemCount() > 1);

        // Runs the main looper 15 s forward so the delayed default-home prompt is shown without
        // real waiting.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        View confirm = activity.findViewById(R.id.module_news_tv_default_home_confirm);
        assertNotNull(confirm);
        confirm.performClick();
        // The fallback 1 is not what the tap stores, so reading 0 shows the confirm tap wrote the
        // value.
        assertEquals(0, SPHelper.getInstance().getInt("sp_key_select_default_home", 1));
        assertTrue(SPHelper.getInstance().getBoolean("sp_key_set_default_home_dialog", false));
    }
}
