/*
 * Robolectric tests of what MainActivity passes on when it is opened with a link. The 潮客 links
 * pick a page of that tab's ViewPager. A moment published from PublishMomentsActivity reaches the
 * publish route. The start-up advert request follows a denied notification permission. A
 * LauncherServer answers from its replies map and records requests. setUp sets the privacy key to
 * false before MainActivity starts, and tearDown restores it along with the process-wide InitUtils
 * state and the uncaught-exception handler.
 */
package zjol.com.cn.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;

import com.selrovel.core.db.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import zjol.com.cn.fashion.activity.PublishMomentsActivity;
import zjol.com.cn.fashion.utils.PublishMomentsHelper;
import zjol.com.cn.launcher.utils.InitUtils;

/**
 * What the main screen hands on to its tabs and its start-up chain: the 潮客 links, a publish begun from the 潮客 tab,
 * and the notices that follow the notification-permission answer.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomTabJobsTest {
    private LauncherServer server;
    private ActivityController<MainActivity> controller;
    /**
     * Only the publish test builds this controller, so tearDown destroys it only when it is set.
     */
    private ActivityController<PublishMomentsActivity> publish;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
        // Every test here runs with this key set to false, as StartTest also does before starting
        // MainActivity; tearDown puts true back.
        SPHelper.getInstance().put("isShowPrivacy2.0.0", false).commit();
    }

    @After
    public void tearDown() {
        if (publish != null) publish.destroy();
        if (controller != null) controller.destroy();
        PublishMomentsHelper.reset();
        server.stop();
        SPHelper.getInstance().put("isShowPrivacy2.0.0", true).commit();
        // initDone is static, so it is cleared for the next test to start with initialization not
        // yet done.
        InitUtils.initDone = false;
        // InitUtils.init installs the app's crash handler, which ends the process (here the whole test run) on any
        // uncaught exception in a later test's background thread.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    private MainActivity start(String link) {
        // The link travels as the ACTION_VIEW data of the activity's intent; setup() then runs it
        // through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        return controller.get();
    }

    private static ViewPager fashionPager(MainActivity main) {
        // The fragment added under tag "1" holds the 潮客 tab's ViewPager, which is found through
        // that fragment's view.
        return main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(zjol.com.cn.fashion.R.id.view_pager);
    }

    @Test
    public void theTopicLinkOpensTheTopicPageOfTheChaokeTab() {
        MainActivity main = start("https://m.news.example/native/native_chaoke_topic");
        // The pager is expected to land on index 2, and that page's title must be 话题.
        LauncherServer.await(() -> fashionPager(main).getCurrentItem() == 2);
        assertEquals("话题", String.valueOf(fashionPager(main).getAdapter().getPageTitle(fashionPager(main).getCurrentItem())));
    }

    @Test
    public void aMomentPublishedFromTheChaokeTabIsUploadedOnItsFollowPage() {
        // Replies for session init and publish are put in before MainActivity starts, so its first
        // requests already get them.
        server.replies.put("/api/account/init", "{\"code\":0,\"data\":{\"session\":{\"id\":\"s1\",\"account_id\":\"a1\"},\"account\":{}}}");
        server.replies.put("/api/community/publish", "{\"code\":0,\"data\":{\"article\":{\"url\":\"https://m.news.example/a/1\"}}}");
        MainActivity main = start("https://m.news.example/native/native_chaoke_common");
        // Waits for both the init request and the pager's three pages before the publish screen is
        // opened.
        LauncherServer.await(() -> server.requested("/api/account/init") && fashionPager(main).getChildCount() == 3);
        publish = Robolectric.buildActivity(PublishMomentsActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://m.news.example/native/native_community_publish_moments"))).setup();
        ((EditText) publish.get().findViewById(zjol.com.cn.fashion.R.id.et_content)).setText("first walk");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the publish button drops a second tap within its interval
        publish.get().findViewById(zjol.com.cn.fashion.R.id.btnPublish).performClick();
        LauncherServer.await(() -> server.requested("/api/community/publish"));
        assertTrue(server.requests.toString(), server.requested("/api/community/publish"));
        // After the publish, the 潮客 pager is expected to show index 0.
        assertEquals(0, fashionPager(main).getCurrentItem());
    }

    @Test
    public void theStartupNoticesGoOnAfterTheNotificationPermissionIsDenied() {
        MainActivity main = start("https://m.news.example/native/native_homepage_me");
        // MainActivity asks for the notification permission while it starts; the recorded
        // request's code and permissions are passed back below.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull(asked);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // The shadow application also denies the permission, so a later permission check agrees
        // with the result delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The denial is delivered by hand, since Robolectric does not answer permission requests
        // itself.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The advert request shows that the start-up chain carried on after the denial.
        LauncherServer.await(() -> server.requested("/api/app_advert_page/get"));
        assertTrue(server.requests.toString(), server.requested("/api/app_advert_page/get"));
    }
}
