/*
 * Tests the go-live gate in XXApiUtil.checkPermissionAndPublish against a loopback server.
 * askToGoLive sets the status and body the server answers with, starts the check, and waits until
 * a toast appears or an activity start is recorded. A right without a ban opens the push screen.
 * Each other case tested (no right, a ban, a missing key, a failed request) ends in a toast with
 * no start.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Job: go live as an anchor; the live-right gate on the live-show server (a loopback server here), then the push screen's publish form. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveGateTest {
	private LoopbackServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new LoopbackServer();
		ModXingXiuApi.API_ANCHOR = server.url("/anchorapi/");
		// The user id goes into the permission path, giving /users/9/live_permission/.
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
		// Started activities are read back from the application's shadow, the context passed here.
		XXApiUtil.getInstance(app).checkPermissionAndPublish("live", null);
		// Without this wait the asserts would run before the server's answer is handled.
		LoopbackServer.await(() -> ShadowToast.getLatestToast() != null || shadowOf(app).peekNextStartedActivity() != null);
	}

	@Test
	public void anAnchorWithTheRightOpensThePushScreen() throws Exception {
		askToGoLive(200, "{\"live_right\":true,\"forbid_living\":false}");
		Intent started = shadowOf(app).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(ModXingXiuLivePushActivity.class.getName(), started.getComponent().getClassName());
		// The sign passed in, live, reaches the push screen inside the extra bundle.
		assertEquals("live", started.getBundleExtra("extra").getString("sign"));
		assertEquals("GET /anchorapi/users/9/live_permission/", server.requests.get(0));

		// the push screen lays out its publish form, then asks for the camera and microphone first (its camera
		// preview is the vendor pusher, Tencent LiteAV, whose native library cannot load on the JVM)
		ModXingXiuLivePushActivity push = Robolectric.buildActivity(ModXingXiuLivePushActivity.class, started).setup().get();
		assertNotNull(push.findViewById(R.id.btn_publish_start));
		assertNotNull(push.findViewById(R.id.et_publish_title));
		// The camera is the first permission in the screen's latest permission request.
		assertEquals(Manifest.permission.CAMERA, shadowOf(push).getLastRequestedPermission().requestedPermissions[0]);
	}

	@Test
	public void thePushScreenWaitsForTheCameraAndMicrophone() throws Exception {
		askToGoLive(200, "{\"live_right\":true,\"forbid_living\":false}");
		ModXingXiuLivePushActivity push = Robolectric.buildActivity(ModXingXiuLivePushActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		// With no permission answer given, the screen stays open rather than finishing.
		assertFalse(push.isFinishing());
	}

	@Test
	public void noRightIsCheckedBeforeTheBan() throws Exception {
		askToGoLive(200, "{\"live_right\":false,\"forbid_living\":true}");
		// Both flags are bad here, yet the toast is the missing-right one, so the right is checked
		// first.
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
		// Clears the first toast; otherwise the second call's wait would be met at once by the old
		// toast.
		ShadowToast.reset();
		// A 500 with a non-JSON body gets the same failure toast as a missing key.
		askToGoLive(500, "oops");
		assertEquals(app.getString(R.string.xx_core_start_live_permission_fail), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
