package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** Job: go live as an anchor; the live-right gate on the live-show server (a loopback server here), then the push screen. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveGateTest {
	private LoopbackServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new LoopbackServer();
		ModXingXiuApi.API_ANCHOR = server.url("/anchorapi/");
		Variable.MOD_XX_USER_ID = "9";
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void askToGoLive(int httpStatus, String answer) throws Exception {
		server.status = httpStatus;
		server.body = answer;
		XXApiUtil.getInstance(app).checkPermissionAndPublish("live", null);
		LoopbackServer.await(() -> ShadowToast.getLatestToast() != null || shadowOf(app).peekNextStartedActivity() != null);
	}

	@Test
	public void anAnchorWithTheRightOpensThePushScreen() throws Exception {
		askToGoLive(200, "{\"live_right\":true,\"forbid_living\":false}");
		Intent started = shadowOf(app).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(ModXingXiuLivePushActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("live", started.getBundleExtra("extra").getString("sign"));
		assertEquals("GET /anchorapi/users/9/live_permission/", server.requests.get(0));

		// the push screen opens on its publish form (starting waits for a title), then its camera preview stops at
		// the vendor pusher (Tencent LiteAV, whose native library cannot load on the JVM)
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
		ActivityController<ModXingXiuLivePushActivity> push = Robolectric.buildActivity(ModXingXiuLivePushActivity.class, started);
		UnsatisfiedLinkError pusher = null;
		try {
			push.setup();
		} catch (UnsatisfiedLinkError e) {
			pusher = e;
		}
		assertNotNull(pusher);
		assertTrue(Arrays.stream(pusher.getStackTrace()).anyMatch(e -> e.getClassName().endsWith("XXTencentLivePusher")));
		View start = push.get().findViewById(R.id.btn_publish_start);
		assertNotNull(start);
		assertFalse(start.isEnabled());
	}

	@Test
	public void noRightIsCheckedBeforeTheBan() throws Exception {
		askToGoLive(200, "{\"live_right\":false,\"forbid_living\":true}");
		assertEquals(app.getString(R.string.xx_core_start_live_permission_miss), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aBannedAnchorIsRefused() throws Exception {
		askToGoLive(200, "{\"live_right\":true,\"forbid_living\":true}");
		assertEquals(app.getString(R.string.xx_core_live_permission_miss), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aMissingKeyOrServerErrorIsAFailure() throws Exception {
		askToGoLive(200, "{\"live_right\":true}");
		assertEquals(app.getString(R.string.xx_core_start_live_permission_fail), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		askToGoLive(500, "oops");
		assertEquals(app.getString(R.string.xx_core_start_live_permission_fail), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
