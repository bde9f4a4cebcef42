/*
 * Robolectric tests of start-up: the Application class, SplashActivity's privacy dialog and the
 * warning dialog shown after consent, MainActivity's tabs, a link that selects a tab, and the
 * once-a-day AI digest dialog that comes before the advert request. Each test starts a
 * LauncherServer. State that outlives a test in this JVM is put back in tearDown: the privacy key
 * in SPHelper, InitUtils.initDone, the default uncaught-exception handler and the AI setting.
 * Tests that must skip the privacy dialog set the key to false themselves.
 */
package zjol.com.cn.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import cn.com.jalvimex.biz.core.utils.SettingBiz;

import com.selrovel.core.db.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import zjol.com.cn.launcher.activity.SplashActivity;
import zjol.com.cn.launcher.utils.InitUtils;
import zjol.com.cn.launcher.widget.dialog.AiDailyPaperDialog;
import zjol.com.cn.launcher.widget.dialog.PrivacyDialog;

/**
 * The program's start: the Application, the splash with its privacy gate and signature check,
 * and the main screen's bottom tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private LauncherServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
        // Shown once a day: an earlier test in this JVM may have stored today's date.
        SPHelper.getInstance().put("sp_key_audio_red_packet_date", null).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        if (controller != null) {
            controller.destroy();
        }
        // SPHelper and InitUtils keep their state across the tests of one run.
        SPHelper.getInstance().put("isShowPrivacy2.0.0", true).commit();
        InitUtils.initDone = false;
        // InitUtils.init installs the app's crash handler, which ends the process (here the whole test run) on any
        // uncaught exception in a later test's background thread.
        Thread.setDefaultUncaughtExceptionHandler(null);
        SettingBiz.get().setAIDailyPaperEnable(false);
    }

    /**
     * Idles the main looper first so that the dialog fragment's pending transaction has run, then
     * finds it under its class-name tag.
     */
    private static PrivacyDialog privacyDialog(SplashActivity splash) {
        ShadowLooper.idleMainLooper();
        return (PrivacyDialog) splash.getSupportFragmentManager().findFragmentByTag(PrivacyDialog.class.getName());
    }

    @Test
    public void aFreshInstallAsksForConsentAndAnUnsignedBuildStopsAtTheSignatureCheck() {
        // The application Robolectric builds is the app's own subclass, and initialization has not
        // run before consent.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZjolApplication);
        assertFalse(InitUtils.initDone);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog privacy = privacyDialog(splash);
        assertNotNull(privacy);
        privacy.getDialog().findViewById(R.id.module_launcher_tv_agree_privacy).performClick();
        ShadowLooper.idleMainLooper();
        // After Agree, the latest dialog is the warning. No activity is started, init is still not
        // done and the privacy key stays true, so the splash stops at this point.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(InitUtils.initDone);
        assertTrue(SPHelper.getInstance().getBoolean("isShowPrivacy2.0.0", true));
    }

    @Test
    public void disagreeingTwiceClosesTheSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog privacy = privacyDialog(splash);
        privacy.getDialog().findViewById(R.id.module_launcher_tv_disagree_privacy).performClick();
        // One Disagree leaves the splash open; only the second tap finishes it.
        assertFalse(splash.isFinishing());
        // Real time passes between the two taps; the looper's clock is not advanced.
        Thread.sleep(600);
        privacy.getDialog().findViewById(R.id.module_launcher_tv_disagree_privacy).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterConsentMainStartsTheServicesAndShowsTheTabs() {
        // With the key false, MainActivity runs the service initialization while it starts, which
        // initDone then shows.
        SPHelper.getInstance().put("isShowPrivacy2.0.0", false).commit();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        assertTrue(InitUtils.initDone);
        // Tab fragments are tagged with their index; "0" is the first one shown.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("0"));
        main.findViewById(R.id.rl_mine).performClick();
        // The tab switch goes through the main looper, so it is idled before checking that tag "4"
        // exists and tag "0" is hidden.
        ShadowLooper.idleMainLooper();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("4"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0").isHidden());
        LauncherServer.await(() -> server.requested("/api/account/init"));
        assertTrue(server.requested("/api/account/init"));
    }

    @Test
    public void aDeepLinkSelectsItsTab() {
        SPHelper.getInstance().put("isShowPrivacy2.0.0", false).commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/native_homepage_me"));
        controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity main = controller.get();
        // After idling, the linked tab's fragment, tag "4", is visible and the default tab, "0",
        // is hidden.
        ShadowLooper.idleMainLooper();
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("4").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0").isHidden());
    }

    @Test
    public void theAiDigestIsOfferedOnceADayBeforeTheAd() {
        SPHelper.getInstance().put("isShowPrivacy2.0.0", false).commit();
        // The notification permission is granted and the AI setting enabled, so the digest path is
        // taken.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SettingBiz.get().setAIDailyPaperEnable(true);
        // Three items are served for the popup.
        server.replies.put("/api/channel/ai/popup", "{\"code\":0,\"data\":{\"list\":["
                + "{\"id\":1,\"list_title\":\"a\"},{\"id\":2,\"list_title\":\"b\"},{\"id\":3,\"list_title\":\"c\"}]}}");
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        LauncherServer.await(() -> main.getSupportFragmentManager().findFragmentByTag(AiDailyPaperDialog.class.getName()) != null);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(AiDailyPaperDialog.class.getName()));
        // While the digest dialog is up, the advert request has not been made yet.
        assertFalse(server.requested("/api/app_advert_page/get"));
        controller.destroy();

        // The second start in the same test keeps the date stored by the first one, since setUp
        // cleared it only once. The digest is therefore skipped and the advert request follows.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        LauncherServer.await(() -> server.requested("/api/app_advert_page/get"));
        assertTrue(server.requested("/api/app_advert_page/get"));
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(AiDailyPaperDialog.class.getName()));
    }
}
