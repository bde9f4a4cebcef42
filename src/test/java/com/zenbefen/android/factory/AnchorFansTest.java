/*
 * Drives the fans screen against a loopback server. Each test points the anchor API base at the
 * server and sets the JSON it answers with. It then builds ModXingXiuFansActivity with a sign and
 * user id in an "extra" bundle and waits for the first request and a settled list. The tests check
 * the row count and the paging query of the first request, and that an empty answer hides the
 * list.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.xxlivebase.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: see an anchor's fans (paged list from the live-show server). */
@RunWith(RobolectricTestRunner.class)
public class AnchorFansTest {
	/**
	 * Made in setUp and stopped in tearDown, so each test reads only its own recorded requests.
	 */
	private LoopbackServer server;

	@Before
	public void setUp() throws Exception {
		server = new LoopbackServer();
		// ModXingXiuApi.API_ANCHOR is static, so it is set before the activity is built and the
		// fans request goes to the loopback server.
		ModXingXiuApi.API_ANCHOR = server.url("/anchorapi/");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private ModXingXiuFansActivity open(String fans) throws Exception {
		server.body = fans;
		Bundle extra = new Bundle();
		extra.putString("sign", "xxlive");
		extra.putString("userid", "5");
		Intent intent = new Intent().putExtra("extra", extra);
		ActivityController<ModXingXiuFansActivity> controller = Robolectric.buildActivity(ModXingXiuFansActivity.class, intent);
		// The theme is set before setup() runs onCreate, so the layout inflates with it.
		controller.get().setTheme(R.style.AppTheme);
		final ModXingXiuFansActivity activity = controller.setup().get();
		// The list settles one of two ways: rows above zero for a filled answer, or a GONE list
		// for an empty one. Without the second clause the empty test would wait for rows that
		// never come.
		LoopbackServer.await(() -> !server.requests.isEmpty() && (rows(activity) > 0 || activity.xRefreshRecycleView.getRecyclerview().getVisibility() == View.GONE));
		return activity;
	}

	private static int rows(ModXingXiuFansActivity activity) {
		return activity.xRefreshRecycleView.getRecyclerview().getAdapter().getItemCount();
	}

	private static String users(int n) {
		StringBuilder json = new StringBuilder("[");
		// Builds n users with ids 1..n and nicks fan0..fan(n-1). For example, users(2) gives
		// [{"id":1,"nick_name":"fan0"},{"id":2,"nick_name":"fan1"}].
		for (int i = 0; i < n; i++) json.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"nick_name\":\"fan").append(i).append("\"}");
		return json.append("]").toString();
	}

	@Test
	public void aFullPageIsShownAndAsksForMore() throws Exception {
		ModXingXiuFansActivity activity = open(users(20));
		assertEquals(20, rows(activity));
		assertTrue(server.requests.get(0).startsWith("GET /anchorapi/users/5/followers/"));
		// Twenty answers fill the page, and the first request asks for page 1 with size 20.
		assertTrue(server.requests.get(0).endsWith("api.page=1&api.size=20"));
	}

	@Test
	public void noFansShowsTheEmptyState() throws Exception {
		ModXingXiuFansActivity activity = open("[]");
		assertEquals(0, rows(activity));
		assertEquals(View.GONE, activity.xRefreshRecycleView.getRecyclerview().getVisibility());
	}
}
