/*
 * Tests of AdStore.loadSplashAds against a LauncherServer. load subscribes, stores either the list
 * or the error in a single slot, waits for it, and fails with the value's text if anything other
 * than a List arrived. The cases cover rule_type 1 returning one ad while the full list goes to
 * SettingManager's ad cache, rule_type 2 trimming the list, and an error code giving an empty
 * list.
 */
package zjol.com.cn.launcher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selrovel.core.utils.SettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import zjol.com.cn.launcher.bean.AdResponse;

/**
 * The splash ads the start screen shows: AdStore asks the start-page list (behind the session),
 * keeps it as the next start's cache and trims it by the server's rule.
 */
@RunWith(RobolectricTestRunner.class)
public class AdStoreTest {
    private LauncherServer server;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<AdResponse.AdSplashBean> load() {
        // A one-element array so both lambdas can write to it; the first non-null value ends the
        // wait.
        Object[] result = new Object[1];
        new AdStore().loadSplashAds().subscribe(list -> result[0] = list, e -> result[0] = e);
        LauncherServer.await(() -> result[0] != null);
        // String.valueOf puts the error's text into the message if the observable failed instead.
        assertTrue(String.valueOf(result[0]), result[0] instanceof List);
        @SuppressWarnings("unchecked")
        List<AdResponse.AdSplashBean> list = (List<AdResponse.AdSplashBean>) result[0];
        return list;
    }

    @Test
    public void ruleTypeOneShowsOnlyTheFirstAdAndTheListIsCached() {
        // Two ads are served. Only id 7 is returned, yet the cached text still holds id 8, so the
        // cache keeps the full list.
        server.replies.put("/api/app_start_page/list", "{\"code\":0,\"data\":{\"rule_type\":1,\"app_start_page_list\":["
                + "{\"id\":7,\"view_type\":0,\"pic_url\":\"a.png\"},{\"id\":8,\"view_type\":0,\"pic_url\":\"b.png\"}]}}");
        List<AdResponse.AdSplashBean> ads = load();
        assertEquals(1, ads.size());
        assertEquals(7, ads.get(0).id);
        // The session init request is made along with the ad list.
        assertTrue(server.requested("/api/account/init"));
        assertNotNull(SettingManager.getInstance().getAdCache());
        assertTrue(SettingManager.getInstance().getAdCache().contains("\"id\":8"));
    }

    @Test
    public void otherRulesKeepFiveAndDropPicturesNotYetDownloaded() {
        StringBuilder list = new StringBuilder();
        // Seven ads with ids 1 to 7, where only id 2 has view_type 1.
        for (int i = 1; i <= 7; i++) {
            list.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"view_type\":").append(i == 2 ? 1 : 0)
                    .append(",\"pic_url\":\"p").append(i).append(".png\"}");
        }
        server.replies.put("/api/app_start_page/list", "{\"code\":0,\"data\":{\"rule_type\":2,\"app_start_page_list\":[" + list + "]}}");
        List<AdResponse.AdSplashBean> ads = load();
        // The result is four ads starting with 1 and then 3, so id 2, the only one with view_type
        // 1, is the one dropped.
        assertEquals(4, ads.size());
        assertEquals(1, ads.get(0).id);
        assertEquals(3, ads.get(1).id);
    }

    @Test
    public void aServerErrorGivesNoAds() {
        // A non-zero code with a message must still end in an empty List rather than an error,
        // because load asserts a List.
        server.replies.put("/api/app_start_page/list", "{\"code\":40001,\"message\":\"no\"}");
        assertTrue(load().isEmpty());
    }
}
