/*
 * Signs in through StandInServer.signInByCode as an account whose publishing is frozen, opens the
 * publish-moments deep link for circle 301, and expects PublishMomentsActivity to finish and start
 * AccountPublishFreezeActivity. The recorded intent is then built into its own activity, whose
 * window must show the full freeze notice with its reason and end time.
 */
package zjol.com.cn.fashion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.ui.activity.AccountPublishFreezeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A frozen account (biz job 12) opening the publish screen is shown why and until when, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class PublishFreezeTest {
    private StandInServer server;
    private ActivityController<PublishMomentsActivity> controller;

    @After
    public void tearDown() {
        // controller is assigned only once setup returns, so a failure before that leaves it null.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void aFrozenAccountSeesWhyItMayNotPublish() throws Exception {
        server = new StandInServer();
        server.signInByCode("13800000003");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/native_community_publish_moments?circleId=301"));
        controller = Robolectric.buildActivity(PublishMomentsActivity.class, intent).setup();
        PublishMomentsActivity publish = controller.get();
        // Finishing is the sign that the screen turned the account away; LauncherServer.await
        // polls until it holds.
        LauncherServer.await(publish::isFinishing);
        assertTrue(publish.isFinishing());
        // Robolectric records activities started from publish, so the freeze page's intent can be
        // read back here.
        Intent freeze = shadowOf(publish).getNextStartedActivity();
        assertEquals(AccountPublishFreezeActivity.class.getName(), freeze.getComponent().getClassName());
        // The recorded intent is fed to a new activity, so the page renders exactly the extras the
        // publish screen passed.
        Activity page = Robolectric.buildActivity(AccountPublishFreezeActivity.class, freeze).setup().get();
        // The whole notice is compared at once, so the reason, the end time and the wording must
        // all match.
        assertTrue(StandInServer.shows(page.getWindow().getDecorView(),
                "您的账号存在异常发布情况，已被冻结发布权限至2030-01-01 00:00，具体原因为发布不实信息，冻结期间不能发布内容。请遵守《社区公约》。"));
    }
}
