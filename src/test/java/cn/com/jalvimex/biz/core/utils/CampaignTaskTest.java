/*
 * Dispatches jumpToNativePage through the JS bridge as a campaign page would, carrying task and
 * activity ids, then opens the settings screen from the intent that call started and turns push on
 * there. It expects the finishTask request with those ids, a FinishTaskDialog on the settings
 * screen and ActivityTaskManager's static task cleared. The finally block resets that static field
 * as well, since it outlives the test.
 */
package cn.com.jalvimex.biz.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.ui.dialog.FinishTaskDialog;
import cn.com.jalvimex.biz.core.ui.widget.SwitchView;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.activity.common.SettingActivity;
import cn.com.jalvimex.push.utils.Push;

import com.common.bridge.util.ZBJTJsBridge;
import com.common.bridge.widget.CommonWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Biz job 18: a campaign page sends the user to a native page with a task; doing it there finishes the task. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTaskTest {

    @Test
    public void turningOnPushFromACampaignFinishesItsTask() throws Exception {
        // The server answers finishTask with a JSON null body.
        MeServer server = new MeServer().reply("/api/nhActivity/finishTask", "null");
        Application app = RuntimeEnvironment.getApplication();
        // Permission granted and push turned off beforehand, the switch tap is a change from off
        // to on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Push.turnOffPush(app);
        try {
            FragmentActivity campaign = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
            CommonWebView web = new CommonWebView(campaign);
            // The payload names the settings route and the ids the finish request must later
            // carry.
            new ZBJTJsBridge(web, new TMJSBridge(web)).dispatch("jumpToNativePage",
                    "{\"url\":\"https://m.news.example/native/native_user_setting\",\"task_id\":\"t5\",\"activity_id\":\"a3\","
                            + "\"task_type\":\"2\",\"activity_address\":\"https://m.news.example/campaign\"}", "cb");
            // Runs queued main-thread work so the bridge has started its activity before the
            // intent is read.
            ShadowLooper.idleMainLooper();

            Intent next = shadowOf(campaign).getNextStartedActivity();
            // Building SettingActivity from the started intent passes on whatever task data that
            // intent carries.
            SettingActivity settings = MeServer.track(Robolectric.buildActivity(SettingActivity.class, next)).setup().get();
            // The clock is moved ten seconds ahead before the tap, as in the other tests.
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            ((SwitchView) settings.findViewById(R.id.switch_push)).performClick();

            assertTrue(MeServer.await(() -> server.asked("/api/nhActivity/finishTask")));
            String body = server.body("/api/nhActivity/finishTask");
            // The request body must contain both ids from the bridge payload.
            assertTrue(body, body.contains("task_id=t5") && body.contains("activity_id=a3"));
            assertTrue(MeServer.await(() -> settings.getSupportFragmentManager().findFragmentByTag(FinishTaskDialog.class.getName()) != null));
            // Once the task is finished the pending task is gone.
            assertEquals(null, ActivityTaskManager.mActivityTaskBean);
        } finally {
            ActivityTaskManager.mActivityTaskBean = null;
            server.stop();
            UserBiz.get().logout();
        }
    }
}
