package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Job: go live as an anchor; the live-right gate on the live-show server (a loopback server here). */
@RunWith(RobolectricTestRunner.class)
public class GoLiveGateTest {
	private HttpServer server;
	private volatile int status;
	private volatile String body;
	private volatile String path;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			path = exchange.getRequestURI().getPath();
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		ModXingXiuApi.API_ANCHOR = "http://127.0.0.1:" + server.getAddress().getPort() + "/anchorapi/";
		Variable.MOD_XX_USER_ID = "9";
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void askToGoLive(int httpStatus, String answer) throws InterruptedException {
		status = httpStatus;
		body = answer;
		XXApiUtil.getInstance(app).checkPermissionAndPublish("live", null);
		for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null && shadowOf(app).peekNextStartedActivity() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void anAnchorWithTheRightOpensThePushScreen() throws Exception {
		askToGoLive(200, "{\"live_right\":true,\"forbid_living\":false}");
		Intent started = shadowOf(app).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(ModXingXiuLivePushActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("live", started.getBundleExtra("extra").getString("sign"));
		assertEquals("/anchorapi/users/9/live_permission/", path);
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
