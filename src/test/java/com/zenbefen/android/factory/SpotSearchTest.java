/*
 * Tests the spot search screen against a LoopbackServer that answers the "live_spot_list"
 * endpoint. open() starts the activity with a spot bundle, and search() types a query and fires
 * the keyboard search action. findList() locates the results RecyclerView by walking the window's
 * view tree. The tests cover a matching query, a second empty answer that hides old results, an
 * empty query that sends nothing, and an empty first answer.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.util.ConfigureUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job: search the interactive spots. */
@RunWith(RobolectricTestRunner.class)
public class SpotSearchTest {
	private LoopbackServer server;

	@Before
	public void setUp() throws Exception {
		server = new LoopbackServer();
		// Each search goes to this URL, with the paging and keyword parameters added after
		// "appid=1".
		ConfigureUtils.api_map.put("live_spot_list", server.url("/spot/list?appid=1"));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * The theme is set before setup() so onCreate inflates with it.
	 */
	private ModSpotStyle6SearchActivity open() {
		Bundle extra = new Bundle();
		extra.putString("sign", "spot");
		ActivityController<ModSpotStyle6SearchActivity> controller =
				Robolectric.buildActivity(ModSpotStyle6SearchActivity.class, new Intent().putExtra("extra", extra));
		controller.get().setTheme(com.zenbefen.android.factory.xxlivebase.R.style.AppTheme);
		return controller.setup().get();
	}

	private static RecyclerView list(ModSpotStyle6SearchActivity activity) {
		return findList(activity.getWindow().getDecorView());
	}

	/**
	 * Depth-first search that returns the first RecyclerView in child order, or null when the tree
	 * has none.
	 */
	private static RecyclerView findList(View view) {
		if (view instanceof RecyclerView) return (RecyclerView) view;
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				RecyclerView found = findList(group.getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	private void search(ModSpotStyle6SearchActivity activity, String text) {
		EditText box = activity.findViewById(R.id.spot6_search_text);
		box.setText(text);
		// Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key,
		// which is what triggers the query.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void aQueryListsTheMatchingSpots() throws Exception {
		// Two spots in the answer, so the adapter should hold 2 items.
		server.body = "[{\"id\":\"1\",\"title\":\"river\",\"start_time\":\"1700000000\",\"end_time\":\"1700003600\"},"
				+ "{\"id\":\"2\",\"title\":\"riverside\",\"start_time\":\"1700000000\",\"end_time\":\"1700003600\"}]";
		final ModSpotStyle6SearchActivity activity = open();
		search(activity, "river");
		LoopbackServer.await(() -> list(activity).getAdapter().getItemCount() > 0);
		assertEquals(2, list(activity).getAdapter().getItemCount());
		// The first page is asked for as offset 0, count 20, with the keyword appended as k.
		assertTrue(server.requests.get(0), server.requests.get(0).startsWith("GET /spot/list?appid=1&offset=0&count=20&k=river"));
	}

	@Test
	public void aNewQueryWithoutMatchesDropsTheLastResults() throws Exception {
		server.body = "[{\"id\":\"1\",\"title\":\"river\",\"start_time\":\"1700000000\",\"end_time\":\"1700003600\"}]";
		final ModSpotStyle6SearchActivity activity = open();
		search(activity, "river");
		LoopbackServer.await(() -> list(activity).getAdapter().getItemCount() > 0);
		server.body = "[]";
		// The "&" and the spaces must be percent-encoded: "river & lake" goes out as
		// "river%20%26%20lake".
		search(activity, "river & lake");
		// The list is hidden when the new answer is empty, even though the previous query filled
		// it.
		LoopbackServer.await(() -> server.requests.size() > 1 && list(activity).getVisibility() == View.GONE);
		assertTrue(server.requests.get(1), server.requests.get(1).contains("&k=river%20%26%20lake"));
		assertEquals(View.GONE, list(activity).getVisibility());
	}

	@Test
	public void anEmptyQueryAsksForTextAndSendsNothing() throws Exception {
		ModSpotStyle6SearchActivity activity = open();
		search(activity, "");
		// An empty query shows the live_text_search string as a toast instead of searching.
		assertEquals(activity.getString(R.string.live_text_search), ShadowToast.getTextOfLatestToast());
		// Allows 200 ms for any stray request to reach the server before asserting the log is
		// empty.
		Thread.sleep(200);
		assertTrue(server.requests.isEmpty());
	}

	@Test
	public void aQueryWithoutMatchesShowsTheEmptyView() throws Exception {
		server.body = "[]";
		final ModSpotStyle6SearchActivity activity = open();
		search(activity, "none");
		// The request arriving does not mean its answer has been handled, so the test then idles
		// the looper for about one more second.
		LoopbackServer.await(() -> !server.requests.isEmpty());
		long until = System.currentTimeMillis() + 1000;
		LoopbackServer.await(() -> System.currentTimeMillis() > until); // the answer is handled
		assertEquals(View.GONE, list(activity).getVisibility());
	}
}
