/*
 * Robolectric tests of URL routing. Router or Nav is given a URL, and the test reads back the
 * activity started from the host's ShadowActivity. go, started and target wrap that round trip,
 * and target returns only the started class name. Reaching the in-app browser's class marks a URL
 * that no screen of the app claimed. The checks cover relative paths and query extras, the test
 * host, the English category, every router_path string resource, the article url templates from
 * the server's settings.json, and the login gate for MakeLogin screens.
 */
package zjol.com.cn.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import android.content.ComponentName;
import android.content.IntentFilter;

import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.nav.Router;
import cn.com.jalvimex.biz.core.utils.LoginHelper;

import com.selrovel.core.utils.UIUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** Routing through Router and the manifest's intent filters, as the app's screens navigate. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The fallback browser screen; a route that resolves here counts as unmatched.
     */
    private static final String BROWSER = "cn.com.jalvimex.biz.core.ui.activity.BrowserActivity";
    private Activity host;

    @Before
    public void setUp() {
        // UIUtils is given the application before any routing. A plain resumed Activity is the
        // host whose starts are recorded.
        UIUtils.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent go(String url, String... categories) {
        return started(url, Router.with(host), categories);
    }

    /**
     * Categories are added before to(url), so they are part of the intent that is resolved.
     * getNextStartedActivity removes the oldest recorded start, so each call consumes one, and a
     * null fails with the URL as the message.
     */
    private Intent started(String url, Router router, String... categories) {
        for (String c : categories) router.addCategory(c);
        router.to(url);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(url, started);
        return started;
    }

    private String target(String url, String... categories) {
        return go(url, categories).getComponent().getClassName();
    }

    @Test
    public void relativePathGetsDataHostAndQueryBecomesExtras() {
        // A path with no scheme or host gets the default https host filled in, and each query
        // parameter also becomes a string extra: position=2 appears both in the data and as the
        // extra "2".
        Intent i = go("/native/launcher_main?position=2");
        assertEquals("zjol.com.cn.launcher.MainActivity", i.getComponent().getClassName());
        assertEquals("https://m.news.example/native/launcher_main?position=2", i.getDataString());
        assertEquals("2", i.getStringExtra("position"));
    }

    @Test
    public void testHostIsMatchedAsOnlineHostAndKeptInData() {
        Intent i = go("https://m-test.news.example/native/news_search");
        assertEquals("com.selrovel.daily.search.home.activity.SearchActivity", i.getComponent().getClassName());
        // The test host resolves to the same screen as the normal host, and the data keeps the
        // host exactly as given.
        assertEquals("m-test.news.example", i.getData().getHost());
    }

    @Test
    public void ownScreenWinsOverInAppBrowserWhichTakesTheRest() {
        assertEquals("com.selrovel.zjxw.detail.ui.link.activity.WebLinkActivity", target("https://m.news.example/native/link?id=1"));
        assertEquals("com.selrovel.zjxw.detail.ui.newspaper.activity.NewsPaperDetailActivity",
                target("https://m.news.example/native/newspaper_qjwb/20240101/a1"));
        // A page with no native path falls through to the browser.
        assertEquals(BROWSER, target("https://m.news.example/service.html?id=401"));
    }

    @Test
    public void englishCategoryPicksEnglishScreen() {
        // The category name comes from resources; adding it makes the same path resolve to a
        // different screen.
        String en = host.getString(R.string.module_core_en_category);
        assertEquals("zjol.com.cn.player.activity.en.EnPlayVerticalFullScreenActivity", target("/native/normal_vertical_video?id=1", en));
        assertEquals("zjol.com.cn.player.activity.shortvideo.PlayVerticalFullScreenActivity", target("/native/normal_vertical_video?id=1"));
    }

    /** Every route string reaches a screen of its own; the chat routes wait on the IM chat screens. */
    @Test
    public void everyRouteHasItsScreen() throws Exception {
        // These four route names are left out of both the count and the check.
        List<String> none = Arrays.asList("router_path_native_applet", "router_path_native_im_chat",
                "router_path_native_im_chat_group", "router_path_pattern_newspaper_qjwb");
        List<String> unrouted = new ArrayList<>();
        int n = 0;
        // Reflection over the generated R.string fields; each field is a static int resource id,
        // so getInt(null) reads it.
        for (Field f : R.string.class.getFields()) {
            if (!f.getName().startsWith("router_path_") || none.contains(f.getName())) continue;
            n++;
            // Routes that end in the browser are collected, so one failure message lists all of
            // them.
            if (BROWSER.equals(target(host.getString(f.getInt(null))))) unrouted.add(f.getName());
        }
        // Pins the number of checked routes at 140, so adding or removing a route string fails
        // here until the number is updated.
        assertEquals(140, n);
        assertTrue(unrouted.toString(), unrouted.isEmpty());
    }

    /** The stand-in server's article url templates open the detail screens, not the browser (packet: the wallet's web page). */
    @Test
    public void serverArticleUrlsOpenDetailScreens() throws Exception {
        // The path is relative to the working directory of the test run.
        JSONObject urls = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/settings.json")), StandardCharsets.UTF_8)).getJSONObject("urls");
        for (Iterator<String> it = urls.keys(); it.hasNext(); ) {
            String kind = it.next();
            if (kind.equals("packet")) continue;
            // Each template holds {id}, which is replaced with 7 to make a concrete URL; the
            // packet entry is skipped.
            String url = urls.getString(kind).replace("{id}", "7");
            assertTrue(kind + " " + url, !BROWSER.equals(started(url, Nav.with(host)).getComponent().getClassName()));
        }
        // The templates under keys 9 and 8 must each open one particular player screen, through
        // Nav.
        assertEquals("zjol.com.cn.player.activity.shortvideo.PlayVerticalFullScreenActivity",
                started(urls.getString("9").replace("{id}", "7"), Nav.with(host)).getComponent().getClassName());
        assertEquals("com.selrovel.zjxw.detail.ui.video.activity.HorizontalLiveJumpControllerActivity",
                started(urls.getString("8").replace("{id}", "7"), Nav.with(host)).getComponent().getClassName());
        // The default and user templates are also checked through Router, which go uses.
        assertEquals("com.selrovel.zjxw.detail.ui.normal.activity.NewsDetailActivity", target(urls.getString("default").replace("{id}", "7")));
        assertEquals("cn.com.jalvimex.userhome.activity.UserHomeActivity", target(urls.getString("user").replace("{id}", "7")));
    }

    /**
     * An empty activity whose only purpose is to carry the MakeLogin marker interface.
     */
    public static class GatedActivity extends Activity implements MakeLogin {
    }

    /** A screen marked MakeLogin opens the login route instead while nobody is logged in. */
    @Test
    public void loginGateSendsLoggedOutUserToLogin() {
        ComponentName gated = new ComponentName(host, GatedActivity.class);
        // Matches https URLs on the app host whose path is exactly /native/gated; 0 is
        // PatternMatcher.PATTERN_LITERAL.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("m.news.example", null);
        filter.addDataPath("/native/gated", 0);
        // Registered in the shadow package manager so that intent resolution can find the activity
        // and its filter.
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(gated);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(gated, filter);
        Intent i = started("/native/gated", Nav.with(host));
        assertEquals("cn.com.jalvimex.me.activity.login.LoginDispatchActivity", i.getComponent().getClassName());
        // Only the login screen was started; no start of the gated activity follows it.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        // Clears the login flag held by LoginHelper so it does not carry over to other tests.
        LoginHelper.get().setLogin(false);
    }
}
