package cn.com.jalvimex.biz.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.CardListBean;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.shortcut.ShortcutUtils;
import cn.com.jalvimex.biz.core.ui.widget.CommunityPublishValidHelper;
import cn.com.jalvimex.biz.core.update.UpdateManager;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;

import com.google.gson.Gson;
import com.selrovel.core.db.SPHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The shared business core's screens, each started the way the app starts it, against a loopback API server. */
@RunWith(RobolectricTestRunner.class)
public class BizJobsTest {
    private MeServer server;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
        host = MeServer.track(Robolectric.buildActivity(AppCompatActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        UserBiz.get().logout();
    }

    /** Builds the screen the host's last navigation started. */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return started(intent);
    }

    private static Activity started(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return MeServer.track(Robolectric.buildActivity(type, intent)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The window of the host's dialog fragment with this tag, or null while none is shown. */
    private View dialog(String tag) {
        DialogFragment f = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.getDialog() == null ? null : f.getDialog().getWindow().getDecorView();
    }

    private static boolean shows(Activity activity, String text) {
        return MeServer.await(() -> shows(activity.getWindow().getDecorView(), text));
    }

    /** Job 1: a web link opens the in-app browser, which loads the page. */
    @Test
    public void webLinkOpensInTheInAppBrowser() {
        Nav.with(host).to("https://m.news.example/service.html?id=401");
        Activity browser = next(host);
        assertEquals("cn.com.jalvimex.biz.core.ui.activity.BrowserActivity", browser.getClass().getName());
        MeServer.settle();
        WebView web = findWeb(browser.getWindow().getDecorView());
        assertNotNull(web);
        String loaded = ((ShadowWebView) shadowOf(web)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://m.news.example/service.html?id=401"));
    }

    /** Job 1: a service opened in the in-app browser is collected by its 收藏 button. */
    @Test
    public void serviceBrowserCollectsTheService() {
        server.reply("/api/web_link/services_collect", "null");
        Bundle extras = new Bundle();
        extras.putInt("service_id", 401);
        extras.putInt("service_area_id", 5);
        Nav.with(host).setExtras(extras).to("https://m.news.example/service.html?id=401");
        Activity browser = next(host);
        MeServer.settle();
        TextView collect = browser.findViewById(R.id.tv_collect);
        collect.performClick();
        assertTrue(MeServer.await(() -> "已收藏".contentEquals(collect.getText())));
        assertTrue(server.asked("/api/web_link/services_collect"));
    }

    private static WebView findWeb(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView w = findWeb(((ViewGroup) view).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Job 4: the share sheet's in-app friend row opens the friend picker with the user's follows. */
    @Test
    public void shareToFriendListsTheFollows() {
        server.reply("/api/user_follow/search_by_name", "{\"elements\":[{\"nick_name\":\"Friend Ann\",\"account_id\":\"f1\",\"author_url\":\"/native/user_home?id=f1\"}]}");
        SettingBiz.get().setPrivateChatEnable(true);
        try {
            UmengShareUtils.getInstance().startShare(host, UmengShareBean.getInstance().setTitle("T")
                    .setTargetUrl("https://m.news.example/a?id=1").setPlatform(SHARE_MEDIA.MORE));
            assertTrue(MeServer.await(() -> dialog("ShareDialogFragment") != null));
            dialog("ShareDialogFragment").findViewById(R.id.ll_module_core_me_chao_you).performClick();
            assertTrue(MeServer.await(() -> dialog("SearchFriendDialogFragment") != null && server.asked("/api/user_follow/search_by_name")));
            // The sheet's window is never laid out here: the list is laid out by hand.
            RecyclerView friends = dialog("SearchFriendDialogFragment").findViewById(R.id.rv_friends_list);
            assertTrue(MeServer.await(() -> {
                friends.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                friends.layout(0, 0, 1080, 1920);
                return shows(friends, "Friend Ann");
            }));
        } finally {
            SettingBiz.get().setPrivateChatEnable(false);
        }
    }

    /** Job 5: card sharing shows the cards and the save/share targets. */
    @Test
    public void cardShareShowsCardsAndTargets() {
        List<CardListBean> cards = new ArrayList<>();
        cards.add(new Gson().fromJson("{\"content\":\"c1\",\"type\":1}", CardListBean.class));
        cards.add(new Gson().fromJson("{\"content\":\"c2\",\"type\":1}", CardListBean.class));
        UmengShareUtils.getInstance().startCardShare(host, UmengShareBean.getInstance().setTitle("T")
                .setTargetUrl("https://m.news.example/a?id=1"), cards);
        Activity page = next(host);
        assertFalse(page.isFinishing());
        RecyclerView targets = page.findViewById(R.id.module_biz_share_list);
        assertEquals(7, targets.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.module_biz_share_pic_list)).getAdapter().getItemCount());
        assertTrue(shows(page, page.getString(R.string.module_biz_save_local)));
    }

    /** Job 5: with one picture card, the save target downloads that card's picture. */
    @Test
    public void savingTheOnlyPictureCardDownloadsIt() throws Exception {
        cn.com.jalvimex.biz.core.network.task.LauncherServer.forgetTaps();
        List<CardListBean> cards = new ArrayList<>();
        cards.add(new Gson().fromJson("{\"content\":\"" + server.url("/images/card1.png") + "\",\"type\":2}", CardListBean.class));
        UmengShareUtils.getInstance().startCardShare(host, UmengShareBean.getInstance().setTitle("T")
                .setTargetUrl("https://m.news.example/a?id=1"), cards);
        Activity page = next(host);
        RecyclerView targets = page.findViewById(R.id.module_biz_share_list);
        assertTrue(MeServer.await(() -> targets.findViewHolderForAdapterPosition(0) != null));
        targets.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(MeServer.await(() -> server.asked("/images/card1.png")));
    }

    /** Job 6: reporting an account sends the checked reason and the account id. */
    @Test
    public void reportingAnAccountSendsTheCheckedReason() {
        server.reply("/api/complaint/tag_list", "{\"tag_list\":[{\"id\":3,\"tag\":\"Spam\"},{\"id\":7,\"tag\":\"Abuse\"}]}");
        server.reply("/api/complaint/create", "null");
        UmengShareUtils.startReport(host, "a9", "Bob");
        Activity page = next(host);
        assertTrue(shows(page, "Abuse"));
        RecyclerView list = page.findViewById(R.id.module_biz_rv_report_reason);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        page.findViewById(R.id.module_biz_tv_submit).performClick();
        assertTrue(MeServer.await(() -> server.asked("/api/complaint/create")));
        String body = server.body("/api/complaint/create");
        assertTrue(body, body.contains("type=1") && body.contains("tags=7") && body.contains("complaint_account_id=a9"));
        assertTrue(MeServer.await(page::isFinishing));
    }

    /** Job 7: a place searched for in the location search starts locating, as the search runs around the fix. */
    @Test
    public void aPlaceSearchStartsLocating() throws Exception {
        Activity search = started(new Intent(host, cn.com.jalvimex.biz.core.location.activity.LocationSearchActivity.class));
        android.widget.EditText input = search.findViewById(R.id.input);
        input.setText("West Lake");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        java.lang.reflect.Field current = cn.com.jalvimex.biz.core.location.OnLineLocationManager.class.getDeclaredField("mLocation");
        current.setAccessible(true);
        assertTrue(MeServer.await(() -> {
            try {
                cn.com.jalvimex.biz.core.location.Location location =
                        (cn.com.jalvimex.biz.core.location.Location) current.get(cn.com.jalvimex.biz.core.location.OnLineLocationManager.getInstance());
                return location != null && location.mLocationClient != null && location.mLocationClient.isStarted();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
    }

    /** Job 7: the place picked in the search screen goes back, with its position, to the publish screen. */
    @Test
    public void pickedPlaceReturnsToThePublishScreen() {
        Nav.with(host).to(host.getString(R.string.router_path_location_choose_activity), 5);
        Activity chooser = next(host);
        chooser.findViewById(R.id.tv_search).performClick();
        Intent search = shadowOf(chooser).getNextStartedActivity();
        assertEquals("cn.com.jalvimex.biz.core.location.activity.LocationSearchActivity", search.getComponent().getClassName());
        shadowOf(chooser).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("location", "West Lake").putExtra("longitude", "120.1").putExtra("latitude", "30.2"));
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("West Lake", result.getStringExtra("location"));
        assertEquals("120.1", result.getStringExtra("longitude"));
        assertEquals("30.2", result.getStringExtra("latitude"));
    }

    /** Job 8: a newer version shows the update dialog, whose button downloads the package. */
    @Test
    public void newerVersionOffersUpdateAndDownloads() {
        ResourceBiz.LatestVersionBean bean = new ResourceBiz.LatestVersionBean();
        bean.version = "99.0";
        bean.remark = "Faster pages";
        bean.pkg_url = server.url("/app.apk");
        try {
            UpdateManager.checkUpdate(host, bean);
            assertTrue(MeServer.await(() -> dialog("UpdateDialogFragment") != null && shows(dialog("UpdateDialogFragment"), "Faster pages")));
            dialog("UpdateDialogFragment").findViewById(R.id.update_ok).performClick();
            assertTrue(MeServer.await(() -> server.asked("/app.apk")));
        } finally {
            UpdateManager.isDownloading = false;
        }
    }

    /** Job 9: a pinned channel shortcut opens the launcher with the channel's url. */
    @Test
    public void channelShortcutOpensTheLauncherWithItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutUtils.INSTANCE.createShortcut(app, "ch1", "Local", R.mipmap.module_core_ic_empty_content,
                "https://m.news.example/native/launcher_main?channel_id=ch1", "added");
        ShortcutInfoCompat pinned = ShortcutUtils.INSTANCE.fetchExitShortcut(app, "ch1");
        assertNotNull(pinned);
        Activity entry = started(pinned.getIntent());
        assertTrue(entry.isFinishing());
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals("zjol.com.cn.launcher.MainActivity", launcher.getComponent().getClassName());
        assertEquals("https://m.news.example/native/launcher_main?channel_id=ch1", launcher.getStringExtra("url"));
    }

    /** Job 10: after login the rights page opens; agreeing tells the server and stores the choice. */
    @Test
    public void agreeingToTheRightsTermsIsSentAndStored() {
        server.reply("/api/hcontent/rights_interests", "{\"agree_status\":0,\"content\":\"Terms of the SDKs\"}");
        server.reply("/api/hcontent/update_agree_status", "null");
        SettingBiz.get().setUserRightsSwitchEnable(true);
        try {
            UserBiz.get().setZBLoginBean(new Gson().fromJson(
                    "{\"session\":{\"id\":\"s1\",\"account_id\":\"a1\",\"anonymous\":false},\"account\":{\"id\":\"a1\"}}", ZBLoginBean.class));
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(MeServer.await(() -> shadowOf(app).peekNextStartedActivity() != null));
            Activity page = started(shadowOf(app).getNextStartedActivity());
            assertTrue(shows(page, "Terms of the SDKs"));
            page.findViewById(R.id.module_biz_tv_agree_privacy).performClick();
            assertTrue(MeServer.await(page::isFinishing));
            assertTrue(server.body("/api/hcontent/update_agree_status").contains("agree_status=1"));
            assertEquals(1, SPHelper.getInstance().getInt("user_rights_status", 0));
        } finally {
            SettingBiz.get().setUserRightsSwitchEnable(false);
            SPHelper.getInstance().put("user_rights_status", 0).applyChanges();
        }
    }

    /** Job 11: the all-circles screen lists the circles from the server. */
    @Test
    public void allCirclesScreenListsTheCircles() {
        server.reply("/api/circle/list", "{\"circle_list\":[{\"id\":1,\"name\":\"Hiking\",\"url\":\"/native/circles?id=1\"}]}");
        Nav.with(host).to(host.getString(R.string.router_path_circle_list));
        Activity page = next(host);
        assertTrue(shows(page, "Hiking"));
    }

    /** Job 12: a frozen account opening a publish screen sees why, until when, and the appeal link. */
    @Test
    public void frozenAccountSeesWhyPublishingIsBlocked() {
        server.reply("/api/community/validate", "{\"freeze\":{\"status\":1,\"time\":0,\"reason\":\"spam posts\"}}");
        Boolean[] allowed = {null};
        new CommunityPublishValidHelper(host, ok -> {
            allowed[0] = ok;
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(MeServer.await(() -> allowed[0] != null));
        assertFalse(allowed[0]);
        Activity page = next(host);
        assertTrue(shows(page, "已被永久冻结发布权限，具体原因为spam posts"));
        assertTrue(shows(page, "如有疑问，请点击这里，进行申诉"));
    }

    /** Job 23: the server switch shows the server in use; the custom choice offers the chosen server's host to edit. */
    @Test
    public void serverSwitchShowsTheServerInUse() {
        Nav.with(host).to(host.getString(R.string.router_path_user_center_debug));
        Activity page = next(host);
        RadioGroup servers = page.findViewById(R.id.debug_switch_env);
        assertEquals(R.id.online_env, servers.getCheckedRadioButtonId());
        servers.check(R.id.test_env);
        servers.check(R.id.custom_env);
        EditText custom = page.findViewById(R.id.custom_host_view);
        assertEquals(View.VISIBLE, custom.getVisibility());
        assertEquals(page.getString(R.string.env_test), custom.getText().toString());
    }
}
